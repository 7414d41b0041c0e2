/*
 * Sends real broadcasts to GCMReceiver under Robolectric and follows their effects: the saved
 * preferences, the single notification, the DailogeNotice it opens, and the CustomeWebView reached
 * by tapping the message. The registration case captures the HTTP POST through a local server.
 */
package com.BravoVio.PeopleSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	Application app = RuntimeEnvironment.getApplication();

	/**
	 * Extras come as key, value pairs, so an odd count throws on the missing value.
	 */
	void push(String action, String... extras) {
		Intent intent = new Intent(action);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		app.sendBroadcast(intent);
		// Running the main looper delivers the broadcast, so the receiver has finished before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void messageShowsNoticeAndLink() throws Exception {
		push("com.google.android.c2dm.intent.RECEIVE", "title", "Old", "emotion", ":(",
				"message", "old", "link", "http://old.example/");
		// Sent after a first message so the asserts prove that newer values replace older ones.
		push("com.google.android.c2dm.intent.RECEIVE", "title", "Sale", "emotion", ":D",
				"message", "see www.shop.example", "link", "http://shop.example/a");
		assertEquals("Sale", app.getSharedPreferences("APP_CUSTOM", 0).getString("title", null));

		NotificationManager manager = app.getSystemService(NotificationManager.class);
		// Two pushes yield one notification because both use id 1.
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		Notification notice = shadowOf(manager).getAllNotifications().get(0);
		// The notification's tap intent is started as an activity, the way Android would start it.
		DailogeNotice dialog = (DailogeNotice) SplashscreenTest.start(shadowOf(notice.contentIntent).getSavedIntent());
		assertEquals("Sale", ((TextView) dialog.findViewById(R.id.date)).getText().toString());
		assertEquals(":D", ((TextView) dialog.findViewById(R.id.code)).getText().toString());
		TextView msg = dialog.findViewById(R.id.msg);
		assertEquals("see www.shop.example", msg.getText().toString());
		assertTrue(msg.getUrls().length > 0);

		msg.performClick();
		// Clicking the message must open CustomeWebView on the stored link, not on the main page.
		MainActivity page = (MainActivity) SplashscreenTest.start(shadowOf(dialog).getNextStartedActivity());
		assertTrue(page instanceof CustomeWebView);
		assertEquals("http://shop.example/a", shadowOf(page.webView).getLastLoadedUrl());
	}

	@Test
	public void registrationIdPostedToPushServer() throws Exception {
		BlockingQueue<String> received = new LinkedBlockingQueue<>();
		// Port 0 lets the OS pick a free port, which is read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
					+ new String(exchange.getRequestBody().readAllBytes()));
			// Content length 2 matches the two-byte {} body.
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("{}".getBytes());
			exchange.close();
		});
		server.start();
		Field client = Api_web.class.getDeclaredField("client");
		client.setAccessible(true);
		((AsyncHttpClient) client.get(null)).setProxy("127.0.0.1", server.getAddress().getPort());
		push("com.google.android.c2dm.intent.REGISTRATION", "registration_id", "device-42");
		// The post is asynchronous, so the test waits up to 20 seconds for it.
		String request = received.poll(20, TimeUnit.SECONDS);
		// Through a proxy, the request line carries the absolute URL, so it starts with the full
		// endpoint address.
		assertTrue(request, request.startsWith("POST " + GCM_Config.BASE_URL + "registerGCM.php "));
		assertTrue(request, request.contains("regId=device-42"));
		// Form encoding writes spaces as plus signs.
		assertTrue(request, request.contains("appType=People+Search+-+AB"));
	}

}
