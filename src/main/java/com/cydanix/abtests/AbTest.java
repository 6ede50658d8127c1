package com.cydanix.abtests;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.amazon.insights.InsightsCallback;
import com.amazon.insights.VariationSet;

/**
 * Base class for AB testing. Uses AmazonABTestingManager for communication with Amazon.
 * See {@link com.cydanix.abtests.AmazonABTestingManager}.
 * {@link AbTest#onVariationReceived(com.amazon.insights.VariationSet)} event should be implemented
 * to initialize ab test flows. The code can be specific for given experiment.
 */
public abstract class AbTest {
    private static final String TAG = "AbTest";
    private static final String KEY_AB_TESTS_ENABLED = "ab_tests_enabled";
    private static final String PREFS_AB_TESTS = "abTestsPrefs";

    private final Context context;
    private final String projectName;
    private final SharedPreferences abTestsPrefs;
    private final AmazonABTestingManager amazonAbTestManager;

    /**
     * True once AbTest#reportTestStarted has been called
     */
    private boolean isTestStarted = false;
    /**
     * When true, AB tests run only if they were enabled in the preferences.
     */
    private static boolean debugMode = false;

    protected AbTest(Context context, final String projectName) {
        // Only the application context is kept, so a test object never holds an activity alive.
        this.context = context.getApplicationContext();
        this.projectName = projectName;
        // All tests share one manager, which is built from the first context passed in.
        amazonAbTestManager = AmazonABTestingManager.getInstance(this.context);
        abTestsPrefs = this.context.getSharedPreferences(PREFS_AB_TESTS, Context.MODE_PRIVATE);
    }

    public void reportTestStarted(final String testConversionEventName) {
        Log.d(TAG, "[AB Test] Test started: " + testConversionEventName);
        amazonAbTestManager.recordEvent(testConversionEventName);
        // Set after the event is recorded, so isTestStarted stays false if recording throws.
        isTestStarted = true;
    }

    public boolean isTestStarted() {
        return isTestStarted;
    }

    public void reportConversionEvent(final String testConversionEventName) {
        Log.d(TAG, "[AB Test] Reported conversion event: " + testConversionEventName);

        amazonAbTestManager.recordEvent(testConversionEventName);
    }

    public void submitEvents() {
        amazonAbTestManager.submitEvents();
    }

    protected abstract void onVariationReceived(com.amazon.insights.VariationSet variationSet);

    protected void initTest() {
        // When disabled, no variation request is made and onVariationReceived is never called.
        if (isABTestsEnabled()) {
            amazonAbTestManager.registerForVariationSet(projectName, new InsightsCallback<VariationSet>() {
                @Override
                public void onComplete(final VariationSet variationSet) {
                    // May run on whatever thread the insights library delivers on; implementations
                    // should not assume the main thread.
                    onVariationReceived(variationSet);
                }
            });
        }
    }

    /**
     * In debug mode tests run only if enabled in the preferences, which are disabled by default.
     */
    private boolean isABTestsEnabled() {
        // Outside debug mode the preference flag is ignored and tests always run.
        if (debugMode) {
            if (abTestsPrefs.getBoolean(KEY_AB_TESTS_ENABLED, false)) {
                Log.d(TAG, "AB tests enabled");
                return true;
            } else {
                Log.d(TAG, "AB tests disabled");
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the flag used for switching AB tests on the fly.
     */
    public static boolean isAbTestsEnabled(final Context context) {
        SharedPreferences abTestsPrefs = context.getSharedPreferences(PREFS_AB_TESTS, Context.MODE_PRIVATE);
        return abTestsPrefs.getBoolean(KEY_AB_TESTS_ENABLED, false);
    }

    public static void setAbTestsEnabled(final Context context, final boolean enable) {
        SharedPreferences abTestsPrefs = context.getSharedPreferences(PREFS_AB_TESTS, Context.MODE_PRIVATE);
        // apply writes in the background, so a read right after sees the new value from memory.
        abTestsPrefs.edit().putBoolean(KEY_AB_TESTS_ENABLED, enable).apply();
    }

    /**
     * Static and one-way: once set, it applies to every AbTest in the process and cannot be
     * cleared.
     */
    public static void setDebugMode() {
        debugMode = true;
    }

    protected void saveLoadedVarToPrefs(final String feature, final boolean result) {
        // Feature keys share the file with the enabled flag, so a feature must not use the name
        // ab_tests_enabled.
        abTestsPrefs.edit().putBoolean(feature, result).apply();
    }

    protected boolean containsVarFromPrefs(final String feature) {
        return abTestsPrefs.contains(feature);
    }

    protected boolean getBooleanVarFromPrefs(final String feature) {
        // A feature never saved reads as false; use containsVarFromPrefs to tell it apart from a
        // stored false.
        return abTestsPrefs.getBoolean(feature, false);
    }

    protected Context getContext() {
        return context;
    }
}
