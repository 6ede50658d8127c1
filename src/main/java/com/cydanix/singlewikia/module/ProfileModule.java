/*
 * Describes the profile entry, which ModuleParser adds when the configuration contains
 * discussions. performAction checks the account state: a logged-in user goes to their profile,
 * anyone else to ConnectActivity. The profile intent combines the logged-in account, its stored
 * UserProfile, and a domain and site id. These come from the discussions forum for the current
 * language, or from the stored wiki data when discussions are not enabled.
 */
package com.cydanix.singlewikia.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;

import com.cydanix.api.model.config.WikiConfigurationResponse;
import com.cydanix.api.model.profile.UserProfile;
import com.cydanix.commons.model.WikiData;
import com.cydanix.library.ui.ConnectActivity;
import com.cydanix.login.WikiaAccount;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.login.helper.ProfileHelper;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.ui.profile.UserProfileActivity;

import java.util.Collections;
import java.util.Map;

public class ProfileModule extends ConfigModule {
	@Override
	public ModuleType getType() {
		return ModuleType.PROFILE;
	}

	@Override
	public Drawable getIconDrawable(Context context) {
		return null;
	}

	@Override
	public String getDisplayTitle(Context context) {
		return context.getString(R.string.profile_module);
	}

	@Override
	public void performAction(FragmentActivity activity) {
		WikiaAccountManager accountManager = WikiaAccountManager.get(activity);
		Intent intent;
		if (accountManager.isLoggedIn()) {
			intent = getProfileIntent(activity, accountManager);

			// CLEAR_TOP plus SINGLE_TOP reuses an existing profile screen in the task and drops
			// the activities stacked on it.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		} else {
			intent = new Intent(activity, ConnectActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}
		activity.startActivity(intent);
	}

	private Intent getProfileIntent(FragmentActivity activity, WikiaAccountManager accountManager) {
		WikiaAccount wikiaAccount = accountManager.getAccountForLoggedUser();
		UserProfile userProfile = ProfileHelper.getUserProfile(wikiaAccount);

		WikiData wikiData = new WikiPreferences(activity).getWikiData();

		String siteId;
		String domain;
		ConfigHelper configHelper = new ConfigHelper(activity.getBaseContext());

		if (configHelper.isModuleEnabled(ModuleType.DISCUSSIONS)) {
			DiscussionsModule discussionsModule = (DiscussionsModule) configHelper.getModule(ModuleType.DISCUSSIONS);
			// The forum lookup uses the stored wiki's language code, as
			// DiscussionsModule.performAction does, so the profile and the thread list point at
			// the same forum site.
			WikiConfigurationResponse.ForumPayload forumPayload = discussionsModule.getForumPayloadForLanguageCode(wikiData.getLanguageCode());
			domain = forumPayload.getDomain();
			siteId = forumPayload.getSiteId();
		} else {
			domain = wikiData.getDomain();
			// Without discussions, the wiki's numeric id, converted to a string, is used as the
			// site id.
			siteId = String.valueOf(wikiData.getId());
		}

		return UserProfileActivity.getProfileIntent(activity, domain, wikiaAccount.getUserId(), userProfile.getUsername(), userProfile.getAvatarUrl(), siteId);
	}

	@Override
	public boolean isDrawerModule() {
		return true;
	}

	@Override
	public String getTrackingName() {
		return "Profile";
	}

	@Override
	public Map<String, String> getTrackingParams(String context) {
		return Collections.emptyMap();
	}
}
