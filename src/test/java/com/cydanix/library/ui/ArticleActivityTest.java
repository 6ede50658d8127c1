/*
 * Drives ArticleActivity in Robolectric against the pages held in the shared Store, and checks the
 * toolbar title, the HTML handed to the web view, the hero image, the toolbar menu actions and the
 * sharing of selected text. Every test that needs a loaded article goes through open(). It builds
 * the activity while holding the store's lock, waits for loadDataWithBaseURL, fires onPageFinished
 * by hand and returns the HTML. The activity field always holds the most recently built instance,
 * and webView(), menuAction() and snippetText() read from it. Tests that edit page() data put it
 * back in a finally block.
 */
package com.cydanix.library.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cydanix.commons.model.WikiData;
import com.cydanix.library.R;
import com.cydanix.library.ponto.PontoProtocol;
import com.cydanix.library.util.IntentActions;
import com.cydanix.library.view.DimmerSwitchWebView;
import com.cydanix.library.view.ShareSnippetView;
import com.cydanix.library.view.SnippetTextView;
import com.cydanix.library.view.utils.SnippetActionModeCallback;
import com.cydanix.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticleActivityTest extends AppTest {

    private static final String TITLE = "LEGO Brick";
    /**
     * Item ids of the toolbar menu, passed to menuAction(), which first asserts that the item is
     * visible.
     */
    private static final int MENU_SHARE = 2;
    private static final int MENU_DISPLAY_OPTIONS = 3;
    private static final int MENU_WEB_VIEW = 4;
    private static final int MENU_SECTIONS = 5;
    private static final int MENU_RELATED_PAGES = 6;

    /**
     * Replaced by every open() or direct build, so helpers always act on the newest activity.
     */
    private ArticleActivity activity;

    @Test
    public void opensArticleWithTitleStyledHtmlAndDescription() {
        Intent intent = articleIntent();
        // Confirms the manifest routes the intent from articleIntent() to ArticleActivity before
        // any browser is registered.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(ArticleActivity.class.getName(), target.activityInfo.name);
        // Registers a browser activity whose filter accepts browsable ACTION_VIEW http links, so
        // the web-view menu action has an app to hand the article URL to.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);

        String html = open(intent);

        assertEquals(TITLE, String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle()));
        // Only the first 30 characters of the intro are looked for in the HTML.
        assertTrue(html.contains(page().intro.substring(0, 30)));
        // The page must link both a stylesheet path on the wiki and the stylesheet bundled in the
        // app's assets.
        assertTrue(html.contains("/GameGuides.css"));
        assertTrue(html.contains("file:///android_asset/style.css"));
        BitmapDrawable hero = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.article_background_image)).getDrawable();
        assertTrue(hero.getBitmap().getWidth() > 0);
        // Log entries read like "GET host path -> status", so the prefix pins the hero file on the
        // image host and the suffix requires a successful reply, whatever follows the file name.
        assertTrue(store().requests().stream().anyMatch(r -> r.startsWith("GET vignette.wikia.nocookie.net /lego/images/brick.png/")
                && r.endsWith("-> 200")));
        // The share action shows the snippet view, whose raw text must be the page's abstract.
        menuAction(MENU_SHARE);
        assertEquals(page().abstractText, snippetText());

        // a browser is installed, so the article opens in it
        menuAction(MENU_WEB_VIEW);
        // The started intent wraps the real one in EXTRA_INTENT, and it is that inner intent that
        // targets the registered browser.
        Intent inBrowser = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(browser, inBrowser.getComponent());
        assertTrue(inBrowser.getDataString().startsWith("http://" + store().wiki.domain + "/"));
    }

    @Test
    public void theLargeHeroIsTakenOutOfTheTextAlsoWithBracketsInItsFileName() {
        // Copies the brick image under a file name with brackets, keeping its color and size, and
        // points the page at it, so only the name differs from the normal case.
        Store.Image brick = store().images.get(page().image);
        Store.Image bracketed = new Store.Image();
        bracketed.name = "brick_(2x4).png";
        bracketed.color = brick.color;
        bracketed.width = brick.width;
        bracketed.height = brick.height;
        store().images.put(bracketed.name, bracketed);
        page().image = bracketed.name;
        try {
            // The hero figure must still appear in the HTML with style display: none even though
            // its file name holds brackets.
            assertTrue(open(articleIntent()).contains("<figure style=\"display: none\""));
        } finally {
            // Puts back the original image name even if the assertion fails.
            page().image = brick.name;
        }
    }

    @Test
    public void missingArticleShowsTheServerErrorWhoseTapLoadsAgain() {
        // Built without open(), which would wait for article HTML; this test instead waits for the
        // error container to become visible.
        activity = Robolectric.buildActivity(ArticleActivity.class, articleIntent("No_Such_Brick")).setup().get();
        View error = activity.findViewById(R.id.server_error_container);
        waitFor(error::isShown);
        // Counts the requests for the missing page so far; the tap must add at least one more and
        // the error must show again.
        int asked = pageRequests();
        error.performClick();
        waitFor(() -> pageRequests() > asked && error.isShown());
    }

    @Test
    public void savedDisplaySettingsAreAppliedToTheNextArticle() {
        open(articleIntent());
        // Opens the display-options dialog, raises the font size one step and saves it with the
        // set button.
        menuAction(MENU_DISPLAY_OPTIONS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.font_size_up).performClick();
        dialog.findViewById(R.id.set).performClick();

        // A fresh activity for the same article must carry the saved size in the script URL the
        // web view last loaded.
        open(articleIntent());
        assertTrue(webView().getLastLoadedUrl().contains("\"setSize\", \"params\": 110"));
    }

    @Test
    public void sectionListComesFromThePageDataAndScrollsToTheSection() {
        String html = open(articleIntent());
        StringBuilder toc = new StringBuilder();
        // Turns each h2 with an id in the HTML into a toc entry, comma-separated in document
        // order; for example, an h2 with id History and text History becomes
        // {"id":"History","name":"History"}.
        Matcher heading = Pattern.compile("<h2 id=\"([^\"]+)\">([^<]+)</h2>").matcher(html);
        while (heading.find()) {
            toc.append(toc.length() == 0 ? "" : ",")
                    .append("{\"id\":\"").append(heading.group(1)).append("\",\"name\":\"").append(heading.group(2)).append("\"}");
        }
        // Plays the page script's part by calling the PontoProtocol JavaScript interface with an
        // Article data request that carries the toc, then idles so the main thread handles it.
        PontoProtocol ponto = (PontoProtocol) webView().getJavascriptInterface("PontoProtocol");
        ponto.request("request", "Article", "data", "{\"toc\":[" + toc + "]}", "0");
        idle();

        menuAction(MENU_SECTIONS);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The sections dialog must list one row per section in the store's page data.
        assertEquals(page().sections.size(), list.getAdapter().getCount());
        // Tapping row 1 must load a Sections open call whose URL holds the first word of the
        // second section's title.
        list.performItemClick(null, 1, 1);
        assertTrue(webView().getLastLoadedUrl().contains("\"Sections\", \"method\": \"open\""));
        assertTrue(webView().getLastLoadedUrl().contains(page().sections.get(1).title.split(" ")[0]));
    }

    @Test
    public void relatedPageOpensThatArticle() {
        open(articleIntent());
        menuAction(MENU_RELATED_PAGES);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Taps the first related page; the started intent must use the article action and carry
        // that page's title from the store.
        list.performItemClick(null, 0, 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntentActions.viewWikiaArticle(activity), started.getAction());
        assertEquals(store().page(page().related.get(0)).title, started.getStringExtra("articleTitle"));
    }

    @Test
    public void selectedTextIsSharedWithTheArticleLinkAndCopied() {
        open(articleIntent());
        // The object the page script calls when text is selected.
        SnippetActionModeCallback snippets = (SnippetActionModeCallback) webView().getJavascriptInterface("SnippetSharing");
        // selecting text offers Copy while the clipboard is still empty
        ActionMode selection = activity.findViewById(R.id.article).startActionMode(null);
        assertNotNull(selection.getMenu().findItem(R.id.action_copy));

        snippets.performActionOn("interlocking plastic", R.id.action_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the selected text into item 0 of the primary clip.
        assertEquals("interlocking plastic", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));

        // Share shows the snippet view after idle; its share button starts an intent whose inner
        // EXTRA_INTENT text holds both the snippet and the article's wiki path.
        snippets.performActionOn("interlocking plastic", R.id.action_share);
        idle();
        activity.findViewById(R.id.share_text_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("interlocking plastic"));
        assertTrue(text.contains("/wiki/LEGO_Brick"));
    }

    private Intent articleIntent() {
        return articleIntent(TITLE);
    }

    private Intent articleIntent(String title) {
        Store.WikiInfo wiki = store().wiki;
        // The wiki's domain is given an http scheme, which the browser assertion in the first test
        // relies on.
        WikiData wikiData = new WikiData(wiki.id, "http://" + wiki.domain, wiki.title, wiki.lang);
        return IntentActions.getArticleIntent(RuntimeEnvironment.getApplication(), wikiData, title, title);
    }

    private static int pageRequests() {
        // Counts every logged request for No_Such_Brick, including those from other tests that
        // share the store's log.
        return (int) store().requests().stream().filter(r -> r.contains("page=No_Such_Brick")).count();
    }

    /** Opens the article, waits for its HTML in the web view and reports the page finished, as the web view would. */
    private String open(Intent intent) {
        // The server answers only after the first frame has attached the window, as on a device
        // (the hero and snippet views look up their image views when attached).
        synchronized (store()) {
            activity = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
            // Runs 100 ms of main-looper time while the lock is still held, so the first frame is
            // done before any reply can arrive.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // webView() returns null until the view is inflated, so the null check keeps the poll from
        // throwing.
        waitFor(() -> webView() != null && webView().getLastLoadDataWithBaseURL() != null);
        DimmerSwitchWebView view = activity.findViewById(R.id.article);
        // The client gets the real DimmerSwitchWebView, and idle() then runs whatever the
        // finished-page handling posted.
        webView().getWebViewClient().onPageFinished(view, "about:blank");
        idle();
        // Returns the HTML from the last loadDataWithBaseURL, not the script URLs loaded later
        // through loadUrl.
        return webView().getLastLoadDataWithBaseURL().data;
    }

    private ShadowWebView webView() {
        DimmerSwitchWebView view = activity.findViewById(R.id.article);
        return view == null ? null : shadowOf(view);
    }

    private void menuAction(int id) {
        // Advances the main looper 100 ms so that menu items shown only after the article loads
        // are visible before the check.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(id).isVisible());
        menu.performIdentifierAction(id, 0);
        idle();
    }

    private String snippetText() {
        ShareSnippetView snippetView = activity.findViewById(R.id.share_snippet);
        assertTrue(snippetView.isShown());
        return ((SnippetTextView) activity.findViewById(R.id.snippet_text)).getRawText();
    }

    private static Store.Page page() {
        return store().page(TITLE);
    }
}
