/*
 * Abstract base that leaves the item list to each subclass.
 */
package com.cydanix.api.response;

import java.util.List;

/**
 * Answer holding a list of items.
 */
public abstract class BaseListResponse<T> extends BaseResponse {

    public abstract List<T> getItems();
}
