/*
 * Builds Picasso requests for circular avatars: each is resized to a square from the AvatarSize
 * dimension, center-cropped, cut to a circle, and shown with a tinted placeholder while loading.
 * The loader returns an AvatarLoaderCreator, a fluent wrapper around the RequestCreator. Its
 * into() either loads straight into the ImageView or, after setClickable, goes through a Target
 * that stacks a press-state selector over every drawable it receives. AvatarSize links the size
 * choices to dimension resources and also decides which placeholder image is used.
 */
package com.cydanix.commons.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.appunite.rx.internal.Preconditions;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.cydanix.commons.R;

import javax.annotation.Nonnull;

public class AvatarLoader {

    private final Context context;

    private final Picasso picasso;

    private AvatarLoader(final Context context, final Picasso picasso) {
        this.context = context;
        this.picasso = picasso;
    }

    public static AvatarLoader with(final Context context, final Picasso imageLoader) {
        return new AvatarLoader(context, imageLoader);
    }

    public static AvatarLoader with(final Context context) {
        return new AvatarLoader(context, Picasso.with(context));
    }

    public AvatarLoaderCreator loadAvatarWithPlaceholder(final String url, final AvatarSize avatarSize) {

        // Null, empty and whitespace-only strings all become a null Uri, for example "  " gives
        // null.
        final Uri uri = (url == null || url.trim().isEmpty()) ? null : Uri.parse(url);

        return loadAvatarWithPlaceholder(uri, avatarSize);
    }

    public AvatarLoaderCreator loadAvatarWithPlaceholder(final Uri url, final AvatarSize avatarSize) {
        // resizeDimen takes the same dimension resource for width and height, so the avatar is
        // square before the circle transform.
        RequestCreator requestCreator = picasso.load(url)
                .resizeDimen(avatarSize.getAvatarSize(), avatarSize.getAvatarSize())
                .centerCrop()
                .placeholder(getMaskedAvatarPlaceholder(avatarSize))
                .transform(new PicassoCircleTransformation());

        return new AvatarLoaderCreator(context, requestCreator);
    }

    // Tints a fresh copy of the placeholder so the shared drawable stays untouched
    private Drawable getMaskedAvatarPlaceholder(final AvatarSize avatarSize) {
        int color = context.getResources().getColor(R.color.avatar_placeholder_image);

        Drawable drawable;
        // SMALL_30 and MEDIUM_40 use the small placeholder, while LARGE_64 and X_LARGE_80 use the
        // large one.
        if (AvatarSize.SMALL_30.equals(avatarSize) || AvatarSize.MEDIUM_40.equals(avatarSize)) {
            drawable = getDrawable(context, R.drawable.ic_avatar_placeholder);
        } else {
            drawable = getDrawable(context, R.drawable.ic_avatar_placeholder_large);
        }

        drawable = drawable.getConstantState().newDrawable().mutate();
        // MULTIPLY scales each pixel by the color, so white areas take the tint and transparent
        // areas stay transparent.
        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        return drawable;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    static Drawable getDrawable(final Context context, final @DrawableRes int drawableRes) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ?
                context.getResources().getDrawable(drawableRes) :
                context.getDrawable(drawableRes);
    }

    /**
     * Options such as memoryPolicy change the wrapped RequestCreator directly, and nothing loads
     * until into() is called.
     */
    public static class AvatarLoaderCreator {

        private final RequestCreator requestCreator;
        final Context context;

        private boolean isClickable;

        public AvatarLoaderCreator(Context context, final RequestCreator requestCreator) {
            this.context = context;
            this.requestCreator = requestCreator;
        }

        public AvatarLoaderCreator memoryPolicy(final MemoryPolicy memoryPolicy) {

            requestCreator.memoryPolicy(memoryPolicy);

            return this;
        }

        public AvatarLoaderCreator setClickable() {
            isClickable = true;

            return this;
        }

        public void into(final ImageView imageView) {

            // The plain path lets Picasso manage the ImageView itself; only the clickable path
            // adds the press-state overlay.
            if (isClickable) {
                final AvatarWithPressStateTarget target = new AvatarWithPressStateTarget(this, imageView);
                // Picasso keeps targets only weakly, so the view holds the target while it loads.
                imageView.setTag(R.drawable.avatar_press_state_selector, target);
                requestCreator.into(target);
            } else {
                requestCreator.into(imageView);
            }
        }

        /**
         * Handles the placeholder, the loaded bitmap (already circle-transformed) and the error
         * drawable the same way, by wrapping each under the selector. A null drawable is skipped,
         * leaving the view's current image in place.
         */
        static class AvatarWithPressStateTarget implements Target {

            final AvatarLoaderCreator creator;
            private final ImageView imageView;

            public AvatarWithPressStateTarget(final AvatarLoaderCreator creator,
                                              final @Nonnull ImageView imageView) {
                this.creator = creator;
                // Fails at construction if imageView is null, instead of later inside a Picasso
                // callback.
                this.imageView = Preconditions.checkNotNull(imageView);
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, LoadedFrom from) {
                if (bitmap != null) {
                    setAvatarWithPressStateDrawable(new BitmapDrawable(creator.context.getResources(), bitmap));
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                if (errorDrawable != null) {
                    setAvatarWithPressStateDrawable(errorDrawable);
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                if (placeHolderDrawable != null) {
                    setAvatarWithPressStateDrawable(placeHolderDrawable);
                }
            }

            private void setAvatarWithPressStateDrawable(final Drawable drawable) {
                // Layer order puts the avatar first and the selector on top, so the pressed state
                // draws over the image; a new selector drawable is fetched on each call.
                final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
                        drawable,
                        AvatarLoader.getDrawable(creator.context, R.drawable.avatar_press_state_selector)
                });

                imageView.setImageDrawable(layerDrawable);
            }
        }
    }

    public enum AvatarSize {
        /**
         * Each constant holds the dimension resource used for both sides of the resize.
         */
        SMALL_30(R.dimen.avatar_small_inside_size),
        MEDIUM_40(R.dimen.avatar_medium_inside_size),
        LARGE_64(R.dimen.avatar_large_inside_size),
        X_LARGE_80(R.dimen.avatar_x_large_inside_size),
        ;

        @DimenRes
        final int avatarSize;

        AvatarSize(final int avatarSize) {
            this.avatarSize = avatarSize;
        }

        @DimenRes
        public int getAvatarSize() {
            return avatarSize;
        }
    }
}
