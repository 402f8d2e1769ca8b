/*
 * For each digit 0 to 9, taps the digit and then each dealt number, and taps the enlarged copy to
 * check it. It expects the green region and applause for the best value by max or min, and the red
 * region and the error sound for every other. The compare arguments give the menu button, how many
 * numbers are dealt, which signReg region appears between them, and whether best means largest.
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
 * FindBigger, FindSmaller, FindMax and FindMin: each dealt number, tapped and then checked, turns
 * green only when it is the best of those dealt.
 */
public class CompareTest extends GameRun {

    @Test
    public void findBiggerRightOnlyForTheBiggerOfTwo() {
        compare(2, 2, 4, true);
    }

    @Test
    public void findSmallerRightOnlyForTheSmallerOfTwo() {
        compare(3, 2, 5, false);
    }

    @Test
    public void findMaxRightOnlyForTheLargestOfThree() {
        compare(4, 3, 4, true);
    }

    @Test
    public void findMinRightOnlyForTheSmallestOfThree() {
        compare(5, 3, 5, false);
    }

    private void compare(int button, int dealt, int sign, boolean biggest) {
        CommonScreen screen = open(button);
        for (int digit = 0; digit < 10; digit++) {
            // A digit tap shows that many objects and deals new numbers, so numbers and pos are
            // read again on each pass.
            tap(screen.NumbersWSp[digit]);
            assertEquals(digit, screen.OnShowSprites.length);
            Sprite[] numbers = get(screen, "randNumSprites");
            int[] pos = get(screen, "pos");
            assertEquals(dealt, numbers.length);
            int best = pos[0];
            // Ties pass: with pos {3, 3} both count as best, since right compares values.
            for (int t = 1; t < dealt; t++) best = biggest ? Math.max(best, pos[t]) : Math.min(best, pos[t]);

            for (int t = 0; t < dealt; t++) {
                assertTrue(shows(numbers[t], Assets.numbReg[pos[t]]));
                tap(numbers[t]);
                // Tapping a dealt number shows its count and places it in focusSprite beside
                // signSprite.
                assertEquals(pos[t], screen.OnShowSprites.length);
                assertTrue(shows(get(screen, "focusSprite"), Assets.numbReg[pos[t]]));
                assertTrue(shows(get(screen, "signSprite"), Assets.signReg[sign]));
                clearPlayed();
                // The second tap, on the focused number, is the one that checks the answer.
                tap(get(screen, "focusSprite"));
                boolean right = pos[t] == best;
                assertTrue(shows(get(screen, "focusSprite"), right ? Assets.numgReg[pos[t]] : Assets.numrReg[pos[t]]));
                assertTrue(played(right ? "applaus" : "error"));
            }
        }
    }
}
