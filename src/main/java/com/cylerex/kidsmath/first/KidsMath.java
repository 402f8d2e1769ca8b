/*
 * Its create loads both sets of Assets before it builds MainMenuScreen as the first screen.
 */
package com.cylerex.kidsmath.first;

/**
 * The game: loads what every screen reads, then opens the main menu.
 */
public class KidsMath extends Game {

    @Override
    public void create() {
        Assets.load();
        Assets.loadNumbers();
        setScreen(new MainMenuScreen(this));
    }
}
