/*
 * Checks Registration's form under Robolectric. It covers the URL its WebView loads from the
 * entered details, the values saved to MyPref, and where the screen goes after the page finishes
 * or fails. Page events are raised by calling the WebView's client directly.
 */
package com.BravoVio.PeopleSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
	/**
	 * JUnit makes a new test instance per test, so each test gets a freshly set-up activity.
	 */
	Registration activity = Robolectric.buildActivity(Registration.class).setup().get();
	WebView web = activity.findViewById(R.id.webView1);

	void submit(String name, String mobile, String age) {
		((EditText) activity.findViewById(R.id.editText1)).setText(name);
		((EditText) activity.findViewById(R.id.editText2)).setText(mobile);
		((EditText) activity.findViewById(R.id.editText3)).setText(age);
		activity.findViewById(R.id.button1).performClick();
	}

	/**
	 * Each outcome must both finish the screen and name the next activity.
	 */
	String next() {
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void submitLoadsPortalAndKeepsUser() {
		submit("Ann Lee", "91234567", "30");
		// The space in the name is percent-encoded as %20 in the query.
		assertEquals(Appcontent.phpUrl + "&w=91234567&x=Ann%20Lee&e=30", shadowOf(web).getLastLoadedUrl());
		assertEquals(Appcontent.loadingMessage, ((Button) activity.findViewById(R.id.button1)).getText().toString());
		SharedPreferences pref = activity.getSharedPreferences("MyPref", 0);
		assertEquals("Ann Lee", pref.getString("SharedSname", null));
		assertEquals("30", pref.getString("SharedSage", null));
	}

	@Test
	public void userRegisteredWhenPageFinishes() {
		submit("Ann", "91234567", "30");
		// Registration completes only when the page finishes loading.
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertEquals(Appcontent.welcomeMessage, ShadowToast.getTextOfLatestToast());
		assertEquals(7, activity.getSharedPreferences("MyPref", 0).getInt("Valid", 0));
		// Valid 7 plus a return to Splashscreen means the next launch routes to MainActivity.
		assertEquals(Splashscreen.class.getName(), next());
	}

	@Test
	public void adminGoesToMainScreen() {
		// A name of "the admin" skips registration: Valid stays 0 and MainActivity opens directly.
		submit("the admin", "91234567", "30");
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertEquals("Admin Mode", ShadowToast.getTextOfLatestToast());
		assertEquals(0, activity.getSharedPreferences("MyPref", 0).getInt("Valid", 0));
		assertEquals(MainActivity.class.getName(), next());
	}

	@Test
	public void pageErrorBackToSplash() {
		submit("Ann", "91234567", "30");
		// Simulates a load failure for the submitted URL; the screen falls back to the splash.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", shadowOf(web).getLastLoadedUrl());
		assertEquals(Appcontent.connectionErrorMessage, ShadowToast.getTextOfLatestToast());
		assertEquals(Splashscreen.class.getName(), next());
	}

	void rejects(String message, String name, String mobile, String age) {
		submit(name, mobile, age);
		assertEquals(message, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rules() {
		// Cases run in order on one activity, each checked by the latest toast: a two-letter name,
		// ages 100 and 17, and a non-numeric age are refused, while Ann, 91234567 and 30 pass
		// elsewhere.
		rejects(Appcontent.emptyFieldErrorMessage, "Ann", "", "30");
		rejects(Appcontent.inValidNameErrorMessage, "An", "91234567", "30");
		rejects(Appcontent.invalidAgeErrorMessage, "Ann", "91234567", "100");
		rejects(Appcontent.invalidAgeErrorMessage, "Ann", "91234567", "3o");
		rejects(Appcontent.underageErrorMessage, "Ann", "91234567", "17");
		// With targetGlobal off, a seven-digit mobile is refused.
		activity.targetGlobal = false;
		rejects(Appcontent.invalidMobileNumberErrorMessage, "Ann", "9123456", "30");
		// No rejected submit may load the portal URL.
		assertNull(shadowOf(web).getLastLoadedUrl());
	}

}
