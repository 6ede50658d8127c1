/*
 * Represents the discussions entry from the wiki configuration. setPayload stores the forum list,
 * and the lookup methods pick one forum from it. performAction uses the forum that matches the
 * stored wiki's language to open the thread list. Each lookup scans the forums in list order and
 * returns the first match or null, so of two forums for the same language the earlier one wins.
 * isLanguageSupported relies on the same lookup, so a language with no forum entry hides the
 * module.
 */
package com.cydanix.singlewikia.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.cydanix.api.model.config.WikiConfigurationResponse;
import com.cydanix.commons.model.WikiData;
import com.cydanix.discussions.abtest.DiscussionsSortingAbTest;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.util.IntentHelper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class DiscussionsModule extends ConfigModule {
	/**
	 * Starts empty and is never set to null, so a lookup made before setPayload, or after a
	 * payload without forums, returns null instead of failing.
	 */
	private List<WikiConfigurationResponse.ForumPayload> forums = Collections.emptyList();

	@Override
	public ModuleType getType() {
		return ModuleType.DISCUSSIONS;
	}

	@Override
	public Drawable getIconDrawable(Context context) {
		return ContextCompat.getDrawable(context, R.drawable.ic_nav_discussion);
	}

	@Override
	public String getDisplayTitle(Context context) {
		return context.getString(R.string.discussions);
	}

	@Override
	public void performAction(FragmentActivity activity) {
		WikiData wikiData = new WikiPreferences(activity).getWikiData();
		// The forum is chosen by the language code saved in WikiPreferences rather than by a
		// passed-in language, so it follows the currently stored wiki.
		WikiConfigurationResponse.ForumPayload forumPayload = getForumPayloadForLanguageCode(
				wikiData.getLanguageCode()
		);

		// The sort order passed to the thread list comes from DiscussionsSortingAbTest rather than
		// from a fixed value.
		DiscussionsSortingAbTest abTest = DiscussionsSortingAbTest.get(activity);
		Intent targetIntent = IntentHelper.getThreadListsIntent(
				activity,
				wikiData.getLanguageCode(),
				forumPayload.getDomain(),
				forumPayload.getSiteId(),
				abTest.getSortType()
		);

		// SINGLE_TOP reuses the thread list activity when it is already on top instead of stacking
		// a second copy.
		targetIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(targetIntent);
	}

	@Nullable
	public WikiConfigurationResponse.ForumPayload getForumPayloadForLanguageCode(final String languageCode) {
		return getForumPayload(new Func1<WikiConfigurationResponse.ForumPayload, Boolean>() {
			@Override
			public Boolean call(@NonNull WikiConfigurationResponse.ForumPayload forumPayload) {
				return languageCode.equals(forumPayload.getLanguage());
			}
		});
	}

	@Nullable
	public WikiConfigurationResponse.ForumPayload getForumPayloadForSiteId(final String siteId) {
		return getForumPayload(new Func1<WikiConfigurationResponse.ForumPayload, Boolean>() {
			@Override
			public Boolean call(@NonNull WikiConfigurationResponse.ForumPayload forumPayload) {
				return siteId.equals(forumPayload.getSiteId());
			}
		});
	}

	@Nullable
	public WikiConfigurationResponse.ForumPayload getForumPayloadForDomain(final String domain) {
		return getForumPayload(new Func1<WikiConfigurationResponse.ForumPayload, Boolean>() {
			@Override
			public Boolean call(@NonNull WikiConfigurationResponse.ForumPayload forumPayload) {
				return domain.equals(forumPayload.getDomain());
			}
		});
	}

	@Nullable
	private WikiConfigurationResponse.ForumPayload getForumPayload(Func1<WikiConfigurationResponse.ForumPayload, Boolean> callback) {
		// Runs the predicate over forums synchronously and returns the first payload it accepts,
		// or the default null when none match or the list is empty.
		return Observable.from(forums)
				.toBlocking()
				.firstOrDefault(null, callback);
	}

	@Override
	public boolean isDrawerModule() {
		return false;
	}

	@Override
	public boolean isLanguageSupported(String currentLanguage) {
		boolean isLanguageSupported = super.isLanguageSupported(currentLanguage);

		WikiConfigurationResponse.ForumPayload forumPayload = getForumPayloadForLanguageCode(currentLanguage);

		// All three checks must pass: the base language rule, a forum for that language, and a
		// non-empty forum id. For example, a supported "en" whose forum has an empty id still
		// gives false.
		return isLanguageSupported && forumPayload != null && !forumPayload.getForumId().isEmpty();
	}

	@Override
	public void setPayload(WikiConfigurationResponse.Payload payload) {
		super.setPayload(payload);
		List<WikiConfigurationResponse.ForumPayload> parsedForums = payload.getForums();
		// Replaces a missing forum list with an empty one so the lookups never see null.
		forums = (parsedForums == null) ? Collections.emptyList() : parsedForums;
	}

	@Override
	public String getTrackingName() {
		return "FeedOpened";
	}

	@Override
	public Map<String, String> getTrackingParams(String context) {
		return Collections.singletonMap("context", context);
	}
}
