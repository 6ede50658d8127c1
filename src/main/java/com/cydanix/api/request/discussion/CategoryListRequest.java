/*
 * Fetches a site's forum categories with GET on "<siteId>/forums". The parsed CategoryListResponse
 * is then reduced to a plain list of Category values, one per DTO, in the same order.
 */
package com.cydanix.api.request.discussion;

import com.cydanix.api.model.discussion.Category;
import com.cydanix.api.model.discussion.CategoryDTO;
import com.cydanix.api.request.base.BaseGsonRequest;
import com.cydanix.api.request.base.BaseRequest;
import com.cydanix.api.response.discussion.CategoryListResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CategoryListRequest extends BaseGsonRequest<CategoryListRequest, CategoryListResponse, List<Category>> {

	private final String siteId;

	public CategoryListRequest(String siteId) {
		super(BaseRequest.HttpMethod.GET);
		this.siteId = siteId;
	}

	@Override
	protected CategoryListRequest self() {
		return this;
	}

	@Override
	protected String getBaseUrl() {
		return getUrlBuilder(BaseRequest.Service.DISCUSSION, siteId + "/forums").build();
	}

	@Override
	protected Type getResponseType() {
		return CategoryListResponse.class;
	}

	/**
	 * Copies only id and name from each DTO. getCategoryList() must not return null, since its
	 * size is read at once. An empty list yields an empty result.
	 */
	@Override
	protected List<Category> transform(CategoryListResponse data) {
		final List<CategoryDTO> list = data.getCategoryList();
		// Presized to the DTO count, because exactly one Category is added per DTO.
		final List<Category> result = new ArrayList<>(list.size());

		for (CategoryDTO categoryDTO : list) {
			result.add(Category.create(categoryDTO.getId(), categoryDTO.getName()));
		}

		return result;
	}
}
