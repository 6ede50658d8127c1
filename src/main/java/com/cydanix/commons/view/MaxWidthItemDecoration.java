package com.cydanix.commons.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Acts like a maxWidth property for a vertical {@link RecyclerView} - the recycler always stays in the center,
 * the distance from left and right edges is ensured to be equal
 */
public class MaxWidthItemDecoration extends RecyclerView.ItemDecoration {

    private final int maxWidth;

    public MaxWidthItemDecoration(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int measuredWidth = parent.getMeasuredWidth();

        // Equal left and right insets keep the content centred at maxWidth. For example, a 1000 px
        // list with a max of 600 gets 200 px on each side.
        if (measuredWidth > maxWidth) {
            outRect.left = outRect.right = (measuredWidth - maxWidth) / 2;
        }
    }
}
