/*
 * Sets up the application in onCreate: crash reporting, the Parse installation, Branch, the
 * Facebook SDK, and a shared OkHttp client used by Picasso, followed by background work and
 * analytics. The country lookup and the language-notification refresh run as Bolts tasks on the
 * background executor. The profile sync is posted to the main looper to run half a second later.
 * Trackers are registered with the EventTracker singleton. The cross-platform tracker and the user
 * id are attached only after the first account-update event, and from then on they follow login
 * and logout through WikiaAccountManager callbacks. SharedPreferences cache the last user id,
 * country and language pushed to the Parse installation, so unchanged values are not saved again.
 */
package com.cydanix.singlewikia.app;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.parse.ParseException;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.SaveCallback;
import com.squareup.picasso.Picasso;
import com.cydanix.api.OkHttpClientSingleton;
import com.cydanix.api.WikiaApi;
import com.cydanix.api.interceptor.DeviceIdInterceptor;
import com.cydanix.api.interceptor.HostOverrideInterceptor;
import com.cydanix.api.interceptor.LoggerInterceptor;
import com.cydanix.api.model.GeoIp;
import com.cydanix.api.request.GeoIpRequest;
import com.cydanix.api.util.StringUtils;
import com.cydanix.commons.utils.BoltsUtils;
import com.cydanix.commons.utils.OkHttp3Downloader;
import com.cydanix.discussions.action.DiscussionActionManager;
import com.cydanix.discussions.helper.categories.SharedPreferencesCategoryStorage;
import com.cydanix.discussions.java.categories.CategoryManager;
import com.cydanix.library.BaseApplication;
import com.cydanix.library.account.ProfileManager;
import com.cydanix.library.tracker.ComScoreTracker;
import com.cydanix.library.tracker.QuantcastTracker;
import com.cydanix.library.util.CountryPreferences;
import com.cydanix.login.WikiaAccount;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.singlewikia.interceptor.ServiceTrackingInterceptor;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.notification.LanguageNotificationScheduler;
import com.cydanix.singlewikia.util.BeaconIdUtils;
import com.cydanix.singlewikia.util.DefaultDiscussionActionHandler;
import com.cydanix.singlewikia.util.EventTrackerHelper;
import com.cydanix.singlewikia.util.FacebookTracker;
import com.cydanix.singlewikia.util.WikiaTrackerInterface;
import com.cydanix.tracker.DummyTracker;
import com.cydanix.tracker.EventTracker;
import com.cydanix.tracker.WikiaTracker;
import com.cydanix.tracker.util.DeviceUtil;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SingleWikiaApplication extends BaseApplication {

    private static final String FACEBOOK_DEBUG_APP_ID = "YOUR_FACEBOOK_DEBUG_APP_ID";
    private static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
    private static final String DEBUG_PARSE_CLIENT_KEY = "YOUR_DEBUG_PARSE_CLIENT_KEY";
    private static final String DEBUG_PARSE_APPLICATION_ID = "YOUR_DEBUG_PARSE_APPLICATION_ID";
    private static final String PARSE_SERVER = "https://api.parse.com/1/";

    /**
     * One key serves both the preference cache and the Parse installation field for the user id.
     */
    private static final String KEY_USER_ID = "user_id";
    /**
     * Default used when no user id was ever cached, so that TextUtils.equals with a null id
     * returns false and the first call pushes the id.
     */
    private static final String INCORRECT_USER_ID = "this-is-incorrect-user-id";
    /**
     * Default for country and language before the first save, so the first comparison in
     * saveUserLocaleSettings reports a change.
     */
    private static final String NOT_SET = "not_set_field";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_LANGUAGE_CODE = "language_code";

    /**
     * Assigned at the start of onCreate and read by initParse through saveUserLocaleSettings, so
     * it must be set before any init call.
     */
    SharedPreferences mPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Crashlytics is set up before the other SDKs, so exceptions thrown by later init steps
        // happen after crash reporting is active.
        initCrashlytics();
        initParse();
        initBranch();
        initFacebookSdk();
        initOkHttp();
        // Categories are stored in SharedPreferences; work is scheduled on the io scheduler and
        // results are delivered on the main thread.
        CategoryManager
                .initialize(new SharedPreferencesCategoryStorage(getBaseContext()), Schedulers.io(), AndroidSchedulers.mainThread());
        DiscussionActionManager.init(new DefaultDiscussionActionHandler());
        // The next three calls return at once: two start background tasks and one posts a delayed
        // runnable.
        refreshLanguageNotification();
        getUserCountryData();
        updateUserProfile();
        registerTrackers();
    }

    /**
     * Turns on every StrictMode thread and VM check with log-only penalties, so violations are
     * written to logcat instead of crashing the app.
     */
    private void enableStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
    }

    /**
     * Runs off the main thread and makes the GeoIp request only when CountryPreferences reports
     * its data is not fresh; any exception is handed to TaskErrorLogger.
     */
    private void getUserCountryData() {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() {
                CountryPreferences countryPreferences = new CountryPreferences(SingleWikiaApplication.this);
                if (!countryPreferences.hasFreshData()) {
                    makeGeoIpRequest(countryPreferences);
                }
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new BoltsUtils.TaskErrorLogger());
    }

    private void updateUserProfile() {
        // new Handler() binds to the calling thread's looper, which is the main thread during
        // onCreate, and the 500 ms delay pushes the profile load past startup.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        ProfileManager
                                .get(getApplicationContext())
                                .loadUserProfileAndSyncWithLocal();
                    }
                },
                500);
    }

    /**
     * Runs the GeoIp callable on the background executor and stores the result only when
     * BoltsUtils.isFinished accepts the task and the status code is 200; otherwise the existing
     * country data stays as it is.
     */
    final void makeGeoIpRequest(final CountryPreferences countryPreferences) {
        Task.call(new GeoIpRequest().callable(), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<GeoIp, Void>() {
                    @Override
                    public Void then(Task<GeoIp> task) {
                        GeoIp result = task.getResult();
                        if (BoltsUtils.isFinished(task) && result.getStatusCode() == 200) {
                            countryPreferences.saveGeoIp(result);
                        }
                        return null;
                    }
                });
    }

    /**
     * For the device language (for example "en" from Locale.getDefault().getLanguage()), this
     * schedules a notification only if the scheduler already has that language added, and it
     * refreshes the scheduler's stored data in either case.
     */
    private void refreshLanguageNotification() {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() {
                LanguageNotificationScheduler languageNotificationScheduler = new LanguageNotificationScheduler(SingleWikiaApplication.this);
                String deviceLanguageCode = Locale.getDefault().getLanguage();
                if (languageNotificationScheduler.isUserLanguageAdded(deviceLanguageCode)) {
                    languageNotificationScheduler.setNotificationForLanguage(deviceLanguageCode);
                }
                languageNotificationScheduler.refreshCurrentData();
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR)
                .continueWith(new BoltsUtils.TaskErrorLogger());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so that classes in secondary dex
        // files can be loaded.
        MultiDex.install(this);
    }

    private void initCrashlytics() {
        Fabric.with(this, new Crashlytics());
    }

    private void initParse() {
        // Parse gets its own OkHttp builder with HostOverrideInterceptor, separate from the shared
        // client that initOkHttp builds later.
        Parse.initialize(new Parse.Configuration.Builder(this).applicationId(getParseAppId()).clientKey(getParseClientKey())
                .server(PARSE_SERVER).clientBuilder(new OkHttpClient.Builder().addInterceptor(new HostOverrideInterceptor())).build());
        // Needs mPreferences and an initialized Parse, so it runs after Parse.initialize.
        saveUserLocaleSettings();
    }

    private void initBranch() {
        Branch.getAutoInstance(this);
    }

    private void initFacebookSdk() {
        // The app id and debug flag are set before sdkInitialize so the SDK starts with them.
        FacebookSdk.setApplicationId(FACEBOOK_APP_ID);
        FacebookSdk.setIsDebugEnabled(false);
        FacebookSdk.sdkInitialize(this);
    }

    private void initOkHttp() {
        OkHttpClientSingleton.init(getCacheDir(), getInterceptors());
        // Picasso.setSingletonInstance may be called only once per process; a second call throws.
        Picasso.setSingletonInstance(new Picasso.Builder(this).downloader(new OkHttp3Downloader()).build());
    }

    /**
     * Builds the list in this order: device id, then the optional logger, then service tracking.
     * The logger is added only when WikiaApi reports logging enabled.
     */
    private Collection<Interceptor> getInterceptors() {
        final List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new DeviceIdInterceptor(DeviceUtil.getDeviceUuid(this)));

        if (WikiaApi.get().isLogEnable()) {
            interceptors.add(new LoggerInterceptor());
        }

        interceptors.add(new ServiceTrackingInterceptor(getApplicationContext()));
        return interceptors;
    }

    private String getParseAppId() {
        return getString(R.string.parse_application_id);
    }

    private String getParseClientKey() {
        return getString(R.string.parse_client_key);
    }

    @Override
    protected void registerTrackers() {
        initWikiaTracker();
        EventTracker
                .get()
                .register(new WikiaTrackerInterface());

        registerReleaseTrackers();

        // Captured for use inside the anonymous listener, where this refers to the listener
        // itself.
        final Context applicationContext = this;
        final AccountManager manager = AccountManager.get(getBaseContext());
        // Passing updateImmediately true makes AccountManager call the listener right away with
        // the current accounts. Because the listener then removes itself, the cross-platform
        // tracker and user-id setup run once per process. A null handler delivers the callback on
        // the main thread.
        manager.addOnAccountsUpdatedListener(new OnAccountsUpdateListener() {
            @Override
            public void onAccountsUpdated(Account[] accounts) {
                registerCrossPlatformGoogleAnalyticsTracker();
                registerUserIdInTrackers(applicationContext);

                manager.removeOnAccountsUpdatedListener(this);
            }
        }, null, true);
    }

    private void initWikiaTracker() {
        WikiaTracker.init(this);
        // Both modes are switched off explicitly right after init.
        WikiaTracker.setDryMode(false);
        WikiaTracker.setVerboseMode(false);
    }

    /**
     * ComScore, mobile-apps Google Analytics and Quantcast are always registered. The limitable
     * trackers are added only when tracking is not limited, and Facebook only when its app id
     * resource is not empty.
     */
    private void registerReleaseTrackers() {
        EventTracker
                .get()
                .register(new ComScoreTracker(this))
                .register(new MobileAppsGoogleAnalyticsTracker(this))
                .register(new QuantcastTracker(this));

        if (!EventTrackerHelper.isTrackingLimited(this)) {
            EventTrackerHelper.registerLimitableReleaseTrackers(this);
        }

        if (isFacebookEnable()) {
            EventTracker.get().register(new FacebookTracker());
        }
    }

    /**
     * Registers the tracker now if a user is logged in, then keeps it in step with later logins
     * and successful logouts. The same instance is used throughout, so unregister removes exactly
     * what was registered.
     */
    final void registerCrossPlatformGoogleAnalyticsTracker() {
        final CrossPlatformGoogleAnalyticsTracker crossPlatformGoogleAnalyticsTracker = new CrossPlatformGoogleAnalyticsTracker(this);

        if (WikiaAccountManager.get(getBaseContext()).isLoggedIn()) {
            EventTracker.get().register(crossPlatformGoogleAnalyticsTracker);
        }

        WikiaAccountManager.get(getBaseContext()).addAccountManagerCallback(new WikiaAccountManager.OnAccountManagerCallback() {
            @Override
            public void onAccountCreated() {
                EventTracker.get().register(crossPlatformGoogleAnalyticsTracker);
            }

            @Override
            public void onAccountRemoved(Account account, boolean success) {
                if (success) {
                    EventTracker.get().unregister(crossPlatformGoogleAnalyticsTracker);
                }
            }
        });
    }

    /**
     * Sets the beacon id if one exists and pushes the current user id (null when logged out). It
     * then follows account creation and successful account removal.
     */
    final void registerUserIdInTrackers(Context context) {
        BeaconIdUtils.setBeaconIdIfExists(context);

        final WikiaAccountManager manager = WikiaAccountManager.get(getBaseContext());

        if (manager.isLoggedIn()) {
            saveUserIdInParseInstallationAndTrackers(manager.getAccountForLoggedUser().getUserId());
        } else {
            saveUserIdInParseInstallationAndTrackers(null);
        }

        manager.addAccountManagerCallback(new WikiaAccountManager.OnAccountManagerCallback() {
            @Override
            public void onAccountCreated() {
                WikiaAccount accountForLoggedUser = manager.getAccountForLoggedUser();
                saveUserIdInParseInstallationAndTrackers(accountForLoggedUser.getUserId());
            }

            @Override
            public void onAccountRemoved(Account account, boolean success) {
                if (success) {
                    saveUserIdInParseInstallationAndTrackers(null);
                }
            }
        });
    }

    /**
     * EventTracker is always updated, but the Parse installation is saved only when the id differs
     * from the cached one. For example, a cached "42" and a null userId differ, so the field is
     * set to an empty string, and null is cached once the save callback runs.
     */
    final void saveUserIdInParseInstallationAndTrackers(final String userId) {
        EventTracker.get().setUserId(userId);
        String parseUserId = mPreferences.getString(KEY_USER_ID, INCORRECT_USER_ID);

        if (!TextUtils.equals(parseUserId, userId)) {
            ParseInstallation installation = ParseInstallation.getCurrentInstallation();

            // Parse receives an empty string for a logged-out user, while the preference cache
            // stores the raw value, which may be null.
            installation.put(KEY_USER_ID, StringUtils.nullToEmpty(userId));
            installation.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    mPreferences.edit().putString(KEY_USER_ID, userId).apply();
                }
            });
        }
    }


    /**
     * Facebook tracking depends on the facebook_app_id string resource being non-empty.
     */
    private boolean isFacebookEnable() {
        return !TextUtils.isEmpty(getString(R.string.facebook_app_id));
    }


    /**
     * Adds a DummyTracker to the EventTracker registry alongside any trackers already there.
     */
    private void registerDummyTracker() {
        DummyTracker dummyTracker = new DummyTracker();
        EventTracker.get().register(dummyTracker);
    }

    /**
     * Compares the configuration locale's country (for example "US") and the default locale string
     * (for example "en_US") with the cached values. If either differs, both are put on the Parse
     * installation. The cache is updated only when the save succeeds, so a failed save is tried
     * again on a later start.
     */
    private void saveUserLocaleSettings() {
        String savedCountry = mPreferences.getString(KEY_COUNTRY, NOT_SET);
        String savedLanguageCode = mPreferences.getString(KEY_LANGUAGE_CODE, NOT_SET);

        final String country = getResources().getConfiguration().locale.getCountry();
        final String languageCode = Locale.getDefault().toString();

        if (!country.equals(savedCountry) || !languageCode.equals(savedLanguageCode)) {
            ParseInstallation installation = ParseInstallation.getCurrentInstallation();

            installation.put(KEY_COUNTRY, country);
            installation.put(KEY_LANGUAGE_CODE, languageCode);
            installation.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        mPreferences.edit()
                                .putString(KEY_COUNTRY, country)
                                .putString(KEY_LANGUAGE_CODE, languageCode)
                                .apply();
                    }
                }
            });
        }
    }

}
