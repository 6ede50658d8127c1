/*
 * Extends Parse push handling so that pushes pointing at a remote wiki article are rewritten
 * before display. onReceive diverts such receive broadcasts to a background task, which looks up
 * the wiki by id, replaces the push's action with a local article action and rebroadcasts the
 * modified extras. That second broadcast passes the same check again and reaches the Parse path
 * only if the rewritten action is not a remote article action. Displayed and opened pushes are
 * reported to TrackerUtil, and opening a push starts the activity chosen by
 * NotificationActionFactory for its action.
 */
package com.cydanix.singlewikia.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import bolts.Task;

import com.parse.ParseAnalytics;
import com.parse.ParsePushBroadcastReceiver;
import com.cydanix.api.exception.ParseResponseException;
import com.cydanix.api.model.Wiki;
import com.cydanix.api.request.WikiDetailsRequest;
import com.cydanix.api.response.WikiResponse;
import com.cydanix.api.util.JsonUtils;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.singlewikia.notification.actions.ArticleActionHelper;
import com.cydanix.singlewikia.notification.actions.NotificationAction;
import com.cydanix.singlewikia.notification.actions.NotificationActionFactory;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationsReceiver extends ParsePushBroadcastReceiver {

	private static final String TAG = PushNotificationsReceiver.class.getCanonicalName();

	private static final String ACTION_RECEIVE = "com.parse.push.intent.RECEIVE";

	private static final String KEY_PARSE_DATA = "com.parse.Data";
	private static final String KEY_ACTION = "action";
	private static final String KEY_TITLE = "title";
	private static final String KEY_DESCRIPTION = "alert";

	@Override
	public void onReceive(final Context context, Intent intent) {
		// Only Parse receive broadcasts with a remote article action are intercepted; everything
		// else, including open broadcasts, keeps the base behaviour.
		if (ACTION_RECEIVE.equals(intent.getAction()) && isArticleAction(intent)) {
			getAsyncArticlePush(context, intent);
		} else {
			super.onReceive(context, intent);
		}
	}

	private boolean isArticleAction(Intent intent) {
		return ArticleActionHelper.isRemoteArticleAction(getPushAction(intent));
	}

	private void getAsyncArticlePush(final Context context, final Intent intent) {
		// The wiki lookup is a blocking network call, so it runs on a bolts background thread; an
		// exception there ends the task and no push is shown.
		Task.callInBackground(new Callable<Void>() {
			@Override
			public Void call() throws ParseResponseException, IOException, JSONException {
				getArticlePush(context, intent);
				return null;
			}
		});
	}

	final void getArticlePush(Context context, Intent intent) throws ParseResponseException, IOException, JSONException {
		String action = getPushAction(intent);
		String wikiId = ArticleActionHelper.getWikiId(action);
		String title = ArticleActionHelper.getArticleTitle(action);

		// getItems is keyed by wiki id; a missing wiki or one without a URL drops the push without
		// showing anything.
		Wiki wiki = doWikiParseRequest(wikiId).getItems().get(wikiId);
		if (wiki == null || TextUtils.isEmpty(wiki.getUrl())) {
			return;
		}
		String properAction = ArticleActionHelper.getLocalArticleAction(title, wiki);
		// The whole original JSON payload is kept and only its action key is replaced, so title
		// and alert survive into the rebroadcast.
		JSONObject json = getPushJson(intent);
		json.put(KEY_ACTION, properAction);
		Bundle extras = intent.getExtras();
		// The original extras Bundle is reused, so any other extras travel with the new broadcast.
		extras.putString(KEY_PARSE_DATA, json.toString());
		sendPushBroadcast(context, extras);
	}

	private WikiResponse doWikiParseRequest(String wikiId) throws ParseResponseException, IOException {
		return new WikiDetailsRequest()
				.id(wikiId)
				.call();
	}

	private void sendPushBroadcast(Context context, Bundle extras) {
		Intent broadcastIntent = new Intent(ACTION_RECEIVE);
		broadcastIntent.putExtras(extras);
		context.sendBroadcast(broadcastIntent);
	}

	@Override
	protected void onPushReceive(Context context, Intent intent) {
		super.onPushReceive(context, intent);
		TrackerUtil.pushNotificationViewed(getPushTitle(intent));
	}

	@Override
	protected void onPushOpen(Context context, Intent intent) {
		// The base class's open handling is not called, so the activity started below is the only
		// one opened for the push.
		ParseAnalytics.trackAppOpenedInBackground(intent);

		String action = getPushAction(intent);
		String title = getPushTitle(intent);
		String description = getPushDescription(intent);

		NotificationAction notificationAction = new NotificationActionFactory(context).createAction(action);

		context.startActivity(notificationAction.getActionIntent(context, action));

		TrackerUtil.pushNotificationOpened(title, description, notificationAction.getAnalyticsAction());
	}

	/**
	 * Never returns null: a missing intent, a missing data key or unparsable JSON all yield an
	 * empty object, so the getters below get whatever optEmptyString gives for an absent key.
	 */
	private JSONObject getPushJson(Intent intent) {
		Bundle extras = null;
		if (intent != null) {
			extras = intent.getExtras();
		}
		if ((extras != null) && extras.containsKey(KEY_PARSE_DATA)) {
			try {
				return new JSONObject(extras.getString(KEY_PARSE_DATA));
			} catch (JSONException e) {
				Log.e(TAG, "Could not parse Parse json object", e);
			}
		}
		return new JSONObject();
	}

	private String getPushAction(Intent intent) {
		return JsonUtils.optEmptyString(getPushJson(intent), KEY_ACTION);
	}

	private String getPushTitle(Intent intent) {
		return JsonUtils.optEmptyString(getPushJson(intent), KEY_TITLE);
	}

	private String getPushDescription(Intent intent) {
		return JsonUtils.optEmptyString(getPushJson(intent), KEY_DESCRIPTION);
	}
}
