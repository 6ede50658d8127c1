/*
 * Onboarding page whose upper content is a wireframe image inserted as the parent's first child,
 * so it is drawn beneath the other children. When the pager reports the page is on screen,
 * notifyOnScreen positions the wireframe above the text area and slides it up once. The wireframe
 * reference lives from onViewCreated until onDestroyView.
 */
package com.cydanix.library.ui;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.cydanix.commons.utils.WikiAnimationListener;
import com.cydanix.library.R;
import com.cydanix.library.util.Utils;

public class OnboardingNewsFragment extends OnboardingFragment {
    /**
     * Looked up in onViewCreated, after onCreateView has added the wireframe layout to mParent.
     */
    ImageView mNewsWireframe;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNewsWireframe = (ImageView) view.findViewById(R.id.onboarding_wireframe);
    }

    @Override
    public void onDestroyView() {
        mNewsWireframe = null;
        super.onDestroyView();
    }

    @Override
    protected void setUpperContentContainer(LayoutInflater inflater, ViewGroup viewGroup) {
        // The viewGroup argument is not used. The layout is inflated against mParent without
        // attaching, then inserted at index 0, so it is drawn first.
        View parentView = inflater.inflate(R.layout.onboarding_news, mParent, false);
        mParent.addView(parentView, 0);
    }

    @Override
    protected int getTextId() {
        return R.string.onboarding_news_text;
    }

    @Override
    protected int getTitleId() {
        return R.string.whats_new;
    }

    @Override
    protected int getIconId() {
        return R.drawable.ic_onboarding_magnifying_glass;
    }

    @Override
    public void notifyOnScreen(final Runnable onAnimationEnd) {
        if ((!mHasAnimationBeenTriggered) && Utils.isFragmentAdded(this)) {
            // Positioned before the animation starts, so the slide ends at the computed spot.
            setNewsWireframeY();
            mHasAnimationBeenTriggered = true;

            Animation animation = getAnimation(R.anim.push_up_in);
            animation.setAnimationListener(new WikiAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Made visible only when the slide ends.
                    mNewsWireframe.setVisibility(View.VISIBLE);
                }
            });

            mNewsWireframe.startAnimation(animation);
        }
    }

    private void setNewsWireframeY() {
        Point screenSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);

        // The height is 0 before layout, in which case Y is left unchanged.
        int wireframeHeight = mNewsWireframe.getHeight();
        Resources resources = getResources();
        int textAreaHeight = resources.getDimensionPixelSize(R.dimen.onboarding_lower_content_height);
        int minTopMargin = resources.getDimensionPixelOffset(R.dimen.onboarding_news_wireframe_top_margin);

        if (wireframeHeight > 0) {
            // Places the wireframe just above the text area, but no higher than the minimum margin
            // allows. With a 1920 px screen, a 600 px text area and an 800 px wireframe, the
            // margin is 520; if the minimum margin were 700, 700 is used instead.
            int topMargin = Math.max(minTopMargin, screenSize.y - textAreaHeight - wireframeHeight);
            mNewsWireframe.setY(topMargin);
        }
    }
}
