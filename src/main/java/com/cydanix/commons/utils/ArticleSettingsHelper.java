/*
 * Stages changes to four reading preferences (font size, alignment, font type, skin mode) stored
 * in the default SharedPreferences. The constructor reads each value once into an original field
 * and a current field. Increase, decrease and toggle methods change only the current fields, and
 * the has*Changed methods compare them with the originals. saveSettings writes all four current
 * values at once, so a caller can let the user experiment and then either save or drop the helper.
 */
package com.cydanix.commons.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ArticleSettingsHelper {

    /**
     * Font size moves in steps of 10 between 50 and 200, starting at 100 when nothing is stored.
     */
    private static final int MIN_FONT_SIZE = 50;
    private static final int MAX_FONT_SIZE = 200;
    private static final int DEFAULT_FONT_SIZE = 100;
    private static final int FONT_ADJUSTMENT = 10;

    private static final String KEY_FONT_SIZE = "fontSize";
    private static final String KEY_ALIGNMENT = "fontAlignment";
    private static final String KEY_FONT_TYPE = "fontType";
    private static final String KEY_SKIN_MODE = "skinMode";

    private final SharedPreferences sharedPreferences;

    private final int originalFontSize;
    private int currentFontSize;

    private final boolean originalAlignment;
    private boolean isAlignmentToggled;

    private final boolean originalFontType;
    private boolean isFontTypeToggled;

    private final boolean originalSkinMode;
    private boolean isSkinModeToggled;

    public ArticleSettingsHelper(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        originalAlignment = isAlignmentToggled = sharedPreferences.getBoolean(KEY_ALIGNMENT, false);
        originalFontSize = currentFontSize = sharedPreferences.getInt(KEY_FONT_SIZE, DEFAULT_FONT_SIZE);
        originalFontType = isFontTypeToggled = sharedPreferences.getBoolean(KEY_FONT_TYPE, false);
        originalSkinMode = isSkinModeToggled = sharedPreferences.getBoolean(KEY_SKIN_MODE, false);
    }

    public int decreaseFontSize() {
        // The bound is checked before stepping, for example 60→50, and a further call at 50
        // returns 50 unchanged.
        if (currentFontSize > MIN_FONT_SIZE) {
            currentFontSize -= FONT_ADJUSTMENT;
        }
        return currentFontSize;
    }

    public int increaseFontSize() {
        // For example 190→200, and at 200 the size stays 200.
        if (currentFontSize < MAX_FONT_SIZE) {
            currentFontSize += FONT_ADJUSTMENT;
        }
        return currentFontSize;
    }

    public int getCurrentFontSize() {
        return currentFontSize;
    }

    public int getOriginalFontSize() {
        return originalFontSize;
    }

    public boolean hasAlignmentChanged() {
        // Compared with the values read at construction, so toggling twice reports no change.
        return isAlignmentToggled != originalAlignment;
    }

    public boolean hasFontTypeChanged() {
        return isFontTypeToggled != originalFontType;
    }

    public boolean hasFontSizeChanged() {
        return currentFontSize != originalFontSize;
    }

    public boolean hasSkinModeChanged() {
        return isSkinModeToggled != originalSkinMode;
    }

    public boolean isAlignmentToggled() {
        return isAlignmentToggled;
    }

    public boolean isFontTypeToggled() {
        return isFontTypeToggled;
    }

    public boolean isSkinModeToggled() {
        return isSkinModeToggled;
    }

    public boolean toggleFontAlignment() {
        isAlignmentToggled = !isAlignmentToggled;
        return isAlignmentToggled;
    }

    public boolean toggleFontType() {
        isFontTypeToggled = !isFontTypeToggled;
        return isFontTypeToggled;
    }

    public boolean toggleSkinMode() {
        isSkinModeToggled = !isSkinModeToggled;
        return isSkinModeToggled;
    }

    public void saveSettings() {
        // apply() writes asynchronously without reporting failure. The original fields are not
        // refreshed, so the has*Changed methods still compare against the values read at load.
        sharedPreferences.edit()
                .putBoolean(KEY_ALIGNMENT, isAlignmentToggled)
                .putInt(KEY_FONT_SIZE, currentFontSize)
                .putBoolean(KEY_FONT_TYPE, isFontTypeToggled)
                .putBoolean(KEY_SKIN_MODE, isSkinModeToggled)
                .apply();
    }
}
