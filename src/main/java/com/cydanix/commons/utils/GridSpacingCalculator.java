/*
 * Computes item offsets that give equal spacing at the outer edges and between grid columns; only
 * the first row gets a top offset.
 */
package com.cydanix.commons.utils;

import android.graphics.Rect;

public class GridSpacingCalculator {

    private GridSpacingCalculator() {
    }

    public static Rect calculateSpacing(int position, int spacing, int spanCount) {
        int column = position % spanCount;

        Rect rect = new Rect();
        // E.g. spacing 12 with 3 columns: columns 0, 1, 2 get left 12, 8, 4 and right 4, 8, 12, so
        // each inner gap sums to 12.
        rect.left = spacing - column * spacing / spanCount;
        rect.right = (column + 1) * spacing / spanCount;

        if (position < spanCount) {
            rect.top = spacing;
        }
        rect.bottom = spacing;

        return rect;
    }

    public static Rect calculateHorizontalSpacing(int spacing, int column, int spanCount) {
        Rect rect = new Rect();
        rect.left = spacing - column * spacing / spanCount;
        rect.right = (column + 1) * spacing / spanCount;

        return rect;
    }
}
