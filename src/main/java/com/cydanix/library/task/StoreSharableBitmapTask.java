/*
 * Stores a bitmap as a PNG in a file that FileUtils.getPublicCacheFile picks from the given
 * filename, and returns that file. As a Callable, it can be handed to an executor, and its inputs
 * are fixed when it is constructed.
 */
package com.cydanix.library.task;

import android.content.Context;
import android.graphics.Bitmap;

import com.cydanix.commons.utils.FileUtils;

import java.io.File;
import java.util.concurrent.Callable;

public class StoreSharableBitmapTask implements Callable<File> {
	private final Context context;
	private final Bitmap bitmap;
	private final String filename;

	public StoreSharableBitmapTask(final Context context, final Bitmap bitmap, final String filename) {
		this.context = context;
		this.bitmap = bitmap;
		this.filename = filename;
	}

	@Override
	public File call() {
		File bitmapFile = FileUtils.getPublicCacheFile(context, filename);
		FileUtils.storeBitmapAsPng(bitmap, bitmapFile);
		return bitmapFile;
	}
}
