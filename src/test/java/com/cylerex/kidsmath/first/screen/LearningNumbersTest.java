/*
 * Checks LearningNumbers. A digit tap shows the digit large in focusSprite, with that many objects
 * of the kind in show. Tapping the large digit can change the kind while the count stays the same.
 * Tapping an object plays its kind's sound.
 */
package com.cylerex.kidsmath.first.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.cylerex.kidsmath.first.Assets;
import com.cylerex.kidsmath.first.GameRun;

import org.junit.Test;

public class LearningNumbersTest extends GameRun {

    @Test
    public void digitShowsLargeWithObjectsWhoseKindChangesAndSounds() {
        LearningNumbers screen = open(0);
        tap(screen.NumbersWSp[3]);
        Sprite focus = get(screen, "focusSprite");
        assertTrue(shows(focus, Assets.numbReg[3]));
        assertEquals(3, screen.OnShowSprites.length);
        int kind = get(screen, "show");
        assertTrue(shows(screen.OnShowSprites[2], Assets.items1Reg[kind]));

        // Taps until show differs, capped at 500 taps, since a tap can roll the same kind again.
        for (int i = 0; i < 500 && get(screen, "show").equals(kind); i++) tap(focus);
        int changed = get(screen, "show");
        assertNotEquals(kind, changed);
        assertTrue(shows(screen.OnShowSprites[0], Assets.items1Reg[changed]));
        assertEquals(3, screen.OnShowSprites.length);

        // Kind 9 is the duck.
        for (int i = 0; i < 500 && !get(screen, "show").equals(9); i++) tap(focus);
        clearPlayed();
        tap(screen.OnShowSprites[1]);
        assertTrue(played("duck"));
    }
}
