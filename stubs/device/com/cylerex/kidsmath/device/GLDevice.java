// Stand-in for the GPU and the GL render thread, which do not exist under Robolectric: it hands the
// backend a GL10 that draws nothing and plays the render thread's part, so a caller can draw frames
// and tap or press keys at screen points.
package com.cylerex.kidsmath.device;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Rectangle;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class GLDevice {
    private final GL10 gl;
    private final AndroidGraphics graphics;
    private final View view;

    /** Sets up GL as the render thread would, then sizes the surface to the game view. */
    public GLDevice(AndroidApplication app) throws Exception {
        graphics = (AndroidGraphics) app.getGraphics();
        view = graphics.getView();
        gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> nothing(method.getReturnType()));
        Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
        setupGL.setAccessible(true);
        setupGL.invoke(graphics, gl);
        graphics.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
    }

    private static Object nothing(Class<?> type) {
        // Every GL call here does nothing, and glGetString returns this fixed text, whereas a real
        // GL10 draws and names its vendor, renderer and version.
        if (type == String.class) return "stand-in";
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        return null;
    }

    /**
     * Draws exactly one frame on the calling thread, whereas the real render thread draws frames
     * on its own; nothing runs between calls.
     */
    public void frame() {
        graphics.onDrawFrame(gl);
    }

    /** A touch down and up at screen pixel (x, y), y from the top, each followed by a frame. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    /** A key down and up, then a frame. */
    public void key(int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frame();
    }

    /** Taps the centre of a rectangle in world units, where one unit is one pixel and y goes up. */
    public void tap(Rectangle r) {
        tap(r.x + r.width / 2, Gdx.graphics.getHeight() - 1 - (r.y + r.height / 2));
    }
}
