/*
 * Lists threads on a site with GET. Static factories cover three cases: all threads, threads in
 * chosen forums, or a follow-up page given as a path. Chained setters add limit, page, sort,
 * response group and visibility parameters through addParam. The nested enums supply the parameter
 * strings and map strings back to values.
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.discussion.ThreadListResponse;
import com.cydanix.api.util.StringUtils;

import java.lang.reflect.Type;
import java.util.Collection;

public class ThreadListRequest extends SimpleGsonRequest<ThreadListRequest, ThreadListResponse> {

	private static final String PARAM_SORT_KEY = "sortKey";
	private static final String PARAM_FORUM_ID = "forumId";
	private static final String PARAM_SORT_DIRECTION = "sortDirection";
	private static final String PARAM_RESPONSE_GROUP = "responseGroup";
	private static final String PARAM_LIMIT = "limit";
	private static final String PARAM_PAGE = "page";
	private static final String PARAM_VIEWABLE_ONLY = "viewableOnly";

	private String siteId;
	private String nextPage;

	/**
	 * Private, so callers must use a factory, and each factory sets either siteId or nextPage.
	 */
	private ThreadListRequest() {
		super(BaseRequest.HttpMethod.GET);
	}

	public static ThreadListRequest create(String siteId) {
		ThreadListRequest request = new ThreadListRequest();
		request.siteId = siteId;
		return request;
	}

	public static ThreadListRequest create(String siteId, Collection<String> forumIds) {
		ThreadListRequest request = new ThreadListRequest();
		request.siteId = siteId;

		// addParam is called once per forum id, always under the key "forumId". An empty
		// collection adds none, and a null collection throws.
		for (String forumId : forumIds) {
			request.addParam(PARAM_FORUM_ID, forumId);
		}

		return request;
	}

	public static ThreadListRequest createForNextPage(String nextPage) {
		ThreadListRequest request = new ThreadListRequest();
		request.nextPage = nextPage;
		return request;
	}

	@Override
	protected ThreadListRequest self() {
		return this;
	}

	@Override
	protected String getBaseUrl() {
		// A null or empty nextPage selects "<siteId>/threads". Otherwise nextPage is used as the
		// whole path, so a follow-up request has a null siteId.
		if (StringUtils.isEmpty(nextPage)) {
			return getUrlBuilder(BaseRequest.Service.DISCUSSION, siteId + "/threads").build();
		} else {
			return getUrlBuilder(BaseRequest.Service.DISCUSSION, nextPage).build();
		}
	}

	public ThreadListRequest limit(int limit) {
		addParam(PARAM_LIMIT, limit);
		return self();
	}

	public ThreadListRequest page(int page) {
		addParam(PARAM_PAGE, page);
		return self();
	}

	public ThreadListRequest sortType(ThreadListRequest.SortType sortType) {
		addParam(PARAM_SORT_KEY, sortType.getValue());
		return self();
	}

	public ThreadListRequest sortDirection(ThreadListRequest.SortDirection direction) {
		addParam(PARAM_SORT_DIRECTION, direction.getValue());
		return self();
	}

	public ThreadListRequest responseGroup(ThreadListRequest.ResponseGroup responseGroup) {
		addParam(PARAM_RESPONSE_GROUP, responseGroup.getValue());
		return self();
	}

	public ThreadListRequest viewableOnly(boolean viewableOnly) {
		addParam(PARAM_VIEWABLE_ONLY, viewableOnly);
		return this;
	}

	@Override
	protected Type getResponseType() {
		return ThreadListResponse.class;
	}

	public enum ResponseGroup {

		SMALL("small"), MEDIUM("medium"), LARGE("large"), FULL("full");

		private String value;

		ResponseGroup(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		/**
		 * Case-sensitive match. Any unrecognised string, for example "Full", falls back to SMALL.
		 * A null value throws NullPointerException from the string switch.
		 */
		public static ResponseGroup getResponseGroup(String value) {
			switch (value) {
				case "full":
					return FULL;
				case "large":
					return LARGE;
				case "medium":
					return MEDIUM;
				default:
					return SMALL;
			}
		}
	}

	public enum SortType {

		TRENDING("trending"),CREATION_DATE("creation_date");

		private String value;

		SortType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		/**
		 * Gives "latest" for CREATION_DATE and the sort value for the rest, so TRENDING gives
		 * "trending".
		 */
		public String getTrackerContext() {
			return this == CREATION_DATE ? "latest" : value;
		}
	}

	public enum SortDirection {

		DESCENDING("descending"), ASCENDING("ascending");

		private String value;

		SortDirection(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		/**
		 * Only the exact string "ascending" maps to ASCENDING. Null and every other value give
		 * DESCENDING.
		 */
		public static SortDirection getSortDirection(String value) {
			return "ascending".equals(value) ? ASCENDING : DESCENDING;
		}
	}
}
