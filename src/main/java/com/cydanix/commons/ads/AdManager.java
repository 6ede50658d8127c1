/*
 * Process-wide singleton that decides when a full-screen ad may be requested, loads it and
 * launches AdActivity to show it. initAdLoad checks the stored timestamp and host prefix, and
 * loadAd builds one PublisherAdView with a request from AdRequestFactory. The ad listener then
 * stamps the time, opens AdActivity and notifies the registered AdDisplayListeners. AdActivity
 * reads the view through getAdView and forwards lifecycle calls, and onDestroy releases the view
 * so a new load can start.
 */
package com.cydanix.commons.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.cydanix.commons.R;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    private static final String LAST_OPEN_TIMESTAMP = "ad_fullscreen_timestamp";
    /**
     * Minimum gap between ads, compared against the epoch seconds that saveAdOpenTimestamp stores.
     */
    private static final int AD_DISPLAY_BREAK_SECONDS = 600; // 10 min

    public static final String ADS_PREFERENCES = "ads_preferences";
    public static final String AD_HOST_PREFIX = "ad_host_prefix";

    /**
     * Sizes are in dp and swapped by getAdSize: 320 wide by 480 high in portrait, 480 by 320
     * otherwise.
     */
    private static final int AD_LONGER_SIZE = 480;
    private static final int AD_SHORTER_SIZE = 320;

    private static AdManager instance;

    private boolean isDebug = false;
    private Context context;
    private SharedPreferences adPreferences;
    private PublisherAdView adView;
    List<AdDisplayListener> adDisplayListeners;

    private AdManager(Context context) {
        this.context = context;
        this.adPreferences = context.getSharedPreferences(ADS_PREFERENCES, Context.MODE_PRIVATE);
        this.adDisplayListeners = new ArrayList<>();
    }

    /**
     * Lazily creates the single instance from the application context, so the singleton never
     * holds an activity. Later calls ignore their argument.
     */
    public static AdManager get(Context context) {
        if (instance == null) {
            instance = new AdManager(context.getApplicationContext());
        }

        return  instance;
    }

    /**
     * Loads only when the timing rules allow, debug mode is off and no view is held, so repeated
     * calls while an ad is pending do nothing.
     */
    public void initAdLoad() {
        if (shouldLoadAd() && !isDebug) {
            if (adView == null) {
                loadAd();
            }
        }
    }

    /**
     * With no stored timestamp (first run), the current time is saved and no ad is allowed, so the
     * break starts from first launch. After that, an ad is allowed only when no host prefix is
     * stored and more than 600 seconds have passed. For example, a stamp of 1000 and a current
     * time of 1601 give 601 > 600, which allows an ad.
     */
    private boolean shouldLoadAd() {
        long lastOpenTimestamp = adPreferences.getLong(LAST_OPEN_TIMESTAMP, 0);

        if (lastOpenTimestamp == 0) {
            saveAdOpenTimestamp();
            return false;
        } else {
            long currentTimestamp = System.currentTimeMillis() / 1000;
            return TextUtils.isEmpty(getAdHostPrefix()) &&
                    (currentTimestamp - lastOpenTimestamp) > AD_DISPLAY_BREAK_SECONDS;
        }
    }

    private void loadAd() {
        String adHostPrefix = getAdHostPrefix();
        AdRequestFactory adRequestFactory = new AdRequestFactory(context);
        String adUnitId = context.getResources().getString(R.string.ad_unit_id);

        adView = new PublisherAdView(context);
        adView.setAdUnitId(adUnitId);
        adView.setAdSizes(getAdSize());
        adView.loadAd(adRequestFactory.create(adHostPrefix));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A no-fill answer restarts the ten-minute break. Other errors leave the timestamp
                // alone, so the next initAdLoad may retry immediately.
                if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                    saveAdOpenTimestamp();
                }
                if (adView != null) {
                    adView.destroy();
                }
                // Clearing the field is what lets initAdLoad build a new view next time.
                adView = null;
            }

            @Override
            public void onAdLoaded() {
                // Stamping on load starts the next break as soon as this ad is ready to show.
                saveAdOpenTimestamp();
                openAd();

                for (AdDisplayListener listener : adDisplayListeners) {
                    listener.onAdOpened();
                }
            }

            @Override
            public void onAdClosed() {
                for (AdDisplayListener listener : adDisplayListeners) {
                    listener.onAdClosed();
                }
            }
        });
    }

    /**
     * Stores epoch seconds, the unit shouldLoadAd compares against.
     */
    final void saveAdOpenTimestamp() {
        long currentTimestamp = System.currentTimeMillis() / 1000;
        adPreferences.edit().putLong(LAST_OPEN_TIMESTAMP, currentTimestamp).apply();
    }

    private String getAdHostPrefix() {
        return adPreferences.getString(AD_HOST_PREFIX, "");
    }

    private com.google.android.gms.ads.AdSize getAdSize() {
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return new AdSize(AD_SHORTER_SIZE, AD_LONGER_SIZE);
        } else {
            return new AdSize(AD_LONGER_SIZE, AD_SHORTER_SIZE);
        }
    }

    final void openAd() {
        Intent intent = new Intent(context, AdActivity.class);
        // required when starting an activity from the application context
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public PublisherAdView getAdView() {
        return adView;
    }

    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Called from AdActivity.onDestroy; getAdView returns null from here until another load.
     */
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        adView = null;
    }

    /**
     * Listeners are kept in a plain list, so a listener added twice is notified twice, and
     * removing it drops only one entry.
     */
    public void registerAdDisplayListener(AdDisplayListener listener) {
        adDisplayListeners.add(listener);
    }

    public void removeAdDisplayListener(AdDisplayListener listener) {
        adDisplayListeners.remove(listener);
    }

    /**
     * There is no way to turn debug mode off again, and while it is on initAdLoad never loads.
     */
    public void setDebugMode() {
        isDebug = true;
    }

    public interface AdDisplayListener {
        void onAdOpened();

        void onAdClosed();
    }
}
