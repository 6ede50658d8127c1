/*
 * Appends one random item to the JSON history file in internal storage and keeps only the newest
 * 25 entries. Each call reads the whole file, adds the item at the end, trims from the front and
 * writes the whole list back.
 */
package com.cydanix.library.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.cydanix.api.GsonSingleton;
import com.cydanix.api.model.RandomItem;
import com.cydanix.commons.utils.FileUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AddToRandomHistoryTask implements Callable<Void> {
	private static final int MAX_HISTORY_ITEMS = 25;
	private final Context context;
	private final RandomItem randomItem;
	private final Gson gson;

	public AddToRandomHistoryTask(Context context, RandomItem randomItem) {
		this.context = context;
		this.randomItem = randomItem;
		this.gson = GsonSingleton.get();
	}

	@Override
	public Void call() throws IOException {
		String historyJson = FileUtils.loadInternalFile(context, "RandomHistory.json");
		Type listOfRandoms = new AddHistoryTypeToken(this).getType();
		List<RandomItem> historyList = gson.fromJson(historyJson, listOfRandoms);
		// Gson gives null for empty input; in that case a new list is started.
		if (historyList == null) {
			historyList = new ArrayList<>();
		}

		// Duplicates are not filtered, so adding the same item twice stores it twice.
		historyList.add(randomItem);
		List<RandomItem> pruned = prune(historyList);
		String json = gson.toJson(pruned, listOfRandoms);
		FileUtils.saveInternalFile(context, "RandomHistory.json", json);
		return null;
	}

	@VisibleForTesting
	List<RandomItem> prune(@NonNull List<RandomItem> historyList) {
		int size = historyList.size();
		// Keeps the tail, which holds the newest items. With 27 entries, subList(2, 27) drops the
		// two oldest.
		if (size > MAX_HISTORY_ITEMS) {
			historyList = historyList.subList(size - MAX_HISTORY_ITEMS, size);
		}
		return historyList;
	}
}
