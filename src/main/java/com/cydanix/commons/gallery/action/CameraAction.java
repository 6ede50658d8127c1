/*
 * Offers photo capture as a gallery action, enabled only when the device reports a camera feature.
 * Performing it asks another app to capture an image to the given path, and the result returns to
 * the gallery fragment under request code CAMERA_ACTION.
 */
package com.cydanix.commons.gallery.action;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.cydanix.commons.R;
import com.cydanix.commons.gallery.WikiGalleryFragment;

public class CameraAction extends GalleryAction {
	public static final short CAMERA_ACTION = 1;

	private final boolean hasCamera;

	public CameraAction(Context context) {
		super(context);
		// Checked once at construction, so isEnabled and the inherited icon and color getters
		// reflect the feature as it was then.
		hasCamera = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	@Override
	protected int getEnabledItemIcon() {
		return R.drawable.ic_active_camera;
	}

	@Override
	protected int getDisabledItemIcon() {
		return R.drawable.ic_inactive_camera;
	}

	@Override
	public boolean isEnabled() {
		return hasCamera;
	}

	@Override
	public void performAction(WikiGalleryFragment galleryFragment, String filePath) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(filePath));

		galleryFragment.startActivityForResult(intent, CAMERA_ACTION);
	}
}
