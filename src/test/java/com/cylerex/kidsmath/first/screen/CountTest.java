/*
 * Drives the Count screen. A digit tap shows that many objects of one kind and deals three choices
 * into pos, drawn by randNumSprites. A choice turns red or green with a sound, and tapping an
 * object plays its kind's sound. slot is shared with the other screen tests to find which choice
 * holds a value.
 */
package com.cylerex.kidsmath.first.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylerex.kidsmath.first.Assets;
import com.cylerex.kidsmath.first.GameRun;

import org.junit.Test;

public class CountTest extends GameRun {

    @Test
    public void digitShowsObjectsAndChoicesThatTurnGreenOrRed() throws Exception {
        Count screen = open(1);
        // A right answer rolls the kind for the next pick; kind 8 is the small dog.
        for (int i = 0; i < 500 && (i == 0 || !get(screen, "show").equals(8)); i++) {
            tap(screen.NumbersWSp[4]);
            tap(screen.randNumSprites[slot(screen.pos, 4)]);
        }
        clearPlayed();
        // After a right answer, tapping an old object plays nothing until a digit is tapped again.
        tap(screen.OnShowSprites[3]);
        assertTrue(playedNothing());

        tap(screen.NumbersWSp[4]);
        assertEquals(4, screen.OnShowSprites.length);
        assertTrue(shows(screen.OnShowSprites[0], Assets.items1Reg[8]));
        tap(screen.OnShowSprites[3]);
        assertTrue(played("smalldog"));

        int right = slot(screen.pos, 4);
        int wrong = (right + 1) % 3;
        for (int n = 0; n < 3; n++) assertTrue(shows(screen.randNumSprites[n], Assets.numbReg[screen.pos[n]]));
        clearPlayed();
        tap(screen.randNumSprites[wrong]);
        assertTrue(shows(screen.randNumSprites[wrong], Assets.numrReg[screen.pos[wrong]]));
        assertTrue(played("error"));
        tap(screen.OnShowSprites[3]);
        assertTrue(played("smalldog"));

        tap(screen.randNumSprites[right]);
        assertTrue(shows(screen.randNumSprites[right], Assets.numgReg[4]));
        assertTrue(played("applaus"));
    }

    /**
     * Returns the index of value in pos, and throws AssertionError so that a missing value fails
     * the test.
     */
    static int slot(int[] pos, int value) {
        for (int i = 0; i < pos.length; i++) if (pos[i] == value) return i;
        throw new AssertionError(value + " is not among the choices");
    }
}
