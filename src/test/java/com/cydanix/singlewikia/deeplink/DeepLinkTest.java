/*
 * Checks deep-link routing. Each URL goes to the package manager as a browsable VIEW intent and
 * must resolve to the loading activity; the intent that activity starts before finishing is what
 * the tests inspect. The helper open asserts both ends: the loader handles the link, and exactly
 * one activity handles what it starts. That leaves each test to check only action, component and
 * extras. Several expectations depend on data that is not in the URL, such as a site id, a reply's
 * thread id, or a user name for an id.
 */
package com.cydanix.singlewikia.deeplink;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.cydanix.api.request.discussion.ThreadListRequest;
import com.cydanix.commons.ui.webfragment.WebFragment;
import com.cydanix.library.ui.ArticlesGridActivity;
import com.cydanix.singlewikia.WebViewActivity;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.ui.DeepLinkErrorActivity;
import com.cydanix.singlewikia.ui.DeepLinkLoadActivity;
import com.cydanix.singlewikia.ui.HomeWikiActivity;
import com.cydanix.singlewikia.ui.profile.ProfileActivity;
import com.cydanix.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeepLinkTest extends AppTest {

    /**
     * Base of the wiki links. The https form of the same host is also accepted, as the blog-post
     * case shows.
     */
    private static final String WIKI = "http://lego.cydanix.com";

    @Test
    public void eachWikiLinkStartsTheScreenItNames() {
        Application app = RuntimeEnvironment.getApplication();
        // The root path and the wiki's main page both route to the home screen, not to an article.
        assertEquals(HomeWikiActivity.class.getName(), open(WIKI + "/").getComponent().getClassName());
        assertEquals(HomeWikiActivity.class.getName(), open(WIKI + "/wiki/LEGO_Wiki").getComponent().getClassName());

        // A plain title under /wiki/ becomes the article action, which is prefixed with the app's
        // package name. The title travels as the articleTitle extra.
        Intent article = open(WIKI + "/wiki/Minifigure");
        assertEquals(app.getPackageName() + ".intent.action.ACTION_VIEW_WIKIA_ARTICLE", article.getAction());
        assertEquals("Minifigure", article.getStringExtra("articleTitle"));
        // A blog post (namespace 500, from the server) opens as an article too.
        assertEquals(article.getAction(), open("https://lego.cydanix.com/wiki/User_blog:Brickmaster/Welcome_to_the_LEGO_Wiki").getAction());

        // The Category: prefix is removed before the name is passed in the category extra.
        Intent category = open(WIKI + "/wiki/Category:Minifigures");
        assertEquals(ArticlesGridActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("Minifigures", category.getStringExtra("category"));

        assertEquals("com.cydanix.discussions.ui.VIEW_VIDEOS", open(WIKI + "/wiki/Special:Videos").getAction());

        // The forum id in the path is not passed on. The site id extra comes from elsewhere, and
        // the latest segment maps to CREATION_DATE sorting.
        Intent list = open(WIKI + "/d/f/1234/latest");
        assertEquals(HomeWikiActivity.ACTION_VIEW_THREADS_HOME, list.getAction());
        assertEquals("2233", list.getStringExtra("siteId"));
        assertEquals(ThreadListRequest.SortType.CREATION_DATE, list.getSerializableExtra("sortType"));
        // Building home with this intent confirms the action really opens the discussions view and
        // its toolbar title.
        Activity discussions = Robolectric.buildActivity(HomeWikiActivity.class, list).setup().get();
        assertEquals("Discussions", String.valueOf(((Toolbar) discussions.findViewById(R.id.toolbar)).getTitle()));

        Intent thread = open(WIKI + "/d/p/3001");
        assertEquals("com.cydanix.discussions.ui.VIEW_DEEPLINK_INDIVIDUAL_THREAD", thread.getAction());
        assertEquals("3001", thread.getStringExtra("threadId"));
        // A trailing edit segment sets the edit flag. Without that segment, the extra's default of
        // false would be read.
        assertTrue(open(WIKI + "/d/p/3001/edit").getBooleanExtra("edit", false));
        // A reply link carries only the post id, so the thread id 3001 has to be looked up before
        // the loader starts its target.
        Intent reply = open(WIKI + "/d/r/6002/edit");
        assertEquals("3001", reply.getStringExtra("threadId"));
        assertEquals("6002", reply.getStringExtra("postId"));

        // Profile links resolve in both directions: the numeric /d/u form yields a user name, and
        // the User: page form yields a user id.
        Intent profile = open(WIKI + "/d/u/1002");
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("PlainFan", profile.getStringExtra("username"));
        Intent user = open(WIKI + "/wiki/User:PlainFan");
        assertEquals(ProfileActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("1002", user.getStringExtra("userId"));
    }

    @Test
    public void unknownPathsOpenTheWebViewAndFailuresTheErrorScreen() {
        // A discussions path that matches no rule falls back to the web view with the unchanged
        // URL.
        Intent web = open(WIKI + "/d/g");
        assertEquals("com.cydanix.singlewikia.WebViewActivity", web.getAction());
        assertEquals(WIKI + "/d/g", web.getStringExtra("url"));
        // Building the web view activity and idling confirms that its WebFragment actually holds
        // that URL.
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        idle();
        WebFragment page = (WebFragment) browser.getSupportFragmentManager().findFragmentByTag(WebFragment.TAG);
        assertEquals(WIKI + "/d/g", page.getUrl());

        // An unknown user id sends the link to the error screen instead of the profile.
        Intent error = open(WIKI + "/d/u/9999");
        assertEquals(DeepLinkErrorActivity.class.getName(), error.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(DeepLinkErrorActivity.class, error).setup().get();
        idle();
        assertEquals("This link cannot be opened.",
                ((TextView) screen.findViewById(R.id.server_error_msg)).getText().toString());
    }

    /** Sends the URL as any app would and returns what the loading screen starts. */
    private static Intent open(String url) {
        // CATEGORY_BROWSABLE is added because a filter must list every category an intent carries.
        // The link filter is therefore matched the way a link from another app matches it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // The loader must be the resolved handler, so another activity whose filter claims the
        // same links fails here.
        assertEquals(DeepLinkLoadActivity.class.getName(), handler.activityInfo.name);
        final Activity loading = Robolectric.buildActivity(DeepLinkLoadActivity.class, view).setup().get();
        // The test takes isFinishing as the end of routing and reads the started intent only after
        // that.
        waitFor(loading::isFinishing);
        Intent started = shadowOf(loading).getNextStartedActivity();
        // Exactly one matching activity means the routed intent is neither unhandled nor
        // ambiguous.
        assertEquals(1, RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(started, 0).size());
        return started;
    }
}
