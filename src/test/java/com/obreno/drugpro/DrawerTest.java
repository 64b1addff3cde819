/*
 * Drives each drawer row of the launcher screen under Robolectric, using AppRun's helpers to
 * launch, tap rows and follow the activities that get started. Every test launches a fresh home
 * screen, and some write favourites or payment state first. The assertions cover stored settings,
 * started intents and their extras, toasts, analytics hits and the drawer's open state.
 */
package com.obreno.drugpro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends AppRun {

	@Test
	public void settingsAreStoredAndAppliedToHomeAndDetailScreens() {
		MainActivity home = launch();
		drawer(home, 1);
		Fragment1_Setting settings = (Fragment1_Setting) home.fragment1_Setting;
		// Position 2 is expected to store entry 2 of R.array.fontName, which is checked below.
		settings.SP_fontFamily.setSelection(2);
		settings.SP_MainShow.setSelection(1);
		// Lets the spinners' posted selection callbacks run.
		ShadowLooper.idleMainLooper();
		settings.SK_fontSize.setProgress(12);
		// Progress 12 is expected to be saved as size 30. The stop-tracking callback is fired by
		// hand because setProgress alone ends no touch.
		shadowOf(settings.SK_fontSize).getOnSeekBarChangeListener().onStopTrackingTouch(settings.SK_fontSize);

		String font = app().getResources().getStringArray(R.array.fontName)[2];
		SQLiteDB db = db();
		assertEquals(font, db.getFontFamilySetting());
		assertEquals(2, db.getFontFamilyPosSetting());
		assertEquals(30, db.getFontSizeSetting());
		assertEquals(1, db.getMainShowSetting());

		// A fresh launch reads the new settings, and MainShow 1 is expected to give a 10-item home
		// grid.
		assertEquals(10, SectionsTest.homeGrid(launch()).LV_main.getCount());
		Variable.ID = 1;
		// The detail screen loads the row named by Variable.ID.
		ListView info = info(start(ShowAsalInfo.class, new Intent(app(), ShowAsalInfo.class)));
		TextView content = (TextView) info.getAdapter().getView(0, null, info).findViewById(R.id.TV_infoContent);
		// Robolectric's default density and font scale make the stored size equal the size in
		// pixels.
		assertEquals(30f, content.getTextSize(), 0.01f);
		assertTrue(shadowOf(content.getTypeface()).getFontDescription().getFamilyName().endsWith(font));
	}

	@Test
	public void favouriteHoneyOpensFromFavouritesAndBackReturnsToThem() {
		MainActivity home = launch();
		db().setFavoritAsal(1, 1);
		// Records payment through Cheker, the same call PayActivity makes on a successful
		// purchase.
		new Cheker(app()).SetPay();
		drawer(home, 2);
		Fragment2_Favorites favourites = (Fragment2_Favorites) home.fragment2_Favorites;
		// The third favourites cell is expected to hold table 3, which the tap below opens.
		assertEquals(3, favourites.IDs[2]);
		tap(favourites.GV_Main, 2);
		Activity list = next(home);
		assertEquals(ShowFavoritsList.class, list.getClass());
		assertEquals(Arrays.asList("عسل گون"), rows(list(list), R.id.title));

		// Back on the favourites list should finish it and ask for a screen with last=2, so the
		// drawer reopens on favourites.
		list.onBackPressed();
		assertTrue(list.isFinishing());
		Intent back = shadowOf(list).getNextStartedActivity();
		assertEquals(2, back.getIntExtra("last", 0));
		assertEquals(2, drawerList(start(classOf(back), back)).getCheckedItemPosition());
	}

	@Test
	public void messagesAreNewestFirstAndTapOpensTheirLink() {
		MainActivity home = launch();
		drawer(home, 3);
		ListView messages = (ListView) home.findViewById(R.id.Message);
		// The newest message comes first, and tapping it starts a view intent for its store link.
		assertEquals(Arrays.asList("برنامه جدید", "اخبار سلامت"), rows(messages, R.id.meTitle));
		tap(messages, 0);
		Intent view = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("bazaar://details?id=com.example.drug", view.getDataString());
	}

	@Test
	public void reportSendsTypedTextOnlyWhenConnected() {
		MainActivity home = launch();
		drawer(home, 5);
		List<Map<String, String>> hits = EasyTracker.getInstance(app()).hits;
		int before = hits.size();
		((EditText) home.findViewById(R.id.editText1)).setText("قیمت دارو");
		home.findViewById(R.id.Send).performClick();
		// One analytics event per send, with the typed text as action and Drug as category.
		assertEquals(before + 1, hits.size());
		assertEquals("قیمت دارو", hits.get(before).get("&ea"));
		assertEquals("Drug", hits.get(before).get("&ec"));
		assertNull(ShadowToast.getLatestToast());

		// With no active network, ConnectionDetector reports offline, so no hit is sent and the
		// netConn toast shows.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		home.findViewById(R.id.Send).performClick();
		assertEquals(before + 1, hits.size());
		assertEquals(app().getString(R.string.netConn), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutShowsAboutText() {
		MainActivity home = launch();
		drawer(home, 6);
		ViewGroup page = (ViewGroup) home.fragment6_About.getView(); // the support library's wrapper
		assertEquals(app().getString(R.string.about), ((TextView) page.getChildAt(0)).getText().toString());
	}

	@Test
	public void otherAppOpensStoreOrSaysStoreIsMissing() {
		MainActivity home = launch();
		drawer(home, 7);
		GridView apps = ((Fragment7_OtherApp) home.fragment7_OtherApp).GV_OtherApp;
		// Eleven apps are listed, and the first maps to a store link.
		assertEquals(11, apps.getCount());
		tap(apps, 0);
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("bazaar://details?id=com.example.seventick", store.getDataString());
		assertNull(ShadowToast.getLatestToast());

		// Makes startActivity fail for any intent that no activity resolves, and the screen
		// answers with the installB toast.
		shadowOf((Application) app()).checkActivities(true);
		tap(apps, 0);
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals(app().getString(R.string.installB), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitRowFinishes() {
		MainActivity home = launch();
		// Row 8 only finishes and starts nothing.
		drawer(home, 8);
		assertTrue(home.isFinishing());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void menuKeyOpensDrawerAndHomeButtonClosesIt() {
		MainActivity home = launch();
		DrawerLayout layout = (DrawerLayout) home.findViewById(R.id.drawer_layout);
		// The menu key toggles the drawer through onKeyUp.
		home.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		// Runs the drawer's settle animation so that isDrawerOpen reflects the end state.
		slide(layout);
		assertTrue(layout.isDrawerOpen(drawerList(home)));
		menu(home, android.R.id.home);
		slide(layout);
		assertFalse(layout.isDrawerOpen(drawerList(home)));
	}

	@Test
	public void backGoesHomeFromRowsAndLeavesFromHomeAndSectionLists() {
		MainActivity home = launch();
		// Back from row 6 finishes and starts MainActivity with no "last" extra, which opens on
		// row 0.
		drawer(home, 6);
		home.onBackPressed();
		assertTrue(home.isFinishing());
		Activity again = next(home);
		assertEquals(MainActivity.class, again.getClass());
		assertEquals(0, drawerList(again).getCheckedItemPosition());
		// On row 0 of plain MainActivity, Back only finishes.
		again.onBackPressed();
		assertTrue(again.isFinishing());
		assertNull(shadowOf(again).getNextStartedActivity());

		ShowAsalList section = start(ShowAsalList.class, new Intent(app(), ShowAsalList.class));
		// A section host shows its list as row 0, so Back starts MainActivity.
		section.onBackPressed();
		assertTrue(section.isFinishing());
		assertEquals(MainActivity.class, classOf(shadowOf(section).getNextStartedActivity()));

		ShowAdvieList remedies = start(ShowAdvieList.class, new Intent(app(), ShowAdvieList.class));
		remedies.onBackPressed();
		assertTrue(remedies.isFinishing());
		assertEquals(MainActivity.class, classOf(shadowOf(remedies).getNextStartedActivity()));
		ShowLabCategory labs = start(ShowLabCategory.class, new Intent(app(), ShowLabCategory.class));
		// The Home row in a section host finishes it and starts MainActivity.
		drawer(labs, 0);
		assertTrue(labs.isFinishing());
		assertEquals(MainActivity.class, classOf(shadowOf(labs).getNextStartedActivity()));
	}

	@Test
	public void favouritePlantOpensThePlantScreen() {
		MainActivity home = launch();
		db().setFavoritPlant(3, 1);
		drawer(home, 2);
		// Cell 1 of the favourites grid is expected to open the favourite plants, including plant
		// 3 stored above.
		tap(((Fragment2_Favorites) home.fragment2_Favorites).GV_Main, 1);
		Activity list = next(home);
		tap(list(list), 0);
		Activity plant = next(list);
		assertEquals(ShowPlant.class, plant.getClass());
		assertEquals("زنجبیل", ((TextView) plant.findViewById(R.id.TV_farsiNameC)).getText().toString());
	}

	private static void slide(DrawerLayout layout) {
		// Forty steps of 50 ms give the drawer two seconds of looper time, and computeScroll moves
		// its settle one step each time.
		for (int i = 0; i < 40; i++) {
			layout.computeScroll();
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}
}
