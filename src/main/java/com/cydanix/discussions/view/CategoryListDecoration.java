/*
 * Adds a margin before the first item and after the last item of a RecyclerView.
 */
package com.cydanix.discussions.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CategoryListDecoration extends RecyclerView.ItemDecoration {
    private final int margin;

    public CategoryListDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int itemPosition = parent.getChildAdapterPosition(view);
        boolean isFirstItem = itemPosition == 0;
        boolean isLastItem = itemPosition == parent.getAdapter().getItemCount() - 1;

        if (isFirstItem) {
            outRect.left = margin;
        } else if (isLastItem) {
            outRect.right = margin;
        }
    }
}
