/*
 * Stand-in for the Parse Android SDK (the version with ParseCrashReporting is not served by any
 * registry, and its server is gone): only the members DrugPro calls, working locally.
 */
package com.parse;

import java.util.LinkedHashSet;
import java.util.Set;

public class ParsePush {
	static final Set<String> channels = new LinkedHashSet<String>();

	/** Keeps the channel in this installation's list and answers through the callback. */
	public static void subscribeInBackground(String channel, SaveCallback callback) {
		if (Parse.applicationId == null) {
			callback.done(new ParseException("Parse.initialize was not called"));
			return;
		}
		channels.add(channel);
		callback.done(null);
	}
}
