/*
 * A single test: isDiscussionsThreadLink must accept the lego.wikia.com path /d/p/3005 and reject
 * the same path on example.com, and isArticleOrCategoryLink must reject an example.com /wiki/
 * path.
 */
package com.cydanix.api.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The deep-link rules that DeepLinkTest cannot open through the manifest's hosts: links on the
 * older wikia.com hosts are still the wiki's, and links of other sites are not.
 */
public class UrlUtilTest {

    @Test
    public void theOlderWikiaHostIsTheWikisAndOtherSitesAreNot() {
        assertTrue(UrlUtil.isDiscussionsThreadLink("http://lego.wikia.com/d/p/3005"));
        assertFalse(UrlUtil.isDiscussionsThreadLink("http://example.com/d/p/3005"));
        assertFalse(UrlUtil.isArticleOrCategoryLink("http://example.com/wiki/LEGO_Brick"));
    }
}
