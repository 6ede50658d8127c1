/*
 * Shows a clear and a blurred version of a hero image through two ImageViews found by id in the
 * window's view tree when attached. Callers set each bitmap and fade the blurred layer by alpha.
 * recycle clears both bitmaps and drops the references, after which hasHeroImage reports false.
 */
package com.cydanix.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydanix.library.R;

public class HeroImageView extends RelativeLayout {
    private ImageView mClearImageView;
    private ImageView mBlurredImageView;

    public HeroImageView(Context context) {
        super(context);
    }

    public HeroImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeroImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View rootView = this.getRootView();
        mClearImageView = (ImageView) rootView.findViewById(R.id.article_background_image);
        mBlurredImageView = (ImageView) rootView.findViewById(R.id.article_blurred_image);
    }

    /**
     * Needs the view attached and not yet recycled, since the field is set only in
     * onAttachedToWindow and cleared by recycle.
     */
    public void setNormalImage(Bitmap bitmap) {
        mClearImageView.setImageBitmap(bitmap);
    }

    public void setBlurredImage(Bitmap bitmap) {
        mBlurredImageView.setImageBitmap(bitmap);
    }

    public void recycle() {
        if (mClearImageView != null) {
            mClearImageView.setImageBitmap(null);
            mClearImageView = null;
        }

        if (mBlurredImageView != null) {
            mBlurredImageView.setImageBitmap(null);
            mBlurredImageView = null;
        }
    }

    /**
     * Does nothing before attachment or after recycle.
     */
    public void setBlurImageAlpha(float alpha) {
        if (mBlurredImageView != null) {
            mBlurredImageView.setAlpha(alpha);
        }

    }

    public boolean hasHeroImage(){
        // True only when both views are present and each holds a drawable.
        return mClearImageView != null && mClearImageView.getDrawable() != null
                && mBlurredImageView != null && mBlurredImageView.getDrawable() != null;
    }
}
