/*
 * Decides whether sign-in is required, using an A/B test variation or a value saved in prefs. get
 * lazily builds a single instance whose constructor calls initTest. onVariationReceived stores the
 * received flag in memory and in prefs, and isLoginRequired returns that flag, falling back to the
 * saved value until a variation arrives. Start and conversion events are forwarded under fixed
 * event names.
 */
package com.cydanix.library.abtest;

import android.content.Context;

import com.amazon.insights.Variation;
import com.amazon.insights.VariationSet;
import com.cydanix.abtests.AbTest;
import com.cydanix.api.util.StringUtils;

public class LoginAbTestManager extends AbTest {
    private static final String PROJECT_NAME = "Sign In and Registration";

    private static final String VARIABLE_NAME = "SignInRequirement";
    private static final String SIGN_IN_REQUIRED = "SignInRequired";

    private static final String EVENT_VISIT_NAME = "SignInRequirement started";
    private static final String EVENT_CONVERSION_NAME = "User signed in";

    private static LoginAbTestManager sInstance = null;

    private boolean isInitialized = false;
    private boolean isTestUser = false;

    private LoginAbTestManager(Context context) {
        super(context, PROJECT_NAME);
        initTest();
    }

    public static LoginAbTestManager get(Context context) {
        if(sInstance == null) {
            sInstance = new LoginAbTestManager(context);
        }
        return sInstance;
    }

    /**
     * Until a variation arrives, each call rereads prefs and overwrites isTestUser but leaves
     * isInitialized false, so a later variation still takes over.
     */
    public boolean isLoginRequired() {
        if (isInitialized) {
            return isTestUser;
        } else {
            isTestUser = getBooleanVarFromPrefs(VARIABLE_NAME);
            return isTestUser;
        }
    }

    @Override
    protected void onVariationReceived(VariationSet variationSet) {
        // The loop does not break, so when several variations contain the variable, the last one
        // wins.
        for (Variation variation : variationSet) {
            boolean containsVarName = variation.containsVariable(VARIABLE_NAME);

            String varValue = variation.getVariableAsString(VARIABLE_NAME, "");
            // Both readings are taken before the containsVarName check, with defaults of empty and
            // false for variations that lack the variable.
            boolean isRequired = variation.getVariableAsBoolean(VARIABLE_NAME, false);

            if(containsVarName) {
                //if variation is provided it means that the user is in test, store the value in prefs
                if (!StringUtils.isEmpty(varValue)) {
                    // A value counts as required if it reads as boolean true or equals
                    // SignInRequired ignoring case; for example "signinrequired" gives true
                    // although it is not a boolean.
                    isRequired = isRequired || varValue.equalsIgnoreCase(SIGN_IN_REQUIRED);
                }
                saveLoadedVarToPrefs(VARIABLE_NAME, isRequired);
                isTestUser = isRequired;
                isInitialized = true;
            }
        }
    }

    public void reportConversionEvent() {
        reportConversionEvent(EVENT_CONVERSION_NAME);
    }

    public void reportTestStarted() {
        reportTestStarted(EVENT_VISIT_NAME);
    }
}
