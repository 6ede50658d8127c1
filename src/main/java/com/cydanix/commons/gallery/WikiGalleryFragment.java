/*
 * Shows the device's images in a grid behind a spinner and returns the chosen image, or a camera
 * photo, to the hosting activity as a result. Images are read from the media store on a background
 * thread and handed to the adapter on the UI thread, after which the spinner gives way to the
 * grid. Selection is kept as an index into the image items rather than an adapter position. It is
 * saved with the loaded items, so recreation restores both without querying again. selectImage
 * enables the add button on the first selection.
 */
package com.cydanix.commons.gallery;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ViewAnimator;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.commons.R;
import com.cydanix.commons.gallery.action.CameraAction;
import com.cydanix.commons.gallery.action.GalleryAction;
import com.cydanix.commons.listeners.AppBarLayoutCallback;
import com.cydanix.commons.recycler.GridRecyclerFragment;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.commons.utils.CoordinatorLayoutUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class WikiGalleryFragment extends GridRecyclerFragment<WikiGalleryAdapter> {

    private static final String TAG = WikiGalleryFragment.class.getSimpleName();
    /**
     * Filename pattern for the camera output; the suffix from the arguments fills %s, so each
     * suffix gets its own file in the public Pictures directory.
     */
    private static final String OUTPUT_IMAGE_PATH = "image_%s.png";
    private static final String KEY_UNIQUE_MEDIA_SUFFIX = "unique_media_suffix";
    private static final String KEY_SELECTED_ITEM = "selected_item";
    private static final String KEY_IMAGE_ITEMS = "image_items";

    /**
     * Sentinel for selectedItem; real values are image indexes, which start at 0.
     */
    private static final int NO_IMAGE_SELECTED = -1;

    /**
     * Child indexes inside the view animator: the spinner and the grid.
     */
    private static final int VIEW_SPINNER = 0;
    private static final int VIEW_GALLERY = 1;

    private Button addButton;
    private ViewAnimator galleryAnimator;
    private String uniqueMediaSuffix;
    /**
     * Index into the adapter's image items, with the action tiles excluded.
     */
    private int selectedItem = NO_IMAGE_SELECTED;

    public static WikiGalleryFragment newInstance(String uniqueMediaSuffix) {
        WikiGalleryFragment wikiGalleryFragment = new WikiGalleryFragment();
        Bundle args = new Bundle();
        args.putString(KEY_UNIQUE_MEDIA_SUFFIX, uniqueMediaSuffix);
        wikiGalleryFragment.setArguments(args);
        return wikiGalleryFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws unless the fragment was built through newInstance or otherwise given the suffix
        // argument.
        if (getArguments() == null || !getArguments().containsKey(KEY_UNIQUE_MEDIA_SUFFIX)) {
            throw new IllegalArgumentException("You must provide required argument.");
        }
        uniqueMediaSuffix = getArguments().getString(KEY_UNIQUE_MEDIA_SUFFIX);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With change animations off, a tile redrawn by notifyItemChanged updates in place instead
        // of cross-fading.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        galleryAnimator = (ViewAnimator) view.findViewById(R.id.gallery_animator);

        view.findViewById(R.id.close_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.hold_position,
                        R.anim.exit_transition_slide_down);
            }
        });
        addButton = (Button) view.findViewById(R.id.add_photo);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImageFromGallery();
            }
        });

        // First creation queries the media store; after recreation the saved list is reused.
        if (savedInstanceState == null) {
            loadImages();
        } else {
            restoreState(savedInstanceState);
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        List<WikiGalleryItem> imageItems =
                (List<WikiGalleryItem>) savedInstanceState.getSerializable(KEY_IMAGE_ITEMS);
        // A missing or empty saved list falls back to a fresh query, which also moves the animator
        // to the grid when it finishes.
        if (imageItems != null && !imageItems.isEmpty()) {
            mAdapter.addAllItems(imageItems);
            showView(VIEW_GALLERY);
            int selectedItem = savedInstanceState.getInt(KEY_SELECTED_ITEM, NO_IMAGE_SELECTED);
            if (selectedItem != NO_IMAGE_SELECTED) {
                // The saved value is an image index, so the action count is added back to get the
                // adapter position selectImage expects; e.g. index 4 with one action becomes
                // position 5.
                selectImage(mAdapter.getActionsSize() + selectedItem);
                mRecyclerView.smoothScrollToPosition(mAdapter.getActionsSize() + selectedItem);
            }
        } else {
            loadImages();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SELECTED_ITEM, selectedItem);
        // Saving the items lets restoreState rebuild the grid without another media query.
        outState.putSerializable(KEY_IMAGE_ITEMS, mAdapter.getItems());
    }

    @Override
    protected int getSpanCount() {
        return getResources().getInteger(R.integer.wiki_gallery_span_count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wiki_gallery;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    @Override
    protected WikiGalleryAdapter getAdapter() {
        final int columns = getResources().getInteger(R.integer.wiki_gallery_span_count);
        // Each tile's side is the screen width split evenly across the columns; e.g. 1080 px over
        // 3 columns gives 360 px thumbnails.
        final int galleryItemSize = getResources().getDisplayMetrics().widthPixels / columns;
        return new WikiGalleryAdapter(getActivity(), galleryItemSize);
    }

    @Override
    protected void onItemClick(View view, int position) {
        switch (mAdapter.getItemViewType(position)) {
            case WikiGalleryAdapter.ITEM_VIEW_TYPE_ACTION:
                // Actions occupy the first slots, so the position indexes the action list
                // directly; the action receives this fragment and the shared output path.
                GalleryAction action = mAdapter.getActions().get(position);
                action.performAction(this, getOutputImagePath());
                break;
            case WikiGalleryAdapter.ITEM_VIEW_TYPE_IMAGE:
                selectImage(position);
                break;
            default:
                throw new IllegalStateException("Unknown view type");
        }
    }

    /**
     * Takes an adapter position. It clears the previous selection and redraws that tile, then
     * stores the position minus the action count as the new image index. On the first selection
     * there is nothing to clear, and the add button is enabled instead.
     */
    private void selectImage(int position) {
        if (selectedItem != NO_IMAGE_SELECTED) {
            mAdapter.getItem(selectedItem).setSelected(false);
            mAdapter.notifyItemChanged(mAdapter.getActionsSize() + selectedItem);
        } else {
            addButton.setEnabled(true);
        }

        selectedItem = position - mAdapter.getActionsSize();
        mAdapter.getItem(selectedItem).setSelected(true);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Reads the item at selectedItem, so a selection must already exist; the image is returned as
     * a file URI string.
     */
    final void chooseImageFromGallery() {
        WikiGalleryItem item = mAdapter.getItem(selectedItem);
        File file = new File(item.getImageUri());
        finishActivity(GalleryAction.MediaType.IMAGE, Uri.fromFile(file).toString());
    }

    private void loadImages() {
        // The query runs on the background executor and the continuation on the UI thread, where
        // the adapter and views may be touched.
        Task.call(new Callable<List<WikiGalleryItem>>() {
                      @Override
                      public List<WikiGalleryItem> call() {
                          return getGalleryItems();
                      }
                  }, Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<List<WikiGalleryItem>, Void>() {
                    @Override
                    public Void then(Task<List<WikiGalleryItem>> task) {
                        BoltsUtils.checkFragment(WikiGalleryFragment.this);
                        if (task.isFaulted()) {
                            Log.e(TAG, "Failed to load gallery images", task.getError());
                        } else {
                            mAdapter.addAllItems(task.getResult());
                        }
                        // The grid is shown even after a failure, so the spinner does not stay up;
                        // the grid is then simply empty.
                        showView(VIEW_GALLERY);
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    @WorkerThread
    final List<WikiGalleryItem> getGalleryItems() {
        List<WikiGalleryItem> items;
        // Asks for every column of every external image with no filter or sort order, so rows
        // arrive in the provider's default order.
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                null);
        if (cursor != null) {
            try {
                items = new ArrayList<>();
                int data = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int displayName = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);

                // On an empty cursor isAfterLast is already true, so the loop adds nothing.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    items.add(new WikiGalleryItem(cursor.getString(data), cursor.getString(displayName)));
                    cursor.moveToNext();
                }
            } finally {
                // Closed in finally so that a failing read still releases the cursor.
                cursor.close();
            }
        } else {
            // A null cursor yields an empty list rather than null.
            items = Collections.emptyList();
        }
        return items;
    }

    /**
     * The camera action receives this path and onActivityResult returns it, so the path must be
     * built identically both times; it depends only on the suffix.
     */
    private String getOutputImagePath() {
        return Uri.fromFile(
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        String.format(OUTPUT_IMAGE_PATH, uniqueMediaSuffix))
        ).toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored and leave the gallery open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only the camera action's request code is expected; any other code with RESULT_OK
                // throws.
                case CameraAction.CAMERA_ACTION:
                    finishActivity(GalleryAction.MediaType.IMAGE, getOutputImagePath());
                    break;
                default:
                    throw new IllegalStateException("Unknown request code");
            }
        }
    }

    /**
     * Sends the media path and the type's name back under the activity's output keys, then closes
     * with the slide-down animation.
     */
    private void finishActivity(GalleryAction.MediaType mediaType, String mediaPath) {
        Intent intent = new Intent();
        intent.putExtra(WikiGalleryActivity.KEY_OUTPUT_FILE, mediaPath);
        intent.putExtra(WikiGalleryActivity.KEY_OUTPUT_TYPE, mediaType.toString());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.hold_position,
                R.anim.exit_transition_slide_down);
    }

    /**
     * Casts the activity to AppBarLayoutCallback, so the host activity must implement it or this
     * call throws.
     */
    final void showView(final int view) {
        CoordinatorLayoutUtils.displayViewAnimatorChild(galleryAnimator,
                (AppBarLayoutCallback) getActivity(), VIEW_GALLERY, view);
    }
}
