/*
 * Base for gallery actions: subclasses supply the enabled flag, two icons and the action itself,
 * and the base derives the background color, icon and icon tint from isEnabled. Because each
 * getter calls isEnabled again, a subclass whose state changes gets the new look on the next call.
 */
package com.cydanix.commons.gallery.action;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

import com.cydanix.commons.R;
import com.cydanix.commons.gallery.WikiGalleryFragment;
import com.cydanix.commons.utils.ResourcesUtils;

public abstract class GalleryAction {
	protected final Context context;

	public GalleryAction(Context context) {
		this.context = context;
	}

	@ColorInt
	public int getBackgroundColor() {
		// Enabled items use the active-element color and disabled ones the placeholder color.
		return ResourcesUtils.getColor(context, isEnabled() ? R.color.active_element : R.color.gallery_placeholder);
	}

	@DrawableRes
	public int getItemIcon() {
		return isEnabled() ? getEnabledItemIcon() : getDisabledItemIcon();
	}

	@ColorInt
	public int getIconColor() {
		return ResourcesUtils.getColor(context, isEnabled() ? R.color.gallery_action_icon : R.color.gallery_action_icon_disabled);
	}

	@DrawableRes
	protected abstract int getEnabledItemIcon();

	@DrawableRes
	protected abstract int getDisabledItemIcon();

	public abstract boolean isEnabled();

	public abstract void performAction(WikiGalleryFragment galleryFragment, String filePath);

	public enum MediaType {
		IMAGE;
	}

}
