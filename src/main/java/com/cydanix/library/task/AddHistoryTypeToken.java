/*
 * Gson type token for List<RandomItem>. Subclassing keeps the generic type, so
 * AddToRandomHistoryTask can read and write its history file.
 */
package com.cydanix.library.task;

import com.google.gson.reflect.TypeToken;
import com.cydanix.api.model.RandomItem;

import java.util.List;

class AddHistoryTypeToken extends TypeToken<List<RandomItem>> {

	final AddToRandomHistoryTask addToRandomHistoryTask;

	AddHistoryTypeToken(AddToRandomHistoryTask addToRandomHistoryTask) {
		this.addToRandomHistoryTask = addToRandomHistoryTask;
	}
}
