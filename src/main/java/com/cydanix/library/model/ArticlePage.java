/*
 * Holds one article response: its HTML body, related pages, a lead image described by base URL,
 * file name and pixel size, a description and a deep link. Callers fill it through the setters and
 * query it with the has* checks.
 */
package com.cydanix.library.model;

import android.text.TextUtils;

import com.cydanix.api.model.RelatedPage;
import com.cydanix.api.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ArticlePage extends BaseResponse {
    public static final String DEEP_LINK_FORMAT = "%1$s%2$s";

    private String html;
    /**
     * Starts as an empty list so hasRelatedPages works before any setter call; that check calls
     * isEmpty on it, so it must stay non-null.
     */
    private List<RelatedPage> relatedPages = new ArrayList<>();
    private String imageBaseUrl;
    private String imageFilename;
    private String description;
    private String deepLink;
    private int imageWidth;
    private int imageHeight;

    public Boolean hasRelatedPages() {
        return !relatedPages.isEmpty();
    }

    public boolean hasHtml() {
        return !TextUtils.isEmpty(html);
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public List<RelatedPage> getRelatedPages() {
        return relatedPages;
    }

    public void setRelatedPages(List<RelatedPage> relatedPages) {
        this.relatedPages = relatedPages;
    }

    public String getImageBaseUrl() {
        return this.imageBaseUrl;
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    public String getImageFileName() {
        return imageFilename;
    }

    public void setImageFileName(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    /**
     * Requires a non-empty base URL and both dimensions nonzero; the file name is not checked, and
     * the dimensions stay 0 until setImageDimensions is called.
     */
    public boolean hasValidImage() {
        return !TextUtils.isEmpty(imageBaseUrl) && imageWidth != 0 && imageHeight != 0;
    }

    public void setImageDimensions(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDeepLink() {
        return deepLink;
    }

    /**
     * Joins host and path with no separator, so host "h" and path "/p" give "h/p"; a null argument
     * becomes the text "null".
     */
    public void setDeepLink(String host, String deepLinkUrl) {
        this.deepLink = String.format(DEEP_LINK_FORMAT, host, deepLinkUrl);
    }

}
