/*
 * Exercises the app's broadcast receivers through the shadow application. Covered are the Parse
 * push open and receive broadcasts, the alarms present after a home launch, the language
 * notification broadcasts and the install-referrer broadcast. A push payload is a JSON string in
 * the com.parse.Data extra, and its action field picks the target. The helper open sends an open
 * broadcast and returns the activity start it causes. Notifications are read back from the shadow
 * notification manager by id and their content intents are sent, so each test follows the path a
 * tap would take.
 */
package com.cydanix.singlewikia.receiver;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.cydanix.library.ui.ArticleActivity;
import com.cydanix.library.util.IntentActions;
import com.cydanix.singlewikia.ui.HomeWikiActivity;
import com.cydanix.testing.AppTest;
import com.cydanix.tracker.TrackingPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class NotificationsTest extends AppTest {

    @Test
    public void aPushOfEachKindStartsItsTarget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A video action becomes a view intent whose data is built from the id that follows
        // vid/youtube/.
        assertEquals("vnd.youtube://abc123", open("vid/youtube/abc123").getDataString());

        // Everything after web/ is taken as the URL, slashes included, so the prefix is split off
        // only once.
        Intent web = open("web/http://lego.cydanix.com/d/g");
        assertEquals("com.cydanix.singlewikia.WebViewActivity", web.getAction());
        assertEquals("http://lego.cydanix.com/d/g", web.getStringExtra("url"));

        // urlart carries the title and then the wiki host, and it routes to the same article
        // action as a deep link.
        Intent article = open("urlart/Minifigure/lego.cydanix.com");
        assertEquals(app.getPackageName() + ".intent.action.ACTION_VIEW_WIKIA_ARTICLE", article.getAction());
        assertEquals("Minifigure", article.getStringExtra("articleTitle"));

        // A dis action puts the site id second, followed by either a tab name or, as in the next
        // case, a post id.
        Intent list = open("dis/2233/tab/latest");
        assertEquals(HomeWikiActivity.ACTION_VIEW_THREADS_HOME, list.getAction());
        assertEquals("2233", list.getStringExtra("siteId"));

        Intent thread = open("dis/2233/post/3001");
        assertEquals("3001", thread.getStringExtra("threadId"));

        // An action that matches no rule still starts the home screen rather than nothing.
        assertEquals(HomeWikiActivity.class.getName(), open("something else").getComponent().getClassName());
    }

    @Test
    public void aPushForAnArticleByWikiIdResolvesTheWikiAndOpensTheArticle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The art form carries a wiki id, here the store's own, which has to be resolved to a wiki
        // before the article can open.
        JSONObject data = new JSONObject().put("action", "art/" + store().wiki.id + "/Minifigure")
                .put("title", "LEGO").put("alert", "News");
        // A receive broadcast only posts a notification. Nothing starts until its content intent
        // is sent.
        app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("com.parse.Data", data.toString()));
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // Polls until the notification is posted, because it appears only after asynchronous work
        // finishes.
        waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        idle();

        // The intent is resolved through the package manager because it names an action, not a
        // component.
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(),
                app.getPackageManager().resolveActivity(article, 0).activityInfo.name);
        assertEquals("Minifigure", article.getStringExtra("articleTitle"));
    }

    @Test
    public void scheduledAlarmsFireTheNotificationsAndTappingOneOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The alarms below are read after a home launch, with idle letting its startup work run
        // first.
        Robolectric.buildActivity(HomeWikiActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        idle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
        int reminders = 0;
        int fourWeekly = 0;
        PendingIntent fourWeeks = null;
        // Alarms are told apart by the action of the intent saved in each PendingIntent. Reminders
        // are fired at once; the four-weekly alarms are counted, and the last one seen is kept to
        // fire later.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            String action = shadowOf(alarm.operation).getSavedIntent().getAction();
            if (ABNotificationReceiver.ACTION_SET_UP.equals(action)) {
                fourWeekly++;
                fourWeeks = alarm.operation;
            } else if (IntentActions.openLocalNotification(app).equals(action)) {
                reminders++;
                alarm.operation.send();
            }
        }
        // The two-week reminder and the five four-weekly ones.
        assertEquals(1, reminders);
        assertEquals(5, fourWeekly);
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // The reminder is posted under notification id 2. Tapping it passes that id to home as the
        // id extra, which is checked below.
        Notification reminder = shadowOf(manager).getNotification(2);
        assertNotNull(reminder);
        reminder.contentIntent.send();
        idle();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeWikiActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(2, home.getIntExtra("id", -1));
        // The four-week one shows the copy that the A/B stand-in answers for its project.
        fourWeeks.send();
        idle();
        // The copy is read from the notification's EXTRA_TEXT extra, the one the notification with
        // id 4 carries.
        assertEquals("New sets, new builds: see what the LEGO Wiki has added this month.",
                shadowOf(manager).getNotification(4).extras.getString(Notification.EXTRA_TEXT));

        // The language notification: shown by one broadcast, opened by the other.
        Notification language = new Notification();
        // The show broadcast carries both the id and a prebuilt Notification, and the receiver
        // posts it under that id. An empty Notification is enough to check that it was posted.
        app.sendBroadcast(new Intent(LanguageNotificationReceiver.ACTION_SHOW_NOTIFICATION).setPackage(app.getPackageName())
                .putExtra(LanguageNotificationReceiver.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(LanguageNotificationReceiver.EXTRA_NOTIFICATION, language));
        idle();
        assertNotNull(shadowOf(manager).getNotification(7));
        // The open broadcast carries no extras and starts the home screen.
        app.sendBroadcast(new Intent(LanguageNotificationReceiver.ACTION_OPEN_NOTIFICATION).setPackage(app.getPackageName()));
        idle();
        assertEquals(HomeWikiActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theReferrerBroadcastStoresTheBeaconId() {
        Application app = RuntimeEnvironment.getApplication();
        // The referrer is a query-style string. Only beacon_id is expected to be stored, whatever
        // its position among the other parameters.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=fans&beacon_id=b3ac0n&utm_medium=web"));
        idle();
        // A fresh TrackingPreferences reads the value back, so the receiver must have stored it,
        // not just held it in memory.
        assertEquals("b3ac0n", new TrackingPreferences(app).getBeaconId());
    }

    /** Opens a Parse push carrying the action, as tapping its notification does. */
    private static Intent open(String action) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the action field decides the target; title and alert just fill the notification.
        JSONObject data = new JSONObject().put("action", action).put("title", "LEGO").put("alert", "News");
        // setPackage makes the broadcast explicit, so this app's own receiver gets it.
        app.sendBroadcast(new Intent("com.parse.push.intent.OPEN").setPackage(app.getPackageName())
                .putExtra("com.parse.Data", data.toString()));
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The action doubles as the failure message, so a case that starts nothing names itself.
        assertNotNull(action, started);
        return started;
    }
}
