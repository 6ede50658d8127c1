/*
 * Builds the intents the library uses to open articles, search, grids, image crops, browser pages
 * and share sheets. Custom actions are the app's package name plus a fixed suffix, so each build
 * answers only its own actions. Screens inside the library are reached through intents whose
 * extras use string keys such as wikiData and articleTitle, which the receiving activities must
 * read under the same keys.
 */
package com.cydanix.library.util;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.support.annotation.NonNull;

import com.cydanix.api.util.Preconditions;
import com.cydanix.api.util.UrlUtil;
import com.cydanix.commons.model.WikiData;
import com.cydanix.library.ui.ArticlesGridActivity;
import com.cydanix.library.ui.ImageCropActivity;
import com.cydanix.library.ui.SearchActivity;

public final class IntentActions {

    private static final String ACTION_OPEN_LOCAL_NOTIFICATION = ".intent.action.ACTION_OPEN_LOCAL_NOTIFICATION";

    private static final String ACTION_VIEW_WIKIA_ARTICLE = ".intent.action.ACTION_VIEW_WIKIA_ARTICLE";

    private static final String HTTP_SCHEME = "http://";

    private IntentActions() {

    }

    /**
     * With package name a.b this gives a.b.intent.action.ACTION_VIEW_WIKIA_ARTICLE.
     */
    public static String viewWikiaArticle(Context context) {
        return context.getPackageName() + ACTION_VIEW_WIKIA_ARTICLE;
    }

    public static String openLocalNotification(Context context) {
        return context.getPackageName() + ACTION_OPEN_LOCAL_NOTIFICATION;
    }

    @NonNull
    public static Intent getArticleShareIntent(@NonNull String wikiDomain, @NonNull String articleTitle) {
        String shareUri = HTTP_SCHEME + wikiDomain + "/" + articleTitle;
        shareUri = shareUri.replaceAll(" ", "_");

        return new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, shareUri);
    }

    @NonNull
    public static Intent getSearchIntent(@NonNull Context context, @NonNull WikiData wikiData, @NonNull String trackingName) {
        return new Intent(context, SearchActivity.class)
                .putExtra("wikiData", wikiData)
                .putExtra("tracking-name-key", trackingName);
    }

    @NonNull
    public static Intent getShareIntentWithText(@NonNull String text) {
        return new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
    }

    @NonNull
    public static Intent getArticleBrowserIntent(@NonNull String wikiDomain, @NonNull String articleTitle) {
        // Unlike the share link, the title goes through UrlUtil.encode here, and a fixed
        // useskin=oasis query is appended.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(UrlUtil.addHttpScheme(wikiDomain) + "/" + UrlUtil.encode(articleTitle) + "?useskin=oasis"));
    }

    @NonNull
    public static Intent getArticleIntent(@NonNull Context context, @NonNull WikiData wikiData,
                                          @NonNull String title, @NonNull String trackingLabel) {
        // The intent is implicit and resolves through the package-specific action. setFlags
        // replaces any other flags with SINGLE_TOP, so an article activity already on top gets the
        // intent through onNewIntent instead of being stacked again.
        return new Intent(IntentActions.viewWikiaArticle(context))
                .putExtra("wikiData", wikiData)
                .putExtra("articleTitle", title)
                .putExtra("article_label", trackingLabel)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    public static Intent getCategoryIntent(@NonNull Context context,
                                           @NonNull WikiData wikiData,
                                           @NonNull String category,
                                           @NonNull String categoryName) {
        // Each argument passes through Preconditions as its extra is added, so the checks run in
        // argument order before the intent is returned.
        return new Intent(Preconditions.checkNotNull(context), ArticlesGridActivity.class)
                .putExtra("wikiData", Preconditions.checkNotNull(wikiData))
                .putExtra("category", Preconditions.checkNotEmpty(category))
                .putExtra("categoryName", Preconditions.checkNotEmpty(categoryName));
    }

    public static Intent getSectionIntent(@NonNull Context context,
                                           @NonNull WikiData wikiData,
                                           @NonNull String section,
                                           @NonNull String sectionName) {
        return new Intent(Preconditions.checkNotNull(context), ArticlesGridActivity.class)
                .putExtra("wikiData", Preconditions.checkNotNull(wikiData))
                .putExtra("section", Preconditions.checkNotEmpty(section))
                .putExtra("sectionName", Preconditions.checkNotEmpty(sectionName));
    }

    /**
     * The hotPage extra, set to true, is the only extra added beyond wikiData.
     */
    public static Intent getHotArticlesGridIntent(@NonNull Context context, @NonNull WikiData wikiData) {
        return new Intent(Preconditions.checkNotNull(context), ArticlesGridActivity.class)
                .putExtra("wikiData", Preconditions.checkNotNull(wikiData))
                .putExtra("hotPage", true);
    }

    public static Intent getCuratedContentGridIntent(Context context, WikiData wikiData) {
        // Unlike the other grid builders, this one adds no extra beyond wikiData and runs no
        // Preconditions checks.
        return new Intent(context, ArticlesGridActivity.class)
                .putExtra("wikiData", wikiData);
    }


    @NonNull
    public static Intent getWebSearchIntent(String searchQuery, String appPackageName) {
        // EXTRA_NEW_SEARCH asks for a fresh search, and EXTRA_APPLICATION_ID names the calling app
        // to the browser that handles it.
        return new Intent(Intent.ACTION_WEB_SEARCH)
                .putExtra(SearchManager.EXTRA_NEW_SEARCH, true)
                .putExtra(SearchManager.QUERY, searchQuery)
                .putExtra(Browser.EXTRA_APPLICATION_ID, appPackageName);
    }

    @NonNull
    public static Intent getShareImageIntent(@NonNull Uri imageUri, @NonNull String shareMessageText) {
        return new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_STREAM, imageUri)
                .putExtra(Intent.EXTRA_TEXT, shareMessageText)
                .setType("image/png");

    }

    @NonNull
    public static Intent getImageCropIntent(@NonNull Context context, @NonNull Uri inputUri, @NonNull String outputFilename) {
        // The input Uri is stored with toString, so the receiver gets a String extra, not a Uri.
        return new Intent(context, ImageCropActivity.class)
                .putExtra("inputUri", inputUri.toString())
                .putExtra("outputFilename", outputFilename);
    }
}
