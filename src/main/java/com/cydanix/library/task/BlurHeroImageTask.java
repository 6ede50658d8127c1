/*
 * Produces a blurred copy of a bitmap with RenderScript's intrinsic blur. The bitmap is held
 * weakly, so if it is collected before the task runs, call returns null. If the heap cannot spare
 * room for a copy, the original bitmap is returned unblurred.
 */
package com.cydanix.library.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class BlurHeroImageTask implements Callable<Bitmap> {
	/**
	 * 25 is the largest radius ScriptIntrinsicBlur accepts.
	 */
	private static final int BLUR_RADIUS = 25;
	private Context mContext;
	private WeakReference<Bitmap> mBitmap;

	public BlurHeroImageTask(Context context, Bitmap bitmap) {
		mContext = context;
		mBitmap = new WeakReference<>(bitmap);
	}

	@Override
	public Bitmap call() {
		Bitmap bitmap = mBitmap.get();

		if (bitmap == null) {
			return null;
		}

		RenderScript rs = RenderScript.create(mContext);

		try {
			return createBluredBitmap(rs, bitmap);
		} finally {
			// The RenderScript context is released even when blurring throws.
			rs.destroy();
		}
	}

	@NonNull
	private Bitmap createBluredBitmap(RenderScript rs, Bitmap bitmap) {
		long availableMemory = getAvailableMemory();

		if (availableMemory >= bitmap.getByteCount()) {
			// A mutable copy lets output.copyTo write the result without touching the caller's
			// bitmap.
			bitmap = bitmap.copy(getConfig(bitmap), true);
			Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
			Allocation output = Allocation.createTyped(rs, input.getType());

			ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
			script.setRadius(BLUR_RADIUS);
			script.setInput(input);
			script.forEach(output);
			output.copyTo(bitmap);
		}

		return bitmap;
	}

	@NonNull
	private Bitmap.Config getConfig(Bitmap bitmap) {
		Bitmap.Config config = bitmap.getConfig();
		if (config == null) {
			config = Bitmap.Config.ARGB_8888;
		}
		return config;
	}

	private long getAvailableMemory() {
		long memory = 0;

		memory += Runtime.getRuntime().freeMemory();
		// This is free heap plus the room the heap may still grow by. For example, with max 256
		// MB, total 100 MB and free 20 MB, the result is 176 MB.
		memory += Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory();

		return memory;
	}
}
