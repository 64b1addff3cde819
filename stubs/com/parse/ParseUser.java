/*
 * Stand-in for the Parse Android SDK (the version with ParseCrashReporting is not served by any
 * registry, and its server is gone): only the members DrugPro calls, working locally.
 */
package com.parse;

public class ParseUser {
	public static void enableAutomaticUser() {
	}
}
