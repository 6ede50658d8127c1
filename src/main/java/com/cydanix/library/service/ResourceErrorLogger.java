/*
 * Last step of the resource refresh chain. When the request or the URL handler fails, the fault
 * passes through onSuccess to this step and is sent to the crash log; otherwise it does nothing.
 */
package com.cydanix.library.service;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.tracker.logger.CrashlyticsLogger;

class ResourceErrorLogger implements Continuation<Void, Void> {
	final ResourcesIntentService service;

	ResourceErrorLogger(ResourcesIntentService resourcesIntentService) {
		service = resourcesIntentService;
	}

	@Override
	public Void then(Task<Void> task) throws Exception {
		if (task != null && task.isFaulted()) {
			CrashlyticsLogger.log(ResourcesIntentService.TAG, "Wrong response from the server", task.getError());
		}
		return null;
	}
}
