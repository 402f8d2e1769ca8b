/*
 * Smoke run that prints which screen each main-menu button opens and which screen is up after
 * Back. It asserts nothing, so it fails only if a step throws. BUTTONS must follow the menu's
 * button order, since open(i) taps by index.
 */
package com.cylerex.kidsmath.first;

import android.view.KeyEvent;

import org.junit.Test;

/**
 * The start: runs the game in its host and opens each exercise from the main menu.
 */
public class Play extends GameRun {
    private static final String[] BUTTONS = {
        "learn numbers", "count", "bigger", "smaller", "largest", "smallest", "add", "subtract"};

    @Test
    public void play() {
        System.out.println("Kids Math started: " + name() + " is up, "
                + ((MainMenuScreen) screen()).MenuBtnSp.length + " buttons");
        for (int i = 0; i < BUTTONS.length; i++) {
            open(i);
            System.out.println("tapped '" + BUTTONS[i] + "': " + name() + " opened");
            device.key(KeyEvent.KEYCODE_BACK);
            System.out.println("pressed Back: " + name() + " is up");
        }
    }

    private String name() {
        return screen().getClass().getSimpleName();
    }
}
