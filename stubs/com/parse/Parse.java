/*
 * Stand-in for the Parse Android SDK (the version with ParseCrashReporting is not served by any
 * registry, and its server is gone): only the members DrugPro calls, working locally.
 */
package com.parse;

import android.content.Context;

public class Parse {
	static String applicationId;

	public static void enableLocalDatastore(Context context) {
	}

	public static void initialize(Context context, String applicationId, String clientKey) {
		Parse.applicationId = applicationId;
	}
}
