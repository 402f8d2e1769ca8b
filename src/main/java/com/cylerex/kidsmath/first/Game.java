/*
 * Drives one current Screen through the libGDX lifecycle: render hands each frame's delta to
 * update and then to present, while pause, resume and dispose all go to that same screen.
 * setScreen must run before the first frame or lifecycle call, because none of these methods
 * checks for a null screen.
 */
package com.cylerex.kidsmath.first;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/**
 * Runs one Screen at a time: each frame updates, then presents, the current screen.
 */
public abstract class Game implements ApplicationListener {
    Screen screen;

    /**
     * The old screen is paused and disposed. A screen may call this from its own update; the frame
     * then presents the new screen.
     */
    public void setScreen(Screen screen) {
        // Null only before the first call, so the first screen has nothing to release.
        if (this.screen != null) {
            this.screen.pause();
            this.screen.dispose();
        }
        this.screen = screen;
    }

    @Override
    public void render() {
        float deltaTime = Gdx.graphics.getDeltaTime();
        // Reads the field again after update, since update may have switched screens.
        screen.update(deltaTime);
        screen.present(deltaTime);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {
        screen.pause();
    }

    @Override
    public void resume() {
        screen.resume();
    }

    @Override
    public void dispose() {
        screen.dispose();
    }
}
