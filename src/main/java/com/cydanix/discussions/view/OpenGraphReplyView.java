/*
 * Shows a link preview for a reply being written, switching this ViewAnimator between a spinner
 * child and an OpenGraphPostView child. Callers push graphs into showOpenGraphDataObserver, and
 * each one is bound as non-clickable with no tracking. Any result other than NONE switches to the
 * preview and sets right padding for the close button. Clicks on the remove view are forwarded to
 * openGraphViewClosedObservable. Making the view visible again after GONE resets it to the
 * spinner.
 */
package com.cydanix.discussions.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

import com.jakewharton.rxbinding.view.RxView;
import com.cydanix.api.model.opengraph.OpenGraph;
import com.cydanix.discussions.R;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class OpenGraphReplyView extends ViewAnimator {
    /**
     * These are child indexes for setDisplayedChild, so they must match the order of the children
     * in reply_open_graph_layout.
     */
    private static final int VA_SPINNER = 0;
    private static final int VA_OPEN_GRAPH_DATA = 1;

    @NonNull
    private final PublishSubject<OpenGraph> showOpenGraphDataSubject = PublishSubject.create();

    @NonNull
    final PublishSubject<Void> openGraphViewClosedSubject = PublishSubject.create();

    @NonNull
    final OpenGraphPostView openGraphPostView;

    public OpenGraphReplyView(Context context) {
        this(context, null);
    }

    public OpenGraphReplyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.reply_open_graph_layout, this);

        openGraphPostView = (OpenGraphPostView) findViewById(R.id.open_graph_wrapper);

        // This subscription is made in the constructor and kept for the life of the view, so every
        // value pushed by a caller is bound here.
        showOpenGraphDataSubject.subscribe(new Action1<OpenGraph>() {
            @Override
            public void call(OpenGraph openGraph) {
                final OpenGraphPostView.OpenGraphViewType openGraphViewType =
                        openGraphPostView.bindOpenGraphData(openGraph, false, null, null);

                if (openGraphViewType != OpenGraphPostView.OpenGraphViewType.NONE) {
                    setDisplayedChild(VA_OPEN_GRAPH_DATA);
                    setCloseButtonPadding(openGraphViewType);
                } else if (openGraph != null) {
                    openGraphViewClosedSubject.onNext(null);
                }
            }
        });

        // Each click on the remove view becomes an event on the closed subject, which callers
        // observe through openGraphViewClosedObservable.
        RxView.clicks(findViewById(R.id.open_graph_remove_view)).subscribe(openGraphViewClosedSubject);
    }

    @NonNull
    public Observer<OpenGraph> showOpenGraphDataObserver() { return showOpenGraphDataSubject; }

    @NonNull
    public Observable<Void> openGraphViewClosedObservable() { return openGraphViewClosedSubject; }

    @Override
    public void setVisibility(int visibility) {
        // Show the spinner again whenever the view reappears after being hidden
        if (visibility == VISIBLE && getVisibility() == GONE) {
            setDisplayedChild(VA_SPINNER);
        }

        // The check above must run before super, because getVisibility still returns the old state
        // there. Only a change from GONE resets the view; a change from INVISIBLE does not.
        super.setVisibility(visibility);
    }

    @VisibleForTesting
    final void setCloseButtonPadding(OpenGraphPostView.OpenGraphViewType openGraphViewType) {
        // A large image spans the full card, so no space is kept; the other layouts reserve right
        // padding so the close button does not cover the text.
        if (openGraphViewType == OpenGraphPostView.OpenGraphViewType.LARGE_IMAGE) {
            openGraphPostView.setPadding(0, 0, 0, 0);
        } else {
            int paddingRight = getResources().getDimensionPixelSize(R.dimen.open_graph_close_button_padding_right);
            openGraphPostView.setPadding(0, 0, paddingRight, 0);
        }
    }
}
