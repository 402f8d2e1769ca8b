/*
 * Plays one full round of Addition and of Subtracting through taps, reading the screen's private
 * rand_num, pos and sprite arrays by reflection. rand_num holds the two operands and the answer,
 * and pos holds the three choices. The indices passed to play say which sign sprite is the
 * operator, which is the equals sign and which is the new-problem button, since these differ
 * between the two screens.
 */
package com.cylerex.kidsmath.first.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.cylerex.kidsmath.first.Assets;
import com.cylerex.kidsmath.first.CommonScreen;
import com.cylerex.kidsmath.first.GameRun;

import org.junit.Test;

/**
 * Addition and Subtracting: a problem of two operands and its answer among three choices.
 */
public class ArithmeticTest extends GameRun {

    @Test
    public void additionDealsSumsUpToNineAndChecksTheChoices() {
        // For Addition, signs[0] is the plus (signReg[0]), signs[1] is equals and signs[2] deals a
        // new problem.
        play(open(6), 1, 1, 2, 0, "click2");
    }

    @Test
    public void subtractingDealsDifferencesNeverBelowZeroAndChecksTheChoices() {
        // For Subtracting, signs[0] is equals, signs[1] deals a new problem and signs[2] is the
        // minus (signReg[3]).
        play(open(7), -1, 0, 1, 2, "click3");
    }

    /**
     * Taps the second operand, the equals sign, every choice (the right one last), the new-problem
     * button, then each digit, which deals a problem starting with it. The answer, n[0] + sign *
     * n[1], stays within 0 to 9.
     */
    private void play(CommonScreen screen, int sign, int equals, int next, int operator, String nextSound) {
        // n is read only once, yet the checks at the end see every new deal through it, so the
        // screen updates rand_num in place.
        int[] n = get(screen, "rand_num");
        Sprite[] operands = get(screen, "randNumSprites");
        Sprite[] signs = get(screen, "signSprites");
        assertTrue(shows(operands[0], Assets.numbReg[n[0]]));
        assertTrue(shows(operands[1], Assets.numbReg[n[1]]));
        assertTrue(shows(signs[operator], Assets.signReg[screen instanceof Addition ? 0 : 3]));

        // Tapping an operand shows that many objects, and tapping equals shows as many as the
        // answer.
        tap(operands[1]);
        assertEquals(n[1], screen.OnShowSprites.length);
        tap(signs[equals]);
        assertEquals(n[2], screen.OnShowSprites.length);

        int[] pos = get(screen, "pos");
        int right = CountTest.slot(pos, n[2]);
        // The wrong choices come first and the right one last, so each red mark and error sound is
        // seen before the right one; for example, right = 1 taps slots 2, 0, 1.
        for (int k : new int[] {(right + 1) % 3, (right + 2) % 3, right}) {
            clearPlayed();
            tap(GameRun.<Sprite[]>get(screen, "focusSprite")[k]);
            // focusSprite is read again after the tap, so the check holds even if the tap replaced
            // the sprite.
            Sprite marked = GameRun.<Sprite[]>get(screen, "focusSprite")[k];
            assertTrue(shows(marked, k == right ? Assets.numgReg[pos[k]] : Assets.numrReg[pos[k]]));
            assertTrue(played(k == right ? "applaus" : "error"));
        }

        tap(signs[next]);
        assertTrue(played(nextSound));
        // pos is read again after a new problem, unlike n, whose array is kept.
        pos = get(screen, "pos");
        // Only checks that the answer is among the new choices; slot throws if it is not.
        CountTest.slot(pos, n[2]);
        for (int k = 0; k < 3; k++)
            assertTrue(shows(GameRun.<Sprite[]>get(screen, "focusSprite")[k], Assets.numbReg[pos[k]]));

        // Tapping digit d must deal a problem whose first operand is d, for all ten digits.
        for (int digit = 0; digit < 10; digit++) {
            tap(screen.NumbersWSp[digit]);
            assertEquals(digit, n[0]);
            assertEquals(n[0] + sign * n[1], n[2]);
            assertTrue(n[2] >= 0 && n[2] <= 9);
        }
    }
}
