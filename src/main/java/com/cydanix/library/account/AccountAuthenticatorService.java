/*
 * Creates one authenticator when the service starts and hands that same instance's binder to every
 * client that binds, so all bindings share it.
 */
package com.cydanix.library.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Bound by the system's account manager; hands it the app's authenticator.
 */
public class AccountAuthenticatorService extends Service {

	private AccountAuthenticator authenticator;

	@Override
	public void onCreate() {
		super.onCreate();
		authenticator = new AccountAuthenticator(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return authenticator.getIBinder();
	}
}
