/*
 * Moderation actions, each paired with the URL suffix that request classes append after a post or
 * thread path.
 */
package com.cydanix.api.request.discussion;

public enum ModerationType {
	DELETE("/delete"), UNDELETE("/undelete"), REPORT("/report"), LOCK("/lock"), UNLOCK("/lock");

	private String path;

	ModerationType(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
