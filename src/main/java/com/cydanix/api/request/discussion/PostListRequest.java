/*
 * Lists posts with GET. It targets either a thread, as "<siteId>/threads/<threadId>", or a link
 * path passed in as is. The thread form goes through buildUrl, which adds responseGroup=full and
 * sortDirection=descending. PermalinkRequest subclasses this and reuses itemId, siteId and
 * buildUrl.
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.discussion.PostListResponse;
import com.cydanix.api.util.Preconditions;
import com.cydanix.api.util.StringUtils;

import java.lang.reflect.Type;

import javax.annotation.Nonnull;

public class PostListRequest extends SimpleGsonRequest<PostListRequest, PostListResponse> {

	private static final String PARAM_LIMIT = "limit";
	private static final String PARAM_RESPONSE_GROUP = "responseGroup";
	private static final String PARAM_SORT_DIRECTION = "sortDirection";
	private static final String PARAM_VIEWABLE_ONLY = "viewableOnly";
	private static final String VALUE_FULL = "full";
	private static final String SORT_VALUE_DESCENDING = "descending";

	/**
	 * Holds a thread id here. PermalinkRequest stores a post id in it instead.
	 */
	protected String itemId;
	protected String siteId;
	private String link;

	public PostListRequest(@Nonnull String siteId, @Nonnull String threadId) {
		super(BaseRequest.HttpMethod.GET);
		this.siteId = Preconditions.checkNotEmpty(siteId);
		this.itemId = Preconditions.checkNotEmpty(threadId);
	}

	/**
	 * Link constructor. siteId and itemId stay null, so only the link branch of getBaseUrl works
	 * for this instance.
	 */
	public PostListRequest(@Nonnull String link) {
		super(BaseRequest.HttpMethod.GET);
		this.link = Preconditions.checkNotEmpty(link);
	}

	@Override
	protected PostListRequest self() {
		return this;
	}

	public PostListRequest limit(int limit) {
		addParam(PARAM_LIMIT, limit);
		return this;
	}

	public PostListRequest viewableOnly(boolean viewableOnly) {
		addParam(PARAM_VIEWABLE_ONLY, viewableOnly);
		return this;
	}

	@Override
	protected String getBaseUrl() {
		// A non-empty link wins and is used unchanged, without the parameters that buildUrl would
		// add.
		if (StringUtils.isEmpty(link)) {
			return buildUrl(siteId + "/threads/" + itemId);
		} else {
			return getUrlBuilder(BaseRequest.Service.DISCUSSION, link).build();
		}
	}

	/**
	 * Shared with subclasses, so every path built here gets the full response group and descending
	 * order.
	 */
	protected String buildUrl(String path) {
		return getUrlBuilder(BaseRequest.Service.DISCUSSION, path)
					.param(PARAM_RESPONSE_GROUP, VALUE_FULL)
					.param(PARAM_SORT_DIRECTION, SORT_VALUE_DESCENDING)
					.build();
	}

	@Override
	protected Type getResponseType() {
		return PostListResponse.class;
	}
}
