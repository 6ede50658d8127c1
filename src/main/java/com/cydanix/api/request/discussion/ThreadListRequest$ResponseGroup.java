package com.cydanix.api.request.discussion;

/**
 * Response sizes a thread list can ask for.
 */
public enum ThreadListRequest$ResponseGroup {

	SMALL("small"), MEDIUM("medium"), LARGE("large"), FULL("full");

	private String value;

	ThreadListRequest$ResponseGroup(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static ThreadListRequest$ResponseGroup getResponseGroup(String value) {
		// Unknown values fall back to SMALL; a null value throws.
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
