/*
 * A Thread subclass that stands for an ad slot and carries only the ad's id.
 */
package com.cydanix.discussions.adapter;

import com.cydanix.api.model.discussion.Thread;

public class AdThread extends Thread {

	private String adId;

	public AdThread(String adId) {
		this.adId = adId;
	}

	public String getAdId() {
		return adId;
	}
}
