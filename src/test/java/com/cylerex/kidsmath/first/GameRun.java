/*
 * Base for the Robolectric tests: before each test it starts MainActivity, wraps the game view in
 * a GLDevice and draws one frame, so the main menu is current when a test begins. Tests then drive
 * the game only through taps and keys on that device. They read results through package fields,
 * through reflection on private fields, and through Robolectric's record of the sound files that
 * played.
 */
package com.cylerex.kidsmath.first;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.cylerex.kidsmath.MainActivity;
import com.cylerex.kidsmath.device.GLDevice;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Starts MainActivity in Robolectric with the GL device stand-in, as the program joins its parts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {
    protected MainActivity activity;
    protected GLDevice device;
    protected KidsMath game;

    @Before
    public void start() throws Exception {
        // The same deals on every run.
        MathUtils.random.setSeed(1);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        device = new GLDevice(activity);
        device.frame();
        // The listener MainActivity hands to libGDX; the cast requires it to be KidsMath.
        game = (KidsMath) activity.getApplicationListener();
    }

    protected Screen screen() {
        return game.screen;
    }

    /** Taps menu button i and returns the screen it opened. */
    protected <T extends Screen> T open(int i) {
        // Valid only while the main menu is current, or the cast fails. The tap also draws frames,
        // so by the time it returns game.screen already holds the screen the button opened.
        device.tap(((MainMenuScreen) game.screen).MenuBtnSp[i].getBoundingRectangle());
        @SuppressWarnings("unchecked")
        T opened = (T) game.screen;
        return opened;
    }

    protected void tap(Sprite sprite) {
        device.tap(sprite.getBoundingRectangle());
    }

    /** Whether the sprite shows that region of that texture. */
    protected static boolean shows(Sprite sprite, TextureRegion region) {
        return sprite.getTexture() == region.getTexture() && sprite.getU() == region.getU()
                && sprite.getV() == region.getV() && sprite.getU2() == region.getU2();
    }

    /** Whether the sound file sounds/NAME.ogg played since the last call. */
    protected boolean played(String name) {
        // Robolectric records a play by file path, and SoundPoolStandIn maps each loaded asset
        // back to its path under sounds/.
        return soundPool().wasPathPlayed("sounds/" + name + ".ogg");
    }

    /** Whether no sound file played since the last call. */
    protected boolean playedNothing() throws IOException {
        // Lists sounds/ in the app's assets and strips .ogg, so every file there is checked
        // through played.
        for (String file : activity.getAssets().list("sounds"))
            if (played(file.replace(".ogg", ""))) return false;
        return true;
    }

    protected void clearPlayed() {
        soundPool().clearPlayed();
    }

    private static ShadowSoundPool soundPool() {
        // Reads the private soundPool field of Gdx.audio by reflection, and shadowOf gives
        // Robolectric's shadow of that pool.
        return shadowOf(GameRun.<SoundPool>get(Gdx.audio, "soundPool"));
    }

    @SuppressWarnings("unchecked")
    protected static <T> T get(Object target, String name) {
        // Walks up from the runtime class, so fields declared in a superclass are found as well;
        // the nearest class that declares the name wins.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(target);
            } catch (NoSuchFieldException e) {
                // Looks in the superclass.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new IllegalArgumentException(name);
    }
}
