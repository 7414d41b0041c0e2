/*
 * Holds compile-time settings that other classes read as static constants: server addresses, ad
 * and rating switches, registration rules and user-facing messages. Registration copies the
 * registration limits and messages into its own fields when it is created.
 */
package com.BravoVio.PeopleSearch;

public class Appcontent {
	// connection info
	public static final String phpUrl = "http://www.portal.example/c/app?Name=PeopleSearch";

	// packages
	public static final String appName = "People Search";
	public static final String packageName = "com.BravoVio.PeopleSearch";

	// contact info
	public static final String webUrl = "http://www.portal.example/c/app?Name=PeopleSearch";
	public static final String contactUrl = "http://www.portal.example/c/app?Name=PeopleSearch";
	public static final String shareUrl = "null";

	// for load last url content when app open and connection exist
	public static final boolean saveLastUrl = true;

	// ads info
	public static final String admobBannerID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static final String admobInterstitialID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static final Boolean admobBannerActive = true;
	public static final Boolean admobInterstitialActive = true;
	public static final int refreshTime = 120000;

	// rate
	public static final boolean rateActive = true;
	public static final int usesBeforeRateLaunch = 10;

	// color theme
	public static final Boolean topBarActive = true;

	// share
	public static final String shareMessage = "Check Out this link: ";
	public static final Boolean optionMenuActive = true;

	// for single page application:like sport
	public static final Boolean onePageApp = false;

	// registration
	public static final boolean registrationActive = false;
	/**
	 * When true, Registration skips the mobile-number format check and only requires the field to
	 * be non-empty.
	 */
	public static final boolean targetGlobal = true;
	/**
	 * Names shorter than this fail, so ab is rejected and abc is accepted.
	 */
	public static final int userNameMinCharLength = 3;
	/**
	 * Registration also rejects ages longer than two characters, so accepted ages run from 18 to
	 * 99.
	 */
	public static final int userAgeMin = 18;
	/**
	 * Used with userMobileFirstChar only when targetGlobal is false: 91234567 passes, while
	 * 81234567 or a nine-digit number is rejected.
	 */
	public static final int userMobileCharLength = 8;
	public static final char userMobileFirstChar = '9';

	// admin
	public static final String adminName = "admin";

	public static final String welcome = "Welcome to People Search";

	// message
	public static final String welcomeMessage = "Welcome to People Search";
	public static final String connectionErrorMessage = "Connection Error! please try later";
	public static final String underageErrorMessage = "Under age are not allowed to register";
	public static final String invalidAgeErrorMessage = "please enter valid age";
	public static final String inValidNameErrorMessage = "please enter valid name";
	public static final String invalidMobileNumberErrorMessage = "please enter valid mobile number";
	public static final String emptyFieldErrorMessage = "please enter all fields";
	/**
	 * Shown as the submit button's label while the registration page loads.
	 */
	public static final String loadingMessage = "Loading...";

}
