/*
 * Shows a URL given in fragment arguments and keeps the WebView's navigation state across view
 * destruction and process recreation. onDestroyView and onSaveInstanceState save that state into
 * one Bundle, and onCreate refills the Bundle from saved state. onViewCreated then restores
 * history when the Bundle is non-empty, or loads the argument URL when it is empty. The title goes
 * to the host activity. When the page-title flag is set, a replacement client copies the page
 * title on each finished load.
 */
package com.cydanix.commons.ui.webfragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydanix.commons.utils.IntentUtils;

public class WebFragment extends BaseWebFragment {

    public static final String TAG = WebFragment.class.getSimpleName();
    public static final String ARG_TITLE = "title";
    public static final String ARG_URL = "url";
    public static final String ARG_LOAD_PAGE_TITLE = "page_title";

    private static final String KEY_WEBVIEW_STATE = "webview_state";

    /**
     * Captured in onAttach and used in onViewCreated and in the page-title client.
     */
    Activity activity;
    String title;
    /**
     * Never null; an empty Bundle means no saved WebView state, which decides between restoring
     * and loading fresh.
     */
    private Bundle webViewState = new Bundle();

    public WebFragment() { }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    /**
     * The only path that sets the arguments, which onViewCreated reads without a null check.
     */
    public static WebFragment newInstance(String url, String title, boolean loadPageTitle) {

        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(WebFragment.ARG_URL, url);
        args.putString(WebFragment.ARG_TITLE, title);
        args.putBoolean(WebFragment.ARG_LOAD_PAGE_TITLE, loadPageTitle);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first launch nothing is copied, so the Bundle stays empty and the argument URL gets
        // loaded.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_WEBVIEW_STATE)) {
            webViewState.putAll(savedInstanceState.getBundle(KEY_WEBVIEW_STATE));
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();

        // Restores history whenever WebView state was kept;
        // otherwise the URL from the arguments is loaded fresh.
        if (!webViewState.isEmpty()) {
            // When the view is rebuilt from the back stack, savedInstanceState is null and title
            // keeps the value held by this same instance.
            if (savedInstanceState != null) {
                title = savedInstanceState.getString(ARG_TITLE);
            }
            webView.restoreState(webViewState);
        } else {
            String url = arguments.getString(ARG_URL);
            title = arguments.getString(ARG_TITLE);
            loadUrl(url);
        }

        // title may be null when none was passed in the arguments.
        activity.setTitle(title);

        if (arguments.getBoolean(ARG_LOAD_PAGE_TITLE, false)) {
            // This replaces the base class's DisplayContentWebViewClient, so its switch to the
            // error panel on page start, its url tracking and its offline check no longer run.
            setWebViewClient(webView);
        }
    }

    private void setWebViewClient(final WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                title = view.getTitle();
                activity.setTitle(title);
            }

            // API 24+ overload; both overloads send the URL string to the same check.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                return overrideUrlLoadingIfNecessary(request.getUrl().toString());
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                return overrideUrlLoadingIfNecessary(url);
            }
        });
    }

    /**
     * Returns true only when IntentUtils yields an intent, which is then started; false lets the
     * WebView load the URL.
     */
    final boolean overrideUrlLoadingIfNecessary(final String url) {
        Intent intent = IntentUtils.getWikiIntent(getContext(), url, true);

        if (intent != null) {
            startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // Must run before super, which sets webView to null.
        webView.saveState(webViewState);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // After onDestroyView the WebView is null, but webViewState already holds what was saved
        // there.
        if (webView != null) {
            webView.saveState(webViewState);
        }
        // Left out when empty, so onCreate finds no key and a recreated view loads the argument
        // URL.
        if (!webViewState.isEmpty()) {
            outState.putBundle(KEY_WEBVIEW_STATE, webViewState);
        }
        // Written under the argument keys; only the title is read back, in onViewCreated.
        outState.putString(ARG_URL, getUrl());
        outState.putString(ARG_TITLE, title);
    }
}
