/*
 * Runs one page of a wiki search and adds thumbnail URLs to the results. Each call fetches the
 * batch in nextBatch and then stores the next batch number. The same instance can therefore be
 * called again to page through results until hasMoreArticles returns false. Thumbnails come from a
 * single details request at 150 by 150, covering every article with a positive id.
 */
package com.cydanix.library.task;

import com.cydanix.api.exception.ParseResponseException;
import com.cydanix.api.model.Article;
import com.cydanix.api.model.ArticleDetail;
import com.cydanix.api.request.ArticleDetailsRequest;
import com.cydanix.api.request.SearchListRequest;
import com.cydanix.api.response.ArticlesDetailResponse;
import com.cydanix.api.response.SearchListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class GetArticleListTask implements Callable<List<Article>> {
	/**
	 * -1 is sent as the batch for the first page. 0 means the server reported no more batches.
	 */
	private static final int FIRST_BATCH = -1;
	private static final int NO_MORE_BATCHES = 0;

	private final String query;
	private final String domain;

	private int nextBatch;

	public GetArticleListTask(String query, String domain) {
		this(query, domain, FIRST_BATCH);
	}

	/**
	 * Takes a batch number, such as one read from getNextBatch, to resume paging.
	 */
	public GetArticleListTask(String query, String domain, int nextBatch) {
		this.query = query;
		this.domain = domain;
		this.nextBatch = nextBatch;
	}

	public boolean hasMoreArticles() {
		return nextBatch != NO_MORE_BATCHES;
	}

	public int getNextBatch() {
		return nextBatch;
	}

	@Override
	public List<Article> call() throws ParseResponseException, IOException {
		SearchListResponse searchListResponse = new SearchListRequest(domain)
				.batch(nextBatch)
				.query(query)
				.call();

		nextBatch = getNextBatchNumber(searchListResponse);
		List<Article> articles = searchListResponse.getItems();
		return getImageUrls(articles);
	}

	private int getNextBatchNumber(SearchListResponse searchListResponse) {
		// If the response reports batch 2 with more to come, the next call asks for batch 3.
		return searchListResponse.hasMore() ? searchListResponse.getCurrentBatch() + 1 : NO_MORE_BATCHES;
	}

	private List<Article> getImageUrls(List<Article> articles) throws ParseResponseException, IOException {
		List<Integer> idList = getIdList(articles);
		// No details request is made when no article has a usable id.
		if (!idList.isEmpty()) {
			Map<Integer, ArticleDetail> articleDetails = getMappedArticleDetails(idList);
			setImageUrlsFrom(articleDetails, articles);
		}
		return articles;
	}

	private List<Integer> getIdList(List<Article> articles) {
		List<Integer> idList = new ArrayList<>(articles.size());

		for (Article article : articles) {
			// Ids of zero or less, such as those GetSearchSuggestionsTask creates, are left out of
			// the details request.
			if (article.getId() > 0) {
				idList.add(article.getId());
			}
		}
		return idList;
	}

	private Map<Integer, ArticleDetail> getMappedArticleDetails(List<Integer> idList) throws ParseResponseException, IOException {
		ArticleDetailsRequest articleDetailsRequest = new ArticleDetailsRequest(domain)
				.abstractEmpty()
				.imageSize(150, 150)
				.ids(idList);
		ArticlesDetailResponse detailsResponse = articleDetailsRequest.call();
		return detailsResponse.getItems();
	}

	private void setImageUrlsFrom(Map<Integer, ArticleDetail> articleDetails, List<Article> articles) {
		for (Article article : articles) {
			// Articles with no entry in the details map keep their current image URL.
			if (articleDetails.get(article.getId()) != null) {
				article.setImageUrl(articleDetails.get(article.getId()).getImageUrl());
			}
		}
	}
}
