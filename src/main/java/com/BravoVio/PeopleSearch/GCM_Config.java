/*
 * Holds the two base addresses, the relative paths that Api_web joins to them, and identifiers for
 * the push sender, app type and web form.
 */
package com.BravoVio.PeopleSearch;

public class GCM_Config {

	public static final String BASE_URL = "http://push.example/pushn/";
	public static final String BASE_URL2 = "https://app.getresponse.com/";

	public static final String REGISTRATION_URL = "registerGCM.php";
	public static final String REGISTRATION_URL2 = "add_contact_webform.html?u=YOUR_ACCOUNT_ID";

	public static final String SENDER_ID = "YOUR_SENDER_ID";
	public static final String APP_TYPE = "People Search - AB";

	public static final String webform_id = "YOUR_WEBFORM_ID";

}
