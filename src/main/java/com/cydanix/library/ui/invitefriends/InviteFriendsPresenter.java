/*
 * Drives the invite-friends dialog: the view reports opens, closes and taps here, and this
 * presenter tracks each one and answers through InviteFriendsView. getShareApps builds the tile
 * list from what is installed. A tile tap finds the target package and checks that it is enabled,
 * then builds an intent for that app whose text embeds a link tagged with the tile's channel. The
 * catch-all button wraps a generic share intent in a chooser under the channel "others". Every
 * intent is checked for a handling activity before it starts, and the view shows a failure
 * otherwise.
 */
package com.cydanix.library.ui.invitefriends;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.cydanix.library.R;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.PackageManagerUtils;
import com.cydanix.library.util.ShareAppsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Decides which apps the invite can go through and builds the invite for each: the text names the
 * app and carries a link tagged with the invite campaign and the channel it went out on.
 */
public class InviteFriendsPresenter {

    /**
     * Campaign and channel tags of the invite link; the install side reads them back from the
     * link's parameters.
     */
    private static final String KEY_CAMPAIGN = "~campaign";
    private static final String KEY_CHANNEL = "~channel";
    private static final String INVITE_FRIENDS_CAMPAIGN = "InviteFriends";
    private static final String CHANNEL_OTHERS = "others";

    /**
     * Package names used to test whether each target app is installed and enabled; the LINE tile
     * is backed by either LINE or LINE_LITE.
     */
    private static final String FACEBOOK = "com.facebook.katana";
    private static final String FACEBOOK_MESSENGER = "com.facebook.orca";
    private static final String WHATS_APP = "com.whatsapp";
    private static final String LINE = "jp.naver.line.android";
    private static final String LINE_LITE = "com.linecorp.linelite";

    /**
     * Where the invite screen was opened from, sent with its tracking.
     */
    public enum SourceContext {
        NAV_DRAWER("nav_drawer"),
        HOME("home");

        private final String trackingName;

        SourceContext(String trackingName) {
            this.trackingName = trackingName;
        }

        public String getTrackingName() {
            return trackingName;
        }
    }

    /**
     * The apps offered as tiles, in the order they are shown.
     */
    public enum ShareApp {
        FACEBOOK_APP(R.string.invite_friends_app_facebook, R.drawable.ic_invite_facebook, "facebook"),
        MESSENGER(R.string.invite_friends_app_facebook_messenger, R.drawable.ic_invite_messenger, "messenger"),
        WHATS_APP_APP(R.string.invite_friends_app_whats_app, R.drawable.ic_invite_whatsapp, "whatsapp"),
        LINE_APP(R.string.invite_friends_app_line, R.drawable.ic_invite_line, "line"),
        EMAIL(R.string.invite_friends_app_email, R.drawable.ic_invite_email, "email");

        @StringRes
        public final int name;
        @DrawableRes
        public final int icon;
        /**
         * Becomes the channel parameter of the invite link and is also the name reported when the
         * tile is tapped, so tracking and link always agree.
         */
        final String channel;

        ShareApp(@StringRes int name, @DrawableRes int icon, String channel) {
            this.name = name;
            this.icon = icon;
            this.channel = channel;
        }
    }

    /**
     * The presenter changes the dialog only through these callbacks and never touches Android
     * views itself.
     */
    public interface InviteFriendsView {
        void startShare(Intent intent);

        void showAppDisabled(String appName, String packageName);

        void showShareFailed();

        void close();
    }

    private final Context context;
    private final SourceContext sourceContext;
    private final InviteFriendsView view;

    public InviteFriendsPresenter(Context context, SourceContext sourceContext, InviteFriendsView view) {
        this.context = context;
        this.sourceContext = sourceContext;
        this.view = view;
    }

    public void onOpened() {
        // Every open is reported with the source screen's tracking name and the fixed value
        // "dialog".
        TrackerUtil.inviteDialogOpened(sourceContext.getTrackingName(), "dialog");
    }

    public void onCloseClicked() {
        // The close is reported with the same source name as the open, so the two events can be
        // paired.
        TrackerUtil.inviteDialogClosed(sourceContext.getTrackingName());
        view.close();
    }

    /**
     * Facebook and e-mail are always offered (Facebook falls back to its web share page); the
     * messengers only when installed.
     */
    public List<ShareApp> getShareApps() {
        // The order of the adds fixes the tile order: Facebook, then the installed messengers,
        // then e-mail, which gives between two and five tiles.
        List<ShareApp> apps = new ArrayList<>();
        apps.add(ShareApp.FACEBOOK_APP);
        if (ShareAppsUtils.isFacebookMessengerInstalled(context)) {
            apps.add(ShareApp.MESSENGER);
        }
        if (ShareAppsUtils.isWhatsUpInstalled(context)) {
            apps.add(ShareApp.WHATS_APP_APP);
        }
        // Either LINE package yields one LINE tile; getInstalledPackage later picks which of the
        // two the tap targets.
        if (ShareAppsUtils.isLineInstalled(context) || ShareAppsUtils.isLineLiteInstalled(context)) {
            apps.add(ShareApp.LINE_APP);
        }
        apps.add(ShareApp.EMAIL);
        return apps;
    }

    public void onShareAppClicked(ShareApp app) {
        TrackerUtil.inviteTapped(app.channel);
        // This is null for e-mail and for apps that are not installed, which skips the enabled
        // check; an uninstalled Facebook still reaches getShareIntent and its web fallback.
        String packageName = getInstalledPackage(app);
        // An installed but disabled app cannot take the intent, so the user is offered to enable
        // it instead.
        if (packageName != null && !PackageManagerUtils.isAppEnabled(context, packageName)) {
            view.showAppDisabled(context.getString(app.name), packageName);
        } else {
            share(getShareIntent(app));
        }
    }

    public void onShareWithAnotherAppClicked() {
        TrackerUtil.inviteTapped(CHANNEL_OTHERS);
        // The invite text carries the channel "others", matching the tap that was just tracked.
        Intent intent = ShareAppsUtils.shareViaAnotherApp(getInviteText(CHANNEL_OTHERS), getEmailSubject());
        if (PackageManagerUtils.isIntentAvailable(context, intent)) {
            // The chooser makes the system ask for a target every time, even when the user has set
            // a default app for this kind of share.
            view.startShare(Intent.createChooser(intent, context.getString(R.string.invite_friends_title)));
        } else {
            view.showShareFailed();
        }
    }

    private void share(Intent intent) {
        // The view is only asked to start an intent that some installed activity can handle.
        if (PackageManagerUtils.isIntentAvailable(context, intent)) {
            view.startShare(intent);
        } else {
            view.showShareFailed();
        }
    }

    private Intent getShareIntent(ShareApp app) {
        // The text is built once per tap, and every branch shares it; its link already carries
        // this app's channel.
        String text = getInviteText(app.channel);
        switch (app) {
            case FACEBOOK_APP:
                // Without the app, Facebook's web share page takes the bare link.
                return ShareAppsUtils.isFacebookInstalled(context)
                        ? ShareAppsUtils.shareViaFacebook(context, text)
                        : ShareAppsUtils.shareViaFacebookWeb(getInviteLink(app.channel));
            case MESSENGER:
                return ShareAppsUtils.shareViaFacebookMessenger(text);
            case WHATS_APP_APP:
                return ShareAppsUtils.shareViaWhatsApp(text);
            case LINE_APP:
                return ShareAppsUtils.shareViaLine(context, text);
            // Only EMAIL reaches this branch, because every other constant has its own case.
            default:
                return ShareAppsUtils.shareViaEmail(getEmailSubject(), text);
        }
    }

    @Nullable
    private String getInstalledPackage(ShareApp app) {
        String packageName;
        switch (app) {
            case FACEBOOK_APP:
                packageName = FACEBOOK;
                break;
            case MESSENGER:
                packageName = FACEBOOK_MESSENGER;
                break;
            case WHATS_APP_APP:
                packageName = WHATS_APP;
                break;
            case LINE_APP:
                // LINE is preferred, and LINE_LITE is used when LINE is missing; getShareApps
                // offers the tile only if one of the two is installed.
                packageName = ShareAppsUtils.isLineInstalled(context) ? LINE : LINE_LITE;
                break;
            default:
                // E-mail has no single package, so it is never reported as installed and never
                // checked for being enabled.
                return null;
        }
        // The name is returned only when the package is installed, so callers read a non-null
        // result as "installed".
        return PackageManagerUtils.isInstalled(packageName, context.getPackageManager()) ? packageName : null;
    }

    /**
     * The message format gets two arguments: the full app name and the link tagged for this
     * channel.
     */
    String getInviteText(String channel) {
        return context.getString(R.string.invite_friends_share_message,
                context.getString(R.string.app_name_full), getInviteLink(channel));
    }

    private String getEmailSubject() {
        return context.getString(R.string.invite_friends_share_email_subject, context.getString(R.string.app_name_full));
    }

    /**
     * Appends both tags to the configured share link with appendQueryParameter, which encodes each
     * value and adds to any query the link already has. For the channel "line", the link gains
     * ~campaign=InviteFriends and ~channel=line.
     */
    String getInviteLink(String channel) {
        return Uri.parse(context.getString(R.string.branch_share_link)).buildUpon()
                .appendQueryParameter(KEY_CAMPAIGN, INVITE_FRIENDS_CAMPAIGN)
                .appendQueryParameter(KEY_CHANNEL, channel)
                .build()
                .toString();
    }
}
