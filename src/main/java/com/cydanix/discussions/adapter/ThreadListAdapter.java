/*
 * Feeds a paged recycler list of discussion threads and mixes in three synthetic row kinds: a
 * community-guidelines card, ad rows and an empty-state row. Pages arrive through replaceItems or
 * addAllItems. addAllItems adds the guidelines and empty rows on the first page, interleaves ads
 * by absolute position, and then notifies the inserted range. getItemViewType maps each item's
 * runtime class to a view type, and holder creation, binding and stable ids all branch on that
 * type. The ad provider, the first ad position and the ad frequency are fixed at construction and
 * shared by every page.
 */
package com.cydanix.discussions.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.cydanix.api.model.discussion.Thread;
import com.cydanix.commons.ads.AdPreferences;
import com.cydanix.commons.ads.AdsProvider;
import com.cydanix.commons.ads.AdsProviderFactory;
import com.cydanix.commons.ads.NativeAdUtil;
import com.cydanix.commons.recycler.loadmore.BaseLoadMoreRecyclerAdapter;
import com.cydanix.discussions.R;
import com.cydanix.discussions.utils.DiscussionsUtils;

import java.util.ArrayList;
import java.util.List;

public class ThreadListAdapter extends BaseLoadMoreRecyclerAdapter<Thread> implements CommunityGuidelinesViewHolder.CommunityGuidelinesListener {
    /**
     * Each synthetic item class maps to one of these in getItemViewType, and createItemViewHolder,
     * bindItemViewHolder and getItemStableId each branch on them, so a new row kind needs a branch
     * in all four.
     */
    private static final int VIEW_TYPE_THREAD = 0;
    private static final int VIEW_TYPE_COMMUNITY_GUIDELINES = 1;
    private static final int VIEW_TYPE_AD = 2;
    private static final int VIEW_TYPE_EMPTY = 3;

    private final Context context;

    private final Picasso picasso;

    private final LayoutInflater inflater;

    private final ThreadViewHolder.OnThreadClickedListener onThreadClickedListener;

    private final ThreadViewHolder.OnThreadOptionClickedListener onThreadOptionClickedListener;

    private final ThreadListEmptyViewHolder.OnNewThreadClickListener onNewThreadClickListener;

    private final String discussionDomain;
    /**
     * Not final, because setLoggedIn can change it; the flag reaches every thread row through
     * bindItemViewHolder.
     */
    private boolean isLoggedIn;
    /**
     * Read once in the constructor from ad preferences and used only by isAdPosition.
     */
    private final int adFrequency;
    private final int startAdPosition;
    private AdsProvider adsProvider;

    public ThreadListAdapter(Context context,
                             @Nullable ThreadViewHolder.OnThreadClickedListener onThreadClickedListener,
                             ThreadViewHolder.OnThreadOptionClickedListener onThreadOptionClickedListener,
                             ThreadListEmptyViewHolder.OnNewThreadClickListener onNewThreadClickListener, String discussionDomain, boolean isLoggedIn) {
        super(context, true);
        this.context = context;
        picasso = Picasso.with(context);
        inflater = LayoutInflater.from(context);
        this.onThreadClickedListener = onThreadClickedListener;
        this.onThreadOptionClickedListener = onThreadOptionClickedListener;
        this.onNewThreadClickListener = onNewThreadClickListener;
        // Shared by replaceItems, which checks whether any ads exist, addAllItems, which pulls the
        // next ad per ad row, and unregisterNativeAds.
        adsProvider = AdsProviderFactory.getThreadsAdsProvider(context);
        this.discussionDomain = discussionDomain;
        this.isLoggedIn = isLoggedIn;
        AdPreferences adPrefs = new AdPreferences(context);
        startAdPosition = adPrefs.getThreadsAdStartPosition();
        adFrequency = adPrefs.getThreadsAdFrequency();
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_COMMUNITY_GUIDELINES) {
            View view = inflater.inflate(R.layout.community_guidelines_item_layout, parent, false);
            viewHolder = new CommunityGuidelinesViewHolder(view, this);
        } else if (viewType == VIEW_TYPE_THREAD) {
            View view = inflater.inflate(R.layout.thread_item_layout, parent, false);
            viewHolder = new ThreadViewHolder(view,
                    context,
                    picasso,
                    onThreadClickedListener,
                    onThreadOptionClickedListener,
                    "post list");
        } else if (viewType == VIEW_TYPE_AD) {
            View view = inflater.inflate(R.layout.discussions_ad, parent, false);
            viewHolder = new DiscussionAdViewHolder(view, discussionDomain);
        } else if (viewType == VIEW_TYPE_EMPTY) {
            View view = inflater.inflate(R.layout.thread_list_empty_item_layout, parent, false);
            viewHolder = new ThreadListEmptyViewHolder(view, onNewThreadClickListener);
        } else {
            // The four known types are handled above, so any other value from getItemViewType ends
            // here as an exception.
            throw new IllegalStateException("Unknown item type: " + viewType);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The base class keeps its own type for its rows; only Integer.MAX_VALUE marks a data item
        // whose class decides the type.
        int viewType = super.getItemViewType(position);
        if (viewType == Integer.MAX_VALUE) {
            Thread item = getItem(position);

            // A Thread that is none of the three synthetic subclasses falls through to a plain
            // thread row.
            if (item instanceof CommunityGuidelineThread) {
                viewType = VIEW_TYPE_COMMUNITY_GUIDELINES;
            } else if (item instanceof AdThread) {
                viewType = VIEW_TYPE_AD;
            } else if (item instanceof EmptyThread) {
                viewType = VIEW_TYPE_EMPTY;
            } else {
                viewType = VIEW_TYPE_THREAD;
            }
        }

        return viewType;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position) {
        // Empty rows need no binding, because their button is wired in the holder's constructor.
        if (viewType == VIEW_TYPE_THREAD) {
            Thread item = getItem(position);
            ((ThreadViewHolder) viewHolder).bind(item, position, isLoggedIn, true, true);
        } else if (viewType == VIEW_TYPE_AD) {
            DiscussionAdViewHolder holder = (DiscussionAdViewHolder) viewHolder;
            // The cast holds because VIEW_TYPE_AD is assigned only to AdThread items in
            // getItemViewType.
            String adId = ((AdThread) getItem(position)).getAdId();
            holder.bind(adsProvider, adId);
        } else if (viewType == VIEW_TYPE_COMMUNITY_GUIDELINES) {
            ((CommunityGuidelinesViewHolder) viewHolder).bind((CommunityGuidelineThread) getItem(position));
        }
    }

    @Override
    public long getItemStableId(int position) {
        int viewType = getItemViewType(position);
        // Guidelines and empty rows get ids from fixed strings, so they keep the same id across
        // reloads. Threads use the hash of their id.
        if (viewType == VIEW_TYPE_COMMUNITY_GUIDELINES) {
            return ("VIEW_TYPE_COMMUNITY_GUIDELINES").hashCode();
        } else if (viewType == VIEW_TYPE_EMPTY) {
            return ("VIEW_TYPE_EMPTY").hashCode();
        } else if (viewType == VIEW_TYPE_THREAD) {
            Thread thread = getItem(position);
            return thread.getId().hashCode();
        } else if (viewType == VIEW_TYPE_AD) {
            AdThread adItem = (AdThread) getItem(position);
            // Ad ids include the position, so one ad shown at positions 3 and 8 gets two different
            // ids, while an ad row that moves gets a new id.
            String id = adItem.getAdId() + "-" + position;
            return id.hashCode();
        } else {
            throw new IllegalStateException("Unknown item type: " + viewType);
        }
    }

    @Override
    public void onCommunityGuidelinesCloseClicked() {
        // The choice is saved and broadcast only; the card stays in the list until
        // notifyCommunityGuidelinesClosed is called.
        DiscussionsUtils.disableCommunityGuidelines(context);
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent("community_discussion_guidelines_closed"));
    }

    public void notifyCommunityGuidelinesClosed() {
        // Only index 0 is checked because addAllItems inserts the card at the head of the list.
        if (isGuidelinePosition(0)) {
            removeItem(0);
        }
    }

    @Override
    public void replaceItems(List<Thread> items) {
        // With no ads available, any AdThread rows in the incoming list are dropped; otherwise the
        // list is passed through unchanged.
        if (adsProvider.getAdsCount() == 0) {
            super.replaceItems(getFilteredItems(items));
        } else {
            super.replaceItems(items);
        }
    }

    @NonNull
    private List<Thread> getFilteredItems(List<Thread> items) {
        // Builds a new list, so the caller's list is left unmodified.
        List<Thread> actualItems = new ArrayList<>();
        for (Thread item : items) {
            if (!(item instanceof AdThread)) {
                actualItems.add(item);
            }
        }
        return actualItems;
    }

    @Override
    public void addAllItems(List<Thread> newItems) {
        // The size before this page is the absolute position where the new page starts; it counts
        // earlier ad and synthetic rows, and it is 0 on the first page.
        int currentItemCount = mItems.size();
        // Works on a copy, so ads can be inserted without changing the caller's list.
        List<Thread> newItemsAndAd = new ArrayList<>(newItems);
        // On the first page only, the guidelines card goes to index 0 if it is enabled, and an
        // empty row is added if the page has no threads.
        if (currentItemCount == 0) {
            if (DiscussionsUtils.isShowCommunityGuidelines(context)) {
                mItems.add(0, new CommunityGuidelineThread(discussionDomain));
            }
            if (newItems.isEmpty()) {
                mItems.add(new EmptyThread());
            }
        }

        // interleave ads between the new threads at the configured positions
        int adCount = 0;
        // Ad slots are tested against currentItemCount + i, the position each new thread would
        // take without this page's ads. Example with start 3, frequency 5 and an empty list: i=3
        // gives position 3, and the ad is inserted at index 3; i=8 gives 8-3=5, 5%5==0, and the ad
        // is inserted at index 8+1=9.
        for (int i = 0; i < newItems.size(); i++) {
            if (isAdPosition(currentItemCount + i)) {
                // Offsetting by adCount places each ad in front of the i-th new thread despite the
                // ads already inserted; each ad row takes the provider's next ad.
                newItemsAndAd.add(i + adCount, new AdThread(adsProvider.getNextAd().getId()));
                adCount++;
            }
        }

        mItems.addAll(newItemsAndAd);
        // The range starts at the count before this page, so it holds the guidelines or empty items
        // added above.
        notifyItemRangeInserted(currentItemCount, mItems.size() - currentItemCount);
    }

    private boolean isAdPosition(int position) {
        // While no ad is loaded, no position qualifies, so that page gets no ad rows.
        boolean result = false;
        if (adsProvider.isAdLoaded()) {
            if (position == startAdPosition) {
                result = true;
            } else if (position - startAdPosition > 0) {
                // Positions after the start qualify every adFrequency steps, for example 8, 13 and
                // 18 with start 3 and frequency 5; positions before the start never qualify.
                result = (position - startAdPosition) % adFrequency == 0;
            }
        }
        return result;
    }

    public boolean hasOnlyEmptyThreadItem() {
        // Looks only at the last item: it returns false for an empty list and true whenever the
        // list ends with an EmptyThread.
        int lastPosition = mItems.size() - 1;
        return lastPosition >= 0 && mItems.get(lastPosition) instanceof EmptyThread;
    }

    private boolean isGuidelinePosition(int position) {
        // The bounds check runs first, so getItemViewType is never asked about a position past the
        // end.
        return (getItemCount() > position && getItemViewType(position) == VIEW_TYPE_COMMUNITY_GUIDELINES);
    }

    public int getThreadPositionInAdapterByPostId(@NonNull String postId) {
        for (int idx = 0; idx < mItems.size(); ++idx) {
            // Only plain thread rows are compared, by their first post id; the method returns -1
            // when nothing matches.
            if (getItemViewType(idx) == VIEW_TYPE_THREAD &&
                    postId.equals(mItems.get(idx).getFirstPostId())) {
                return idx;
            }
        }
        return -1;
    }

    public int getThreadPositionInViewByPostId(@NonNull String postId) {
        // Delegates directly, so the view position reported here equals the adapter position.
        return getThreadPositionInAdapterByPostId(postId);
    }

    public int getThreadPositionInAdapterByThreadId(@NonNull String threadId) {
        for (int idx = 0; idx < mItems.size(); ++idx) {
            if (getItemViewType(idx) == VIEW_TYPE_THREAD &&
                    threadId.equals(mItems.get(idx).getId())) {
                return idx;
            }
        }
        return -1;
    }

    public void setLoggedIn(boolean isLoggedIn) {
        // Rebinds all rows only when the flag actually changes, which avoids a full refresh on
        // repeated calls.
        if (this.isLoggedIn != isLoggedIn) {
            this.isLoggedIn = isLoggedIn;
            notifyDataSetChanged();
        }
    }

    public void unregisterNativeAds() {
        // Looks up each ad row's native ad by id through the provider and unregisters it.
        for (Thread item : getItems()) {
            if (item instanceof AdThread) {
                String adId = ((AdThread) item).getAdId();
                NativeAdUtil.unregister(adsProvider.getAdById(adId));
            }
        }
    }
}
