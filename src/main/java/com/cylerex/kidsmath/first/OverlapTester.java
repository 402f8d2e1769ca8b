/*
 * Hit-tests points against rectangles, edges included, so a 10-wide box at x 0 accepts x 10.
 */
package com.cylerex.kidsmath.first;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {

    /**
     * True when (x, y) lies inside the rectangle or on its edges.
     */
    public static boolean pointInRectangle(Rectangle r, float x, float y) {
        return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
    }
}
