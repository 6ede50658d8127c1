/*
 * Base for the rows of the settings list; it holds the label, subclasses supply the tap action,
 * and a subclass may opt into a switch.
 */
package com.cydanix.singlewikia.setting;

import android.content.Context;

import com.cydanix.singlewikia.ui.SettingsActivity;

/**
 * One entry of the settings list: a name shown as its label, an action run on tap and, for
 * settings that can be toggled, a switch state.
 */
public abstract class BaseSetting {
    private final String name;

    public BaseSetting(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void performAction(SettingsActivity activity);

    /**
     * A subclass with a switch overrides this to return true, together with isToggleEnabled and
     * onToggleClicked; for all other settings the switch stays hidden.
     */
    public boolean canBeToggled() {
        return false;
    }

    public boolean isToggleEnabled(Context context) {
        return false;
    }

    /**
     * Only called for settings whose canBeToggled is true.
     */
    public void onToggleClicked(Context context, boolean isEnabled) {
        throw new UnsupportedOperationException(name + " has no toggle");
    }
}
