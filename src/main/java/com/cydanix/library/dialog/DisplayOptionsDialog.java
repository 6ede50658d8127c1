/*
 * Lets the user change article reading settings (font size, typeface, alignment and skin mode) and
 * screen brightness. Each change goes at once to an OnOptionsChangeListener, so the caller can
 * preview it. Settings changes go through an ArticleSettingsHelper and are persisted only when Set
 * is pressed. Cancelling hands the helper to onCancelChanges and clears the window brightness
 * override. Brightness is previewed on the window passed in and written to system settings on Set,
 * but only if it changed and the write-settings check passes.
 */
package com.cydanix.library.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresPermission;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.cydanix.commons.utils.ArticleSettingsHelper;
import com.cydanix.commons.utils.PermissionUtils;
import com.cydanix.commons.utils.StyleUtils;
import com.cydanix.library.R;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.Utils;

public class DisplayOptionsDialog extends Dialog {

    /**
     * Window brightness runs from 0 to 1, so a value above this is treated as a seek bar step
     * rather than a window value.
     */
    private static final int MAX_WINDOW_BRIGHTNESS = 1;
    /**
     * Seek bar maximum and the divisor in adjustWindowBrightness; the system brightness read at
     * construction is used directly as progress on this scale.
     */
    private static final int MAX_BRIGHTNESS = 255;
    /**
     * Progress at or below this value is ignored: dragging to 3 leaves adjustedBrightness and the
     * window at their last value above 5.
     */
    private static final int MIN_PROGRESS = 5;

    private final Context context;

    /**
     * The window handed in by the caller; its brightness is the one previewed and reset.
     */
    private final Window window;
    /**
     * Read once at construction; on Set it is compared with adjustedBrightness to decide whether a
     * system write is needed.
     */
    private final int originalSystemBrightness;

    final OnOptionsChangeListener optionsChangeListener;
    final ArticleSettingsHelper settings;

    /**
     * Latest slider value above MIN_PROGRESS. It starts equal to originalSystemBrightness, so an
     * untouched slider counts as unchanged.
     */
    int adjustedBrightness;

    public DisplayOptionsDialog(@NonNull final Context context,
                                @NonNull final Window window,
                                @NonNull final OnOptionsChangeListener optionsChangeListener) {
        super(context, R.style.Theme_Wikia_Dialog);
        this.context = context;
        this.window = window;
        this.optionsChangeListener = optionsChangeListener;
        this.settings = new ArticleSettingsHelper(context);
        adjustedBrightness = originalSystemBrightness = Utils.getSystemBrightness(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_display_settings);

        initSetButton(findViewById(R.id.set));
        initCancelButton(findViewById(R.id.cancel));
        // The Cancel button calls cancel(), so it and the back key on this cancelable dialog both
        // end in the one cancel listener.
        initCancelListener();

        // Each toggle button first shows the icon for the current setting state, then flips the
        // state on click.
        initFontSizeDownButton((ImageButton) findViewById(R.id.font_size_down));
        initFontSizeUpButton((ImageButton) findViewById(R.id.font_size_up));
        initFontTypeToggleButton((ImageButton) findViewById(R.id.font_type_toggle));
        initFontAlignmentToggleButton((ImageButton) findViewById(R.id.font_alignment_toggle));
        initSkinModeToggleButton((ImageButton) findViewById(R.id.skin_toggle_mode));

        initSeekBar((SeekBar) findViewById(R.id.brightness));
    }

    /**
     * Values above 1 are treated as 0–255 seek bar steps and scaled to the window's 0–1 range,
     * e.g. 128 becomes about 0.50. Values of 1 or less pass through unchanged, so
     * BRIGHTNESS_OVERRIDE_NONE (-1) reaches the window as-is.
     */
    final void adjustWindowBrightness(final float progress) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness =
                progress > MAX_WINDOW_BRIGHTNESS ? progress / (float) MAX_BRIGHTNESS : progress;
        window.setAttributes(layoutParams);
    }

    @DrawableRes
    final int getFontAlignmentIconId(boolean isAlignmentToggled) {
        return isAlignmentToggled
                ? R.drawable.ic_font_justified
                : R.drawable.ic_font_unjustified;
    }

    @DrawableRes
    final int getFontTypeIconId(boolean isFontTypeToggled) {
        return isFontTypeToggled ? R.drawable.ic_font_serif : R.drawable.ic_font_sansserif;
    }

    @DrawableRes
    final int getSkinModeIconId(boolean isSkinModeToggled) {
        return isSkinModeToggled
                ? R.drawable.ic_skin_light
                : R.drawable.ic_skin_dark;
    }

    private void initCancelButton(View cancel) {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    private void initCancelListener() {
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Hands over the helper, still unsaved at this point, so the listener can act on
                // the changes made while the dialog was open.
                optionsChangeListener.onCancelChanges(settings);
                // Drops any previewed brightness; the system value was never written on this path.
                resetWindowBrightness();
            }
        });
    }

    private void initFontAlignmentToggleButton(final ImageButton button) {
        setButtonLeftDrawable(button, getFontAlignmentIconId(settings.isAlignmentToggled()));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerUtil.textAlignmentChanged();

                // The boolean returned by toggleFontAlignment picks the icon, which keeps the icon
                // in step with the setting just changed.
                final int icon = getFontAlignmentIconId(settings.toggleFontAlignment());
                setButtonLeftDrawable(button, icon);
                optionsChangeListener.onToggleFontAlignment();
            }
        });
    }

    private void initFontSizeDownButton(ImageButton button) {
        setButtonLeftDrawable(button, R.drawable.ic_font_smaller);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerUtil.fontSizeDecreased();

                // The helper returns the resulting size, and the listener receives it as sp.
                final int fontSize = settings.decreaseFontSize();
                optionsChangeListener.onChangeFontSize(fontSize);
            }
        });
    }

    private void initFontSizeUpButton(ImageButton button) {
        setButtonLeftDrawable(button, R.drawable.ic_font_larger);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerUtil.fontSizeIncreased();

                final int fontSize = settings.increaseFontSize();
                optionsChangeListener.onChangeFontSize(fontSize);
            }
        });
    }

    private void initFontTypeToggleButton(final ImageButton button) {
        setButtonLeftDrawable(button, getFontTypeIconId(settings.isFontTypeToggled()));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerUtil.typefaceChanged();

                final int iconId = getFontTypeIconId(settings.toggleFontType());
                setButtonLeftDrawable(button, iconId);
                optionsChangeListener.onToggleFont();
            }
        });
    }

    private void initSeekBar(final SeekBar seekBar) {
        setThumbDrawableForOlderThanLollipop(seekBar);

        seekBar.setMax(MAX_BRIGHTNESS);
        // Set before the listener is attached, so the starting position does not put a brightness
        // override on the window.
        seekBar.setProgress(originalSystemBrightness);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 128 is stored and previewed at about 0.50, while progress
                // 4 is ignored.
                if (progress > MIN_PROGRESS) {
                    adjustedBrightness = progress;
                    adjustWindowBrightness(adjustedBrightness);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // empty
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //empty
            }
        });
    }

    private void setThumbDrawableForOlderThanLollipop(SeekBar seekBar) {
        // Only below API 21 is the thumb replaced, with a drawable tinted to the active element
        // color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable thumb = ContextCompat.getDrawable(context, R.drawable.seek_thumb_pressed);
            StyleUtils.setColorMask(context, thumb, R.color.active_element);
            seekBar.setThumb(thumb);
        }
    }

    private void initSetButton(View set) {
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSetSettingsClicked();
            }
        });
    }

    final void onSetSettingsClicked() {
        // When brightness is unchanged, no permission is needed: settings are saved and the dialog
        // closes.
        if (originalSystemBrightness == adjustedBrightness) {
            saveSettingsAndDismiss();
        } else if (PermissionUtils.checkCanWriteSettings(context)) {
            // The system brightness is written before the settings are saved and the dialog is
            // dismissed.
            saveBrightness();
            saveSettingsAndDismiss();
        }
    }

    private void initSkinModeToggleButton(final ImageButton button) {
        setButtonLeftDrawable(button, getSkinModeIconId(settings.isSkinModeToggled()));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerUtil.articleThemeChanged();

                // Same pattern as the other toggles: the returned state chooses the icon before
                // the listener is told.
                final int iconId = getSkinModeIconId(settings.toggleSkinMode());
                setButtonLeftDrawable(button, iconId);
                optionsChangeListener.onToggleSkinMode();
            }
        });
    }

    final void resetWindowBrightness() {
        // clearing the override makes the window follow the system brightness again
        adjustWindowBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private void saveSettingsAndDismiss() {
        // Persists the helper's pending changes; the listener has already been told about each one
        // as it happened.
        settings.saveSettings();
        dismiss();
    }

    @RequiresPermission(Manifest.permission.WRITE_SETTINGS)
    private void saveBrightness() {
        Utils.setSystemBrightness(context, adjustedBrightness);
        // Clearing the override after the write makes the window take the newly stored system
        // brightness.
        resetWindowBrightness();
        TrackerUtil.brightnessChanged();
    }

    /**
     * Despite the name, it replaces the button's image and then applies the context-menu icon mask
     * to the new drawable.
     */
    final void setButtonLeftDrawable(ImageButton button, @DrawableRes int id) {
        button.setImageResource(id);
        StyleUtils.setContextMenuIconMask(context, button.getDrawable());
    }

    /**
     * Each method is called as the change happens, before Set; onCancelChanges is called only on
     * cancel.
     */
    public interface OnOptionsChangeListener {
        void onChangeFontSize(final int sp);

        void onToggleFont();

        void onToggleFontAlignment();

        void onToggleSkinMode();

        void onCancelChanges(final ArticleSettingsHelper settingsHelper);
    }
}
