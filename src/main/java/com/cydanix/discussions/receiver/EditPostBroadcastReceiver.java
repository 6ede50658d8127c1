/*
 * Broadcast round trip for an edited post. getBroadcastIntent puts an EditPostResponse under a
 * private key on an intent with the completion action. onReceive reads that response back with
 * getSerializableExtra and hands it to the subclass hook. Subclasses implement only
 * onEditedPostReceived and must be registered for the BROADCAST_EDIT_POST action.
 */
package com.cydanix.discussions.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydanix.api.response.discussion.EditPostResponse;
import com.cydanix.api.util.Preconditions;

public abstract class EditPostBroadcastReceiver extends BroadcastReceiver {
    public static final String BROADCAST_EDIT_POST = "BROADCAST_EDIT_POST_COMPLETED";
    private static final String KEY_EDIT_POST_RESPONSE = "editPostResponse";

    public static Intent getBroadcastIntent(EditPostResponse editPostResponse) {
        return new Intent(BROADCAST_EDIT_POST)
                .putExtra(KEY_EDIT_POST_RESPONSE, editPostResponse);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action, or a missing extra, fails these precondition checks before the cast
        // and the hook are reached.
        Preconditions.checkState(intent.getAction().equals(BROADCAST_EDIT_POST));
        Preconditions.checkState(intent.hasExtra(KEY_EDIT_POST_RESPONSE));

        EditPostResponse editPostResponse = (EditPostResponse) intent.getSerializableExtra(KEY_EDIT_POST_RESPONSE);
        onEditedPostReceived(editPostResponse);
    }

    protected abstract void onEditedPostReceived(EditPostResponse editedPostResponse);
}
