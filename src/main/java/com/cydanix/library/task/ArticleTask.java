/*
 * Loads one wiki article and fills the ArticlePage passed in, then returns it. It first fetches
 * the page HTML and related pages. If HTML came back, it reads the numeric article id from that
 * HTML and fetches the article's details. These set the description and deep link, and for a
 * Vignette image URL also the image size, base URL and file name. A parse failure on the details
 * is logged and leaves those fields unset. I/O errors propagate to the caller.
 */
package com.cydanix.library.task;

import android.util.Log;

import com.cydanix.api.exception.ParseResponseException;
import com.cydanix.api.model.ArticleDetail;
import com.cydanix.api.model.Page;
import com.cydanix.api.request.ArticleDetailsRequest;
import com.cydanix.api.request.PageRequest;
import com.cydanix.api.response.ArticlesDetailResponse;
import com.cydanix.api.util.StringUtils;
import com.cydanix.api.util.Vignette;
import com.cydanix.library.model.ArticlePage;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleTask implements Callable<ArticlePage> {
    private static final int ID_GROUP = 1;
    private static final String TAG = ArticleTask.class.getSimpleName();
    /**
     * Captures the shortest run of non-whitespace after wgArticleId= up to the next comma. For
     * wgArticleId=1234, the group is 1234.
     */
    private static final Pattern PATTERN_ARTICLE_ID = Pattern.compile("wgArticleId=([^\\s]*?),");
    private final ArticlePage articlePage;
    private final String articleTitle;
    private final String wikiDomain;

    public ArticleTask(ArticlePage articlePage, String articleTitle, String wikiDomain) {
        this.articlePage = articlePage;
        this.articleTitle = articleTitle;
        this.wikiDomain = wikiDomain;
    }

    @Override
    public ArticlePage call() throws ParseResponseException, IOException {
        loadArticlePageData(articlePage);

        if (articlePage.hasHtml()) {
            loadArticleDetails(articlePage, Integer.parseInt(extractArticleId(articlePage.getHtml())));
        }

        return articlePage;
    }

    private void loadArticlePageData(ArticlePage articlePage) throws ParseResponseException, IOException {
        Page page = new PageRequest(wikiDomain).page(articleTitle).call();
        articlePage.setHtml(page.getHtml());
        articlePage.setRelatedPages(page.getRelatedPages());
    }

    private void loadArticleDetails(ArticlePage articlePage, int articleId) throws IOException {
        ArticleDetail articleDetail = getArticleDetail(articleId);

        if (articleDetail != null) {
            loadImageDetails(articlePage, articleDetail);

            articlePage.setDescription(articleDetail.getDescription());
		    articlePage.setDeepLink(wikiDomain, articleDetail.getUrl());
        }
    }

    private void loadImageDetails(ArticlePage articlePage, ArticleDetail articleDetail) {
        String imageUrl = articleDetail.getImageUrl();

        // Image fields are set only for a non-empty URL recognised as Vignette; otherwise they
        // stay as they were.
        if (!StringUtils.isEmpty(imageUrl) && Vignette.isVignette(imageUrl)) {
            articlePage.setImageDimensions(articleDetail.getWidth(), articleDetail.getHeight());

            // The full URL is stored as the base URL, not the shortened form that
            // extractImageBaseUrl returns.
            setBaseImageUrl(articlePage, imageUrl);
            setImageFilename(articlePage, imageUrl);
        }
    }

    private String extractArticleId(String html) {
        Matcher matcher = PATTERN_ARTICLE_ID.matcher(html);
        return matcher.find() ? matcher.group(ID_GROUP) : "";
    }

    private ArticleDetail getArticleDetail(int articleId) throws IOException {
        ArticleDetail articleDetail = null;

        try {
            ArticlesDetailResponse response = new ArticleDetailsRequest(wikiDomain).id(articleId).call();
            // Items are keyed by article id. A missing key yields null, which loadArticleDetails
            // treats as no details.
            articleDetail = response.getItems().get(articleId);
        } catch (ParseResponseException e) {
            Log.e(TAG, "ParseResponseException for " + articleTitle, e);
        }

        return articleDetail;
    }

    private void setBaseImageUrl(ArticlePage articlePage, String imageUrl) {
        articlePage.setImageBaseUrl(imageUrl);
    }

    /**
     * The file name is the last path segment of the URL after it is cut at its image extension.
     * For example, .../images/Foo.png/revision/latest gives Foo.png.
     */
    private void setImageFilename(ArticlePage articlePage, String imageUrl) {
        String baseImageUrl = extractImageBaseUrl(imageUrl);
        int startOffset = baseImageUrl.lastIndexOf('/') + 1;
        articlePage.setImageFileName(baseImageUrl.substring(startOffset));
    }

    private String extractImageBaseUrl(String imageUrl) {
        // Patterns are tried in PNG, JPG, JPEG order and the first one that finds a match wins.
        // With no match the whole URL is returned, and its last segment becomes the file name.
        for (Matcher matcher : ImageExtensionPattern.getMatchers(imageUrl)) {
            if (matcher.find()) {
                return matcher.group();
            }
        }

        return imageUrl;
    }
}
