/*
 * Describes the invite-friends entry, which ModuleParser always inserts. It opens
 * InviteFriendsActivity tagged with the navigation-drawer source, and it is the only module here
 * whose tracking name is null.
 */
package com.cydanix.singlewikia.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;

import com.cydanix.library.ui.invitefriends.InviteFriendsActivity;
import com.cydanix.library.ui.invitefriends.InviteFriendsPresenter;
import com.cydanix.singlewikia.lego.R;

import java.util.Collections;
import java.util.Map;

public class InviteFriendsModule extends ConfigModule {
	@Override
	public ModuleType getType() {
		return ModuleType.INVITE_FRIENDS;
	}

	@Override
	public Drawable getIconDrawable(Context context) {
		return context.getResources().getDrawable(R.drawable.ic_nav_invite_friends);
	}

	@Override
	public String getDisplayTitle(Context context) {
		return context.getString(R.string.invite_friends);
	}

	@Override
	public void performAction(FragmentActivity activity) {
		// The NAV_DRAWER source context is passed to the invite screen no matter where
		// performAction was called from.
		Intent intent = InviteFriendsActivity.getInviteFriendsIntent(activity, InviteFriendsPresenter.SourceContext.NAV_DRAWER);
		activity.startActivity(intent);
	}

	@Override
	public boolean isDrawerModule() {
		return true;
	}

	@Override
	public String getTrackingName() {
		// Callers that read the tracking name must allow for null. The params map is empty to
		// match.
		return null;
	}

	@Override
	public Map<String, String> getTrackingParams(String context) {
		return Collections.emptyMap();
	}
}
