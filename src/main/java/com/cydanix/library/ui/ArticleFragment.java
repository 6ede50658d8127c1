/*
 * Loads a wiki article and shows it in a web view under a hero image that blurs and scrolls as the
 * text covers it. Loading starts in onViewCreated: a chain of background and UI-thread tasks fills
 * the shared articlePage, fetches and blurs the hero bitmap, and then displayResults picks a full,
 * text-only or error screen. commitHtml hands the processed HTML to the web view, and its first
 * onPageFinished fades the content in and wires up snippet sharing. Page scripts call back through
 * PontoCallback to open articles, categories and discussion screens, to supply sections, or to
 * refresh the menu. Selected text or the page description can be shared as text, or as an image
 * stored to a file and media-scanned first.
 */
package com.cydanix.library.ui;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.model.Section;
import com.cydanix.api.request.discussion.ThreadListRequest;
import com.cydanix.api.util.Preconditions;
import com.cydanix.api.util.StringUtils;
import com.cydanix.api.util.Vignette;
import com.cydanix.commons.listeners.ToolbarCallback;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.ui.BaseWikiDataFragment;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.commons.utils.FileUtils;
import com.cydanix.commons.utils.NetworkUtils;
import com.cydanix.commons.utils.PermissionUtils;
import com.cydanix.commons.utils.PicassoUtils;
import com.cydanix.commons.utils.StyleUtils;
import com.cydanix.commons.utils.ViewUtils;
import com.cydanix.library.R;
import com.cydanix.library.dialog.RelatedPagesDialog;
import com.cydanix.library.model.ArticlePage;
import com.cydanix.library.ponto.PontoCallback;
import com.cydanix.library.task.ArticleTask;
import com.cydanix.library.task.BlurHeroImageTask;
import com.cydanix.library.task.StoreSharableBitmapTask;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.HeroHtmlAdapter;
import com.cydanix.library.util.IntentActions;
import com.cydanix.library.util.PackageManagerUtils;
import com.cydanix.library.util.Utils;
import com.cydanix.library.view.DimmerSwitchWebView;
import com.cydanix.library.view.HeroImageView;
import com.cydanix.library.view.ShareSnippetView;
import com.cydanix.library.view.utils.SnippetActionModeCallback;
import com.cydanix.tracker.TrackableComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class ArticleFragment extends BaseWikiDataFragment implements PontoCallback {
    /**
     * Format pattern for the stored share image; %1$s receives the current time in milliseconds,
     * so a time of 12345 gives the separator followed by wikiaShareImage12345.png.
     */
    private static final String FILENAME_SNIPPET_IMAGE = File.separator + "wikiaShareImage%1$s.png";
    /**
     * The hero image moves up one pixel for every ten the page covers, using integer division, so
     * 257 covered pixels give a translation of -25.
     */
    private static final int PARALLAX_DIVISOR = 10;
    /**
     * Request code for the share choosers; onActivityResult hides the snippet overlay when a
     * result with this code comes back.
     */
    private static final int SHARE_REQUEST_CODE = 100;
    /**
     * Child indexes of viewAnimator for showView; they must match the order of the children in the
     * layout.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_PROGRESS = 1;
    private static final int VIEW_CONNECTION_ERROR = 2;
    private static final int VIEW_SERVER_ERROR = 3;
    /**
     * Menu item ids, shared by onCreateOptionsMenu, onPrepareOptionsMenu and
     * onOptionsItemSelected.
     */
    private static final int MENU_SHARE = 2;
    private static final int MENU_DISPLAY_OPTIONS = 3;
    private static final int MENU_WEB_VIEW = 4;
    private static final int MENU_SECTIONS = 5;
    private static final int MENU_RELATED_PAGES = 6;
    /**
     * Request code for the storage permission asked for before a snippet is shared as an image.
     */
    private static final int REQUEST_CODE_STORAGE = 1;

    /**
     * Intent action and extra keys for the discussion thread list; openPostList targets it at this
     * app's own package.
     */
    private static final String ACTION_THREADS_LIST = "com.cydanix.discussions.ui.VIEW_THREADS";
    private static final String KEY_SITE_ID = "siteId";
    private static final String KEY_FORUM_ID = "forumId";
    private static final String KEY_OPEN_SORT_TYPE = "sortType";
    private static final String KEY_DISCUSSION_DOMAIN = "discussionDomain";

    /**
     * Action for opening a single discussion thread, used by openIndividualPost with the same site
     * and domain keys.
     */
    private static final String ACTION_DEEPLINK_INDIVIDUAL_THREAD = "com.cydanix.discussions.ui.VIEW_DEEPLINK_INDIVIDUAL_THREAD";
    private static final String KEY_THREAD_ID = "threadId";

    private HeroHtmlAdapter heroHtmlAdapter;
    /**
     * Set in onCreate and used both as the hero cover's top margin and as part of heroImageHeight.
     */
    private int toolbarHeight;
    /**
     * Set by setHeroImageSize and used as the requested height when a resized hero URL is built.
     */
    private int heroImageHeight;
    /**
     * Passed to ArticleTask, after which displayResults, the menu and sharing read its HTML,
     * image, description, deep link and related pages.
     */
    private ArticlePage articlePage;
    /**
     * Starts empty and is replaced by onData; onPrepareOptionsMenu shows the sections item only
     * when it is non-null and non-empty.
     */
    private List<Section> sections = new ArrayList<>();

    HeroImageView heroImageView;
    DimmerSwitchWebView webView;
    ShareSnippetView shareSnippetView;
    View heroImageCover;
    View actionBarDropShadow;
    private ToolbarCallback toolbarCallback;
    private View loadingOverlay;
    private ViewAnimator viewAnimator;
    private TrackableComponent trackableComponent;
    ArticleActivity activity;
    String articleTitle;
    private String sectionId;
    private String toolbarTitle;

    /**
     * Only wikiData is checked for null; the other values may be null. The key strings must match
     * those read in onCreate.
     */
    public static ArticleFragment newInstance(WikiData wikiData, String articleTitle, String sectionId, String toolbarTitle) {
        final ArticleFragment fragment = new ArticleFragment();

        final Bundle arguments = new Bundle();
        arguments.putSerializable("wikiData", Preconditions.checkNotNull(wikiData));
        arguments.putString("articleTitle", articleTitle);
        arguments.putString("sectionId", sectionId);
        arguments.putString("article_label", toolbarTitle);

        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * The page object exists from construction, so menu callbacks that run before loading finishes
     * never see a null page.
     */
    public ArticleFragment() {
        articlePage = new ArticlePage();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an ArticleActivity that also implements TrackableComponent and
        // ToolbarCallback; otherwise these casts throw ClassCastException.
        activity = (ArticleActivity) getActivity();
        trackableComponent = (TrackableComponent) getActivity();
        toolbarCallback = (ToolbarCallback) getActivity();
        heroHtmlAdapter = new HeroHtmlAdapter(getResources());
    }

    @Override
    public void onDetach() {
        // Clearing the activity links means getToolbar returns null after detach, and the host is
        // not kept alive by this fragment.
        super.onDetach();
        activity = null;
        trackableComponent = null;
        toolbarCallback = null;
        heroHtmlAdapter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        final Bundle arguments = getArguments();

        articleTitle = arguments.getString("articleTitle");
        sectionId = arguments.getString("sectionId");
        toolbarTitle = arguments.getString("article_label");
        // Runs after onAttach has set activity, and before onCreateView, which needs this height
        // for the cover margin and the hero size.
        toolbarHeight = Utils.getToolbarHeight(activity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.fragment_article, container, false);

        // bindViews must run first, because initWebView and setHeroImageSize use the views it
        // looks up.
        bindViews(rootView);
        initWebView();
        setHeroImageSize();

        final int heroBackgroundMargin = toolbarHeight;
        // The toolbar begins transparent so the hero image shows through it; fadeArticleElements
        // animates it to a solid colour when no hero image exists.
        final Drawable drawable = new ColorDrawable(Color.TRANSPARENT);

        setTopMargin(heroImageCover, heroBackgroundMargin);

        final Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            ViewUtils.setBackground(toolbar, drawable);
        }

        return rootView;
    }

    @Override
    public void onMenuRefresh() {
        // The menu is invalidated on the UI thread, and only while the fragment is still added and
        // not being removed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && !isRemoving()) {
                    activity.supportInvalidateOptionsMenu();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean result;

        // Ids not handled here fall through to the superclass.
        switch (item.getItemId()) {
            case MENU_DISPLAY_OPTIONS:
                webView.displayOptionsDialog(activity.getWindow(), articleTitle);
                result = true;
                break;
            case MENU_SHARE:
                showDefaultShareMenu();
                result = true;
                break;
            case MENU_WEB_VIEW:
                openArticleInBrowser();
                result = true;
                break;
            case MENU_SECTIONS:
                webView.displaySectionsDialog(sections);
                result = true;
                break;
            case MENU_RELATED_PAGES:
                RelatedPagesDialog relatedPagesDialog = new RelatedPagesDialog(activity, getWikiData(),
                        articlePage.getRelatedPages());
                relatedPagesDialog.show();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading begins only once the views are bound, since the loading path uses the animator,
        // web view and hero view.
        loadIfNetworkEnabled();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SHARE_REQUEST_CODE) {
            // The snippet overlay is hidden whatever the result code, once the chooser returns.
            shareSnippetView.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (webView != null) {
            // The dimmer listener is cleared before the web view is destroyed, so scroll callbacks
            // no longer touch the hero image.
            webView.setDimmerListener(null, 0);
            webView.destroy();
            webView = null;
        }

        if (heroImageView != null) {
            heroImageView.recycle();
            heroImageView = null;
        }

        if (shareSnippetView != null) {
            shareSnippetView.recycle();
            shareSnippetView = null;
        }

        actionBarDropShadow = null;
        viewAnimator = null;
        heroImageCover = null;
        loadingOverlay = null;

        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        addActionMenuItem(menu, MENU_SHARE, R.string.share, R.drawable.ic_share);
        addActionMenuItem(menu, MENU_DISPLAY_OPTIONS, R.string.display_options, R.drawable.ic_font_toggle);

        // The browser item is added only when an activity is attached and the device can handle a
        // web intent.
        if (activity != null && Utils.isDeviceSupportsWebIntent(activity)) {
            addActionMenuItem(menu, MENU_WEB_VIEW, R.string.web_view, R.drawable.ic_web);
        }
        // Sections and related pages start hidden; onPrepareOptionsMenu shows them once the loaded
        // page has data.
        addMenuItem(menu, MENU_SECTIONS, R.string.sections, false);
        addMenuItem(menu, MENU_RELATED_PAGES, R.string.related_pages, false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Runs again whenever displayResults or onMenuRefresh invalidates the menu, so these items
        // follow the current page data. The web view item is not touched here.
        menu.findItem(MENU_SECTIONS).setVisible(sections != null && !sections.isEmpty());
        menu.findItem(MENU_RELATED_PAGES).setVisible(articlePage != null && articlePage.hasRelatedPages());
        // Share is shown only with a non-empty description, because the default share sends that
        // description as the snippet.
        menu.findItem(MENU_SHARE).setVisible(articlePage != null && !StringUtils.isEmpty(articlePage.getDescription()));
    }

    @Override
    public void onResume() {
        super.onResume();
        getToolbar().setTitle(toolbarTitle);
    }

    @Override
    public void onData(List<Section> contents) {
        // Stores the sections for the sections dialog; the menu item appears after the next
        // invalidation.
        sections = contents;
    }

    @Override
    public void onScrollIgnore(final boolean ignore) {
        // The scroll flag is applied on the UI thread, and only while the fragment is still added.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && !isRemoving()) {
                    webView.ignoreScroll(ignore);
                }
            }
        });
    }

    @Override
    public void openArticle(String articleUrl) {
        // The underscore-replaced name goes to tracking and the intent, while the raw URL is
        // passed on as the page to load.
        String articleName = com.cydanix.commons.utils.StringUtils.replaceUnderscores(articleUrl);
        TrackerUtil.articleViewed(getWikiData().getDomain(), articleName, trackableComponent.getTrackingName(), "link");
        startActivity(IntentActions.getArticleIntent(activity, getWikiData(), articleUrl, articleName));
    }

    @Override
    public void openCategory(String categoryUrl) {
        String categoryName = com.cydanix.commons.utils.StringUtils.replaceUnderscores(categoryUrl);
        TrackerUtil.categoryViewed(getWikiData().getDomain(), categoryName, trackableComponent.getTrackingName());
        startActivity(IntentActions.getCategoryIntent(activity, getWikiData(), categoryUrl, categoryName));
    }

    @Override
    public void openIndividualPost(String threadId) {
        // The wiki id is sent as a string; the intent is limited to this app's package, so only
        // its own discussion screens receive it.
        final String siteId = String.valueOf(getWikiData().getId());
        Intent intent = new Intent(ACTION_DEEPLINK_INDIVIDUAL_THREAD)
                .setPackage(getContext().getPackageName())
                .putExtra(KEY_SITE_ID, siteId)
                .putExtra(KEY_THREAD_ID, threadId)
                .putExtra(KEY_DISCUSSION_DOMAIN, getWikiData().getDomain());
        startActivity(intent);
    }


    @Override
    public void openPostList(String forumId, ThreadListRequest.SortType sortType) {
        final String siteId = String.valueOf(getWikiData().getId());

        startActivity(new Intent(ACTION_THREADS_LIST)
                .setPackage(getContext().getPackageName())
                .putExtra(KEY_SITE_ID, siteId)
                .putExtra(KEY_FORUM_ID, forumId)
                .putExtra(KEY_DISCUSSION_DOMAIN, getWikiData().getDomain())
                .putExtra(KEY_OPEN_SORT_TYPE, sortType));
    }

    /**
     * Returns true only when it consumed the back press by hiding a visible snippet overlay;
     * otherwise the caller handles the press.
     */
    public boolean onBackPressed() {
        if (shareSnippetView.getVisibility() == View.VISIBLE) {
            shareSnippetView.hide();
            return true;
        } else {
            return false;
        }
    }

    private void animateToolbar(long animationDuration) {
        final int colorTo = ContextCompat.getColor(getContext(), R.color.actionbar_background);
        final Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            // ObjectAnimator drives the toolbar's setBackgroundColor through the "backgroundColor"
            // property. ArgbEvaluator blends each channel from transparent to the action bar
            // colour over the given time.
            ObjectAnimator toolbarAnimator = ObjectAnimator.ofObject(toolbar, "backgroundColor",
                    new ArgbEvaluator(), Color.TRANSPARENT, colorTo);

            toolbarAnimator.setDuration(animationDuration);
            toolbarAnimator.start();
        }
    }

    private void animateViews(List<View> viewsToAnimate, Animation fadeInAnimation) {
        for (View view : viewsToAnimate) {
            // The views are made visible first, because showLoadingSpinner left the web view and
            // the hero view INVISIBLE. One Animation instance is shared by all the views.
            view.setVisibility(View.VISIBLE);
            view.startAnimation(fadeInAnimation);
        }
    }

    private void addActionMenuItem(Menu menu, int menuId, int menuLabelStringResource, int drawableResource) {
        // This overload always adds a visible item.
        addActionMenuItem(menu, menuId, menuLabelStringResource, drawableResource, true);
    }

    private void addActionMenuItem(Menu menu, int menuId, int menuLabelStringResource, int drawableResource, boolean enabled) {
        final MenuItem item = menu.add(Menu.NONE, menuId, Menu.NONE, menuLabelStringResource).setIcon(drawableResource);
        // The icon is tinted and the item set to show when there is room only while an activity is
        // attached.
        if (item != null && null != activity) {
            StyleUtils.setActionButtonDrawableMask(activity, item.getIcon());
            MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
            item.setVisible(enabled);
        }
    }

    private void addMenuItem(Menu menu, int menuId, int menuLabelStringResource, boolean enabled) {
        final MenuItem item = menu.add(Menu.NONE, menuId, Menu.NONE, menuLabelStringResource);
        // These items always go to the overflow menu, never the action bar.
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_NEVER);
        item.setVisible(enabled);
    }

    private void addSnippetListener() {
        // The deep link and chooser title are captured once, here, after the page has loaded; the
        // listener is added only on the first finished page.
        final String deepLink = articlePage.getDeepLink();
        final String shareTitle = getChooserTitle();

        shareSnippetView.addSnippetViewListener(new ShareSnippetView.SnippetViewListener() {
            @Override
            public void onShareAsTextPressed(String text) {
                shareSnippetAsText(articleTitle, text, deepLink, shareTitle);
            }

            @Override
            public void onShareAsImagePressed(Bitmap bitmap) {
                // Without storage permission the image share pauses here and resumes in
                // onRequestPermissionsResult, which reads the bitmap back from shareSnippetView.
                if (!PermissionUtils.isPermissionGranted(getContext(), WRITE_EXTERNAL_STORAGE)) {
                    requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
                } else {
                    shareSnippetAsImage(bitmap, articleTitle, deepLink, shareTitle);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @Nonnull String permissions[],
                                           @Nonnull int[] grantResults) {

        // Only the first result is checked, since the storage request asks for a single
        // permission.
        boolean granted = grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED;
        if (requestCode == REQUEST_CODE_STORAGE && granted) {
            Bitmap bitmap = shareSnippetView.getBitmap();
            final String deepLink = articlePage.getDeepLink();
            final String shareTitle = getChooserTitle();
            shareSnippetAsImage(bitmap, articleTitle, deepLink, shareTitle);
        } else {
            // A denial, or any other request code, goes to the superclass and closes the snippet
            // overlay.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            shareSnippetView.hide();
        }
    }

    private void applyDimmerListener() {
        // The same spacer dimension that sizes the hero image is passed as the listener's
        // threshold spacing.
        final int spacerHeight = (int) getResources().getDimension(R.dimen.article_top_spacer);

        webView.setDimmerListener(new DimmerSwitchWebView.OnDimmerChangeListener() {
            @Override
            public void onNewPercentageCovered(float percentageCovered) {
                // Clamped to [0, 1] before it is used as the blur alpha, so 1.3 becomes 1.0 and
                // -0.2 becomes 0.0; the blurred image fades in as the text covers the hero.
                percentageCovered = Math.min(1.0f, Math.max(0.0f, percentageCovered));
                heroImageView.setBlurImageAlpha(percentageCovered);
            }

            @Override
            public void onNewNumberOfPixelsCovered(int numberOfPixelsCovered) {
                heroImageView.setTranslationY(-(numberOfPixelsCovered / PARALLAX_DIVISOR));
            }

            @Override
            public void onThresholdCrossed(boolean coverBecameVisible) {
                // Crossing the threshold shows or hides the drop shadow and the cover together.
                int visibility = coverBecameVisible ? View.VISIBLE : View.INVISIBLE;
                actionBarDropShadow.setVisibility(visibility);
                heroImageCover.setVisibility(visibility);
            }

        }, spacerHeight);
    }

    /**
     * These ids must exist in fragment_article; the suppression hides the null warnings from
     * findViewById.
     */
    @SuppressWarnings("ConstantConditions")
    private void bindViews(View rootView) {
        heroImageView = (HeroImageView) rootView.findViewById(R.id.hero_image_window);
        shareSnippetView = (ShareSnippetView) rootView.findViewById(R.id.share_snippet);
        actionBarDropShadow = rootView.findViewById(R.id.action_bar_dropshadow);
        viewAnimator = (ViewAnimator) rootView.findViewById(R.id.article_view_animator);
        heroImageCover = rootView.findViewById(R.id.hero_image_cover);
        loadingOverlay = rootView.findViewById(R.id.gradient_overlay);
        webView = (DimmerSwitchWebView) rootView.findViewById(R.id.article);

        // Tapping either error screen retries through loadIfNetworkEnabled.
        rootView.findViewById(R.id.no_network).setOnClickListener(errorClickListener);
        rootView.findViewById(R.id.server_error_container).setOnClickListener(errorClickListener);
    }

    /**
     * Runs on a background executor inside startLoadingArticleTask, because Picasso's get()
     * blocks. SneakyThrows lets its checked exception escape and fault that task.
     */
    @Nullable
    @lombok.SneakyThrows
    Bitmap loadArticleImage() {
        final Bitmap image;

        // Returns null, so no hero image, when RenderScript is unsupported or the page has no
        // valid image.
        boolean shouldLoadImage = Utils.isRenderScriptSupported() && articlePage.hasValidImage();

        if (shouldLoadImage) {
            final String url;
            final String baseUrl = articlePage.getImageBaseUrl();

            if (Vignette.isVignette(baseUrl)) {
                // Vignette URLs request the image at screen width by heroImageHeight, cropped from
                // the top; other URLs are loaded as they are.
                final int width = getResources().getDisplayMetrics().widthPixels;
                final Vignette vignette = new Vignette(baseUrl);

                url = vignette
                        .size(width, heroImageHeight)
                        .mode(Vignette.VignetteMode.TOP_CROP_DOWN)
                        .getUrl();
            } else {
                url = baseUrl;
            }

            image = PicassoUtils.with(activity).load(url).get();
        } else {
            image = null;
        }
        return image;
    }

    /**
     * showTextArticle calls this before commitHtml, so the adapter has its spacer switched off
     * before it processes the HTML.
     */
    private void closeHeroImageWindow() {
        heroHtmlAdapter.ignoreHtmlSpacer();
        heroImageView.setVisibility(View.GONE);
    }

    private SnippetActionModeCallback getSnippetCallback() {
        final SnippetActionModeCallback mCallback = new SnippetActionModeCallback(webView);

        // Selected text shared from the web view's action mode goes to shareSnippet.
        mCallback.addShareSnippetHandler(new SnippetActionModeCallback.ShareSnippetHandler() {
            @Override
            public void onShareSnippet(final String snippet) {
                shareSnippet(snippet);
            }
        });

        return mCallback;
    }

    @Nullable
    private Toolbar getToolbar() {
        // Null when no ToolbarCallback is attached, before onAttach or after onDetach.
        return toolbarCallback != null ? toolbarCallback.getToolbar() : null;
    }

    private boolean hasHeroImage() {
        // False once onDestroyView has cleared the view.
        return heroImageView != null && heroImageView.hasHeroImage();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.overrideActionModeCallback(getSnippetCallback());
        // The transparent background lets the hero image behind the web view show through;
        // onPageFinished sets it again.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.addPontoCallback(this);

        webView.setWebViewClient(new WebViewClient() {
            // A new client is made each time the view is created. It passes false for the first
            // finished page and true afterwards, so the fade-in and the snippet listener happen
            // once.
            private boolean hasLoadedMainWebView = false;

            @Override
            public void onPageFinished(WebView view, String uri) {
                super.onPageFinished(view, uri);
                if (isAdded() && !isRemoving()) {
                    view.setBackgroundColor(Color.TRANSPARENT);
                    onArticleFinishedLoading(hasLoadedMainWebView);
                    hasLoadedMainWebView = true;
                }
            }
        });
    }

    private void loadArticle() {
        showLoadingSpinner();
        startLoadingArticleTask();
    }

    void loadIfNetworkEnabled() {
        // Also the retry action for the error screens; when offline it shows the connection error
        // without starting a task.
        final boolean connected = NetworkUtils.isNetworkConnected(activity);

        if (connected) {
            loadArticle();
        } else {
            showView(VIEW_CONNECTION_ERROR);
        }
    }

    void onArticleFinishedLoading(boolean hasLoadedMainWebView) {
        // Jumps to the requested section when one was given in the arguments.
        if (sectionId != null) {
            webView.setSection(sectionId);
        }

        webView.refreshSavedSettings();
        // Shown on every finished page; the first-load animations run only when
        // hasLoadedMainWebView is false.
        showView(VIEW_CONTENT);

        if (!hasLoadedMainWebView) {
            fadeArticleElements();
            addSnippetListener();
        }
    }

    private void openArticleInBrowser() {
        // The article URL is built from the wiki domain and title, and then wrapped in a chooser.
        final Intent browserIntent = IntentActions.getArticleBrowserIntent(getWikiData().getDomain(),
                articleTitle);

        final Intent intentChooser = PackageManagerUtils.getChooserIntent(activity, browserIntent,
                R.string.share);

        startActivity(intentChooser);
    }

    private void setHeroImageSize() {
        // The hero height is the spacer plus the toolbar, so a 200px spacer and a 56px toolbar
        // give 256px.
        heroImageHeight = (int) getResources().getDimension(R.dimen.article_top_spacer) + toolbarHeight;
        heroImageView.getLayoutParams().height = heroImageHeight;
    }

    private void setTopMargin(View heroBackground, int margin) {
        // The view's parent must be a RelativeLayout, or this cast throws.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) heroBackground.getLayoutParams();
        layoutParams.setMargins(0, margin, 0, 0);
        heroBackground.setLayoutParams(layoutParams);
    }

    private void shareImage(Bitmap snippet, final String text, final String shareTitle) {
        // The millisecond timestamp gives each stored image a separate file name.
        long time = System.currentTimeMillis();
        final String fileName = String.format(FILENAME_SNIPPET_IMAGE, time);

        // The bitmap is written to a file on a background thread; sharing continues on the UI
        // thread only if BoltsUtils reports the task finished.
        Task.call(new StoreSharableBitmapTask(activity, snippet, fileName), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<File, Void>() {
                    @Override
                    public Void then(Task<File> task) {
                        if (BoltsUtils.isFinished(task)) {
                            File scannedFile = task.getResult();
                            shareImageFile(scannedFile, text, shareTitle);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    void shareImageFile(File file, final String text, final String shareTitle) {
        // The PNG is media-scanned first; the share intent is then built from the content URI that
        // the scan completion returns.
        FileUtils.scanPngFile(activity,
                file,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        final Intent shareImageIntent = IntentActions.getShareImageIntent(uri, text);
                        final Intent chooserIntent = Intent.createChooser(shareImageIntent, shareTitle);

                        startActivityForResult(chooserIntent, SHARE_REQUEST_CODE);
                    }
                });
    }

    void shareSnippet(final String text) {
        // The share is tracked before the overlay opens; showing is posted to the UI thread.
        TrackerUtil.articleShare(articleTitle);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareSnippetView.show(text);
            }
        });
    }

    void shareSnippetAsImage(Bitmap snippet, String title, String deepLink, String chooserTitle) {
        final String template = getString(R.string.share_image_template);
        // The template takes the title and deep link in that order.
        final String text = String.format(template, title, deepLink);
        shareImage(snippet, text, chooserTitle);
    }

    void shareSnippetAsText(String title, String snippet, String deepLink, final String chooserTitle) {
        final String template = getString(R.string.share_text_template);
        // The template takes the title, snippet and deep link in that order.
        final String text = String.format(template, title, snippet, deepLink);
        final Intent shareIntent = IntentActions.getShareIntentWithText(text);
        final Intent chooserIntent = Intent.createChooser(shareIntent, chooserTitle);

        startActivityForResult(chooserIntent, SHARE_REQUEST_CODE);
    }

    private String getChooserTitle() {
        final CharSequence template = getText(R.string.share_article_title);
        // The article title is the only argument the chooser title template receives.
        return String.format(template.toString(), articleTitle);
    }

    private void showDefaultShareMenu() {
        shareSnippet(articlePage.getDescription());
    }

    private void showError() {
        // Connectivity is checked at failure time to choose between the connection error and the
        // server error screen.
        final boolean hasConnection = NetworkUtils.isNetworkConnected(activity);

        if (!hasConnection) {
            showView(VIEW_CONNECTION_ERROR);
        } else {
            showView(VIEW_SERVER_ERROR);
        }
    }

    private void showFullArticle() {
        // The dimmer listener is attached before the HTML loads, so the hero responds from the
        // first scroll.
        applyDimmerListener();
        commitHtml();
    }

    private void showLoadingSpinner() {
        // Content views stay INVISIBLE until fadeArticleElements makes them visible again.
        showView(VIEW_PROGRESS);
        webView.setVisibility(View.INVISIBLE);
        heroImageView.setVisibility(View.INVISIBLE);
    }

    private void showTextArticle() {
        closeHeroImageWindow();
        commitHtml();
    }

    private void startLoadingArticleTask() {
        // ArticleTask fills articlePage in the background, and the next stage loads the hero
        // bitmap there too. A UI-thread stage then sets the images and starts a background blur,
        // and the last UI-thread stage shows the result.
        Task.call(new ArticleTask(articlePage, articleTitle, getWikiData().getDomain()), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<ArticlePage, Bitmap>() {
                    @Override
                    public Bitmap then(Task<ArticlePage> task) {
                        // A fault is rethrown so that it passes through the later stages to
                        // displayResults, which checks it for a server error.
                        BoltsUtils.rethrowExceptionIfFaulted(task);

                        // It can be null in case if activity was closed before task completed.
                        if (isFragmentAdded() && BoltsUtils.isFinished(task)) {
                            return loadArticleImage();
                        } else {
                            return null;
                        }
                    }
                }, Task.BACKGROUND_EXECUTOR)
                .continueWithTask(new Continuation<Bitmap, Task<Bitmap>>() {
                    @Override
                    public Task<Bitmap> then(Task<Bitmap> task) throws Exception {
                        BoltsUtils.rethrowExceptionIfFaulted(task);

                        // The unblurred bitmap goes to both the snippet view and the hero; the
                        // blur runs as a separate background task.
                        if (isFragmentAdded() && BoltsUtils.isFinished(task)) {
                            final Bitmap image = task.getResult();
                            shareSnippetView.setSnippetImage(image);
                            heroImageView.setNormalImage(image);
                            return Task.call(new BlurHeroImageTask(activity, image), Task.BACKGROUND_EXECUTOR);
                        } else {
                            return null;
                        }
                    }
                }, Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation<Bitmap, Void>() {
                    @Override
                    public Void then(Task<Bitmap> task) {
                        // displayResults runs even when a stage failed, so an error screen
                        // appears; nothing happens once the fragment is gone.
                        if (isFragmentAdded()) {
                            if (BoltsUtils.isFinished(task)) {
                                heroImageView.setBlurredImage(task.getResult());
                            }
                            displayResults(task);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    boolean isFragmentAdded() {
        // Being added is not enough: a fragment being removed or detached also counts as absent,
        // so task stages do not touch released views.
        return isAdded() && !isRemoving() && !isDetached();
    }

    final void displayResults(Task task) {
        // Content is shown only when the page has HTML and the task carries no server error; a
        // hero image then picks the full layout over the text-only one.
        final boolean htmlIsNull = !articlePage.hasHtml();
        final boolean hasServerError = BoltsUtils.hasServerError(task);
        final boolean hasData = !htmlIsNull && !hasServerError;

        if (hasData) {
            if (hasHeroImage()) {
                showFullArticle();
            } else {
                showTextArticle();
            }
        } else {
            showError();
        }

        // Invalidation reruns onPrepareOptionsMenu, so the sections, related pages and share items
        // follow the loaded page.
        activity.supportInvalidateOptionsMenu();
    }

    private void fadeArticleElements() {
        final Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        final long animationDuration = fadeInAnimation.getDuration();
        final List<View> viewsToAnimate = new ArrayList<>();

        viewsToAnimate.add(webView);
        // With a hero image the hero fades in; without one, the drop shadow fades in and the
        // toolbar turns from transparent to solid, since nothing is behind it.
        if (hasHeroImage()) {
            viewsToAnimate.add(heroImageView);
        } else {
            viewsToAnimate.add(actionBarDropShadow);
            animateToolbar(animationDuration);
        }

        // The loading overlay fades to zero alpha over the same time as the fade-in.
        ObjectAnimator.ofFloat(loadingOverlay, "alpha", 0.0f)
                .setDuration(animationDuration)
                .start();

        animateViews(viewsToAnimate, fadeInAnimation);
    }

    private void commitHtml() {
        final String html = articlePage.getHtml();
        final String imageName = articlePage.getImageFileName();
        final String dir = activity.getFilesDir().getAbsolutePath();
        // The adapter receives the image file name, whether a hero image exists, and the app's
        // files directory along with the HTML. Loading the result fires onPageFinished and so
        // onArticleFinishedLoading.
        final String htmlWithHero = heroHtmlAdapter.processHtml(html, imageName, hasHeroImage(), dir);
        webView.loadDataWithBaseURL(null, htmlWithHero, "text/html", "utf-8", null);
    }

    private void showView(int childToDisplay) {
        // childToDisplay must be one of the VIEW_ constants.
        viewAnimator.setDisplayedChild(childToDisplay);
    }

    /**
     * Shared by both error containers, so a tap retries the whole load.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            loadIfNetworkEnabled();
        }
    };

}
