/*
 * Validates a name, mobile number and age typed into a form, then loads Appcontent.phpUrl in an
 * embedded WebView with the three values appended as query parameters. When the page finishes, the
 * state chosen at submit decides the next screen. A normal user gets a welcome toast, a stored
 * flag and Splashscreen, while a name containing adminName opens MainActivity. Any load error
 * sends the user back to Splashscreen.
 */
package com.BravoVio.PeopleSearch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Registration extends Activity {
	Boolean targetGlobal = Appcontent.targetGlobal;
	/**
	 * Set to 1 for a normal user or 0 for an admin name. It is assigned after loadUrl in the click
	 * handler, and onPageFinished, which runs later on the UI thread, reads it.
	 */
	int state;
	int userNameMinCharLength = Appcontent.userNameMinCharLength,
			userAgeMin = Appcontent.userAgeMin, userMobileCharLength = Appcontent.userMobileCharLength;
	char userMobileFirstChar = Appcontent.userMobileFirstChar;
	String adminName = Appcontent.adminName;
	String phpUrl = Appcontent.phpUrl,
			welcomeMessage = Appcontent.welcomeMessage,
			connectionErrorMessage = Appcontent.connectionErrorMessage,
			underageErrorMessage = Appcontent.underageErrorMessage,
			invalidAgeErrorMessage = Appcontent.invalidAgeErrorMessage,
			invalidNameErrorMessage = Appcontent.inValidNameErrorMessage,
			invalidMobileNumberErrorMessage = Appcontent.invalidMobileNumberErrorMessage,
			emptyFieldErrorMessage = Appcontent.emptyFieldErrorMessage,
			loadingMessage = Appcontent.loadingMessage;
	private EditText name;
	private EditText mobile;
	private EditText age;
	private Button submit;
	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);
		name = findViewById(R.id.editText1);
		mobile = findViewById(R.id.editText2);
		age = findViewById(R.id.editText3);
		submit = findViewById(R.id.button1);
		webView = findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		// Routes link clicks, load errors and page-finished events to SecretViewClient, which
		// decides what happens after submission.
		webView.setWebViewClient(new SecretViewClient());
		submition();
	}

	public void submition() {
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final String Sname = name.getText().toString();
				final String Smobile = mobile.getText().toString();
				final String Sage = age.getText().toString();

				if (targetGlobal) {
					// targetGlobal mode
					if (!Sname.matches("") & !Smobile.matches("")
							& !Sage.matches("")) {

						// The three fields were checked non-empty above; matching an empty pattern
						// is true only for an empty string. A non-numeric age such as 2x stops
						// here with the invalid-age toast.
						int agenumber;
						try {
							agenumber = Integer.parseInt(Sage);
						} catch (NumberFormatException e) {
							toast(invalidAgeErrorMessage);
							return;
						}

						if (Sname.length() < userNameMinCharLength) {

							toast(invalidNameErrorMessage);

						} else {
							// Caps the age at two characters, so 100 is rejected even though it
							// parses. An age of -5 passes this check but fails the minimum below.
							if (Sage.length() > 2) {
								toast(invalidAgeErrorMessage);
							} else {
								if (agenumber < userAgeMin) {

									toast(underageErrorMessage);

								} else {

									submit.setText(loadingMessage);
									// Each value is percent-encoded so spaces or ampersands cannot
									// break the query; a name typed as two words is sent with %20
									// between them.
									webView.loadUrl(phpUrl + "&w="
											+ Uri.encode(Smobile) + "&x=" + Uri.encode(Sname) + "&e="
											+ Uri.encode(Sage));
									SharedPreferences pref = getApplicationContext()
											.getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
									SharedPreferences.Editor editor = pref
											.edit();
									editor.putString("SharedSname", Sname);
									editor.putString("SharedSage", Sage);
									// commit writes synchronously, so the saved name and age are
									// stored before the page can finish and move to another
									// screen.
									editor.commit();
									// This is a case-sensitive substring match, so any name
									// containing admin, such as sysadmin1, takes the admin path.
									if (Sname.contains(adminName)) {

										state = 0;

									} else {

										state = 1;

									}

								}
							}
						}

					} else {
						toast(emptyFieldErrorMessage);
					}
				} else {
					if (!Sname.matches("") & !Smobile.matches("")
							& !Sage.matches("")) {

						int agenumber;
						try {
							agenumber = Integer.parseInt(Sage);
						} catch (NumberFormatException e) {
							toast(invalidAgeErrorMessage);
							return;
						}

						if (Sname.length() < userNameMinCharLength) {

							toast(invalidNameErrorMessage);

						} else {
							// This branch is reached only with a non-empty mobile, so charAt(0)
							// cannot fail. With length 8 and first char 9, 91234567 passes and
							// 9123456 is rejected.
							if ((Smobile.length() == userMobileCharLength)
									& (Smobile.charAt(0) == userMobileFirstChar)) {
								// mobile must have the expected length and first digit

								if (Sage.length() > 2) {
									toast(invalidAgeErrorMessage);
								} else {
									if (agenumber < userAgeMin) {

										toast(underageErrorMessage);

									} else {

										submit.setText(loadingMessage);
										webView.loadUrl(phpUrl + "&w="
												+ Uri.encode(Smobile) + "&x=" + Uri.encode(Sname)
												+ "&e=" + Uri.encode(Sage));
										SharedPreferences pref = getApplicationContext()
												.getSharedPreferences("MyPref",
														Activity.MODE_PRIVATE);
										SharedPreferences.Editor editor = pref
												.edit();
										editor.putString("SharedSname", Sname);
										editor.putString("SharedSage", Sage);
										editor.commit();
										if (Sname.contains(adminName)) {

											state = 0;

										} else {

											state = 1;

										}

									}
								}

							} else {
								toast(invalidMobileNumberErrorMessage);
							}
						}

					} else {
						toast(emptyFieldErrorMessage);
					}

				}

			}
		});
	}

	public void toast(String text) {
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT)
				.show();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.registration, menu);
		return true;
	}

	private class SecretViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loads every followed link in this same WebView; returning true tells it the app has
			// handled the navigation.
			webView.loadUrl(url);
			return true;
		}

		
		/**
		 * Any load error shows the connection message, returns to Splashscreen and closes this
		 * screen.
		 */
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);

			toast(connectionErrorMessage);

			Intent i = new Intent(Registration.this, Splashscreen.class);
			startActivity(i);
			finish();
		}

		public void onPageFinished(WebView view, String url) {

			// Fires for each finished page, including pages reached through followed links, and
			// acts on the state from the last submission.
			if (state == 1) {
				Toast.makeText(getApplicationContext(), welcomeMessage,
						Toast.LENGTH_LONG).show();
				SharedPreferences pref = getApplicationContext()
						.getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				// Only the normal-user path writes Valid; the admin path leaves it unset.
				editor.putInt("Valid", 7);
				editor.commit();

				Intent i = new Intent(Registration.this, Splashscreen.class);
				startActivity(i);
				finish();

			} else if (state == 0) {

				Toast.makeText(getApplicationContext(), "Admin Mode",
						Toast.LENGTH_LONG).show();

				Intent i = new Intent(Registration.this, MainActivity.class);
				startActivity(i);
				finish();

			} else {

				toast("Error code:1");

			}

		}

	}

}
