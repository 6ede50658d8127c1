/*
 * Chooses where to open a discussion thread list: inside the home wiki activity when the domain is
 * configured as the home forum in the same language, and otherwise through the shared discussions
 * screen.
 */
package com.cydanix.singlewikia.util;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.cydanix.api.model.config.WikiConfigurationResponse.ForumPayload;
import com.cydanix.api.request.discussion.ThreadListRequest;
import com.cydanix.discussions.utils.IntentUtils;
import com.cydanix.singlewikia.module.ConfigHelper;
import com.cydanix.singlewikia.module.DiscussionsModule;
import com.cydanix.singlewikia.module.ModuleType;
import com.cydanix.singlewikia.ui.HomeWikiActivity;

import javax.annotation.Nonnull;

public class IntentHelper {

    private IntentHelper() {
    }

    public static Intent getThreadListsIntent(@Nonnull Context context, @Nonnull String language, @Nonnull String domain, @Nonnull String categoryId, @Nullable ThreadListRequest.SortType sortType) {
        return shouldOpenHome(context, language, domain)
                ? HomeWikiActivity.getThreadListsIntent(context, domain, categoryId, sortType)
                : IntentUtils.getThreadListsIntent(context, domain, categoryId, sortType);
    }

    private static boolean shouldOpenHome(Context context, String language, String domain) {
        // Casts the discussions module straight to DiscussionsModule, so the config must provide
        // one.
        DiscussionsModule discussionsModule = (DiscussionsModule) new ConfigHelper(context, true).getModule(ModuleType.DISCUSSIONS);
        ForumPayload forumPayload = discussionsModule.getForumPayloadForDomain(domain);
        // Opens the home screen only when the domain has a forum payload and its language matches
        // exactly; a different language or unknown domain uses the generic screen.
        return forumPayload != null && forumPayload.getLanguage().equals(language);
    }
}
