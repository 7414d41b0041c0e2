/*
 * Shows a notice screen filled from the APP_CUSTOM preferences, using the title, emotion and
 * message keys with defaults when they are absent. Tapping the message opens CustomeWebView.
 */
package com.BravoVio.PeopleSearch;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

public class DailogeNotice extends Activity {
	TextView date, code, msg, flink, title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gcm_dialog);
		date = findViewById(R.id.date);
		code = findViewById(R.id.code);
		msg = findViewById(R.id.msg);

		final SharedPreferences pref = getSharedPreferences("APP_CUSTOM",
				Activity.MODE_PRIVATE);
		date.setText(pref.getString("title", "Update Notice"));
		code.setText(pref.getString("emotion", ":)"));
		msg.setText(pref.getString("message", "Hello,"));
		Linkify.addLinks(msg, Linkify.ALL);

		msg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent i = new Intent(getApplicationContext(),
						CustomeWebView.class);
				// The link is read at tap time, so a value saved after the screen opened is still
				// used; the default applies if no link was ever saved.
				i.putExtra("link", pref.getString("link", "http://www.studio.example"));
				startActivity(i);

			}
		});

	}

}
