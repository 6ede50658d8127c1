/*
 * Base page for onboarding: inflates a shared layout with upper and lower containers, and
 * subclasses fill the upper area and supply text, title and icon ids through abstract getters.
 * onCreateView calls setUpperContentContainer, setUpLowerContent and setUpIconCircle in that
 * order, so subclass overrides run before the icon is added to the lower container. mContext and
 * mHandler exist only between onAttach and onDetach. mHasAnimationBeenTriggered lets each
 * subclass's notifyOnScreen run its entrance animation only once.
 */
package com.cydanix.library.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydanix.commons.utils.ResourcesUtils;
import com.cydanix.commons.utils.StyleUtils;
import com.cydanix.library.R;

public abstract class OnboardingFragment extends Fragment implements OnboardingPagerFragment.OnScreenListener {

    /**
     * GradientDrawable.setStroke takes its width in pixels, so the circle's outline is one pixel
     * wide.
     */
    private static final int STROKE_WIDTH = 1;

    protected Context mContext;
    protected RelativeLayout mParent;
    protected FrameLayout mUpperContentContainer;
    protected FrameLayout mLowerContentContainer;
    protected Handler mHandler;
    protected boolean mHasAnimationBeenTriggered;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        mContext = activity;
        mHandler = new Handler();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mContext = null;
        // Drops everything posted to the handler, so nothing queued runs after detach.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the framework attaches the returned view.
        mParent = (RelativeLayout) inflater.inflate(R.layout.fragment_onboarding, container, false);
        mUpperContentContainer = (FrameLayout) mParent.findViewById(R.id.onboarding_content_upper);
        mLowerContentContainer = (FrameLayout) mParent.findViewById(R.id.onboarding_content_lower);


        setUpperContentContainer(inflater, mUpperContentContainer);
        setUpLowerContent(inflater);
        setUpIconCircle(inflater);

        return mParent;
    }

    @Override
    public void onDestroyView() {
        mUpperContentContainer = null;
        mLowerContentContainer = null;
        super.onDestroyView();
    }

    /**
     * Empty by default, so subclasses that do not override it leave the upper container empty.
     */
    protected void setUpperContentContainer(LayoutInflater inflater, ViewGroup viewGroup) {
    }
    protected void setUpLowerContent(LayoutInflater inflater) {
        // Inflated straight into the lower container; the returned view is that container, which
        // is searched for both text views.
        View parent = inflater.inflate(R.layout.onboarding_text, mLowerContentContainer);

        TextView textView = (TextView) parent.findViewById(R.id.onboarding_text);
        textView.setText(getTextId());

        TextView titleTextView = (TextView) parent.findViewById(R.id.onboarding_title);
        titleTextView.setText(getTitleId());
    }

    protected Animation getAnimation(int animationId) {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), animationId);
        // A repeat count of 0 makes the animation play exactly once.
        animation.setRepeatCount(0);
        return animation;
    }

    private void setUpIconCircle(LayoutInflater inflater) {
        // Added to the lower container after the text, so it sits beside whatever
        // setUpLowerContent put there.
        View parent = inflater.inflate(R.layout.onboarding_icon, mLowerContentContainer);
        ImageView icon = (ImageView) parent.findViewById(R.id.onboarding_icon);
        View circleView = parent.findViewById(R.id.onboarding_circle_view);
        // The circle's background must be a GradientDrawable for this cast; it is recoloured with
        // a fill and a divider-coloured stroke.
        GradientDrawable gradientDrawable = (GradientDrawable) circleView.getBackground();
        gradientDrawable.setColor(ResourcesUtils.getColor(mContext, R.color.window_background));
        gradientDrawable.setStroke(STROKE_WIDTH, ResourcesUtils.getColor(mContext, R.color.divider_color));

        icon.setImageResource(getIconId());
        StyleUtils.setColorMask(mContext, icon.getDrawable(), R.color.contrast_icons);
    }

    protected abstract int getTextId();

    protected abstract int getTitleId();

    protected abstract int getIconId();

    @Override
    public abstract void notifyOnScreen(Runnable onAnimationEnd);
}
