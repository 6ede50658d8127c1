/*
 * Hosts a two-page pager whose scroll drives the background and the skip button, and loads the
 * wiki's image through a chain of background and UI-thread steps. The page listener updates the
 * blur alpha and skip visibility while scrolling, and tells each newly selected page that it is on
 * screen. The first page is never selected, so it gets that call from a posted runnable. The image
 * chain loads the clear image, shows it, blurs it, then shows the blurred copy. Views are nulled
 * in onDestroyView, so every late callback checks them first.
 */
package com.cydanix.library.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.api.model.Wiki;
import com.cydanix.api.request.WikiDetailsRequest;
import com.cydanix.api.response.WikiResponse;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.commons.view.circlepageindicator.CirclePageIndicator;
import com.cydanix.library.R;
import com.cydanix.library.task.BlurHeroImageTask;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.Utils;
import com.squareup.picasso.Picasso;

import bolts.Continuation;
import bolts.Task;

/**
 * Pages the onboarding screens: what is new, then the features of this app. The wiki's image is
 * the background, clear on the first page and blurred as the user pages on. Skip finishes the
 * onboarding at once, and the last page's button finishes it too.
 */
public class OnboardingPagerFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the wiki id that onViewCreated reads back for
     * loadBackground.
     */
    private static final String KEY_WIKI_ID = "wikiId";
    /**
     * Page indices used by the adapter and by updatePage; PAGE_COUNT - 1 is the last page.
     */
    private static final int PAGE_NEWS = 0;
    private static final int PAGE_FEATURES = 1;
    private static final int PAGE_COUNT = 2;

    /**
     * Package-private and nulled in onDestroyView, which is why the posted runnable checks it
     * before use.
     */
    ViewPager viewPager;
    private ImageView clearBackground;
    private ImageView blurredBackground;
    private View skipButton;

    public static OnboardingPagerFragment newInstance(int wikiId) {
        Bundle args = new Bundle(1);
        args.putInt(KEY_WIKI_ID, wikiId);
        OnboardingPagerFragment fragment = new OnboardingPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clearBackground = (ImageView) view.findViewById(R.id.onboarding_background_image_clear);
        blurredBackground = (ImageView) view.findViewById(R.id.onboarding_background_image_blurred);
        skipButton = view.findViewById(R.id.onboarding_skip);
        viewPager = (ViewPager) view.findViewById(R.id.onboarding_pager);
        // Uses the child fragment manager because the pages are nested in this fragment, and
        // notifyPageOnScreen looks them up in that same manager.
        viewPager.setAdapter(new OnboardingAdapter(getChildFragmentManager()));

        CirclePageIndicator indicator = (CirclePageIndicator) view.findViewById(R.id.onboarding_indicator);
        indicator.setViewPager(viewPager);
        // The page listener is set through the indicator, which setViewPager has bound to the
        // pager.
        indicator.setOnPageChangeListener(pageChangeListener);

        TextView fanAppText = (TextView) view.findViewById(R.id.onboarding_wikia_fan_app);
        fanAppText.setText(getString(R.string.wikia_fan_app_for, getString(R.string.app_name)));

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerUtil.onboardingSkipped();
                FragmentActivity activity = getActivity();
                // A skip ends the activity with RESULT_OK, so the caller treats it as a finished
                // onboarding.
                activity.setResult(FragmentActivity.RESULT_OK);
                activity.finish();
            }
        });

        // Sets the starting state before any scroll: on page 0 with offset 0 the blurred image has
        // alpha 0 and skip is visible.
        updatePage(viewPager.getCurrentItem(), 0f);
        // The pages exist only after the pager's first layout, so the first one is told it is on
        // screen from there.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // The view can be destroyed before the post runs, and onDestroyView then sets
                // viewPager to null.
                if (viewPager != null) {
                    notifyPageOnScreen(viewPager.getCurrentItem());
                }
            }
        });
        loadBackground(getArguments().getInt(KEY_WIKI_ID));
    }

    @Override
    public void onDestroyView() {
        // Dropping the view references lets the image chain and the posted runnable see null and
        // leave the views alone.
        viewPager = null;
        clearBackground = null;
        blurredBackground = null;
        skipButton = null;
        super.onDestroyView();
    }

    /**
     * Back steps to the previous page.
     *
     * @return false on the first page, where back is left to the activity
     */
    public boolean onBackPressed() {
        // Only pages after the first step back; for example, on page 1 back moves to page 0 and is
        // consumed.
        if (viewPager != null && viewPager.getCurrentItem() > PAGE_NEWS) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            return true;
        }
        return false;
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            updatePage(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            notifyPageOnScreen(position);
        }
    };

    /**
     * The blurred background fades in from the first page to the second; skip is offered until
     * the last page, whose own button finishes.
     */
    void updatePage(int position, float positionOffset) {
        // position + offset runs from 0 to 1 across the first swipe; halfway from page 0 to page 1
        // it is 0.5, so the blur is half faded in. From page 1 on the sum is at least 1, and min
        // caps it, so the blur stays fully opaque.
        blurredBackground.setAlpha(Math.min(1f, position + positionOffset));
        // position is the page on the left of a scroll, so skip stays visible until page 1 is
        // fully reached. INVISIBLE keeps the button's space in the layout.
        skipButton.setVisibility(position == PAGE_COUNT - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Lets the page start its entrance animation. The pages need nothing run after it, so no
     * callback is passed.
     */
    void notifyPageOnScreen(int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<item id>", and the
        // item id defaults to the position, so this finds the page for a position. A page not
        // created yet gives null and fails the instanceof check.
        Fragment page = getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + position);
        if (page instanceof OnScreenListener) {
            ((OnScreenListener) page).notifyOnScreen(null);
        }
    }

    /**
     * Fetches the wiki's image in the background; without it (offline, no image) the background
     * stays plain. A failure is only logged.
     */
    private void loadBackground(int wikiId) {
        // The application context and Picasso are taken now on the UI thread, because later steps
        // may run after the fragment has been detached, when getContext returns null.
        final Context appContext = getContext().getApplicationContext();
        final Picasso picasso = Picasso.with(appContext);
        // Each onSuccess step runs only if the previous one succeeded, so a failure anywhere skips
        // the rest and reaches the error logger at the end.
        Task.call(new WikiDetailsRequest().id(wikiId).callable(), Task.BACKGROUND_EXECUTOR)
                .onSuccess(new Continuation<WikiResponse, Bitmap>() {
                    @Override
                    public Bitmap then(Task<WikiResponse> task) throws Exception {
                        // Only the first wiki in the response is used; the loop returns on its
                        // first pass.
                        for (Wiki wiki : task.getResult().getItems().values()) {
                            // Picasso's get() loads synchronously, which is why this step runs on
                            // the background executor.
                            return picasso.load(wiki.getImageUrl()).get();
                        }
                        // An empty items map fails the task, so the remaining steps are skipped.
                        throw new IllegalStateException("Response does not contain any wiki details");
                    }
                }, Task.BACKGROUND_EXECUTOR)
                .onSuccess(new Continuation<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap then(Task<Bitmap> task) {
                        // The fragment may have been removed or its view destroyed while the image
                        // was loading.
                        if (Utils.isFragmentAdded(OnboardingPagerFragment.this) && clearBackground != null) {
                            clearBackground.setImageBitmap(task.getResult());
                        }
                        // The bitmap is passed on so the next step blurs the same image.
                        return task.getResult();
                    }
                }, Task.UI_THREAD_EXECUTOR)
                .onSuccess(new Continuation<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap then(Task<Bitmap> task) {
                        // The blur task is run directly through call() inside this background
                        // step, off the UI thread.
                        return new BlurHeroImageTask(appContext, task.getResult()).call();
                    }
                }, Task.BACKGROUND_EXECUTOR)
                .onSuccess(new Continuation<Bitmap, Void>() {
                    @Override
                    public Void then(Task<Bitmap> task) {
                        if (Utils.isFragmentAdded(OnboardingPagerFragment.this) && blurredBackground != null) {
                            blurredBackground.setImageBitmap(task.getResult());
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR)
                .continueWith(new BoltsUtils.TaskErrorLogger());
    }

    /**
     * getItem is called only when the child manager holds no page for that position yet, so
     * existing pages are reused.
     */
    private class OnboardingAdapter extends FragmentPagerAdapter {

        OnboardingAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than PAGE_FEATURES, PAGE_NEWS included, gets the news page.
            return position == PAGE_FEATURES ? new OnboardingFeaturesFragment() : new OnboardingNewsFragment();
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }

    /**
     * Implemented by the pages, which animate in when told they are on screen.
     */
    public interface OnScreenListener {

        /**
         * onAnimationEnd may be null, because notifyPageOnScreen always passes null.
         */
        void notifyOnScreen(Runnable onAnimationEnd);
    }
}
