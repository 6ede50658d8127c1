/*
 * Lets the signed-in user change their avatar, bio and location, then sends the changes and waits
 * for the profile manager's callback. onCreate loads the stored profile, wires up the toolbar and
 * the photo pickers, and registers the screen as a listener. Picking a photo leads from the
 * gallery result into the crop screen, whose output becomes avatarUri. save compares the inputs
 * with the loaded profile, shows the saving view and sets the saving flag. The callbacks then
 * close the screen, bring back the form, or send the user to sign in.
 */
package com.cydanix.singlewikia.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.cydanix.api.model.profile.UserProfile;
import com.cydanix.commons.gallery.WikiGalleryActivity;
import com.cydanix.commons.utils.AvatarLoader;
import com.cydanix.library.account.ProfileManager;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.ui.ImageCropActivity;
import com.cydanix.library.util.IntentActions;
import com.cydanix.login.WikiaAccount;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.login.WikiaLoginIntent;
import com.cydanix.login.helper.ProfileHelper;
import com.cydanix.singlewikia.lego.R;

import java.io.File;

/**
 * Edits the signed-in user's avatar, bio and location. A new avatar is picked in the gallery and
 * cropped before it is sent; the changes go to the server through ProfileManager.
 */
public class EditProfileActivity extends AppCompatActivity implements ProfileManager.OnProfileUpdatedListener {

    private static final int REQUEST_GALLERY = 1;
    private static final String KEY_AVATAR_URI = "avatarUri";
    /**
     * The crop screen appends this name to the pictures folder, so it starts with a separator.
     */
    private static final String AVATAR_FILE_NAME = "/avatar_%s.png";
    /**
     * Child indexes passed to setDisplayedChild to switch the animator between the form and the
     * saving view.
     */
    private static final int VIEW_FORM = 0;
    private static final int VIEW_SAVING = 1;

    private WikiaAccount account;
    private UserProfile userProfile;
    private ProfileManager profileManager;
    private ViewAnimator animator;
    private ImageView avatarView;
    private EditText bioInput;
    private EditText locationInput;
    /**
     * Local file holding the cropped avatar. It stays null until a crop finishes, and it is kept
     * across recreation under KEY_AVATAR_URI.
     */
    private Uri avatarUri;
    /**
     * Set once the changes are sent: the profile manager also reports the background syncs of the
     * stored profile, which are no answer to this screen.
     */
    private boolean saving;

    public static Intent getEditProfileIntent(Context context) {
        return new Intent(context, EditProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        account = WikiaAccountManager.get(this).getAccountForLoggedUser();
        UserProfile storedProfile = ProfileHelper.getUserProfile(account);
        // With no stored profile, a blank one that carries only the username stands in, so the
        // form and the save code can read it without null checks.
        userProfile = storedProfile != null ? storedProfile : new UserProfile(account.getUsername(), null, null, null);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(com.cydanix.commons.R.drawable.ic_menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerUtil.profileEditClose();
                finish();
            }
        });
        findViewById(R.id.toolbar_save_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        View.OnClickListener pickPhoto = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(WikiGalleryActivity.getWikiGalleryIntent(EditProfileActivity.this,
                        account.getUserId()), REQUEST_GALLERY);
            }
        };
        findViewById(R.id.avatar_wrapper).setOnClickListener(pickPhoto);
        findViewById(R.id.choose_photo_button).setOnClickListener(pickPhoto);

        animator = (ViewAnimator) findViewById(R.id.profile_edit_animator);
        avatarView = (ImageView) findViewById(R.id.user_avatar);
        bioInput = (EditText) findViewById(R.id.bio);
        locationInput = (EditText) findViewById(R.id.location);

        // On first start the inputs are filled from the profile and the open is tracked once.
        // After recreation the EditTexts keep their own restored text, so only the picked avatar
        // needs to be read back.
        if (savedInstanceState == null) {
            bioInput.setText(userProfile.getBio());
            locationInput.setText(userProfile.getLocation());
            TrackerUtil.profileEdit();
        } else if (savedInstanceState.getString(KEY_AVATAR_URI) != null) {
            avatarUri = Uri.parse(savedInstanceState.getString(KEY_AVATAR_URI));
        }
        // This runs after avatarUri is restored, so a cropped picture still shows after rotation
        // instead of the old profile avatar.
        showAvatar();

        profileManager = ProfileManager.get(getApplicationContext());
        // This registration is paired with the removal in onDestroy, so callbacks stop reaching a
        // finished screen.
        profileManager.registerAccountUpdateListener(this);
    }

    @Override
    protected void onDestroy() {
        profileManager.unregisterAccountUpdateListener(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (avatarUri != null) {
            outState.putString(KEY_AVATAR_URI, avatarUri.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery or crop screen returns here and leaves any earlier picked avatar in
        // place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_GALLERY) {
            // The gallery result is not used directly: it is passed to the crop screen along with
            // the avatar file name the crop writes to.
            Uri picked = Uri.parse(data.getStringExtra(WikiGalleryActivity.KEY_OUTPUT_FILE));
            startActivityForResult(IntentActions.getImageCropIntent(this, picked, getAvatarFileName()),
                    ImageCropActivity.REQUEST_CODE);
        } else if (requestCode == ImageCropActivity.REQUEST_CODE) {
            // The path is rebuilt the same way the crop screen writes it. For user id 42 it is the
            // public Pictures folder plus "/avatar_42.png".
            avatarUri = Uri.fromFile(new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + getAvatarFileName()));
            showAvatar();
        }
    }

    private String getAvatarFileName() {
        return String.format(AVATAR_FILE_NAME, account.getUserId());
    }

    private void showAvatar() {
        // A newly cropped avatar takes precedence over the avatar URL stored in the profile.
        AvatarLoader avatarLoader = AvatarLoader.with(this);
        (avatarUri != null
                ? avatarLoader.loadAvatarWithPlaceholder(avatarUri, AvatarLoader.AvatarSize.X_LARGE_80)
                : avatarLoader.loadAvatarWithPlaceholder(userProfile.getAvatarUrl(), AvatarLoader.AvatarSize.X_LARGE_80))
                .into(avatarView);
    }

    final void save() {
        String bio = bioInput.getText().toString();
        String location = locationInput.getText().toString();
        // An empty input counts as unchanged when the stored value is null. For example, a stored
        // bio of null becomes "" and matches an empty field, so bioChanged is false.
        boolean bioChanged = !TextUtils.equals(bio, emptyIfNull(userProfile.getBio()));
        boolean locationChanged = !TextUtils.equals(location, emptyIfNull(userProfile.getLocation()));
        if (avatarUri != null) {
            TrackerUtil.profileEditSave("avatar");
        }
        if (bioChanged) {
            TrackerUtil.profileEditSave("bio");
        }
        if (locationChanged) {
            TrackerUtil.profileEditSave("location");
        }
        // The saving view and the flag are set before the request, so any onDataUpdated from now
        // on is taken as the answer to this save.
        animator.setDisplayedChild(VIEW_SAVING);
        saving = true;
        // The profile sent keeps the old avatar URL. The new picture travels separately as
        // avatarUri, together with flags saying which text fields changed.
        profileManager.updateProfile(account.getUserId(),
                new UserProfile(userProfile.getUsername(), userProfile.getAvatarUrl(), location, bio),
                avatarUri, bioChanged, locationChanged);
    }

    private static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }

    @Override
    public void onDataUpdated() {
        if (saving) {
            Toast.makeText(this, R.string.success_saving_user_profile, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onDataUpdateError() {
        // Clearing the flag stops a later background sync from closing the screen, and showing the
        // form again lets the user retry.
        saving = false;
        animator.setDisplayedChild(VIEW_FORM);
        Toast.makeText(this, R.string.error_saving_user_profile, Toast.LENGTH_LONG).show();
    }

    /**
     * The stored sign-in is no longer accepted: it is dropped and the user is asked to sign in again.
     */
    @Override
    public void onAuthorizationError() {
        Toast.makeText(this, com.cydanix.discussions.R.string.toast_unauthorized, Toast.LENGTH_LONG).show();
        WikiaAccountManager.get(this).logOut();
        // The sign-in screen is started before this one finishes, so the user lands on it rather
        // than on whatever screen was below.
        startActivity(WikiaLoginIntent.getLoginIntent(this));
        finish();
    }
}
