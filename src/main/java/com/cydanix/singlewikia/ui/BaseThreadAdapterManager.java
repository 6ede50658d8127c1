/*
 * Recycler view-holder manager for discussion thread items: it claims any item that is a thread
 * adapter item, inflates a layout chosen by a subclass, and wraps that view in a holder that hands
 * rendering to a thread view holder. The listeners and display flags given to the constructor stay
 * on the manager and are read by every holder it creates, so all rows from one manager share the
 * same click handling and display options. Whether the more button appears is decided at bind time
 * from a flag and the current login state.
 */
package com.cydanix.singlewikia.ui;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.cydanix.commons.recycler.universal.BaseViewHolder;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.discussions.adapter.ThreadViewHolder;
import com.cydanix.library.ui.profile.ThreadAdapterItem;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.singlewikia.lego.R;

import javax.annotation.Nonnull;

public abstract class BaseThreadAdapterManager implements ViewHolderManager {
    final Context context;
    final ThreadViewHolder.OnThreadClickedListener onThreadClickedListener;
    final ThreadViewHolder.OnThreadOptionClickedListener onThreadOptionClickedListener;
    /**
     * A request only: the more button is shown when this is true and the user is also logged in
     * when the row is bound.
     */
    final boolean showMoreButtonIfLoggedIn;
    final boolean showLock;
    final boolean showOpenGraph;

    public BaseThreadAdapterManager(
            Context context,
            ThreadViewHolder.OnThreadClickedListener onThreadClickedListener,
            ThreadViewHolder.OnThreadOptionClickedListener onThreadOptionClickedListener,
            boolean showMoreButtonIfLoggedIn,
            boolean showLock,
            boolean showOpenGraph) {

        this.context = context;
        this.onThreadClickedListener = onThreadClickedListener;
        this.onThreadOptionClickedListener = onThreadOptionClickedListener;
        this.showMoreButtonIfLoggedIn = showMoreButtonIfLoggedIn;
        this.showLock = showLock;
        this.showOpenGraph = showOpenGraph;
    }

    @Override
    public boolean matches(Object item) {
        return item instanceof ThreadAdapterItem;
    }

    @Nonnull
    @Override
    public BaseViewHolder createViewHolder(@Nonnull ViewGroup parent, @Nonnull LayoutInflater layoutInflater) {
        // Each holder keeps this manager to read its listeners and flags; the view is inflated
        // without attaching to the parent.
        return new BaseThreadViewHolder(this, layoutInflater.inflate(getLayoutRes(), parent, false));
    }

    /**
     * Subclasses supply the row layout, which must contain a view with the thread item wrapper id
     * that the holder looks up.
     */
    @LayoutRes
    protected abstract int getLayoutRes();

    static class BaseThreadViewHolder extends BaseViewHolder<ItemWrapper<ThreadAdapterItem>> {
        private final BaseThreadAdapterManager manager;
        private final ThreadViewHolder threadViewHolder;
        private final WikiaAccountManager accountManager;

        public BaseThreadViewHolder(BaseThreadAdapterManager manager, @Nonnull View itemView) {
            super(itemView);
            this.manager = manager;

            accountManager = WikiaAccountManager.get(itemView.getContext());

            // Built once per row view around the thread item wrapper, with the manager's context,
            // a Picasso instance, both listeners and the fixed label "profile".
            threadViewHolder = new ThreadViewHolder(
                    itemView.findViewById(R.id.thread_item_wrapper),
                    manager.context,
                    Picasso.with(manager.context),
                    manager.onThreadClickedListener,
                    manager.onThreadOptionClickedListener,
                    "profile");
        }

        @Override
        public void bind(ItemWrapper<ThreadAdapterItem> data) {
            // Login is checked on every bind rather than once at creation, so a recycled row
            // follows a later login or logout; for example, with the flag true but the user logged
            // out, no button is shown.
            boolean showMoreButton = manager.showMoreButtonIfLoggedIn && accountManager.isLoggedIn();
            threadViewHolder.bind(data.getItem().getThread(), 0, showMoreButton, manager.showLock, manager.showOpenGraph);
        }
    }
}
