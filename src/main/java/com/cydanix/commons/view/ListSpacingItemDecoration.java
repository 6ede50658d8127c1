/*
 * Adds vertical spacing around RecyclerView items and leaves the first itemsToSkip positions with
 * no offset.
 */
package com.cydanix.commons.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int itemsToSkip;

    public ListSpacingItemDecoration(int spacing) {
        this(spacing, 0);
    }

    public ListSpacingItemDecoration(int spacing, int itemsToSkip) {
        this.spacing = spacing;
        this.itemsToSkip = itemsToSkip;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        if (position >= itemsToSkip) {
            // Outer edges get full spacing and inner edges half, so neighbours add up to spacing:
            // with 16, the first item's top is 16, the gaps are 8+8 and the last item's bottom is
            // 16. A position of -1 never passes the check when itemsToSkip is zero or more.
            outRect.top = position == itemsToSkip ? spacing : spacing / 2;
            outRect.bottom = position == itemCount - 1 ? spacing : spacing / 2;
        }
    }
}
