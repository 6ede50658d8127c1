/*
 * Keeps the logged-in user's profile in step between the server and local account storage, and
 * sends profile edits back to the server. loadUserProfileAndSyncWithLocal fetches the attributes
 * on the background executor and stores them on the UI thread. updateProfile builds up to two
 * upload tasks, one for the avatar and one for the bio/location attributes, and joins them with
 * Task.whenAll. On success it merges the new avatar URL into the profile and stores it locally; on
 * failure it routes to one of two error callbacks. One update shares the tasks list,
 * updatedAvatarUrl and isProfileUpdated across these steps, and every registered listener hears
 * the outcome.
 */
package com.cydanix.library.account;

import android.content.Context;
import android.net.Uri;

import bolts.AggregateException;
import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.exception.AuthorizationException;
import com.cydanix.api.exception.ParseResponseException;
import com.cydanix.api.exception.WrongResponseException;
import com.cydanix.api.model.profile.UserProfile;
import com.cydanix.api.request.profile.AttributePatchRequest;
import com.cydanix.api.request.profile.AvatarPutRequest;
import com.cydanix.api.request.profile.UserAttributesRequest;
import com.cydanix.api.response.profile.AttributePutResponse;
import com.cydanix.api.response.profile.AvatarPutResponse;
import com.cydanix.api.response.profile.UserAttributesResponse;
import com.cydanix.commons.utils.FileUtils;
import com.cydanix.login.WikiaAccount;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.login.exception.UserNotLoggedInException;
import com.cydanix.login.helper.ProfileHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.cydanix.commons.utils.BoltsUtils.isFinished;
import static com.cydanix.commons.utils.BoltsUtils.rethrowExceptionIfFaulted;

public class ProfileManager {

    /**
     * Passed as both the width and the height limit to FileUtils.getResizedImageFile before the
     * avatar is uploaded.
     */
    private static final int MAX_AVATAR_SIZE = 1024;

    private final WikiaAccountManager accountManager;
    Context context;
    List<OnProfileUpdatedListener> onProfileUpdatedListeners = new ArrayList<>();
    /**
     * Reset to false at the start of each updateProfile and set true only by the success step, so
     * it reads false while an update is running or after one failed.
     */
    boolean isProfileUpdated = false;
    private static ProfileManager instance;
    /**
     * Written by the avatar continuation and read by the success step; it is cleared per update so
     * a URL from an earlier upload is never applied again.
     */
    String updatedAvatarUrl;
    /**
     * Replaced by each updateProfile call; startUpdate waits on whichever list is current.
     */
    private List<Task<?>> tasks;

    private ProfileManager(Context context) {
        this.context = context;
        this.accountManager = WikiaAccountManager.get(context);
    }

    /**
     * The first caller's context is kept for the lifetime of the singleton, and contexts passed on
     * later calls are ignored.
     */
    public static synchronized ProfileManager get(Context context) {
        if(instance == null) {
            instance = new ProfileManager(context);
        }
        return instance;
    }

    /**
     * The duplicate check uses the list's equals-based contains, so registering the same listener
     * twice throws instead of delivering every callback twice.
     */
    public void registerAccountUpdateListener(OnProfileUpdatedListener listener) {
        if(onProfileUpdatedListeners.contains(listener)) {
            throw new IllegalStateException("Listener is already registered");
        }
        onProfileUpdatedListeners.add(listener);
    }

    public void unregisterAccountUpdateListener(OnProfileUpdatedListener listener) {
        onProfileUpdatedListeners.remove(listener);
    }

    public boolean isProfileUpdated() {
        return isProfileUpdated;
    }

    /**
     * Does nothing when no user is logged in; the fetch runs on the background executor and its
     * result is handled on the UI thread.
     */
    public void loadUserProfileAndSyncWithLocal() {
        WikiaAccount account;
        try {
            account = accountManager.getAccount();
        } catch (UserNotLoggedInException e) {
            return;
        }

        Task.call(new UserAttributesRequest(account.getUserId()).callable(), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<UserAttributesResponse, Void>() {
                    @Override
                    public Void then(Task<UserAttributesResponse> task) {
                        // Only a successful response is stored, and storing it notifies listeners;
                        // a failed or unsuccessful fetch is dropped without any callback.
                        if (isFinished(task) && task.getResult().isSuccess()) {
                            UserProfile userProfile = task.getResult().getUserProfile();
                            saveLocalUserData(userProfile);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * If avatarPath is null and neither flag is set, the task list stays empty; Bolts whenAll then
     * completes at once, so the profile is still saved locally and listeners get onDataUpdated.
     */
    public void updateProfile(final String userId, final UserProfile profile, final
    Uri avatarPath, final boolean didAboutMeChanged, final boolean didLocationChanged) {
        isProfileUpdated = false;
        updatedAvatarUrl = null;

        tasks = new ArrayList<>();


        if(avatarPath != null) {
            // Only the Uri's path component is used, and it is treated as a local file path for
            // resizing.
            tasks.add(getAvatarTask(userId, avatarPath.getPath()));
        }


        // Only changed fields are sent, so an unchanged one is left as it is on the server; for
        // example, a location-only change gives {location=...} and a single PATCH.
        Map<String, String> userAttributes = new HashMap<>();
        if(didAboutMeChanged) {
            userAttributes.put("bio", profile.getBio());
        }

        if (didLocationChanged) {
            userAttributes.put("location", profile.getLocation());
        }

        if(!userAttributes.isEmpty()) {
            tasks.add(getAttributesPatchTask(userId, userAttributes));
        }

        startUpdate(profile);
    }

    /**
     * Resizes and uploads on the background executor, then checks the response on the UI thread.
     * An unauthorized response becomes an AuthorizationException and any other unsuccessful one a
     * WrongResponseException expecting 200, which faults the returned task and so fails the
     * whenAll.
     */
    private Task<Void> getAvatarTask(final String userId, final String imagePath) {
        return Task.call(new Callable<AvatarPutResponse>() {
            @Override
            public AvatarPutResponse call() throws ParseResponseException, IOException {
                String finalPath = FileUtils.getResizedImageFile(context, imagePath, MAX_AVATAR_SIZE, MAX_AVATAR_SIZE);
                AvatarPutResponse response = new AvatarPutRequest(userId, finalPath).call();

                // The resized copy is removed only when it is a different file, so the user's
                // original image is kept.
                if (!finalPath.equals(imagePath)) {
                    File file = new File(finalPath);
                    file.delete();
                }

                return response;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<AvatarPutResponse, Void>() {
            @Override
            public Void then(Task<AvatarPutResponse> task) throws Exception {
                rethrowExceptionIfFaulted(task);
                AvatarPutResponse response = task.getResult();
                if (isFinished(task) && response.isUnauthorized()) {
                    throw new AuthorizationException("Request was not authorized by server");
                } else if (isFinished(task) && !response.isSuccess()) {
                    throw new WrongResponseException(response.getStatusCode(), 200);
                }
                // Reached only when no exception was thrown above; the success step applies this
                // URL to the profile.
                updatedAvatarUrl = response.getImageUrl();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Applies the same unauthorized and unsuccessful checks as the avatar task, so either failure
     * faults the joined update.
     */
    private Task<Void> getAttributesPatchTask(final String userId, final Map<String, String> userAttributes) {
        return Task.call(new AttributePatchRequest(userId, userAttributes).callable(), Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<AttributePutResponse, Void>() {
                    @Override
                    public Void then(Task<AttributePutResponse> task) throws Exception {
                        rethrowExceptionIfFaulted(task);
                        AttributePutResponse response = task.getResult();
                        if (isFinished(task) && response.isUnauthorized()) {
                            throw new AuthorizationException("Request was not authorized by server");
                        } else if (isFinished(task) && !response.isSuccess()) {
                            throw new WrongResponseException(response.getStatusCode(), 200);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    private void startUpdate(final UserProfile profile) {
        // The success step runs only when every task succeeded. The error handler is chained with
        // continueWith, so it also sees a fault thrown by the success step itself. A cancelled
        // chain is not faulted and reaches no listener.
        Task.whenAll(tasks).onSuccess(getSuccessTask(profile), Task.UI_THREAD_EXECUTOR).continueWith(getErrorHandler(), Task.UI_THREAD_EXECUTOR);
    }

    private Continuation<Void, Void> getSuccessTask(final UserProfile profile) {
        return new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) {
                // Stays null when no avatar was uploaded, leaving the profile's existing avatar
                // URL untouched.
                if(updatedAvatarUrl != null) {
                    profile.setAvatarUrl(updatedAvatarUrl);
                }
                // Listeners get onDataUpdated inside this call, before isProfileUpdated turns
                // true.
                saveLocalUserData(profile);
                isProfileUpdated = true;
                return null;
            }
        };
    }

    private Continuation<Void, Void> getErrorHandler() {
        return new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) {
                if (task.isFaulted()) {
                    if (isAuthorizationError(task.getError())) {
                        for (OnProfileUpdatedListener listener : onProfileUpdatedListeners) {
                            listener.onAuthorizationError();
                        }
                    } else {
                        for (OnProfileUpdatedListener listener : onProfileUpdatedListeners) {
                            listener.onDataUpdateError();
                        }
                    }
                }
                return null;
            }
        };
    }

    /**
     * Example: the avatar upload is unauthorized and the attributes patch fails with
     * WrongResponseException, so whenAll reports both. The inner AuthorizationException is found,
     * and listeners get onAuthorizationError instead of onDataUpdateError.
     */
    private static boolean isAuthorizationError(Exception error) {
        if (error instanceof AggregateException) {
            for (Exception inner : ((AggregateException) error).getErrors()) {
                if (inner instanceof AuthorizationException) {
                    return true;
                }
            }
        }
        return error instanceof AuthorizationException;
    }

    /**
     * Public and used by both the fetch and the update flows; it stores under the logged-in
     * account and notifies listeners in registration order.
     */
    public void saveLocalUserData(UserProfile userProfile) {
        ProfileHelper.storeUserProfile(accountManager.getAccountForLoggedUser(), userProfile);
        for (OnProfileUpdatedListener onProfileUpdatedListener : onProfileUpdatedListeners) {
            onProfileUpdatedListener.onDataUpdated();
        }
    }

    /**
     * From this class's own flows, each callback is invoked on the UI thread executor.
     */
    public interface OnProfileUpdatedListener {

        void onDataUpdated();
        void onDataUpdateError();
        void onAuthorizationError();

    }
}
