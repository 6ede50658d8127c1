/*
 * Holds one community entry from JSON: name, hub, release package, category tag, images and
 * languages, plus an installed flag the caller can set. Image lookups scan the image set for the
 * entry typed as an Android image, and the language check compares codes without regard to case.
 */
package com.cydanix.api.model;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class CommunityItem implements Serializable {

    @SerializedName("vignetteimage_set")
    private List<VignetteImage> vignetteSet;
    private String name;
    private String hub;
    @SerializedName("android_release")
    private String packageName;
    @SerializedName("category_tag")
    private String categoryTag;
    private List<Language> languages;
    /**
     * Changed only through setInstalled; the other getters never read it.
     */
    private boolean installed;

    public CommunityItem(String name, String hub, String packageName, String categoryTag) {

        this.name = name;
        this.hub = hub;
        this.packageName = packageName;
    }

    public String getImageUrl() {
        // Returns the URL of the first Android-typed image in list order; later matches are
        // ignored, and null means none matched.
        for (VignetteImage image : vignetteSet) {
            if (image.isAndroidImage()) {
                return image.getUrl();
            }
        }
        return null;
    }

    public boolean hasImage() {
        for (VignetteImage image : vignetteSet) {
            if (image.isAndroidImage()) {
                return true;
            }
        }
        return false;
    }

    public boolean isReleased() {
        // Released means the "android_release" package name is non-empty; it must be non-null
        // here, since isEmpty is called on it directly.
        return !packageName.isEmpty();
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public boolean isInstalled() {
        return installed;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getCategoryTag() {
        return categoryTag;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public String getHub() {
        return hub;
    }

    public boolean hasLangauge(String langCode) {
        // A null or empty code matches every item, so no language filter is applied; otherwise the
        // code must equal one of the language codes ignoring case, e.g. "EN" matches "en".
        if (!StringUtils.isEmpty(langCode)) {
            for (Language language : languages) {
                if (langCode.equalsIgnoreCase(language.getLangCode())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
