/*
 * Takes each item's offsets from GridSpacingCalculator, using its adapter position, the spacing
 * and the column count.
 */
package com.cydanix.commons.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydanix.commons.utils.GridSpacingCalculator;

/**
 * Even spacing around the items of a grid with spanCount columns.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is not bound or is being removed has no adapter position, so its offsets
        // stay as RecyclerView passed them in.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.set(GridSpacingCalculator.calculateSpacing(position, spacing, spanCount));
    }
}
