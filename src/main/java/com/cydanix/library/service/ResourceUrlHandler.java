/*
 * Success step of the resource refresh chain: downloads resources only when the server's URL is
 * non-empty and differs from the stored one.
 */
package com.cydanix.library.service;

import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.response.ResourceResponse;

class ResourceUrlHandler implements Continuation<ResourceResponse, Void> {
	final ResourcesIntentService service;

	ResourceUrlHandler(ResourcesIntentService resourcesIntentService) {
		service = resourcesIntentService;
	}

	@Override
	public Void then(Task<ResourceResponse> task) throws Exception {
		String newUrl = task.getResult().getUrl();
		// This key must match ResourcesIntentService.RESOURCE_URL_KEY. The empty default makes any
		// non-empty URL count as new.
		String oldUrl = service.preferences.getString("resource_url", "");
		if (!TextUtils.isEmpty(newUrl) && !newUrl.equals(oldUrl)) {
			service.getResources(newUrl);
		}
		return null;
	}
}
