/*
 * A custom frame layout that inflates the icons variant and pulses two app icons. Its owner must
 * call onResume and onPause from its own lifecycle. onResume cancels any running pulse and, only
 * when the section is visible, starts one scale animation per icon. onPause cancels them and
 * returns the icons to normal size. Taps on the button are rerouted to the section's own click
 * listener.
 */
package com.cydanix.library.ui.invitefriends;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cydanix.library.R;

/**
 * Invite-friends section of the home screen, "icons" variant: a message, a button and the icons of
 * the apps to share with. When the screen resumes with the section shown, the icons pulse a few
 * times to draw the eye. A tap anywhere on it goes to the section's own click listener.
 */
public class InviteFriendsHomeSectionIconsVersion extends FrameLayout {

    /**
     * Length of a single grow or shrink pass.
     */
    private static final long PULSE_DURATION_MS = 800;
    private static final float PULSE_SCALE = 1.15f;
    /**
     * With REVERSE mode, 3 repeats give 4 passes (grow, shrink, grow, shrink), so each icon ends
     * at normal size. The first icon finishes after 4 × 800 = 3200 ms and the second after 400 +
     * 3200 = 3600 ms.
     */
    private static final int PULSE_REPEATS = 3;

    private final View[] icons;
    /**
     * Null whenever there are no animators for onPause to cancel; onResume fills it.
     */
    private ObjectAnimator[] pulses;

    public InviteFriendsHomeSectionIconsVersion(Context context) {
        this(context, null);
    }

    public InviteFriendsHomeSectionIconsVersion(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteFriendsHomeSectionIconsVersion(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.invite_friends_homescreen_section_b_avatar, this, true);
        // This order sets the start delays below: the first icon starts at once and the second 400
        // ms later.
        icons = new View[]{findViewById(R.id.invite_friends_home_facebook), findViewById(R.id.invite_friends_home_whatsapp)};
        findViewById(R.id.invite_friends_home_section_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                performClick();
            }
        });
    }

    public void onResume() {
        // Earlier pulses are cleared first, so calling onResume twice never leaves two animators
        // on the same icon.
        onPause();
        // A hidden section gets no animation, and pulses stays null after the onPause call above.
        if (getVisibility() != VISIBLE) {
            return;
        }
        pulses = new ObjectAnimator[icons.length];
        for (int i = 0; i < icons.length; i++) {
            pulses[i] = ObjectAnimator.ofPropertyValuesHolder(icons[i],
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, PULSE_SCALE),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, PULSE_SCALE));
            pulses[i].setDuration(PULSE_DURATION_MS);
            // The second icon starts half a pulse later, so the two alternate.
            pulses[i].setStartDelay(i * PULSE_DURATION_MS / 2);
            pulses[i].setRepeatCount(PULSE_REPEATS);
            // REVERSE makes every second pass run from 1.15 back to 1, so each pulse shrinks
            // smoothly instead of snapping back.
            pulses[i].setRepeatMode(ValueAnimator.REVERSE);
            pulses[i].start();
        }
    }

    public void onPause() {
        if (pulses == null) {
            return;
        }
        for (int i = 0; i < pulses.length; i++) {
            pulses[i].cancel();
            // cancel leaves the scale wherever the animation had reached, so it is set back to 1
            // by hand.
            icons[i].setScaleX(1f);
            icons[i].setScaleY(1f);
        }
        pulses = null;
    }
}
