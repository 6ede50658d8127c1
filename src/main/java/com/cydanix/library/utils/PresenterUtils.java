/*
 * Static null checks that report a view, or a pair of activities, as unregistered when the
 * argument, or either argument, is null.
 */
package com.cydanix.library.utils;

import org.jetbrains.annotations.Contract;

public class PresenterUtils {

    @Contract("null  -> true")
    public static boolean isUnregistered(Object view) {
        return view == null;
    }

    @Contract("null , _ -> true ; _ , null -> true")
    public static boolean isUnregistered(Object baseActivity, Object validatorActivity) {
        return baseActivity == null || validatorActivity == null;
    }
}
