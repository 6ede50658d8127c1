/*
 * Gson type token for List<RandomItem>, used by GetRandomArticlesTask when writing its article
 * cache.
 */
package com.cydanix.library.task;

import com.google.gson.reflect.TypeToken;
import com.cydanix.api.model.RandomItem;

import java.util.List;

class CacheArticlesTypeToken extends TypeToken<List<RandomItem>> {

	final GetRandomArticlesTask task;

	CacheArticlesTypeToken(GetRandomArticlesTask task) {
		this.task = task;
	}
}
