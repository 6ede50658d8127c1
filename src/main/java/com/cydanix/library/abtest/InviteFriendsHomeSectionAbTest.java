/*
 * Decides whether the home screen's invite section shows the icons variant or the background
 * variant. The answer comes from an A/B test variation or, until one arrives, from a value saved
 * in prefs. get lazily builds a single instance whose constructor calls initTest.
 * onVariationReceived then sets the in-memory flag and saves it, and showIconsVariant reads that
 * flag once it is set.
 */
package com.cydanix.library.abtest;

import android.content.Context;

import com.amazon.insights.Variation;
import com.amazon.insights.VariationSet;
import com.cydanix.abtests.AbTest;

public class InviteFriendsHomeSectionAbTest extends AbTest {

	private static final String PROJECT_NAME = "Invite Friends";
	private static final String VARIABLE_NAME = "HomeVariation";
	private static final String CONVERSION_EVENT = "InviteOpened-home";
	private static final String VIEW_START_EVENT = "InviteHomeVariation";
	private static final String VALUE_ICONS = "Icons";
	private static final String VALUE_BACKGROUND = "Background";

	private static InviteFriendsHomeSectionAbTest sInstance;

	private boolean isInitialized = false;
	private boolean showIconsVariant = false;

	protected InviteFriendsHomeSectionAbTest(Context context) {
		super(context, PROJECT_NAME);
		initTest();
	}

	public static synchronized InviteFriendsHomeSectionAbTest get(Context context) {
		if (sInstance == null)
			sInstance = new InviteFriendsHomeSectionAbTest(context);
		return sInstance;
	}

	/**
	 * Before a variation arrives, a saved value both gives the answer and reports the test as
	 * started. With neither a variation nor a saved value, the result is false, meaning the
	 * background variant.
	 */
	public boolean showIconsVariant(){
		boolean show = false;
		if (isInitialized)
			show = showIconsVariant;
		else if(containsVarFromPrefs(VARIABLE_NAME)) {
			reportTestStarted(VIEW_START_EVENT);
			show = getBooleanVarFromPrefs(VARIABLE_NAME);
		}
		return show;
	}

	/**
	 * Reports only after a variation has arrived in this process, whereas showIconsVariant also
	 * reports when it answers from saved prefs.
	 */
	public void reportTestStart(){
		if(isInitialized)
			reportTestStarted(VIEW_START_EVENT);
	}

	public void reportConversionEvent(){
		if(isTestStarted()) {
			reportConversionEvent(CONVERSION_EVENT);
			submitEvents();
		}
	}

	@Override
	protected void onVariationReceived(VariationSet variationSet) {
		for(Variation variation : variationSet) {
			if (variation.containsVariable(VARIABLE_NAME)) {
				// Icons is the fallback passed to the library. Any value other than Icons or
				// Background is ignored, leaving the flag and isInitialized unchanged.
				final String name = variation.getVariableAsString(VARIABLE_NAME, VALUE_ICONS);
				if(VALUE_ICONS.equals(name) || VALUE_BACKGROUND.equals(name)) {
					showIconsVariant = VALUE_ICONS.equals(name);
					isInitialized = true;
					saveLoadedVarToPrefs(VARIABLE_NAME, showIconsVariant);
				}
				// Stops at the first variation that holds the variable, even if its value was
				// rejected.
				break;
			}
		}
	}
}
