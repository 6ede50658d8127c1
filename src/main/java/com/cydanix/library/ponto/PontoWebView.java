/*
 * Hosts a page that speaks the Ponto protocol in both directions. Incoming calls arrive through
 * the PontoProtocol object registered by addPontoCallback, while display changes go out as
 * javascript: URLs that call Ponto.request in the page. The view listens to the display options
 * and sections dialogs it opens and turns each choice into one such script. Caching is disabled
 * and JavaScript enabled at construction.
 */
package com.cydanix.library.ponto;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cydanix.api.model.Section;
import com.cydanix.commons.utils.ArticleSettingsHelper;
import com.cydanix.library.dialog.DisplayOptionsDialog;
import com.cydanix.library.dialog.SectionsDialog;
import com.cydanix.library.tracker.TrackerUtil;

import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

public class PontoWebView extends WebView implements DisplayOptionsDialog.OnOptionsChangeListener, SectionsDialog.SectionsListener {
    /**
     * Besides sending the request, this flips the light class on the #container element through
     * the page's jQuery, so the page must provide both $ and Ponto.
     */
    private static final String JS_TOGGLE_SKIN_MODE = "javascript:$(\"#container\").toggleClass('light');Ponto.request('{\"target\": \"Skin\", \"method\": \"toggleMode\"}');";
    private static final String JS_TOGGLE_FONT_TYPE = "javascript:Ponto.request('{\"target\": \"Font\", \"method\": \"toggleType\"}');";
    private static final String JS_TOGGLE_FONT_ALIGNMENT = "javascript:Ponto.request('{\"target\": \"Font\", \"method\": \"toggleAlignment\"}');";
    private static final String JS_SET_FONT_SIZE_UNFORMATTED = "javascript:Ponto.request('{\"target\": \"Font\", \"method\": \"setSize\", \"params\": %d}');";
    /**
     * The %s receives text already escaped by toJsStringContent, because it lands inside a
     * single-quoted JavaScript string.
     */
    private static final String JS_SET_SECTION_UNFORMATTED = "javascript:Ponto.request('{\"target\": \"Sections\", \"method\": \"open\", \"params\":%s}');";
    private static final String JS_CLOSE_MODAL = "javascript:Ponto.request('{\"target\": \"Modal\", \"method\": \"close\"}');";

    private final Context context;
    private PontoProtocol pontoProtocol;

    public PontoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initWebViewSettings();
        // Together with LOAD_NO_CACHE, this makes the view fetch content afresh instead of reusing
        // cached responses.
        clearCache(true);
    }

    /**
     * Drops the callback so that script calls arriving after the view leaves the window are
     * ignored.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pontoProtocol != null) {
            pontoProtocol.removeCallback();
        }
    }

    /**
     * Each changed toggle is undone by toggling it again, while font size is restored to its
     * stored original value.
     */
    @Override
    public void onCancelChanges(ArticleSettingsHelper articleSettingsHelper) {
        if (articleSettingsHelper.hasSkinModeChanged()) {
            toggleSkinMode();
        }
        if (articleSettingsHelper.hasFontTypeChanged()) {
            toggleFontType();
        }
        if (articleSettingsHelper.hasFontSizeChanged()) {
            setFontSize(articleSettingsHelper.getOriginalFontSize());
        }
        if (articleSettingsHelper.hasAlignmentChanged()) {
            toggleFontAlignment();
        }
    }

    @Override
    public void onChangeFontSize(int fontSize) {
        setFontSize(fontSize);
    }

    @Override
    public void onToggleFont() {
        toggleFontType();
    }

    @Override
    public void onToggleFontAlignment() {
        toggleFontAlignment();
    }

    @Override
    public void onToggleSkinMode() {
        toggleSkinMode();
    }

    @Override
    public void onSectionSelected(String section) {
        loadUrl(JS_CLOSE_MODAL);
        setSection(section);
    }

    /**
     * Registers the bridge as the page object named PontoProtocol. WebView exposes injected
     * objects only from the next page load, so this should run before the page is loaded.
     */
    public void addPontoCallback(PontoCallback pontoCallback) {
        pontoProtocol = new PontoProtocol(pontoCallback);
        addJavascriptInterface(pontoProtocol, "PontoProtocol");
    }

    public void displayOptionsDialog(Window window, String logId) {
        TrackerUtil.articleDisplayOptions(logId);
        new DisplayOptionsDialog(context, window, this).show();
    }

    public void displaySectionsDialog(List<Section> sectionsList) {
        new SectionsDialog(context, sectionsList, this).show();
    }

    /**
     * Toggles act on the page's current state, so this restores saved settings correctly only on a
     * page still in its default look; running it twice would flip the toggles back.
     */
    public void refreshSavedSettings() {
        ArticleSettingsHelper articleSettingsHelper = new ArticleSettingsHelper(context);
        setFontSize(articleSettingsHelper.getCurrentFontSize());
        if (articleSettingsHelper.isFontTypeToggled()) {
            toggleFontType();
        }
        if (articleSettingsHelper.isAlignmentToggled()) {
            toggleFontAlignment();
        }
        if (articleSettingsHelper.isSkinModeToggled()) {
            toggleSkinMode();
        }
    }

    public void setSection(String section) {
        loadUrl(String.format(JS_SET_SECTION_UNFORMATTED, toJsStringContent(JSONObject.quote(String.valueOf(section)))));
    }

    private static String toJsStringContent(String value) {
        StringBuilder builder = new StringBuilder(value.length() * 2);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                builder.append(c);
            } else {
                builder.append(String.format("\\u%04x", (int) c));
            }
        }
        return builder.toString();
    }

    private void initWebViewSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setContentsDebugging();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setContentsDebugging() {
        // Content debugging is switched on, process-wide, only for builds flagged debuggable;
        // otherwise the setting is left as it was.
        boolean isDebuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        if (isDebuggable) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    private void setFontSize(int fontSize) {
        // Locale.US keeps the digits of %d in ASCII, which the JSON inside the script needs.
        loadUrl(String.format(Locale.US, JS_SET_FONT_SIZE_UNFORMATTED, fontSize));
    }

    private void toggleFontType() {
        loadUrl(JS_TOGGLE_FONT_TYPE);
    }

    private void toggleFontAlignment() {
        loadUrl(JS_TOGGLE_FONT_ALIGNMENT);
    }

    private void toggleSkinMode() {
        loadUrl(JS_TOGGLE_SKIN_MODE);
    }

}
