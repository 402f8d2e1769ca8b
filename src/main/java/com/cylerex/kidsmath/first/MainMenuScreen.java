/*
 * Main menu: draws a farm background, a title strip and eight stacked buttons, and on a touch
 * starts the activity whose button was hit. Each button loads one of four object groups from
 * Assets, plays the click sound and hands a new screen to game.setScreen. The buttons come in
 * pairs that share a loader: numbers and count, bigger and smaller, max and min, addition and
 * subtraction.
 */
package com.cylerex.kidsmath.first;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.cylerex.kidsmath.first.screen.Addition;
import com.cylerex.kidsmath.first.screen.Count;
import com.cylerex.kidsmath.first.screen.FindBigger;
import com.cylerex.kidsmath.first.screen.FindMax;
import com.cylerex.kidsmath.first.screen.FindMin;
import com.cylerex.kidsmath.first.screen.FindSmaller;
import com.cylerex.kidsmath.first.screen.LearningNumbers;
import com.cylerex.kidsmath.first.screen.Subtracting;

public class MainMenuScreen extends Screen {
    Sprite[] MenuBtnSp;
    protected final float wpw = Gdx.graphics.getWidth();
    protected final float wph = Gdx.graphics.getHeight();
    /**
     * Sized to the window and centered in the constructor, so world coordinates match window
     * pixels with y up.
     */
    OrthographicCamera guiCam = new OrthographicCamera(wpw, wph);
    SpriteBatch batcher;
    Vector3 touchPoint;
    Sprite MenuBkSp;
    Sprite TitleSp;

    public MainMenuScreen(Game game) {
        super(game);
        guiCam.position.set(wpw / 2.0f, wph / 2.0f, 0);
        batcher = new SpriteBatch();
        touchPoint = new Vector3();
        MenuBkSp = Assets.atlas.createSprite("farm1");
        MenuBkSp.setSize(wpw, wph);
        MenuBkSp.setPosition((wpw - MenuBkSp.getWidth()) / 2.0f, (wph - MenuBkSp.getHeight()) / 2.0f);
        TitleSp = Assets.atlas.createSprite("tile");
        TitleSp.setSize(wpw, wph / 5);
        // Full width, a fifth of the height, with its top edge 60 pixels below the window top.
        TitleSp.setPosition((wpw - TitleSp.getWidth()) / 2.0f, (wph - 60.f - TitleSp.getHeight()));
        setMenuBtnSprite();
    }

    /**
     * Region names are button0 to button7. Each button is 53% of the window wide with its region's
     * aspect ratio, centered horizontally; vertically it is centered and then shifted by
     * wph*(2-i)/11. For wph 1100 that gives offsets +200, +100, 0, -100 down to -500 for button 7,
     * so index 0 is the top button.
     */
    private void setMenuBtnSprite() {
        MenuBtnSp = new Sprite[8];
        for (int i = 0; i < MenuBtnSp.length; i++) {
            MenuBtnSp[i] = Assets.atlas.createSprite(String.format("button%1d", i));
            MenuBtnSp[i].setSize(wpw * 0.53f, wpw * 0.53f * MenuBtnSp[i].getHeight() / MenuBtnSp[i].getWidth());
            MenuBtnSp[i].setPosition((wpw - MenuBtnSp[i].getWidth()) / 2.0f, (wph - MenuBtnSp[i].getHeight()) / 2.0f + wph * (2 - i) / 11.0f);
        }
    }

    @Override
    public void update(float deltaTime) {
        if (Gdx.input.justTouched()) {
            // Converts the touch from screen coordinates (y down) into the camera's world
            // coordinates so it can be compared with the button rectangles.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            // Buttons are tested in index order and the first hit wins; a touch outside all of
            // them does nothing.
            if (OverlapTester.pointInRectangle(MenuBtnSp[0].getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                Assets.loadObject1();
                Assets.playSound(Assets.clickSound);
                game.setScreen(new LearningNumbers(game));
            } else if (OverlapTester.pointInRectangle(MenuBtnSp[1].getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                Assets.loadObject1();
                Assets.playSound(Assets.clickSound);
                game.setScreen(new Count(game));
            } else if (OverlapTester.pointInRectangle(MenuBtnSp[2].getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                Assets.loadObject2();
                Assets.playSound(Assets.clickSound);
                game.setScreen(new FindBigger(game));
            } else if (OverlapTester.pointInRectangle(MenuBtnSp[3].getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                Assets.loadObject2();
                Assets.playSound(Assets.clickSound);
                game.setScreen(new FindSmaller(game));
            } else if (OverlapTester.pointInRectangle(MenuBtnSp[4].getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                Assets.loadObject3();
                Assets.playSound(Assets.clickSound);
                game.setScreen(new FindMax(game));
            } else if (OverlapTester.pointInRectangle(MenuBtnSp[5].getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                Assets.loadObject3();
                Assets.playSound(Assets.clickSound);
                game.setScreen(new FindMin(game));
            } else if (OverlapTester.pointInRectangle(MenuBtnSp[6].getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                Assets.loadObject4();
                Assets.playSound(Assets.clickSound);
                game.setScreen(new Addition(game));
            } else if (OverlapTester.pointInRectangle(MenuBtnSp[7].getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                Assets.loadObject4();
                Assets.playSound(Assets.clickSound);
                game.setScreen(new Subtracting(game));
            }
        }

    }

    @Override
    public void present(float deltaTime) {
        GLCommon gl = Gdx.gl;
        gl.glClearColor(1.0f, 0, 0, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // The background is drawn opaque in its own pass; title and buttons follow with blending
        // on so their transparency shows.
        batcher.disableBlending();
        batcher.begin();
        MenuBkSp.draw(batcher);
        batcher.end();

        batcher.enableBlending();
        batcher.begin();
        TitleSp.draw(batcher);
        for (int i = 0; i < MenuBtnSp.length; i++) {
            MenuBtnSp[i].draw(batcher);
        }
        batcher.end();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Drops button references and frees the batch's mesh.
        if (MenuBtnSp != null) {
            for (int i = 0; i < MenuBtnSp.length; i++) {
                MenuBtnSp[i] = null;
            }
        }
        MenuBtnSp = null;
        batcher.dispose();
    }

}
