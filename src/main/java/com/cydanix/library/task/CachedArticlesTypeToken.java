/*
 * Gson type token for List<RandomItem>, used by GetRandomArticlesTask when reading its article
 * cache.
 */
package com.cydanix.library.task;

import com.google.gson.reflect.TypeToken;
import com.cydanix.api.model.RandomItem;

import java.util.List;

class CachedArticlesTypeToken extends TypeToken<List<RandomItem>> {

	final GetRandomArticlesTask task;

	CachedArticlesTypeToken(GetRandomArticlesTask task) {
		this.task = task;
	}
}
