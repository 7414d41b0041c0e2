/*
 * Handles the push service's broadcasts. A registration broadcast that carries an id is forwarded
 * by HTTP POST to the registration endpoint. Any other broadcast is treated as a message: its
 * title, emotion, message and link are saved to the APP_CUSTOM preferences, and then a
 * notification is posted. Tapping the notification opens DailogeNotice with no extras, so the
 * saved preferences are the only data passed between them.
 */
package com.BravoVio.PeopleSearch;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class GCMReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent
				.getAction())) {
			String id = intent.getStringExtra("registration_id");
			// A registration broadcast without an id is ignored; the plain response handler means
			// the server's reply is not acted on here.
			if (id != null) {
				RequestParams params = new RequestParams();
				params.put("regId", id);
				params.put("appType", GCM_Config.APP_TYPE);
				Api_web.post(GCM_Config.REGISTRATION_URL, params,
						new JsonHttpResponseHandler());
			}
		} else {
			String title = intent.getStringExtra("title");
			String message = intent.getStringExtra("message");
			// Each message overwrites the previous values, so only the latest push is kept; commit
			// writes them synchronously before the notification appears.
			context.getSharedPreferences("APP_CUSTOM", Activity.MODE_PRIVATE)
					.edit().putString("title", title)
					.putString("emotion", intent.getStringExtra("emotion"))
					.putString("message", message)
					.putString("link", intent.getStringExtra("link")).commit();

			NotificationManager manager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification.Builder builder = new Notification.Builder(context)
					.setSmallIcon(android.R.drawable.stat_notify_chat)
					.setContentTitle(title).setContentText(message)
					.setAutoCancel(true)
					.setContentIntent(PendingIntent.getActivity(context, 0,
							new Intent(context, DailogeNotice.class),
							PendingIntent.FLAG_IMMUTABLE));
			// Channels exist only from API 26; re-creating the existing "push" channel on every
			// message leaves it in place.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				manager.createNotificationChannel(new NotificationChannel(
						"push", Appcontent.appName,
						NotificationManager.IMPORTANCE_DEFAULT));
				builder.setChannelId("push");
			}
			// The fixed id 1 replaces any earlier notification, so two pushes leave one notice
			// showing the second.
			manager.notify(1, builder.build());
		}
	}

}
