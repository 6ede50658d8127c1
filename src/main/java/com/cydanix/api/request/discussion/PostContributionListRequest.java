/*
 * Lists posts written by one user on a site, with GET. There are two modes: a first page built
 * from siteId and userId, and a follow-up page built from a nextPage path. limit and viewableOnly
 * record extra parameters through addParam and return this, so they can be chained.
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.request.base.SimpleGsonRequest;
import com.cydanix.api.response.discussion.PostContributionListResponse;
import com.cydanix.api.util.Preconditions;
import com.cydanix.api.util.StringUtils;

import java.lang.reflect.Type;

import javax.annotation.Nonnull;

public class PostContributionListRequest
	extends SimpleGsonRequest<PostContributionListRequest, PostContributionListResponse> {

	private static final String PARAM_LIMIT = "limit";
	private static final String PARAM_RESPONSE_GROUP = "responseGroup";
	private static final String PARAM_VIEWABLE_ONLY = "viewableOnly";
	private static final String VALUE_FULL = "full";

	private String siteId;
	private String userId;
	private String nextPage;

	public PostContributionListRequest(@Nonnull String siteId, @Nonnull String userId) {
		super(BaseRequest.HttpMethod.GET);
		this.siteId = Preconditions.checkNotEmpty(siteId);
		this.userId = Preconditions.checkNotEmpty(userId);
	}

	/**
	 * Follow-up constructor. siteId and userId stay null, so getBaseUrl must take the nextPage
	 * branch.
	 */
	public PostContributionListRequest(String nextPage) {
		super(BaseRequest.HttpMethod.GET);
		this.nextPage = nextPage;
	}

	@Override
	protected PostContributionListRequest self() {
		return this;
	}

	public PostContributionListRequest limit(int limit) {
		addParam(PARAM_LIMIT, limit);
		return this;
	}

	public PostContributionListRequest viewableOnly(boolean viewableOnly) {
		addParam(PARAM_VIEWABLE_ONLY, viewableOnly);
		return this;
	}

	@Override
	protected String getBaseUrl() {
		// An empty or null nextPage selects the first-page path "<siteId>/users/<userId>/posts"
		// with responseGroup=full. Otherwise nextPage is used as the whole path, and the full
		// response group is not added.
		if (StringUtils.isEmpty(nextPage)) {
			return getUrlBuilder(BaseRequest.Service.DISCUSSION, siteId + "/users/" + userId + "/posts")
						.param(PARAM_RESPONSE_GROUP, VALUE_FULL)
						.build();
		} else {
			return getUrlBuilder(BaseRequest.Service.DISCUSSION, nextPage).build();
		}
	}

	@Override
	protected Type getResponseType() {
		return PostContributionListResponse.class;
	}
}
