/*
 * Sends asynchronous HTTP GET and POST requests through one static client that every caller
 * shares. Each relative path is prefixed with a base address from GCM_Config: BASE_URL for the
 * plain methods and BASE_URL2 for those ending in 2. Results reach callers only through the
 * handler they pass in.
 */
package com.BravoVio.PeopleSearch;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class Api_web {
	private static AsyncHttpClient client = new AsyncHttpClient();
	final int DEFAULT_TIMEOUT = 20 * 1000;

	public Api_web() {
		// Each construction replaces the shared client and gives it the 20-second timeout. Static
		// calls made before any instance exists use the field's initial client with the library's
		// own default timeout.
		client = new AsyncHttpClient();
		client.setTimeout(DEFAULT_TIMEOUT);
	}

	public static void get(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		client.get(getAbsoluteUrl(url), params, responseHandler);
		Log.e("url", getAbsoluteUrl(url));
	}

	public static void post(String url, RequestParams params,
			JsonHttpResponseHandler jsonHttpResponseHandler) {
		// Any exception thrown while starting the request or while logging is logged here and not
		// rethrown, so the caller gets no error from this call.
		try {
			client.post(getAbsoluteUrl(url), params, jsonHttpResponseHandler);
			Log.d("url", getAbsoluteUrl(url));
			Log.d("Post Data :", params.toString());

		} catch (Exception e) {
			Log.d("Exception", String.valueOf(e.getCause()));
			Log.d("Message Exception", String.valueOf(e.getLocalizedMessage()));

		}

	}

	public static void cancel(Context c) {
		client.cancelRequests(c, true);
	}

	private static String getAbsoluteUrl(String relativeUrl) {
		// This is plain concatenation. BASE_URL already ends with a slash, so a path like
		// registerGCM.php is appended directly after it.
		return GCM_Config.BASE_URL + relativeUrl;
	}

	// same helpers against the second base url

	public static void get2(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		client.get(getAbsoluteUrl2(url), params, responseHandler);
		Log.e("url", getAbsoluteUrl2(url));
	}

	public static void post2(String url, RequestParams params,
			JsonHttpResponseHandler jsonHttpResponseHandler) {
		try {
			client.post(getAbsoluteUrl2(url), params, jsonHttpResponseHandler);
			Log.d("url", getAbsoluteUrl2(url));
			Log.d("Post Data :", params.toString());

		} catch (Exception e) {
			Log.d("Exception", String.valueOf(e.getCause()));
			Log.d("Message Exception", String.valueOf(e.getLocalizedMessage()));

		}

	}

	public static void cancel2(Context c) {
		client.cancelRequests(c, true);
	}

	private static String getAbsoluteUrl2(String relativeUrl2) {
		return GCM_Config.BASE_URL2 + relativeUrl2;
	}

}
