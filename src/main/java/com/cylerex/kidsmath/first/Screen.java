/*
 * Base for every screen: keeps the Game and declares the frame update and present calls and the
 * lifecycle hooks.
 */
package com.cylerex.kidsmath.first;

public abstract class Screen {
    protected Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
}
