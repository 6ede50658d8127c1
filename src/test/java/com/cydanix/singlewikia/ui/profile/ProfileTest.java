/*
 * Exercises the user profile screen against the server data held in Store: the header and paged
 * post list, a moderator's delete-all, and editing bio, location and avatar through the gallery
 * and crop screens. Each test arranges Store data, opens UserProfileActivity through open(), and
 * then polls with waitFor, because loading happens off the main thread. Results are read either
 * from views (text, postCount) or straight from Store (postsOnServer, user attributes). That shows
 * whether a change reached the screen, the server, or both.
 */
package com.cydanix.singlewikia.ui.profile;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.cydanix.commons.gallery.WikiGalleryActivity;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.library.ui.ImageCropActivity;
import com.cydanix.library.ui.RecyclerTouch;
import com.cydanix.library.ui.profile.PostContributionAdapterItem;
import com.cydanix.library.ui.profile.ThreadAdapterItem;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.time.Duration;

import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    private static final String DOMAIN = "http://lego.cydanix.com";

    /**
     * Both fields are assigned in start() rather than initialized here, because AppTest needs the
     * Application left untouched until its newProcess has run.
     */
    private Context context;
    private WikiaAccountManager accounts;

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
        accounts = WikiaAccountManager.get(context);
    }

    @Test
    public void profileShowsTheServersAttributesAndPostsWithTheNextPageOnLoadMore() throws Exception {
        // Gives user 1002 ten extra replies so there are more posts than one page holds; ids run
        // "90" to "99" and creation times follow the thread's first post, for example i = 3 gives
        // id "93" at first post time + 103.
        Store.Thread thread = store().forum.threads.get(0);
        for (int i = 0; i < 10; i++) {
            Store.Post reply = new Store.Post();
            reply.id = "9" + i;
            reply.threadId = thread.id;
            reply.author = "1002";
            reply.body = "More trains " + i;
            reply.created = thread.firstPost.created + 100 + i;
            thread.replies.add(reply);
        }
        Store.User user = store().user("1002");
        FragmentActivity activity = open("1002", user.name).get();

        // The header fills in asynchronously; location and username are asserted right after, on
        // the assumption that the same load has filled them once the bio shows.
        waitFor(() -> user.attributes.get("bio").equals(text(activity, R.id.profile_bio)));
        assertEquals(user.attributes.get("location"), text(activity, R.id.profile_location));
        assertEquals(user.name, text(activity, R.id.profile_username));
        // The first page holds 20 list items, counting thread starts and replies together.
        waitFor(() -> postCount(activity) == 20);

        Thread.sleep(600); // the provider drops load requests within 500 ms of the last
        // the second page brings the rest of the count the server gave with the first
        int total = Integer.parseInt(text(activity, R.id.posts_count).replaceAll("\\D", ""));
        assertTrue(total > 20);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.post_list_recycler_view);
        // Scrolling to the last item asks for the next page; frame() in the condition advances the
        // clock each poll so the list lays out and the request goes out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> frame() && postCount(activity) == total);
    }

    @Test
    public void moderatorsDeleteAllRemovesTheUsersPostsOnTheServer() {
        // Signed in as user 1001 while viewing user 1004's profile; the delete-all control appears
        // only after loading, so the test waits until it exists and is visible.
        accounts.createAccount("1001", "Brickmaster", "token-brickmaster", null);
        FragmentActivity activity = open("1004", "StudCollector").get();
        waitFor(() -> activity.findViewById(R.id.delete_all) != null
                && activity.findViewById(R.id.delete_all).getVisibility() == View.VISIBLE);

        // The click opens a confirmation dialog, and the positive button is what sends the delete.
        activity.findViewById(R.id.delete_all).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Success is checked on the server first, where no undeleted thread start or reply by 1004
        // remains, and then by the success toast.
        waitFor(() -> postsOnServer("1004") == 0);
        waitFor(() -> context.getString(R.string.post_contribution_delete_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void editingBioLocationAndAvatarChangesThemOnTheServerAndScreen() throws Exception {
        // Signs in as the profile's own user so the edit menu item is offered.
        accounts.createAccount("1002", "PlainFan", "token-plainfan", null);
        Store.User user = store().user("1002");
        // Keeps the current avatar so the test can show it changed after saving.
        String oldAvatar = user.attributes.get("avatar");
        ActivityController<UserProfileActivity> profileScreen = open("1002", user.name);
        FragmentActivity profile = profileScreen.get();
        waitFor(() -> user.attributes.get("bio").equals(text(profile, R.id.profile_bio)));

        shadowOf(profile).clickMenuItem(R.id.profile_edit);
        // The menu click only records the started intent, so the edit screen is built from that
        // intent by hand.
        Activity edit = Robolectric.buildActivity(EditProfileActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.bio)).setText("Trains, trams and monorails.");
        ((EditText) edit.findViewById(R.id.location)).setText("Springfield");

        // the gallery lists the device's pictures once each, after its camera tile; one is picked
        for (String name : new String[]{"picked.png", "other.png"}) {
            // Each picture is inserted into MediaStore and then given real PNG bytes by image(),
            // so the gallery and crop screens have something to decode.
            ContentValues picture = new ContentValues();
            picture.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
            picture.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
            image(context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture));
        }
        edit.findViewById(R.id.choose_photo_button).performClick();
        // The same intent object is later passed back to receiveResult, so the edit screen can
        // match the result to its request.
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity galleryScreen = Robolectric.buildActivity(WikiGalleryActivity.class, gallery).setup().get();
        RecyclerView grid = (RecyclerView) galleryScreen.findViewById(R.id.recycler_view);
        // Three items means the camera tile plus the two pictures; tapping index 1 selects the
        // first picture after the tile.
        waitFor(() -> frame() && grid.getAdapter().getItemCount() == 3);
        RecyclerTouch.tap(grid, 1);
        galleryScreen.findViewById(R.id.add_photo).performClick();
        // Confirming the choice does not change the grid, which still holds 3 items.
        assertEquals(3, grid.getAdapter().getItemCount());
        // Hands the gallery's result to the edit screen, which in turn starts the crop screen for
        // result.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, shadowOf(galleryScreen).getResultIntent());
        Intent cropIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity crop = Robolectric.buildActivity(ImageCropActivity.class, cropIntent).setup().get();
        // Waits until the crop view's animator shows its second child before pressing OK.
        waitFor(() -> frame() && ((ViewAnimator) crop.findViewById(R.id.image_crop_view_animator)).getDisplayedChild() == 1);
        crop.findViewById(R.id.crop_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop result is delivered with no data intent, only RESULT_OK.
        shadowOf(edit).receiveResult(cropIntent, Activity.RESULT_OK, null);

        edit.findViewById(R.id.toolbar_save_profile).performClick();
        // Saving sends the changes, and the edit screen finishes when that is done; after that,
        // Store holds the new values.
        waitFor(edit::isFinishing);
        assertEquals("Trains, trams and monorails.", user.attributes.get("bio"));
        assertEquals("Springfield", user.attributes.get("location"));
        assertNotEquals(oldAvatar, user.attributes.get("avatar"));
        assertTrue(user.attributes.get("avatar").contains("/images/avatars/"));
        // A pause and resume stands in for coming back from the edit screen, which makes the
        // profile show the updated bio and location.
        profileScreen.pause().resume(); // back from the edit screen
        waitFor(() -> "Trains, trams and monorails.".equals(text(profile, R.id.profile_bio)));
        assertEquals("Springfield", text(profile, R.id.profile_location));
    }

    /**
     * Builds the profile intent with the forum's site id taken from Store and returns the
     * controller, so a test can later drive pause and resume.
     */
    private static ActivityController<UserProfileActivity> open(String userId, String username) {
        return Robolectric.buildActivity(UserProfileActivity.class, UserProfileActivity.getProfileIntent(
                RuntimeEnvironment.getApplication(), DOMAIN, userId, username, null, store().forum.siteId))
                .setup();
    }

    /** Lets the next frame lay out the list. */
    private static boolean frame() {
        // Advances the main looper clock by 20 ms so layout passes and short delayed posts run; it
        // always returns true so it can lead a waitFor condition joined with &&.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    private static String text(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        // Returns null while the view does not exist yet, so a condition such as
        // expected.equals(text(...)) is simply not met instead of failing.
        return view == null ? null : view.getText().toString();
    }

    /** Threads and replies the profile list holds. */
    private static int postCount(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.post_list_recycler_view);
        int count = 0;
        // Counts only thread and post-contribution items; any other item the adapter holds is
        // ignored.
        for (Object wrapper : ((com.cydanix.commons.recycler.universal.UniversalAdapter) list.getAdapter()).getItems()) {
            Object item = ((ItemWrapper) wrapper).getItem();
            if (item instanceof ThreadAdapterItem || item instanceof PostContributionAdapterItem) {
                count++;
            }
        }
        return count;
    }

    private static int postsOnServer(String userId) {
        int count = 0;
        for (Store.Thread t : store().forum.threads) {
            // A thread's first post and each reply count once when written by userId and not
            // marked deleted.
            count += t.firstPost.author.equals(userId) && !t.firstPost.deleted ? 1 : 0;
            for (Store.Post p : t.replies) {
                count += p.author.equals(userId) && !p.deleted ? 1 : 0;
            }
        }
        return count;
    }

    private void image(Uri picture) throws Exception {
        // Writes a 64x48 bitmap filled with one solid color as a PNG into the content URI; closing
        // the stream ensures the bytes are written before the gallery reads them.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream out = context.getContentResolver().openOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
