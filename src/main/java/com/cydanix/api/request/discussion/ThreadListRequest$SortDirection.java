package com.cydanix.api.request.discussion;

public enum ThreadListRequest$SortDirection {

	DESCENDING("descending"), ASCENDING("ascending");

	private String value;

	ThreadListRequest$SortDirection(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static ThreadListRequest$SortDirection getSortDirection(String value) {
		// Anything but "ascending", null included, maps to DESCENDING.
		return "ascending".equals(value) ? ASCENDING : DESCENDING;
	}
}
