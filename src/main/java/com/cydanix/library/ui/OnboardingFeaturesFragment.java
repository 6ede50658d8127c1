/*
 * Shows up to four feature tiles in two rows, then fades them in one after another when the pager
 * reports the page is on screen. The host activity must implement OnboardingDataProvider: onAttach
 * casts to it, and onResume uses it to refresh modules and pick which tiles to add. Tiles are
 * built only while the top row is empty, so a plain resume does not duplicate them. notifyOnScreen
 * walks fadeInViews with a shared iterator, where the end of each fade starts the next; the button
 * finishes the activity with RESULT_OK.
 */
package com.cydanix.library.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydanix.commons.utils.StyleUtils;
import com.cydanix.commons.utils.WikiAnimationListener;
import com.cydanix.library.R;
import com.cydanix.library.util.OnboardingDataProvider;
import com.cydanix.library.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OnboardingFeaturesFragment extends OnboardingFragment {

    /**
     * Two tiles per row and four in total; addSingleFeature drops every call past the fourth.
     */
    private static final int MAX_CHILDREN = 2;
    private static final int MAX_FEATURES = 2 * MAX_CHILDREN;

    private OnboardingDataProvider onboardingDataProvider;

    private LayoutInflater inflater;
    private LinearLayout topRow;
    private LinearLayout bottomRow;
    /**
     * Insertion order is the fade-in order, and the list size is the count checked against
     * MAX_FEATURES.
     */
    private List<View> fadeInViews = new ArrayList<>();

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Fails with a ClassCastException when the host does not implement OnboardingDataProvider.
        this.onboardingDataProvider = (OnboardingDataProvider) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onboardingDataProvider = null;
    }

    @Override
    protected int getTextId() {
        return R.string.onboarding_features_text;
    }

    @Override
    protected int getTitleId() {
        return R.string.discover;
    }

    @Override
    protected int getIconId() {
        return R.drawable.ic_onboarding_discover;
    }

    @Override
    protected void setUpLowerContent(LayoutInflater inflater) {
        super.setUpLowerContent(inflater);

        TextView btn = (TextView) mLowerContentContainer.findViewById(R.id.button_text);
        btn.setOnClickListener(letsGetStartedClick);
        btn.setVisibility(View.VISIBLE);
        btn.setText(R.string.lets_get_started);
    }

    @Override
    protected void setUpperContentContainer(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflating with a root attaches the layout and returns that root, so both rows are found
        // inside viewGroup; the inflater is kept for building tiles later in onResume.
        View parentView = inflater.inflate(R.layout.onboarding_features, viewGroup);
        topRow = (LinearLayout) parentView.findViewById(R.id.onboarding_features_top_row);
        bottomRow = (LinearLayout) parentView.findViewById(R.id.onboarding_features_bottom_row);
        this.inflater = inflater;
    }

    private View.OnClickListener letsGetStartedClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final FragmentActivity activity = getActivity();
            activity.setResult(FragmentActivity.RESULT_OK);
            activity.finish();
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // An empty top row means the views were just created, for example after onDestroyView.
        // Clearing fadeInViews drops tiles from the old views, so the four-tile limit counts from
        // zero again.
        if (topRow.getChildCount() == 0) {
            fadeInViews.clear();
            addAvailableFeatures();
        }
    }

    @Override
    public void onDestroyView() {
        topRow = null;
        bottomRow = null;
        super.onDestroyView();
    }

    @Override
    public void notifyOnScreen(final Runnable onAnimationEnd) {
        // Runs the fade chain at most once per fragment instance, and only while the fragment is
        // added.
        if ((!mHasAnimationBeenTriggered) && Utils.isFragmentAdded(this)) {
            mHasAnimationBeenTriggered = true;
            animateNextView(fadeInViews.iterator());
        }
    }

    private void addAvailableFeatures() {
        int iconSize = Math.round(getResources().getDimension(R.dimen.onboarding_icon_size));

        // Refreshed before the has* queries so that they answer from current module data.
        onboardingDataProvider.refreshModules();

        if (onboardingDataProvider.hasDiscussions()) {
            addSingleFeature(R.drawable.ic_onboarding_discussions_lrg, R.string.discussions, iconSize);
        }

        if (onboardingDataProvider.hasVideo()) {
            addSingleFeature(R.drawable.ic_onboarding_videos_lrg, R.string.videos_header, iconSize);
        }

        if (onboardingDataProvider.hasCommunities()) {
            addSingleFeature(R.drawable.ic_onboarding_communities_lrg, R.string.communities_onboarding_title, iconSize);
        }

        // The random tile is always added. With only discussions available there are two tiles,
        // both in the top row, so the bottom row is hidden; with all three available there are
        // four, two per row.
        addSingleFeature(R.drawable.ic_onboarding_random, R.string.random, iconSize);

        if (bottomRow.getChildCount() == 0) {
            hideBottomRow();
        }
    }

    private void addSingleFeature(@DrawableRes int drawableId, @StringRes int titleId, int iconSize) {
        if (fadeInViews.size() < MAX_FEATURES) {
            // Fills the top row until it holds two tiles, then puts every later tile in the bottom
            // row.
            LinearLayout row = (topRow.getChildCount() == MAX_CHILDREN) ? bottomRow : topRow;
            // Inflated without a parent, so the layout params are set explicitly below.
            TextView feature = (TextView) inflater.inflate(R.layout.onboarding_feature, null);
            Drawable drawable = getResources().getDrawable(drawableId);
            // A weight of 1 on each tile splits the row's width evenly between its tiles.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1.0f
            );

            StyleUtils.setColorMask(this.mContext, drawable, R.color.active_element);

            drawable.setBounds(0, 0, iconSize, iconSize);
            feature.setCompoundDrawables(null, drawable, null, null);
            feature.setText(titleId);
            feature.setLayoutParams(params);
            // If the fade chain already ran, tiles rebuilt later show at once, because the chain
            // will not start again.
            feature.setVisibility(mHasAnimationBeenTriggered ? View.VISIBLE : View.INVISIBLE);
            row.addView(feature);
            fadeInViews.add(feature);
        }
    }

    private void hideBottomRow() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        topRow.setLayoutParams(params);
        bottomRow.setVisibility(View.GONE);
    }

    /**
     * Each call starts one fade, and its listener calls back here with the same iterator, so the
     * views animate in list order; an exhausted iterator ends the chain.
     */
    final void animateNextView(Iterator<View> viewIterator) {
        if (viewIterator.hasNext()) {
            View currentView = viewIterator.next();
            Animation animation = getAnimation(R.anim.fade_in);
            animation.setAnimationListener(getAnimationListener(viewIterator, currentView));
            currentView.startAnimation(animation);
        }
    }

    private Animation.AnimationListener getAnimationListener(final Iterator<View> viewIterator, final View currentView) {
        return new WikiAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Tiles start INVISIBLE, so each one is made visible only once its own fade ends.
                currentView.setVisibility(View.VISIBLE);
                animateNextView(viewIterator);
            }
        };
    }
}
