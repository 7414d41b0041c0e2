/*
 * Web screen that loads the intent's link extra instead of the default page.
 */
package com.BravoVio.PeopleSearch;

public class CustomeWebView extends MainActivity {

	@Override
	protected String url() {
		return getIntent().getStringExtra("link");
	}

}
