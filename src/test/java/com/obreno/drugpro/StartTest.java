/*
 * Checks that the first launch copies the database file pezeshkiebanafsh.db into the app's
 * database path and shows the home grid with the ten section names. A second launch must keep the
 * existing file, so a favourite set between the two launches is still there.
 */
package com.obreno.drugpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The start: the launcher activity copies the database and shows the home grid. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppRun {

	@Test
	public void launcherCopiesDatabaseAndShowsHomeGrid() {
		MainActivity home = launch();
		assertTrue(app().getDatabasePath("pezeshkiebanafsh.db").exists());
		GridView grid = SectionsTest.homeGrid(home).GV_Main;
		// Reads the adapter's own items and prints them, then separately compares the rendered
		// item_text rows.
		String[] names = new String[grid.getAdapter().getCount()];
		for (int i = 0; i < names.length; i++)
			names[i] = (String) grid.getAdapter().getItem(i);
		System.out.println("Home: " + String.join(", ", names));
		assertEquals(Arrays.asList("داروها", "گیاهان دارویی", "عسل", "میوه‌ها", "عرقیجات", "دمنوش‌ها", "ادویه",
				"بیمارستان‌ها", "داروخانه‌ها", "آزمایش‌ها"), rows(grid, R.id.item_text));
	}

	@Test
	public void laterRunsKeepTheDatabase() {
		launch();
		db().setFavoritAsal(1, 1);
		// If this launch copied the database again, the honey favourite set to 1 above would be
		// lost.
		launch();
		assertEquals(1, db().getFavAsal(1));
	}
}
