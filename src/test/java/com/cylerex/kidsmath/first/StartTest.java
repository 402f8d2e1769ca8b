/*
 * Checks what MainActivity and the game show at start, and how the game moves between the main
 * menu and the exercises. It reads the Android view tree for the game view and the banner, the
 * static fields of Assets for loaded images and sounds, and a private field of Gdx.input for
 * whether Back is caught. Each exercise test leaves with Back, because open works only from the
 * menu.
 */
package com.cylerex.kidsmath.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.cylerex.kidsmath.first.screen.Addition;
import com.cylerex.kidsmath.first.screen.Count;
import com.cylerex.kidsmath.first.screen.FindBigger;
import com.cylerex.kidsmath.first.screen.FindMax;
import com.cylerex.kidsmath.first.screen.FindMin;
import com.cylerex.kidsmath.first.screen.FindSmaller;
import com.cylerex.kidsmath.first.screen.LearningNumbers;
import com.cylerex.kidsmath.first.screen.Subtracting;
import com.google.ads.AdView;

import org.junit.Test;

public class StartTest extends GameRun {

    @Test
    public void showsGameViewWithBannerTopRightAndTheMainMenu() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view's first child is a RelativeLayout that holds the game view first and
        // the banner second.
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        assertSame(((AndroidGraphics) Gdx.graphics).getView(), layout.getChildAt(0));
        AdView banner = (AdView) layout.getChildAt(1);
        // A positive width shows the banner was measured, and top 0 with a right edge at the
        // layout's right place it top-right.
        assertTrue(banner.getWidth() > 0);
        assertEquals(0, banner.getTop());
        assertEquals(layout.getWidth(), banner.getRight());

        MainMenuScreen menu = (MainMenuScreen) screen();
        assertEquals(8, menu.MenuBtnSp.length);
        assertNotNull(Assets.clickSound);
        assertEquals(10, Assets.numwReg.length);
        assertNotNull(Assets.signReg[5]);
    }

    @Test
    public void eachMenuButtonClicksAndOpensItsExercise() {
        // In menu order: index i here must match MenuBtnSp[i].
        Class<?>[] exercises = {LearningNumbers.class, Count.class, FindBigger.class, FindSmaller.class,
            FindMax.class, FindMin.class, Addition.class, Subtracting.class};
        for (int i = 0; i < exercises.length; i++) {
            MainMenuScreen menu = (MainMenuScreen) screen();
            clearPlayed();
            open(i);
            assertSame(exercises[i], screen().getClass());
            assertTrue(played("click"));
            // setScreen has disposed the replaced menu, which the test sees as MenuBtnSp being
            // null.
            assertNull(menu.MenuBtnSp);
            device.key(KeyEvent.KEYCODE_BACK);
        }
    }

    @Test
    public void backOrEscapeReturnsToTheMainMenu() {
        for (int key : new int[] {Input.Keys.BACK, Input.Keys.ESCAPE}) {
            CommonScreen exercise = open(2);
            // catchBack is on while an exercise is up and off again on the menu, so Back reaches
            // the game instead of closing the activity.
            assertTrue(GameRun.<Boolean>get(Gdx.input, "catchBack"));
            device.key(key);
            assertSame(MainMenuScreen.class, screen().getClass());
            // The exercise was disposed on leaving, which clears its NumbersWSp.
            assertNull(exercise.NumbersWSp);
            assertFalse(GameRun.<Boolean>get(Gdx.input, "catchBack"));
        }
    }
}
