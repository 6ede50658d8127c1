/*
 * Dismisses the login error dialog when its OK button is pressed, leaving the activity open.
 */
package com.cydanix.library.account;

import android.content.DialogInterface;

class CloseDialogClickListener implements DialogInterface.OnClickListener {
	final AuthenticatorActivity activity;

	CloseDialogClickListener(AuthenticatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
