/*
 * Starts the app from its launcher intent and checks the registration request and the first real
 * screen. It then checks Splashscreen's choice between Registration and MainActivity before and
 * after Valid is set to 7.
 */
package com.BravoVio.PeopleSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {
	Application app = RuntimeEnvironment.getApplication();

	/**
	 * Builds and fully sets up whichever activity an intent names, passing the intent along so its
	 * extras reach it; other tests reuse it to follow started activities.
	 */
	static Activity start(Intent intent) throws Exception {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	// the README's start command: the launcher as Android starts it, and the screen it reaches
	@Test
	public void start() throws Exception {
		Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// The splash must have requested push registration with the configured sender.
		Intent register = shadowOf(app).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
		assertEquals(GCM_Config.SENDER_ID, register.getStringExtra("sender"));
		assertTrue(splash.isFinishing());

		MainActivity main = (MainActivity) start(shadowOf(splash).getNextStartedActivity());
		String shown = shadowOf(main.webView).getLastLoadedUrl();
		System.out.println("Screen: " + main.getClass().getSimpleName() + ", showing " + shown);
		assertEquals(Appcontent.webUrl, shown);
	}

	String route() {
		ActivityController<Splashscreen> splash = Robolectric.buildActivity(Splashscreen.class);
		// Set before setup, so onCreate reads true whatever Appcontent holds.
		splash.get().registrationActive = true;
		return shadowOf(splash.setup().get()).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void registrationUntilRegistered() {
		assertEquals(Registration.class.getName(), route());
		// Storing Valid 7 marks the device as registered for the next route.
		app.getSharedPreferences("MyPref", 0).edit().putInt("Valid", 7).commit();
		assertEquals(MainActivity.class.getName(), route());
	}

}
