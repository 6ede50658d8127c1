/*
 * Process-wide singleton that tracks login state through Android accounts of the type from
 * AccountHelper. A user counts as logged in when at least one such account exists, and the first
 * one found is used. createAccount and logOut notify registered callbacks. The idling resource is
 * incremented when each starts and decremented by the constructor's built-in callback on each
 * reported event, so tests can wait for completion. On API 22 and later removal is synchronous;
 * older versions remove asynchronously and set isLoggingOut until their callback runs.
 */
package com.cydanix.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.os.Build;

import com.cydanix.api.account.WikiaAccountProvider;
import com.cydanix.login.exception.UserNotLoggedInException;
import com.cydanix.tracker.logger.CrashlyticsLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public class WikiaAccountManager implements WikiaAccountProvider {

    private static final String TAG = WikiaAccountManager.class.getSimpleName();

    private static WikiaAccountManager instance;

    private final Context context;
    private final AccountManager accountManager;

    /**
     * Listeners notified of creation and removal; the constructor always adds the idling-resource
     * callback first.
     */
    private List<WikiaAccountManager.OnAccountManagerCallback> accountManagerCallbacks = new ArrayList<>();
    /**
     * True while an asynchronous removal started on pre-API-22 devices is pending.
     */
    boolean isLoggingOut = false;

    @NotNull
    WikiIdlingResource idlingResource = new DummyWikiIdlingResource();

    private WikiaAccountManager(Context context) {
        this.context = context;
        this.accountManager = AccountManager.get(context);
        // Decrements once for every reported creation or removal, balancing the increments in
        // createAccount and logOut.
        addAccountManagerCallback(new WikiaAccountManager.OnAccountManagerCallback() {

            @Override
            public void onAccountCreated() {
                idlingResource.decrement();
            }

            @Override
            public void onAccountRemoved(Account account, boolean success) {
                idlingResource.decrement();
            }
        });
    }

    /**
     * Synchronized so concurrent first calls create a single instance. Storing the application
     * context means the singleton holds no reference to the caller's Activity.
     */
    public static synchronized WikiaAccountManager get(Context context) {
        if (instance == null) {
            instance = new WikiaAccountManager(context.getApplicationContext());
        }
        return instance;
    }

    public void addAccountManagerCallback(WikiaAccountManager.OnAccountManagerCallback callback) {
        if (callback != null) {
            accountManagerCallbacks.add(callback);
        }
    }

    public void removeAccountManagerCallback(WikiaAccountManager.OnAccountManagerCallback callback) {
        if (callback != null) {
            accountManagerCallbacks.remove(callback);
        }
    }

    @Override
    public boolean isLoggedIn() {
        Account[] accounts = accountManager.getAccountsByType(AccountHelper.getAccountType());
        return accounts.length > 0;
    }

    public WikiaAccount getAccount() throws UserNotLoggedInException {
        Account[] accounts = accountManager.getAccountsByType(AccountHelper.getAccountType());
        if (accounts.length == 0) {
            throw new UserNotLoggedInException();
        }
        // If several accounts of this type exist, the first one returned by AccountManager is
        // used.
        return new WikiaAccount(context, accounts[0]);
    }

    /**
     * For callers that have already checked login; turns the checked exception into an unchecked
     * IllegalStateException.
     */
    public WikiaAccount getAccountForLoggedUser() {
        try {
            return getAccount();
        } catch (UserNotLoggedInException e) {
            throw new IllegalStateException("User should be logged in to get account", e);
        }
    }

    @Override
    @Nullable
    public String getLoggedInUserId() {
        if (isLoggedIn()) {
            return getAccountForLoggedUser().getUserId();
        }
        return null;
    }

    public void logOut() {
        idlingResource.increment();
        Account[] accounts = accountManager.getAccountsByType(AccountHelper.getAccountType());
        for (Account account : accounts) {
            removeAccountCompat(account);
        }
    }

    private void removeAccountCompat(Account account) {
        // removeAccountExplicitly exists from API 22 and returns its result directly, so listeners
        // are notified immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            boolean result = accountManager.removeAccountExplicitly(account);
            onAccountRemoved(account, result);
        } else {
            //noinspection deprecation
            accountManager.removeAccount(account, getCallback(account), null);
            // Set after the asynchronous removal is started; the callback from getCallback clears
            // it.
            isLoggingOut = true;
        }

    }

    private AccountManagerCallback<Boolean> getCallback(final Account account) {
        return new AccountManagerCallback<Boolean>() {

            @Override
            public void run(AccountManagerFuture<Boolean> result) {
                // Listeners hear the outcome only once the future is done, but isLoggingOut is
                // cleared either way.
                if (result.isDone()) {
                    Boolean isSuccess;
                    try {
                        isSuccess = result.getResult();
                    } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                        // Removal failed, report it as unsuccessful
                        isSuccess = false;
                    }
                    onAccountRemoved(account, isSuccess);
                }
                isLoggingOut = false;
            }
        };
    }

    public boolean createAccount(String userId, String username, String accessToken,
            WikiaAccountManager.OnAccountManagerCallback callback) {
        // Every exit decrements again: the SecurityException branch does so directly, and the
        // success path does so through the constructor's callback during onAccountCreated.
        idlingResource.increment();
        final Account account;
        try {
            account = AccountHelper.getAccountForUsername(accountManager, username);
        } catch (SecurityException e) {
            CrashlyticsLogger.log(TAG, "Create account exception", e);
            idlingResource.decrement();
            return false;
        }
        WikiaAccount wikiaAccount = new WikiaAccount(context, account);
        wikiaAccount.initAccount(accessToken, userId);
        wikiaAccount.setUsername(username);

        // The caller's callback is registered only around this notification, so it hears this
        // creation and no later events; add and remove both skip null.
        addAccountManagerCallback(callback);
        onAccountCreated();
        removeAccountManagerCallback(callback);

        return true;
    }

    private void onAccountCreated() {
        // Each callback runs in its own try block, so one that throws is logged and the rest still
        // run.
        for (WikiaAccountManager.OnAccountManagerCallback callback : accountManagerCallbacks) {
            try {
                callback.onAccountCreated();
            } catch (Exception e) {
                CrashlyticsLogger.log(TAG, "Unable to complete onAccountCreated", e);
            }
        }
    }

    /**
     * Package-private and final; the API 22+ branch of removeAccountCompat calls it directly.
     */
    final void onAccountRemoved(Account account, boolean isSuccess) {
        for (WikiaAccountManager.OnAccountManagerCallback callback : accountManagerCallbacks) {
            try {
                callback.onAccountRemoved(account, isSuccess);
            } catch (Exception e) {
                CrashlyticsLogger.log(TAG, "Unable to complete onAccountRemoved", e);
            }
        }
    }

    public boolean isLoggingOut() {
        return isLoggingOut;
    }

    /**
     * Passing null restores the no-op resource, so idlingResource is never null.
     */
    public void setIdlingResource(@Nullable WikiIdlingResource idlingResource) {
        if (idlingResource != null) {
            this.idlingResource = idlingResource;
        } else {
            this.idlingResource = new DummyWikiIdlingResource();
        }
    }

	public interface OnAccountManagerCallback {

	    void onAccountCreated();

	    void onAccountRemoved(Account account, boolean isSuccess);
	}
}
