/*
 * A Thread subclass that marks the community guidelines entry. It carries the discussions domain
 * from which the guidelines link is built.
 */
package com.cydanix.discussions.adapter;

import com.cydanix.api.model.discussion.Thread;

public class CommunityGuidelineThread extends Thread {
	private final String discussionsDomain;

	public CommunityGuidelineThread(String discussionsDomain) {
		this.discussionsDomain = discussionsDomain;
	}

	public String getDiscussionsDomain() {
		return discussionsDomain;
	}
}
