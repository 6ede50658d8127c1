/*
 * Shows a web page in a WebView that sits inside a ViewAnimator, which switches between the page
 * content and a network-error panel, while a progress bar tracks loading. onCreateView inflates
 * and finds the views and creates the main-thread handler. onViewCreated then installs the clients
 * and settings, so a subclass overriding onViewCreated must call super before it touches the
 * WebView. loadUrl stores the target and either loads it or shows the error panel when offline.
 * The WebViewClient keeps that stored URL current, and tapping the error panel retries getUrl().
 * onDestroyView detaches the clients and drops the view references and pending callbacks.
 */
package com.cydanix.commons.ui.webfragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import com.cydanix.commons.R;
import com.cydanix.commons.utils.IntentUtils;
import com.cydanix.commons.utils.NetworkUtils;

public abstract class BaseWebFragment extends Fragment {

    /**
     * Indices of the ViewAnimator's children, so the layout must place the content first and the
     * error panel second.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_NETWORK_ERROR = 1;
    private static final int FULLY_LOADED_PROGRESS = 100;
    /**
     * Keeps a finished progress bar on screen this long before hiding it.
     */
    private static final int VIEW_HIDE_DELAY_MS = 350;

    protected WebView webView;
    private ViewAnimator viewAnimator;
    ProgressBar progressBar;
    /**
     * Last URL requested through loadUrl or started by the WebViewClient, kept as a fallback for
     * getUrl() when the WebView has no URL; the nested client writes it directly.
     */
    String url;
    Handler uiHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        webView = (WebView) view.findViewById(R.id.webview);
        viewAnimator = (ViewAnimator) view.findViewById(R.id.view_animator);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        uiHandler = new Handler(Looper.getMainLooper());
        // The retry only runs when a connection is back; while offline a tap does nothing and the
        // error panel stays.
        view.findViewById(R.id.no_network).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    showView(VIEW_CONTENT);
                    loadUrl(getUrl());
                }

            }
        });

        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
        setWebSettings(webView.getSettings());
    }

    @Override
    public void onDestroyView() {
        // Detaching the clients stops page callbacks from reaching this fragment once its views
        // are released.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView = null;
        viewAnimator = null;
        // The delayed hide runnable reads progressBar when it runs, so it must be cancelled before
        // the field is nulled on the next line.
        uiHandler.removeCallbacksAndMessages(null);
        progressBar = null;
        super.onDestroyView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSettings(final WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
    }

    private void initWebView() {
        webView.setWebViewClient(new DisplayContentWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100, for example 40 shows the bar and 100 schedules it
                // to disappear 350 ms later.
                if (newProgress < FULLY_LOADED_PROGRESS) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                        }
                    }, VIEW_HIDE_DELAY_MS);
                }
            }
        });
        // Exposes a WebTrackingInterface object to page scripts under the global name
        // "MobileTracking", which only works because JavaScript is enabled in setWebSettings.
        webView.addJavascriptInterface(new WebTrackingInterface(), "MobileTracking");
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    public String getUrl() {
        // Prefers the WebView's live URL and falls back to the stored url when the view is gone or
        // reports a null or empty URL.
        return webView != null && !TextUtils.isEmpty(webView.getUrl()) ? webView.getUrl() : url;
    }

    public void loadUrl(final String url) {
        // Stored before the connectivity check so the error panel's retry can reload it later. If
        // the device is connected, this call needs a live WebView.
        this.url = url;

        if (isConnected()) {
            webView.loadUrl(url);
        } else {
            showView(VIEW_NETWORK_ERROR);
        }
    }

    final boolean isConnected() {
        // A detached fragment has no activity and counts as offline.
        return getActivity() != null ? NetworkUtils.isNetworkConnected(getActivity()) : false;
    }

    final void showView(int displayedChild) {
        viewAnimator.setDisplayedChild(displayedChild);
    }

    /**
     * Static, and holds the fragment through an explicit field instead of an implicit outer
     * reference.
     */
    static class DisplayContentWebViewClient extends WebViewClient {
        final BaseWebFragment fragment;

        DisplayContentWebViewClient(final BaseWebFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);

            // Updated on every page start, redirects included, so getUrl() stays right after the
            // view is gone.
            fragment.url = url;

            fragment.showView(fragment.isConnected() ? VIEW_CONTENT : VIEW_NETWORK_ERROR);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // Returning true stops the WebView from loading the URL itself. When IntentUtils
            // yields an intent, that activity is started instead. When it yields none and the
            // device is offline, the error panel is shown. Otherwise the method returns false and
            // the WebView loads the page.
            boolean result = false;
            Intent intent = IntentUtils.getWikiIntent(fragment.getContext(), url, true);

            if (intent != null) {
                fragment.startActivity(intent);
                result = true;
            } else {
                if (!fragment.isConnected()) {
                    fragment.showView(VIEW_NETWORK_ERROR);
                    result = true;
                }
            }
            return result;
        }
    }
}
