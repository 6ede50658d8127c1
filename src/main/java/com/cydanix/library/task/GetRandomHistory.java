/*
 * Reads the random-article history that AddToRandomHistoryTask writes to the same JSON file. When
 * the file holds no JSON, it returns an empty list instead of null. I/O errors propagate.
 */
package com.cydanix.library.task;

import android.content.Context;

import com.cydanix.api.GsonSingleton;
import com.cydanix.api.model.RandomItem;
import com.cydanix.commons.utils.FileUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GetRandomHistory implements Callable<List<RandomItem>> {
	private final Context context;

	public GetRandomHistory(Context context) {
		this.context = context;
	}

	@Override
	public List<RandomItem> call() throws IOException {
		String historyJson = FileUtils.loadInternalFile(context, "RandomHistory.json");
		Type listOfRandoms = new GetHistoryTypeToken(this).getType();
		List<RandomItem> history = GsonSingleton.get().fromJson(historyJson, listOfRandoms);

		// The fallback is a new list, so callers may add to it without changing the file.
		return history != null ? history : new ArrayList<RandomItem>();
	}
}
