/*
 * Tests Fragment4_Search, reached through drawer item 4. The spinner SP_Table chooses the table,
 * ET_Search filters it, ET_Search2 adds a second filter for hospitals and pharmacies, and tapping
 * a result in SearchListView opens that table's detail screen. The helpers table and type set a
 * widget and then idle the main looper, so the listeners' work has finished before rows are read.
 * Tests that use tables past the first call Cheker.SetPay first; the last two stay unpaid on the
 * first table.
 */
package com.obreno.drugpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppRun {
	// Spinner positions of the `main` table ids, in GetMain order 1,2,3,...,9,11.
	static final int PLANTS = 1, HOSPITALS = 7, PHARMACIES = 8, LAB = 9;

	@Test
	public void paidUserFindsAndOpensDrugPlantAndLabTest() {
		MainActivity home = launch();
		new Cheker(app()).SetPay();
		Fragment4_Search search = openSearch(home);

		// "cet" matches Acetaminophen, Paracetamol and Cetirizine, in table order.
		type(search.ET_Search, "cet");
		assertEquals(Arrays.asList("Acetaminophen 500", "Paracetamol", "Cetirizine 10"),
				rows(search.SearchListView, R.id.subTitle));
		// Variable.ID is zeroed first, so reading 1 after the tap proves the tap set it rather
		// than a leftover value.
		Variable.ID = 0;
		tap(search.SearchListView, rows(search.SearchListView, R.id.subTitle).indexOf("Paracetamol"));
		Activity drug = next(home);
		assertEquals(ShowDrugInfo.class, drug.getClass());
		assertEquals(1, Variable.ID);
		assertEquals("Acetaminophen", rows(info(drug), R.id.TV_infoContent).get(0));

		// A plant result opens ShowPlant with an "id" extra instead of going through Variable.ID.
		table(search, PLANTS);
		type(search.ET_Search, "بابونه");
		assertEquals(Arrays.asList("بابونه"), rows(search.SearchListView, R.id.title));
		tap(search.SearchListView, 0);
		Activity plant = next(home);
		assertEquals(ShowPlant.class, plant.getClass());
		assertEquals(1, plant.getIntent().getIntExtra("id", -1));
		assertEquals("بابونه", text(plant, R.id.TV_farsiNameC));

		table(search, LAB);
		type(search.ET_Search, "CBC");
		assertEquals(Arrays.asList("شمارش کامل خون"), rows(search.SearchListView, R.id.title));
		// Zeroed again for the same reason as before the drug tap.
		Variable.ID = 0;
		tap(search.SearchListView, 0);
		Activity lab = next(home);
		assertEquals(ShowLabInfo.class, lab.getClass());
		assertEquals(1, Variable.ID);
		assertEquals("شمارش گلبول‌های قرمز، سفید و پلاکت‌های خون.",
				rows(info(lab), R.id.TV_infoContent).get(0));
	}

	@Test
	public void hospitalsAndPharmaciesMatchCityInFirstFieldAndNameOrSpecialtyInSecond() {
		MainActivity home = launch();
		new Cheker(app()).SetPay();
		Fragment4_Search search = openSearch(home);

		// ET_Search2 matches the hospital name, which finds one hospital in each of two cities;
		// typing a city into ET_Search then narrows the list to the Tehran row.
		table(search, HOSPITALS);
		type(search.ET_Search2, "امام");
		assertEquals(Arrays.asList("تهران | بیمارستان امام خمینی", "مشهد | بیمارستان امام رضا"),
				shown(search));
		type(search.ET_Search, "تهران");
		assertEquals(Arrays.asList("تهران | بیمارستان امام خمینی"), shown(search));

		table(search, PHARMACIES);
		// The first field is cleared so no city text from the step before narrows the pharmacy
		// results.
		type(search.ET_Search, "");
		type(search.ET_Search2, "گیاهی");
		assertEquals(Arrays.asList("تهران | گیاهی", "اصفهان | گیاهی"), shown(search));
		type(search.ET_Search, "تهران");
		assertEquals(Arrays.asList("تهران | گیاهی"), shown(search));
	}

	@Test
	public void untouchedFieldListsWholeTableAndUnmatchedTextListsNothing() {
		// Unpaid, the search stays on the first table, and an empty field lists all six of its
		// rows.
		MainActivity home = launch();
		Fragment4_Search search = openSearch(home);
		assertEquals("", search.ET_Search.getText().toString());
		assertEquals(Arrays.asList("Acetaminophen 500", "Paracetamol", "Ibuprofen 400",
				"Amoxicillin 500", "Azithromycin 250", "Cetirizine 10"),
				rows(search.SearchListView, R.id.subTitle));

		// Text with no match gives an empty list, not the whole table.
		type(search.ET_Search, "zzz");
		assertTrue(rows(search.SearchListView, R.id.subTitle).isEmpty());
	}

	@Test
	public void everySearchClosesItsCursor() {
		Fragment4_Search search = openSearch(launch());
		type(search.ET_Search, "cet");
		assertTrue(search.cursor.isClosed());
	}

	static Fragment4_Search openSearch(MainActivity home) {
		drawer(home, 4);
		return (Fragment4_Search) home.fragment4_Search;
	}

	static void table(Fragment4_Search search, int position) {
		search.SP_Table.setSelection(position);
		ShadowLooper.idleMainLooper();
	}

	static void type(EditText field, String text) {
		field.setText(text);
		ShadowLooper.idleMainLooper();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Each result row as "title | subTitle". */
	static List<String> shown(Fragment4_Search search) {
		// Titles and subTitles are paired by index, so the subTitle list must be at least as long
		// as the title list.
		List<String> titles = rows(search.SearchListView, R.id.title);
		List<String> subTitles = rows(search.SearchListView, R.id.subTitle);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < titles.size(); i++)
			shown.add(titles.get(i) + " | " + subTitles.get(i));
		return shown;
	}
}
