package com.cydanix.discussions.adapter;

import com.cydanix.api.model.discussion.Thread;

/**
 * Placeholder list item for an empty first page; it shows the empty-list row with its
 * new-thread button.
 */
public class EmptyThread extends Thread {
}
