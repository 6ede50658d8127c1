/*
 * Holds the empty-list row and wires its create-post button once, at construction, so every click
 * calls onNewThreadClick; it has no bind step.
 */
package com.cydanix.discussions.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydanix.commons.utils.RxUiUtil;
import com.cydanix.discussions.R;

import rx.functions.Action1;

public class ThreadListEmptyViewHolder extends RecyclerView.ViewHolder {

    public interface OnNewThreadClickListener {
        void onNewThreadClick();
    }

    public ThreadListEmptyViewHolder(final View itemView, final OnNewThreadClickListener onNewThreadClickListener) {
        super(itemView);
        View button = itemView.findViewById(R.id.create_post_button);
        RxUiUtil.clicks(button).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onNewThreadClickListener.onNewThreadClick();
            }
        });
    }
}
