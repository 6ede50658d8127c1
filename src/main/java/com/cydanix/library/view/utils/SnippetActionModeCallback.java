/*
 * Provides the text-selection menu for a WebView. When the action mode starts it offers Copy,
 * Share and Search, each only where the device can handle it. A tapped item runs JavaScript in the
 * page that passes the selected text and the item's id back into performActionOn through the
 * interface registered in the constructor. performActionOn then sends the text to the share
 * handlers, a web-search intent or the clipboard. Closing the menu clears the page selection.
 * Share handlers must be added with addShareSnippetHandler to receive shared text.
 */
package com.cydanix.library.view.utils;

import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.annotation.NonNull;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.cydanix.commons.utils.ClipboardUtils;
import com.cydanix.commons.utils.StyleUtils;
import com.cydanix.library.R;
import com.cydanix.library.util.IntentActions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SnippetActionModeCallback implements ActionMode.Callback {

    /**
     * Name under which this object is exposed to page JavaScript; the script templates reach it as
     * window.%1$s.
     */
    private static final String INTERFACE_NAME = "SnippetSharing";

    private static final String JAVASCRIPT = "javascript:";
    private static final String REMOVE_SELECTION = "window.getSelection().removeAllRanges();";
    private static final String PASS_SNIPPET_TO_JS_INTERFACE =
            "window.%1$s.performActionOn(" + "window.getSelection().toString(), %2$d);";
    /**
     * Formatted with the interface name and a menu item id. For id 42 it yields
     * javascript:window.SnippetSharing.performActionOn(window.getSelection().toString(), 42);
     * followed by the selection-clearing statement.
     */
    private static final String JS_COPY_SNIPPET = JAVASCRIPT + "window.%1$s.performActionOn(" +
            "window.getSelection().toString(), %2$d);" +
            REMOVE_SELECTION;

    private static final String JS_CLEAR_SELECTION = JAVASCRIPT + REMOVE_SELECTION;

    private final Context context;
    private final WebView webView;
    private final List<SnippetActionModeCallback.ShareSnippetHandler> shareSnippetHandlers;

    /**
     * The object is registered as a JavaScript interface here, so it is only reachable from pages
     * the WebView loads after construction.
     */
    public SnippetActionModeCallback(WebView webView) {
        this.webView = webView;
        this.context = webView.getContext();
        this.shareSnippetHandlers = new ArrayList<>();
        this.webView.addJavascriptInterface(this, INTERFACE_NAME);
    }

    public void addShareSnippetHandler(@NonNull  SnippetActionModeCallback.ShareSnippetHandler shareSnippetHandler) {
        shareSnippetHandlers.add(shareSnippetHandler);
    }

    /**
     * Entry point for page JavaScript, called with the selected text and the id of the tapped
     * item. Ids other than share, search and copy are ignored. WebView invokes such methods on its
     * JavaScript bridge thread, not the UI thread.
     */
    @JavascriptInterface
    @SuppressWarnings("unused")
    public void performActionOn(String text, int id) {
        if (id == R.id.action_share) {
            // Every registered handler receives the same text; with none registered, Share has no
            // effect.
            for (SnippetActionModeCallback.ShareSnippetHandler shareSnippetHandler : shareSnippetHandlers) {
                shareSnippetHandler.onShareSnippet(text);
            }
        } else if (id == R.id.action_search) {
            Intent intent = IntentActions.getWebSearchIntent(text, context.getPackageName());
            context.startActivity(intent);
        } else if (id == R.id.action_copy) {
            ClipboardUtils.copyToClipboard(context, text);
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Clears any subtitle and default items so the menu holds only the entries inflated below.
        mode.setSubtitle(null);
        menu.clear();

        MenuInflater menuInflater = mode.getMenuInflater();
        // Copy is offered whenever the device has a clipboard.
        if (isClipboardAvailable()) {
            menuInflater.inflate(R.menu.menu_copy, menu);
        }

        if (isShareHandlerAvailable()) {
            menuInflater.inflate(R.menu.share_menu, menu);
        }

        if (isWebSearchAvailable()) {
            menuInflater.inflate(R.menu.menu_search_button, menu);
        }

        // Applies the contrast colour to the icon of every item that was inflated.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            StyleUtils.setColorMask(context, item.getIcon(), R.color.contrast_color);
        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // The item id becomes the second format argument, and Locale.US keeps its digits ASCII for
        // the script. Finishing the mode afterwards triggers onDestroyActionMode, which clears the
        // selection again.
        String js = String.format(Locale.US, JS_COPY_SNIPPET, INTERFACE_NAME, item.getItemId());
        webView.loadUrl(js);
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs however the menu closes, whether an item was clicked or the menu was dismissed, so
        // no selection stays highlighted.
        webView.loadUrl(JS_CLEAR_SELECTION);
    }

    private boolean isClipboardAvailable() {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return manager != null;
    }

    private boolean isShareHandlerAvailable() {
        // Share is offered only if some activity accepts ACTION_SEND with plain text.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        return isHandlerAvailable(intent);
    }

    private boolean isWebSearchAvailable() {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.EXTRA_NEW_SEARCH, true);
        return isHandlerAvailable(intent);
    }

    private boolean isHandlerAvailable(Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the result to activities that an implicit intent can start.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !activities.isEmpty();
    }

	/**
	 * Receives the selected text when the user picks Share.
	 */
	public interface ShareSnippetHandler {

		void onShareSnippet(String snippet);
	}
}
