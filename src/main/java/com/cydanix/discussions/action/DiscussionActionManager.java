/*
 * Process-wide holder for a single DiscussionActionHandler. init must run exactly once before any
 * get(); a second init, or a get() before init, throws IllegalStateException.
 */
package com.cydanix.discussions.action;

import android.support.annotation.NonNull;

import com.cydanix.api.util.Preconditions;

public class DiscussionActionManager {

	private final DiscussionActionHandler actionHandler;

	private static DiscussionActionManager instance;

	private DiscussionActionManager(DiscussionActionHandler actionHandler) {
		this.actionHandler = actionHandler;
	}

	/**
	 * Class-level synchronization keeps two concurrent init calls from both creating an instance.
	 */
	public synchronized static void init(@NonNull DiscussionActionHandler actionHandler) {
		if (instance != null) {
			throw new IllegalStateException("init() method should be called only once.");
		}
		// A null handler is rejected before instance is assigned, so a failed call leaves the
		// manager uninitialized.
		instance = new DiscussionActionManager(Preconditions.checkNotNull(actionHandler));
	}

	public synchronized static DiscussionActionManager get() {
		if (instance == null) {
			throw new IllegalStateException("Call DiscussionActionHandler.init() first");
		}
		return instance;
	}

	public DiscussionActionHandler getActionHandler() {
		return actionHandler;
	}
}
