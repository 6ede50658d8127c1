package com.cydanix.api.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The deep-link rules: links to the app's own wiki (on cydanix.com, as well as the older wikia.com
 * hosts) are told apart by kind, and their ids are read from the right part of the path.
 */
public class UrlUtilTest {

    @Test
    public void discussionLinksOfTheAppsWikiAreRecognisedWithTheirIds() {
        assertTrue(UrlUtil.isDiscussionsThreadLink("http://lego.cydanix.com/d/p/3005"));
        assertEquals("3005", UrlUtil.getDiscussionsThreadId("https://lego.cydanix.com/d/p/3005"));
        assertTrue(UrlUtil.isDiscussionsEditThreadLink("http://lego.cydanix.com/d/p/3005/edit"));
        assertEquals("6002", UrlUtil.getDiscussionsEditReplyId("http://lego.cydanix.com/d/r/6002/edit"));
        assertTrue(UrlUtil.isDiscussionUserProfileLink("http://lego.cydanix.com/d/u/1002"));
        assertEquals("1002", UrlUtil.getDiscussionUserId("http://lego.cydanix.com/d/u/1002"));
        assertTrue(UrlUtil.isDiscussionsThreadLink("http://lego.wikia.com/d/p/3005"));
    }

    @Test
    public void linksOfOtherSitesAreNotTakenForTheWikis() {
        assertFalse(UrlUtil.isDiscussionsThreadLink("http://example.com/d/p/3005"));
        assertFalse(UrlUtil.isArticleOrCategoryLink("http://example.com/wiki/LEGO_Brick"));
        assertTrue(UrlUtil.isArticleOrCategoryLink("http://lego.cydanix.com/wiki/LEGO_Brick"));
    }
}
