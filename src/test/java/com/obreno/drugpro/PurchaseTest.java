/*
 * Checks the purchase lock. With nothing bought, Cheker.CheckPurchased is false, and home grid
 * rows from position 2, favourites grid row 2 and search table position 2 start PayActivity
 * instead of their screen. PayActivity's buy button succeeds or fails according to
 * IabHelper.setPurchased, and only success records the purchase and lifts the lock.
 */
package com.obreno.drugpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import util.IabHelper;

/** The lock on sections past the first two, and PayActivity that lifts it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest extends AppRun {

	/**
	 * Returns null when nothing was started, so an assert against a class fails instead of
	 * throwing.
	 */
	static Class<?> opened(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? null : classOf(intent);
	}

	@Test
	public void unpaidUserOpensOnlyTheFirstTwoRows() {
		MainActivity home = launch();
		assertFalse(new Cheker(app()).CheckPurchased());
		Fragment0_SetFragment grid = SectionsTest.homeGrid(home);
		// Positions 0 and 1 stay free; position 2 is the first locked one.
		tap(grid.GV_Main, 1);
		assertEquals(ShowPlanetList.class, opened(home));
		tap(grid.GV_Main, 2);
		assertEquals(PayActivity.class, opened(home));

		// Drawer item 2 shows Fragment2_Favorites; its grid is locked at row 2 but row 0 still
		// opens.
		drawer(home, 2);
		Fragment2_Favorites favorites = (Fragment2_Favorites) home.fragment2_Favorites;
		tap(favorites.GV_Main, 2);
		assertEquals(PayActivity.class, opened(home));
		tap(favorites.GV_Main, 0);
		assertEquals(ShowFavoritsList.class, opened(home));
	}

	@Test
	public void unpaidSearchFallsBackToTheFirstTable() {
		MainActivity home = launch();
		drawer(home, 4);
		Fragment4_Search search = (Fragment4_Search) home.fragment4_Search;
		// Spinner selection callbacks are posted to the main looper, so it is idled before
		// checking that the locked table started PayActivity and tableID went back to 1.
		search.SP_Table.setSelection(2);
		ShadowLooper.idleMainLooper();
		assertEquals(PayActivity.class, opened(home));
		assertEquals(1, search.tableID);
	}

	@Test
	public void buyingWhileTheStoreSaysUnpaidKeepsTheLock() {
		launch();
		PayActivity pay = start(PayActivity.class, new Intent(app(), PayActivity.class));
		pay.findViewById(R.id.BT_buy).performClick();
		// Without setPurchased(true) the buy click shows pay_failed, leaves PayActivity open and
		// records nothing.
		assertEquals(app().getString(R.string.pay_failed), ShadowToast.getTextOfLatestToast());
		assertFalse(pay.isFinishing());
		assertFalse(new Cheker(app()).CheckPurchased());
	}

	@Test
	public void completedPurchaseIsRecordedAndOpensTheLockedRows() {
		MainActivity home = launch();
		// Set before the click so the purchase completes; PayActivity then finishes, the purchase
		// is recorded, and grid position 2 opens ShowAsalList.
		IabHelper.setPurchased(true);
		PayActivity pay = start(PayActivity.class, new Intent(app(), PayActivity.class));
		pay.findViewById(R.id.BT_buy).performClick();
		assertTrue(pay.isFinishing());
		assertTrue(new Cheker(app()).CheckPurchased());
		tap(SectionsTest.homeGrid(home).GV_Main, 2);
		assertEquals(ShowAsalList.class, opened(home));
	}
}
