/*
 * Stand-in for Google Analytics v3 (EasyTracker, MapBuilder), which no registry serves: it sends
 * nothing and keeps the hits it is given in EasyTracker.hits.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EasyTracker {
	private static EasyTracker instance;
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	public static EasyTracker getInstance(Context context) {
		if (instance == null)
			instance = new EasyTracker();
		return instance;
	}

	public void send(Map<String, String> hit) {
		hits.add(hit);
	}
}
