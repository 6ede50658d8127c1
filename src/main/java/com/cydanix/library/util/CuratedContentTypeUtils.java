/*
 * Maps each curated content type to its icon drawable; CATEGORY, SECTION and ABOUT share the
 * category icon.
 */
package com.cydanix.library.util;

import com.cydanix.api.model.CuratedContentType;
import com.cydanix.library.R;

public class CuratedContentTypeUtils {

    public static int getDrawableId(CuratedContentType curatedContentType) {
        switch(curatedContentType) {
            case CATEGORY:
                return R.drawable.ic_category_category;
            case SECTION:
                return R.drawable.ic_category_category;
            case BLOG:
                return R.drawable.ic_category_blog;
            case ARTICLE:
                return R.drawable.ic_category_article;
            case VIDEO:
                return R.drawable.ic_category_video;
            case ABOUT:
                return R.drawable.ic_category_category;
            default:
                // Reached only for a type that has no case here; a null argument fails earlier,
                // with a NullPointerException at the switch.
                throw new RuntimeException("Unknown type");
        }
    }
}
