/*
 * Fetches title suggestions for a search query and wraps each title as an Article with id 0.
 * Results collect in a list owned by the task, which call returns and getSuggestions exposes. A
 * parse failure is logged and returns the list as it stands; I/O errors propagate.
 */
package com.cydanix.library.task;

import android.util.Log;

import com.cydanix.api.exception.ParseResponseException;
import com.cydanix.api.model.Article;
import com.cydanix.api.request.SuggestionListRequest;
import com.cydanix.api.response.SuggestionResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GetSearchSuggestionsTask implements Callable<List<Article>> {
	private static final String TAG = GetSearchSuggestionsTask.class.getSimpleName();

	private final String query;
	private final String domain;
	/**
	 * Starts empty, so getSuggestions returns an empty list before call has run.
	 */
	private List<Article> suggestions;

	public GetSearchSuggestionsTask(String query, String domain) {
		this.query = query;
		this.domain = domain;
		this.suggestions = new ArrayList<>();
	}

	public List<Article> getSuggestions() {
		return suggestions;
	}

	@Override
	public List<Article> call() throws IOException {
		SuggestionListRequest suggestionListRequest = new SuggestionListRequest(domain).query(query);
		try {
			SuggestionResponse suggestionsResponse = suggestionListRequest.call();
			// Appends rather than replaces, so calling the same instance twice keeps both sets of
			// results.
			suggestions.addAll(getArticlesFrom(suggestionsResponse.getItems()));
		} catch (ParseResponseException e) {
			Log.e(TAG, "Failed to parse suggestion response: ", e);
		}
		return suggestions;
	}

	private List<Article> getArticlesFrom(List<String> suggestions) {
		List<Article> result = new ArrayList<>();

		for (String title : suggestions) {
			result.add(new Article(0, title));
		}

		return result;
	}
}
