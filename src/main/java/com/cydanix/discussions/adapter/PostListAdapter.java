/*
 * Supplies a RecyclerView with a discussion's opening post at position 0 followed by its replies.
 * When the opening post is the only item, a "no replies" placeholder row is added at position 1.
 * It builds on BaseLoadMoreRecyclerAdapter's mItems, item count and view types, and fills in its
 * own three types for positions the base returns as Integer.MAX_VALUE. Load-more state is kept
 * here and pushed to the first-post holder by re-binding position 0. Owners call insertFirstPost,
 * then insertOlderPosts and the state setters as older replies load.
 */
package com.cydanix.discussions.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.cydanix.api.model.discussion.Post;
import com.cydanix.commons.recycler.loadmore.BaseLoadMoreRecyclerAdapter;
import com.cydanix.commons.utils.AvatarLoader;
import com.cydanix.discussions.R;
import com.cydanix.discussions.adapter.ThreadViewHolder.OnThreadOptionClickedListener;

import java.util.List;

public class PostListAdapter extends BaseLoadMoreRecyclerAdapter<Post>  {

  private static final int FIRST_POST_POSITION = 0;
  private static final int NO_REPLY_VIEW_POSITION = 1;

  /**
   * Older replies are inserted right after the opening post, ahead of any replies already loaded.
   */
  private static final int OLDER_START_INDEX = 1;

  private static final String UNKNOWN_VIEW_TYPE = "Unknown view type";

  private static final int ITEM_VIEW_TYPE_FIRST_POST = 0;
  private static final int ITEM_VIEW_TYPE_POST = 1;
  private static final int ITEM_VIEW_TYPE_NO_REPLIES = 2;

  /**
   * Kept in the adapter because holders are recycled, and read again on each bind of position 0.
   */
  private LoadMoreButtonState loadMoreButtonState;
  private final LoadMoreInterface loadMoreInterface;
  private final OnThreadOptionClickedListener onThreadOptionClickedListener;
  private boolean isLoggedIn;
  private final Context context;
  private final Picasso picasso;

  enum LoadMoreButtonState {
    LOAD_MORE, LOADING, RETRY
  }

  public interface LoadMoreInterface {

    void onLoadMoreClicked();

    int getPostCount();

    boolean hasOlderData();
  }

  public PostListAdapter(final Context context,
                         final LoadMoreInterface loadMoreInterface,
                         final OnThreadOptionClickedListener listener,
                         boolean isLoggedIn) {
    super(context, true);
    // Stable ids come from getItemStableId, so each post id must identify one row.
    this.setHasStableIds(true);
    this.context = context;
    this.loadMoreInterface = loadMoreInterface;
    // A single Picasso instance is shared by every holder this adapter creates.
    this.picasso = Picasso.with(context);
    this.onThreadOptionClickedListener = listener;
    this.isLoggedIn = isLoggedIn;
    this.loadMoreButtonState = LoadMoreButtonState.LOAD_MORE;
  }

  @Override
  protected RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
    switch (viewType) {
      case ITEM_VIEW_TYPE_FIRST_POST:
        View firstPostView = LayoutInflater
          .from(parent.getContext())
          .inflate(R.layout.first_post_item_layout, parent, false);
        return new FirstPostViewHolder(firstPostView, context, picasso, loadMoreInterface,
          onThreadOptionClickedListener);
      case ITEM_VIEW_TYPE_POST:
        View postItemView = LayoutInflater
          .from(parent.getContext())
          .inflate(R.layout.reply_item_content, parent, false);
        return new PostViewHolder(postItemView, context, picasso, null, onThreadOptionClickedListener, "reply");
      case ITEM_VIEW_TYPE_NO_REPLIES:
        View noRepliesView = LayoutInflater
          .from(parent.getContext())
          .inflate(R.layout.no_replies_item_layout, parent, false);
        return new NoRepliesViewHolder(noRepliesView);
      default:
        throw new IllegalStateException(UNKNOWN_VIEW_TYPE);
    }
  }

  @Override
  protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int viewType, int position) {
    switch (viewType) {
      case ITEM_VIEW_TYPE_FIRST_POST:
        Post firstPost = getItem(position);
        ((FirstPostViewHolder)holder)
          .bind(firstPost, firstPost.getCategoryName(), loadMoreButtonState,
            getItems(), position, isLoggedIn);
        break;
      case ITEM_VIEW_TYPE_POST:
        Post post = getItem(position);
        ((PostViewHolder)holder).bind(post, position, AvatarLoader.AvatarSize.SMALL_30, isLoggedIn, false, true, false);
        break;
      case ITEM_VIEW_TYPE_NO_REPLIES:
        // The placeholder has no data to bind.
        break;
      default:
        throw new IllegalStateException(UNKNOWN_VIEW_TYPE);
    }
  }

  @Override
  public int getItemCount() {
    // Adds one row, the placeholder, only when mItems holds exactly one post. With zero or two or
    // more posts, the count comes from the base alone.
    return super.getItemCount() + (mItems.size() == 1 ? 1 : 0);
  }

  @Override
  public void addAllItems(final List<Post> items) {
    // This runs before super adds, so the placeholder check still sees the two-row state and its
    // removal is announced at position 1.
    if (!items.isEmpty() && hasNoRepliesView()) {
      notifyItemRemoved(NO_REPLY_VIEW_POSITION);
    }

    super.addAllItems(items);
  }

  private boolean hasNoRepliesView() {
    // Requiring exactly two rows means the base adds no extra rows beside the post and the
    // placeholder.
    return getItemCount() == 2
      && getItemViewType(FIRST_POST_POSITION) == ITEM_VIEW_TYPE_FIRST_POST
      && getItemViewType(NO_REPLY_VIEW_POSITION) == ITEM_VIEW_TYPE_NO_REPLIES;
  }

  @Override
  public long getItemStableId(final int position) {
    final long stableId;
    switch (getItemViewType(position)) {
      case ITEM_VIEW_TYPE_FIRST_POST:
      case ITEM_VIEW_TYPE_POST:
      stableId = getItem(position).getId().hashCode();
      break;
      case ITEM_VIEW_TYPE_NO_REPLIES:
      // A fixed string hash gives the placeholder the same id on every call.
      stableId = "ITEM_VIEW_TYPE_NO_REPLIES".hashCode();
      break;
      default:
        throw new IllegalStateException(UNKNOWN_VIEW_TYPE);
    }
    return stableId;
  }

  @Override
  public int getItemViewType(int position) {
    int itemViewType = super.getItemViewType(position);
    // Position 0 is the opening post. Other positions are the placeholder only while one post
    // exists, and replies otherwise.
    if (itemViewType == Integer.MAX_VALUE) {
      if (position == FIRST_POST_POSITION) {
        return ITEM_VIEW_TYPE_FIRST_POST;
      } else {
        if (mItems.size() == 1) {
          return ITEM_VIEW_TYPE_NO_REPLIES;
        } else {
          return ITEM_VIEW_TYPE_POST;
        }
      }
    } else {
      return itemViewType;
    }
  }

  @Override
  public boolean isItemEnabled(int position) {
    return false;
  }

  public void insertOlderPosts(List<Post> items) {
    // For example, [first, r5, r6] plus [r3, r4] becomes [first, r3, r4, r5, r6], announced as two
    // rows inserted at 1. The button then returns to LOAD_MORE, and row 0 is rebound to show it.
    mItems.addAll(OLDER_START_INDEX, items);
    notifyItemRangeInserted(OLDER_START_INDEX, items.size());
    loadMoreButtonState = LoadMoreButtonState.LOAD_MORE;
    notifyItemChanged(FIRST_POST_POSITION);
  }

  public int getPositionByPostId(String postId) {
    // Linear scan by id equality that returns the first match, or -1 if no post has that id.
    for (int i = 0; i < mItems.size(); i++) {
      if (mItems.get(i).getId().equals(postId)) {
        return i;
      }
    }

    return -1;
  }

  public void insertFirstPost(Post firstPost) {
    // Clears the list and resets the button before the new opening post becomes position 0.
    clearItems();
    loadMoreButtonState = LoadMoreButtonState.LOAD_MORE;
    addItem(FIRST_POST_POSITION, firstPost);
  }

  private void setLoadMoreButtonState(final LoadMoreButtonState state) {
    loadMoreButtonState = state;
    // Rebinding row 0 is the only way the first-post holder sees the new state.
    notifyItemChanged(FIRST_POST_POSITION);
  }

  public void setLoadMoreBarToProgress() {
    setLoadMoreButtonState(LoadMoreButtonState.LOADING);
  }

  public void setLoadMoreBarToRetryButton() {
    setLoadMoreButtonState(LoadMoreButtonState.RETRY);
  }

  public void setLoggedIn(boolean isLoggedIn) {
    // A full redraw happens only when the login state actually changes.
    if(this.isLoggedIn != isLoggedIn){
      this.isLoggedIn = isLoggedIn;
      notifyDataSetChanged();
    }
  }

  public class NoRepliesViewHolder extends RecyclerView.ViewHolder {
    public NoRepliesViewHolder(View itemView) {
      super(itemView);
    }
  }
}
