/*
 * Toolbar action view with a filter icon and a count badge. setCounterValue compares the new count
 * with the stored counterValue and picks one animation. The badge wrapper fades in when the count
 * leaves zero and fades out when it returns to zero; other changes animate an overlay text view
 * above the main counter, up or down. The listeners read counterValue when they run, after
 * setCounterValue has stored the new count, so the main text ends on the latest value. Icon clicks
 * go to the optional listener.
 */
package com.cydanix.discussions.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydanix.commons.utils.WikiAnimationListener;
import com.cydanix.discussions.R;

public class CategoryFilterMenuActionView extends FrameLayout {
    private static final int FADE_ANIMATION_DURATION = 200;

    OnCategoryFilterClickListener onCategoryFilterClickListener;
    final FrameLayout categoryCounterWrapper;
    final TextView counterTextView;
    final TextView animatingCounterTextView;

    private final Animation incrementAnimation;
    private final Animation decrementAnimation;
    private final Animation showCounterAnimation;
    private final Animation hideCounterAnimation;
    final Animation shortFadeOutAnimation;
    /**
     * Last count given to setCounterValue; starting at 0 makes the first positive count fade the
     * badge in rather than run an increment.
     */
    int counterValue = 0;

    public CategoryFilterMenuActionView(Context context) {
        this(context, null);
    }

    public CategoryFilterMenuActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryFilterMenuActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come first: the findViewById calls below look up children of this inflated layout.
        inflate(context, R.layout.category_filter_menu_action, this);

        categoryCounterWrapper = (FrameLayout) findViewById(R.id.category_counter_wrapper);
        counterTextView = (TextView) findViewById(R.id.counter_text_view);
        animatingCounterTextView = (TextView) findViewById(R.id.animating_counter_text_view);
        incrementAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.category_counter_increment);
        decrementAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.category_counter_decrement);
        showCounterAnimation = new AlphaAnimation(0f, 1f);
        hideCounterAnimation = new AlphaAnimation(1f, 0f);
        shortFadeOutAnimation = new AlphaAnimation(1f, 0f);

        // Listeners are attached only after all five animations exist, since they refer to each
        // other, e.g. the increment listener starts shortFadeOutAnimation.
        setAnimationsParameters();

        findViewById(R.id.category_filter_icon).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCategoryFilterClickListener != null) {
                    onCategoryFilterClickListener.onCategoryFilterClicked();
                }
            }
        });
    }

    private void setAnimationsParameters() {
        // As the overlay animates the new count in, the main text fades out; at the end it is
        // shown again with the new count.
        incrementAnimation.setAnimationListener(new WikiAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                counterTextView.startAnimation(shortFadeOutAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                counterTextView.setVisibility(View.VISIBLE);
                counterTextView.setText(String.valueOf(counterValue));
            }
        });

        // The overlay carries the old count while the main text already shows the new one,
        // cancelling any fade left from an increment; the overlay is hidden when done.
        decrementAnimation.setAnimationListener(new WikiAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                shortFadeOutAnimation.cancel();
                counterTextView.setVisibility(View.VISIBLE);
                counterTextView.setText(String.valueOf(counterValue));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                counterTextView.setVisibility(View.VISIBLE);
                animatingCounterTextView.setVisibility(View.INVISIBLE);
            }
        });

        showCounterAnimation.setDuration(FADE_ANIMATION_DURATION);
        // Text is set as the fade-in starts because it may still hold an older count from before
        // the badge was hidden.
        showCounterAnimation.setAnimationListener(new WikiAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                categoryCounterWrapper.setVisibility(View.VISIBLE);
                counterTextView.setText(String.valueOf(counterValue));
            }
        });

        hideCounterAnimation.setDuration(FADE_ANIMATION_DURATION);
        hideCounterAnimation.setAnimationListener(new WikiAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                categoryCounterWrapper.setVisibility(View.INVISIBLE);
            }
        });

        shortFadeOutAnimation.setDuration(FADE_ANIMATION_DURATION);
        // Without this the text would snap back to full opacity when the fade ends, since the
        // animation does not keep its final state.
        shortFadeOutAnimation.setAnimationListener(new WikiAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                counterTextView.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void setOnCategoryFilterClickListener(OnCategoryFilterClickListener onCategoryFilterClickListener) {
        this.onCategoryFilterClickListener = onCategoryFilterClickListener;
    }

    public void setCounterValue(int counterValue) {
        if (this.counterValue != counterValue) {
            // Zero transitions are checked first, so 0 to 3 fades the badge in and 3 to 0 fades it
            // out; 2 to 5 reaches the increment branch and 5 to 2 the decrement branch.
            if (this.counterValue == 0 && counterValue > 0) {
                categoryCounterWrapper.clearAnimation();
                categoryCounterWrapper.startAnimation(showCounterAnimation);
            } else if (counterValue == 0 && this.counterValue > 0) {
                categoryCounterWrapper.clearAnimation();
                categoryCounterWrapper.startAnimation(hideCounterAnimation);
            } else if (counterValue > this.counterValue) {
                animatingCounterTextView.clearAnimation();
                // For an increase the overlay shows the new count; for a decrease it shows the old
                // one.
                animatingCounterTextView.setText(String.valueOf(counterValue));
                animatingCounterTextView.startAnimation(incrementAnimation);
            } else if (this.counterValue > counterValue) {
                animatingCounterTextView.clearAnimation();
                animatingCounterTextView.setText(String.valueOf(this.counterValue));
                animatingCounterTextView.startAnimation(decrementAnimation);
            }

            // Stored right after the animation is started and before its listeners run, which read
            // this field.
            this.counterValue = counterValue;
        }
    }

    /**
     * Only inflates the menu resource; it does not create or configure this view.
     */
    public static void inflateCategoryFilterMenuAction(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.category_filter_menu, menu);
    }

    public interface OnCategoryFilterClickListener {
        void onCategoryFilterClicked();
    }
}
