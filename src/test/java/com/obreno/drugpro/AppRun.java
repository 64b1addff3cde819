package com.obreno.drugpro;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import util.IabHelper;

/** Test helper: runs the app as a user does, from the launcher through taps and keys. */
abstract class AppRun {
	@After
	public void storeAnswersUnpaid() {
		// Resets the store after each test so a purchase cannot carry into the next one.
		IabHelper.setPurchased(false);
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static SQLiteDB db() {
		return new SQLiteDB(app());
	}

	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		// Runs posted work, such as fragment commits, before the caller asserts.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** The launcher's activity, found as Android finds it, from the manifest. */
	static MainActivity launch() {
		Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		// The launcher activity must be MainActivity or a subclass of it.
		return (MainActivity) start(classOf(intent), intent);
	}

	@SuppressWarnings("unchecked")
	static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the activity that `from` last asked for. */
	static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails the test when nothing was started, instead of failing later on a null intent.
		assertNotNull("no activity started", intent);
		return start(classOf(intent), intent);
	}

	static void tap(AdapterView<?> view, int position) {
		// A fresh row view is built for the click, because the list may not have laid out any
		// rows.
		view.performItemClick(view.getAdapter().getView(position, null, view), position,
				view.getAdapter().getItemId(position));
		ShadowLooper.idleMainLooper();
	}

	/** Taps a drawer row of any drawer host. */
	static void drawer(Activity host, int row) {
		tap(drawerList(host), row);
	}

	static ListView drawerList(Activity host) {
		return (ListView) host.findViewById(R.id.listview_drawer);
	}

	/** The text each row of a list shows in its view `textId`. */
	static List<String> rows(AdapterView<?> view, int textId) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			// Fresh views show what the adapter binds, whatever the scroll position.
			View row = view.getAdapter().getView(i, null, view);
			rows.add(((TextView) row.findViewById(textId)).getText().toString());
		}
		return rows;
	}

	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.LV_Category);
	}

	static ListView info(Activity activity) {
		return (ListView) activity.findViewById(R.id.LV_ViewInfo);
	}

	static void menu(Activity activity, int id) {
		// Fires the item as a tap would, through onOptionsItemSelected.
		shadowOf(activity).clickMenuItem(id);
	}
}
