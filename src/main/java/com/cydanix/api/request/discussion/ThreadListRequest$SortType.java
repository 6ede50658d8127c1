package com.cydanix.api.request.discussion;

/**
 * Sort keys sent to the thread list endpoint.
 */
public enum ThreadListRequest$SortType {

	TRENDING("trending"),CREATION_DATE("creation_date");

	private String value;

	ThreadListRequest$SortType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public String getTrackerContext() {
		// CREATION_DATE reports as "latest"; other types report their own value.
		return this == CREATION_DATE ? "latest" : value;
	}
}
