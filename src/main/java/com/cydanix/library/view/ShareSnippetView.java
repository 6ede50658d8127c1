/*
 * An overlay that shows a text snippet with a menu offering to share it as an image or as text.
 * Its child views are looked up from the root view when the overlay is attached, so show,
 * setSnippetImage and getBitmap depend on attachment having happened first. Share clicks go to
 * every registered SnippetViewListener, and a flag tied to visibility lets only one share action
 * fire per showing. The snippet text and its pixel text size are saved through
 * ShareSnippetViewState and reapplied on the next attach.
 */
package com.cydanix.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cydanix.api.util.StringUtils;
import com.cydanix.library.R;
import com.cydanix.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShareSnippetView extends FrameLayout {
    /**
     * Output size of a shared image; the captured view is stretched to exactly this size whatever
     * its own aspect ratio.
     */
    private static final int SHARE_IMAGE_WIDTH_PX = 568;
    private static final int SHARE_IMAGE_HEIGHT_PX = 320;
    /**
     * Saved only when snippetTextView has not been found yet; restoreViewState applies it with
     * COMPLEX_UNIT_PX, so it means 28 px, not 28 sp.
     */
    private static final float DEAFULT_TEXT_SIZE = 28.0f;

    private ImageView snippetImageView;
    private String snippet;
    private float textSize;
    SnippetTextView snippetTextView;
    final List<SnippetViewListener> listeners = new ArrayList<>();
    private View sharableSnippetView;
    /**
     * Set by setVisibility and cleared by the first share click, so after show, an image click
     * followed by a text click yields one onShareAsImagePressed and nothing else until
     * setVisibility(VISIBLE) runs again.
     */
    boolean areShareButtonsEnabled;

    public interface SnippetViewListener {

        void onShareAsImagePressed(Bitmap image);

        void onShareAsTextPressed(String snippet);
    }

    public void addSnippetViewListener(SnippetViewListener listener) {
        listeners.add(listener);
    }

    public ShareSnippetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clearing the text first means a later state save records an empty snippet, so
     * restoreViewState leaves the view hidden after recreation.
     */
    public void hide() {
        if (snippetTextView != null) {
            snippetTextView.setText("");
        }
        setVisibility(View.INVISIBLE);
    }

    public void setSnippetImage(Bitmap bitmap) {
        snippetImageView.setImageBitmap(bitmap);
    }

    /**
     * snippetTextView is looked up in onAttachedToWindow, so this call depends on the view being
     * attached.
     */
    public void show(String text) {
        snippetTextView.setText(text);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any call, including the ones from show, restoreViewState and the dismiss listener,
        // re-arms or disarms the share buttons.
        areShareButtonsEnabled = visibility == VISIBLE;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The ids are searched from the root view, so the menu and buttons may sit anywhere in the
        // window's hierarchy, not only among this view's children.
        View root = getRootView();
        View shareAsImageButton = root.findViewById(R.id.share_image_button);
        sharableSnippetView = root.findViewById(R.id.snippet_sharable_view);
        View shareAsTextButton = root.findViewById(R.id.share_text_button);
        View menu = root.findViewById(R.id.snippet_menu);
        snippetImageView = (ImageView) root.findViewById(R.id.snippet_image);
        snippetTextView = (SnippetTextView) root.findViewById(R.id.snippet_text);

        setOnTouchInterceptor(menu);
        setDismissOnOutsideTouch();
        setupShareAsImageButton(shareAsImageButton, sharableSnippetView);
        setupShareAsTextButton(shareAsTextButton);

        // Has to follow the lookups above, because it writes to snippetTextView.
        restoreViewState();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A re-attached view needs its listeners registered again and will not replay a previously
        // restored snippet.
        listeners.clear();
        snippet = null;
    }

    /**
     * snippetImageView stays null after this until the next attach looks it up again, and
     * setSnippetImage depends on it.
     */
    public void recycle() {
        if (snippetImageView != null) {
            snippetImageView.setImageBitmap(null);
            snippetImageView = null;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        String snippetString = "";
        if (snippetTextView != null) {
            // getTextSize returns pixels, which is why restoreViewState applies the value with
            // COMPLEX_UNIT_PX.
            snippetString = snippetTextView.getText().toString();
        }
        float textSize = DEAFULT_TEXT_SIZE;
        if (snippetTextView != null) {
            textSize = snippetTextView.getTextSize();
        }
        return new ShareSnippetViewState(superState, snippetString, textSize);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The values are only stored here; restoreViewState applies them on attach, once
        // snippetTextView has been looked up.
        ShareSnippetViewState parcelableState = ((ShareSnippetViewState) state);
        super.onRestoreInstanceState(parcelableState.getSuperState());
        snippet = parcelableState.getSnippet();
        textSize = parcelableState.getTextSize();
    }

    private void restoreViewState() {
        // An empty saved snippet leaves visibility untouched, so a dismissed overlay stays closed
        // after recreation.
        if (!StringUtils.isEmpty(snippet)) {
            snippetTextView.setText(snippet);
            snippetTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            setVisibility(View.VISIBLE);
        }
    }

    private Bitmap scaleBitmapForSharing(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, SHARE_IMAGE_WIDTH_PX, SHARE_IMAGE_HEIGHT_PX, true);
        // createScaledBitmap can hand back the source itself when it is already 568x320, and
        // recycling it then would invalidate the result.
        if (bitmap != scaled) {
            bitmap.recycle();
        }
        return scaled;
    }

    private void setDismissOnOutsideTouch() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fires for taps on this view outside the menu, because the menu consumes its own
                // touches.
                ShareSnippetView.this.setVisibility(View.INVISIBLE);
                snippetTextView.setText("");
            }
        });
    }

    private void setOnTouchInterceptor(View menu) {
        menu.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Consuming every menu touch keeps those touches from reaching the outside-tap
                // dismiss listener on this view.
                return true;
            }
        });
    }

    private void setupShareAsImageButton(View shareAsImageButton, final View sharableSnippetView) {
        shareAsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (areShareButtonsEnabled) {
                    areShareButtonsEnabled = false;
                    for (SnippetViewListener listener : listeners) {
                        // getBitmap runs once per listener, capturing and scaling anew for each
                        // one.
                        listener.onShareAsImagePressed(getBitmap());
                    }
                }
            }
        });
    }

    public Bitmap getBitmap() {
        // Captures sharableSnippetView and scales it to the share size; the intermediate capture
        // is recycled whenever scaling produced a new bitmap.
        return scaleBitmapForSharing(Utils.getBitmapFromView(sharableSnippetView));
    }

    private void setupShareAsTextButton(View shareAsTextButton) {
        shareAsTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (areShareButtonsEnabled) {
                    areShareButtonsEnabled = false;
                    for (SnippetViewListener listener : listeners) {
                        // Sends the full text kept by SnippetTextView, not the displayed version
                        // cropped to its character limit.
                        listener.onShareAsTextPressed(snippetTextView.getRawText());
                    }
                }
            }
        });
    }

    /**
     * writeToParcel and the Parcel constructor must keep the same order: snippet first, then
     * textSize.
     */
    static class ShareSnippetViewState extends BaseSavedState {
        private final String snippet;
        private final float textSize;

        ShareSnippetViewState(Parcelable superState, String snippet, float textSize) {
            super(superState);
            this.snippet = snippet;
            this.textSize = textSize;
        }

        public String getSnippet() {
            return snippet;
        }

        public float getTextSize() {
            return textSize;
        }


        public ShareSnippetViewState(Parcel in) {
            super(in);
            snippet = in.readString();
            textSize = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(snippet);
            out.writeFloat(textSize);
        }

        @SuppressWarnings("UnusedDeclaration")
        public static final Parcelable.Creator<ShareSnippetViewState> CREATOR
                = new Parcelable.Creator<ShareSnippetViewState>() {
            public ShareSnippetViewState createFromParcel(Parcel in) {
                return new ShareSnippetViewState(in);
            }

            public ShareSnippetViewState[] newArray(int size) {
                return new ShareSnippetViewState[size];
            }
        };
    }
}
