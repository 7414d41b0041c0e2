/*
 * Launcher screen: asks the push service to register this device, then forwards to Registration or
 * MainActivity and closes itself.
 */
package com.BravoVio.PeopleSearch;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class Splashscreen extends Activity {
	Boolean registrationActive = Appcontent.registrationActive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// ask the push service for this device's registration id; GCMReceiver gets it
		Intent register = new Intent("com.google.android.c2dm.intent.REGISTER");
		register.setPackage("com.google.android.gsf");
		register.putExtra("app", PendingIntent.getBroadcast(this, 0,
				new Intent(), PendingIntent.FLAG_IMMUTABLE));
		register.putExtra("sender", GCM_Config.SENDER_ID);
		startService(register);

		SharedPreferences pref = getApplicationContext().getSharedPreferences(
				"MyPref", Activity.MODE_PRIVATE);
		// Valid defaults to 0 when unset, so a fresh install with registration active goes to
		// Registration; once 7 is stored, the app opens MainActivity.
		if (registrationActive && pref.getInt("Valid", 0) != 7) {
			startActivity(new Intent(this, Registration.class));
		} else {
			startActivity(new Intent(this, MainActivity.class));
		}
		// Finishing removes the splash from the back stack.
		finish();
	}

}
