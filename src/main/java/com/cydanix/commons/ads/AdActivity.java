/*
 * Shows the full-screen ad that AdManager has already loaded, then closes itself when the user
 * taps close or when a ten-second countdown ends. onCreate fixes the orientation, takes the shared
 * PublisherAdView from AdManager and places it in the container. The lifecycle callbacks are
 * forwarded to AdManager, so the view is paused, resumed and finally destroyed there. If the
 * manager holds no view, the failure is logged and the activity finishes at once.
 */
package com.cydanix.commons.ads;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.cydanix.commons.R;
import com.cydanix.tracker.logger.CrashlyticsLogger;

public class AdActivity extends AppCompatActivity {

    private static final String TAG = AdActivity.class.getSimpleName();
    /**
     * Total countdown in milliseconds; with the one-second tick below, the label counts down one
     * second at a time until onFinish closes the screen.
     */
    private static final int AD_DISPLAY_TIME = 10000;
    private static final int COUNT_DOWN_INTERVAL = 1000;

    private PublisherAdView adView;
    private FrameLayout adContainer;
    private AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);

        adManager = AdManager.get(this);
        adContainer = (FrameLayout) findViewById(R.id.container);

        // Locking before the view is attached keeps a rotation from recreating the activity. A
        // recreation would run onDestroy, which has AdManager destroy and clear the view, so the
        // new onCreate would find no ad and finish.
        lockOrientation();
        loadAdFromManager();

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached here, before AdManager.onDestroy destroys it and clears its
        // reference, so the next ad load starts with a fresh view.
        adContainer.removeView(adView);
        adManager.onDestroy();
    }

    /**
     * Keeps whichever orientation the device is in on entry and still lets the sensor flip within
     * it. This matches AdManager.getAdSize, which picked the ad size from the orientation at load
     * time.
     */
    private void lockOrientation() {
        boolean landscape = getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;

        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    private void loadAdFromManager() {
        adView = adManager.getAdView();
        // Reached when the load failed, or when the view was already released, because both cases
        // null the manager's reference.
        if (adView == null) {
            CrashlyticsLogger.log(TAG, new IllegalStateException("Can't load ad - adView shouldn't be null"));
            finish();
        } else {
            adContainer.addView(adView);
        }
    }

    private void initViews() {
        findViewById(R.id.ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        final TextView countDownView = (TextView) findViewById(R.id.ad_count_down);

        new CountDownTimer(AD_DISPLAY_TIME, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value, so 9400 ms left is shown as 9 seconds.
                long secondsLeft = millisUntilFinished / 1000;
                String text = getResources().getString(R.string.ad_close_info, secondsLeft);
                countDownView.setText(text);
            }

            public void onFinish() {
                // Closes the ad once the full ten seconds have run out.
                finish();
            }
        }.start();
    }
}
