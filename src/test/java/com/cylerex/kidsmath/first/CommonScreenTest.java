/*
 * Checks two CommonScreen helpers on screens opened from the main menu: the three choices from
 * randNum and the layout that setOnShow gives its objects. The expected boxes are computed from
 * wpw and wph, and the fixed seed from GameRun makes the 60 draws per target the same on every
 * run.
 */
package com.cylerex.kidsmath.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

public class CommonScreenTest extends GameRun {

    @Test
    public void randNumGivesThreeDistinctDigitsWithTheNumberInAnySlot() {
        // Button 1 opens Count, which is a CommonScreen.
        CommonScreen screen = open(1);
        for (int num = 0; num < 10; num++) {
            boolean[] slots = new boolean[3];
            for (int draw = 0; draw < 60; draw++) {
                int[] r = screen.randNum(num);
                assertEquals(3, r.length);
                assertTrue(r[0] != r[1] && r[1] != r[2] && r[0] != r[2]);
                for (int i = 0; i < 3; i++) {
                    assertTrue(r[i] >= 0 && r[i] <= 9);
                    if (r[i] == num) slots[i] = true;
                }
                assertTrue(r[0] == num || r[1] == num || r[2] == num);
            }
            // Across the 60 draws the target must have filled every slot at least once.
            assertTrue(slots[0] && slots[1] && slots[2]);
        }
    }

    @Test
    public void setOnShowLaysOutByCountAndZoom() {
        CommonScreen screen = open(0);
        float w = screen.wpw, h = screen.wph, third = w / 3;

        // One object is 80% of the width and centred: at x = 0.1·wpw, with a size of 0.8·wpw.
        screen.setOnShow(1, 4, true);
        assertBox(w * 0.1f, (h - w * 0.8f) / 2, w * 0.8f, screen.OnShowSprites[0].getBoundingRectangle());

        // Two objects are half a width each, and the second takes the right half.
        screen.setOnShow(2, 4, true);
        assertBox(w / 2, (h - w / 2) / 2, w / 2, screen.OnShowSprites[1].getBoundingRectangle());

        // Five objects use a grid of thirds: object 2 sits in the right column one row above the
        // middle row, and object 4 sits in the centre cell.
        screen.setOnShow(5, 4, true);
        assertBox(2 * third, (h - third) / 2 + third, third, screen.OnShowSprites[2].getBoundingRectangle());
        assertBox(third, (h - third) / 2, third, screen.OnShowSprites[4].getBoundingRectangle());

        // Seven objects with the last flag false still use thirds, and object 6 sits bottom-left.
        screen.setOnShow(7, 4, false);
        assertBox(0, (h - third) / 2 - third, third, screen.OnShowSprites[6].getBoundingRectangle());

        // Zero objects give an empty array, not null.
        screen.setOnShow(0, 4, true);
        assertEquals(0, screen.OnShowSprites.length);
    }

    /**
     * Each box must be square and within 0.01 of the expected values.
     */
    private static void assertBox(float x, float y, float size, Rectangle r) {
        assertEquals(x, r.x, 0.01f);
        assertEquals(y, r.y, 0.01f);
        assertEquals(size, r.width, 0.01f);
        assertEquals(size, r.height, 0.01f);
    }
}
