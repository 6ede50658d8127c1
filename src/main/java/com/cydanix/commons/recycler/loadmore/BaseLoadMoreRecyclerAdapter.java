/*
 * Adapter base that appends one footer row after the items: a progress bar while more data is
 * expected, or an error row with a retry button. mHasMoreData decides whether the footer exists
 * and mHasError which of the two it shows; both setters notify only the footer position. View
 * creation and binding handle the footer here and pass every other position to abstract item
 * hooks, and getItemId gives the footer fixed ids so stable ids work.
 */
package com.cydanix.commons.recycler.loadmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydanix.commons.R;
import com.cydanix.commons.recycler.BaseRecyclerAdapter;
import com.cydanix.commons.utils.StyleUtils;

public abstract class BaseLoadMoreRecyclerAdapter<ItemT> extends BaseRecyclerAdapter<ItemT, RecyclerView.ViewHolder> {
  /**
   * Footer types sit at the top of the int range; onCreateViewHolder sends every other type to
   * createItemViewHolder.
   */
  private static final int VIEW_TYPE_ERROR = Integer.MAX_VALUE - 2;
  private static final int VIEW_TYPE_PROGRESS_BAR = Integer.MAX_VALUE - 1;
  protected static final int VIEW_TYPE_ITEM = Integer.MAX_VALUE;

  private OnReloadListener mOnReloadListener;
  private boolean mHasMoreData = false;
  private boolean mHasError = false;

  public BaseLoadMoreRecyclerAdapter(Context context, boolean hasStableIds) {
    super(context);
    setHasStableIds(hasStableIds);
  }

  public void setOnReloadListener(OnReloadListener onReloadListener) {
    mOnReloadListener = onReloadListener;
  }

  public void setHasMoreProgress(boolean hasMoreProgress) {
    if (mHasMoreData != hasMoreProgress) {
      mHasMoreData = hasMoreProgress;
      if (mHasMoreData) {
        // Notifies at mItems.size(), the index right after the last item, where getItemViewType
        // places the footer.
        notifyItemInserted(mItems.size());
      } else {
        // Dropping the footer also clears the error, so the next footer shown starts as a progress
        // bar.
        mHasError = false;
        notifyItemRemoved(mItems.size());
      }
    }
  }

  public void setHasError(boolean hasError) {
    // Ignored while no footer is shown; otherwise only that row is redrawn, switching between the
    // progress and error layouts.
    if (mHasMoreData && mHasError != hasError) {
      mHasError = hasError;
      notifyItemChanged(mItems.size());
    }
  }

  @Override
  public int getItemCount() {
    return mHasMoreData ? super.getItemCount() + 1 : super.getItemCount();
  }

  @Override
  public int getItemViewType(int position) {
    // Example: 10 items with more data give 11 rows; position 10 is the footer, error or progress
    // according to mHasError.
    return (mHasMoreData && position == getItemCount() - 1)
        ? (mHasError ? VIEW_TYPE_ERROR : VIEW_TYPE_PROGRESS_BAR)
        : VIEW_TYPE_ITEM;
  }

  @Override
  public long getItemId(int position) {
    // Footer ids come from hashes of fixed strings, so the progress and error rows keep the same
    // id across calls; item rows take getItemStableId.
    switch (getItemViewType(position)) {
      case VIEW_TYPE_ERROR:
        return "VIEW_TYPE_ERROR".hashCode();

      case VIEW_TYPE_PROGRESS_BAR:
        return "VIEW_TYPE_PROGRESS_BAR".hashCode();

      default:
        return getItemStableId(position);
    }
  }

  public abstract long getItemStableId(int position);

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder vh;

    if (viewType == VIEW_TYPE_PROGRESS_BAR) {
      View loadMoreProgressBarLayout = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.base_item_loading, parent, false);
      vh = new ProgressBarViewHolder(loadMoreProgressBarLayout);
    } else if (viewType == VIEW_TYPE_ERROR) {
      View loadMoreErrorLayout = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.base_item_error, parent, false);
      vh = new ErrorViewHolder(loadMoreErrorLayout, mOnReloadListener);
    } else {
      vh = createItemViewHolder(parent, viewType);
    }

    return vh;
  }

  protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    int viewType = getItemViewType(position);

    // Footer rows have nothing to bind, and item positions need no shift because the footer comes
    // last.
    if (viewType != VIEW_TYPE_PROGRESS_BAR && viewType != VIEW_TYPE_ERROR) {
      bindItemViewHolder(viewHolder, viewType, position);
    }
  }

  protected abstract void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position);

  @Override
  public void clearItems() {
    // Flags are reset without footer notifications before the base clears the items.
    mHasMoreData = false;
    mHasError = false;
    super.clearItems();
  }

  public interface OnReloadListener {

    void onReload();
  }

  public static class ProgressBarViewHolder extends RecyclerView.ViewHolder {

    public ProgressBarViewHolder(View itemView) {
      super(itemView);
    }

  }

  public static class ErrorViewHolder extends RecyclerView.ViewHolder {

    /**
     * The listener is captured when the holder is built, so a later setOnReloadListener call does
     * not reach existing error rows.
     */
    OnReloadListener mOnReloadListener;
    private final ImageView mErrorImage;
    private final View mRetry;

    public ErrorViewHolder(View itemView, OnReloadListener onReloadListener) {
      super(itemView);
      mOnReloadListener = onReloadListener;
      mErrorImage = (ImageView) itemView.findViewById(R.id.base_item_error_img);

      StyleUtils.setColorMask(itemView.getContext(), mErrorImage.getDrawable(), android.R.color.darker_gray);
      mRetry = itemView.findViewById(R.id.retry_btn);
      mRetry.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (mOnReloadListener != null) {
            mOnReloadListener.onReload();
          }
        }
      });
    }
  }
}
