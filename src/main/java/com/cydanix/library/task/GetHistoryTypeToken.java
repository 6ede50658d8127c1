/*
 * Gson type token for List<RandomItem>, used by GetRandomHistory when reading the history file.
 */
package com.cydanix.library.task;

import com.google.gson.reflect.TypeToken;
import com.cydanix.api.model.RandomItem;

import java.util.List;

class GetHistoryTypeToken extends TypeToken<List<RandomItem>> {

	final GetRandomHistory history;

	GetHistoryTypeToken(GetRandomHistory history) {
		this.history = history;
	}
}
