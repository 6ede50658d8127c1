/*
 * Single callback that takes no arguments and returns nothing.
 */
package com.cydanix.commons.ui.dialog;

/**
 * A fragment told when the close button of its dialog activity is clicked.
 */
public interface OnCloseDialogClickedListener {

    void onCloseDialogClicked();
}
