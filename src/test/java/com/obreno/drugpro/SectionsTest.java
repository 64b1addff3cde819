/*
 * Each test launches, marks the user paid with Cheker.SetPay, taps one home grid position from 0
 * to 9 and follows that section to its detail screen. The helper detail taps a list row, checks
 * the content rows and the share subject of the screen it opens, then taps menu item 1 twice and
 * reads the favourite flag through the given IntSupplier, expecting 1 and then 0. In these lists
 * row i opens id i+1; for example, honey row 1 reads favourite id 2.
 */
package com.obreno.drugpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.widget.SharedIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.function.IntSupplier;

/** Each section from the home grid, as a paid user, to its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest extends AppRun {

	static Fragment0_SetFragment homeGrid(MainActivity home) {
		// The grid lives on page 1 of home_pager, inside fragment0_Home's child fragment manager,
		// under the pager's page tag; the result is null when no fragment holds that tag.
		return (Fragment0_SetFragment) home.fragment0_Home.getChildFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.home_pager + ":1");
	}

	/** Launches, pays, taps the home grid at position and returns the section it opens. */
	static Activity section(int position, Class<? extends Activity> host) {
		MainActivity home = launch();
		// Paying first keeps every grid position from opening PayActivity.
		new Cheker(app()).SetPay();
		tap(homeGrid(home).GV_Main, position);
		Activity section = next(home);
		assertEquals(host, section.getClass());
		return section;
	}

	/** Taps row `row` of the list and checks the detail screen it opens. */
	static void detail(Activity list, int row, Class<? extends Activity> screen, List<String> content,
			String subject, IntSupplier fav) {
		tap(list(list), row);
		Activity info = next(list);
		assertEquals(screen, info.getClass());
		assertEquals(content, rows(info(info), R.id.TV_infoContent));
		assertEquals(subject, SharedIntent.of(info).getStringExtra(Intent.EXTRA_SUBJECT));
		menu(info, 1);
		assertEquals(1, fav.getAsInt());
		menu(info, 1);
		assertEquals(0, fav.getAsInt());
	}

	@Test
	public void drugsByCategory() {
		Activity categories = section(0, ShowDrugCategory.class);
		assertEquals(Arrays.asList("مسکن‌ها", "آنتی‌بیوتیک‌ها", "آنتی‌هیستامین‌ها"), rows(list(categories), R.id.title));
		tap(list(categories), 0);
		Activity drugs = next(categories);
		assertEquals(Arrays.asList("Acetaminophen", "Ibuprofen"), rows(list(drugs), R.id.subTitle));
		tap(list(drugs), 1);
		Activity info = next(drugs);
		List<String> content = rows(info(info), R.id.TV_infoContent);
		// The drug screen shows 11 content rows, with the drug name first.
		assertEquals(11, content.size());
		assertEquals("Ibuprofen", content.get(0));
		assertEquals("Ibuprofen", SharedIntent.of(info).getStringExtra(Intent.EXTRA_SUBJECT));
		menu(info, 1);
		assertEquals(1, db().getFavDrug(2));
	}

	@Test
	public void plantsOpenThePlantScreen() {
		Activity plants = section(1, ShowPlanetList.class);
		// This list is read by view id main_list and row id TV_list_title instead of through the
		// list and title helpers.
		ListView list = (ListView) plants.findViewById(R.id.main_list);
		assertEquals(Arrays.asList("بابونه", "زنجبیل", "نعناع"), rows(list, R.id.TV_list_title));
		tap(list, 2);
		ShowPlant plant = (ShowPlant) next(plants);
		assertEquals("Mint", ((TextView) plant.findViewById(R.id.TV_englishNameC)).getText().toString());
		// The plant favourite is set by calling favorites directly, not through the menu.
		plant.favorites(null);
		assertEquals(1, db().getFavPlant(2));
	}

	@Test
	public void honey() {
		Activity list = section(2, ShowAsalList.class);
		assertEquals(Arrays.asList("عسل گون", "عسل آویشن", "عسل کنار"), rows(list(list), R.id.title));
		detail(list, 1, ShowAsalInfo.class, Arrays.asList("عسل آویشن", "خاصیت ضد میکروبی دارد و برای سرماخوردگی مفید است."),
				"عسل آویشن", () -> db().getFavAsal(2));
	}

	@Test
	public void fruit() {
		Activity list = section(3, ShowFruitList.class);
		assertEquals(Arrays.asList("سیب", "انار", "پرتقال"), rows(list(list), R.id.title));
		detail(list, 2, ShowFruitInfo.class, Arrays.asList("پرتقال", "منبع غنی ویتامین ث و تقویت‌کننده سیستم ایمنی است."),
				"پرتقال", () -> db().getFavFruit(3));
	}

	@Test
	public void distillates() {
		Activity list = section(4, ShowAraghList.class);
		detail(list, 1, ShowAraghInfo.class, Arrays.asList("عرق بیدمشک", "سرد", "آرام‌بخش است و به تقویت قلب کمک می‌کند."),
				"عرق بیدمشک", () -> db().getFavAragh(2));
	}

	@Test
	public void herbalTeas() {
		Activity list = section(5, ShowDamnoshList.class);
		detail(list, 0, ShowDamnoshInfo.class, Arrays.asList("دمنوش بابونه", "آرام‌بخش است و به خواب راحت کمک می‌کند."),
				"دمنوش بابونه", () -> db().getFavDamnosh(1));
	}

	@Test
	public void remedies() {
		Activity list = section(6, ShowAdvieList.class);
		assertEquals(Arrays.asList("زردچوبه", "دارچین", "زیره"), rows(list(list), R.id.title));
		detail(list, 2, ShowAdvieInfo.class, Arrays.asList("زیره", "دانه‌های معطر گیاه زیره سبز.",
				"ضد نفخ و تقویت‌کننده گوارش.", "مصرف زیاد ممکن است سردرد ایجاد کند."), "زیره", () -> db().getFavAdvie(3));
	}

	@Test
	public void hospitalsByCity() {
		// Cities are sorted by name; row 2 opens the Mashhad hospitals, whose row 1 is hospital id
		// 4.
		Activity cities = section(7, ShowBimarestanCity.class);
		assertEquals(Arrays.asList("اصفهان", "تهران", "مشهد"), rows(list(cities), R.id.title));
		tap(list(cities), 2);
		Activity hospitals = next(cities);
		assertEquals(Arrays.asList("بیمارستان امام رضا", "بیمارستان قائم"), rows(list(hospitals), R.id.title));
		detail(hospitals, 1, ShowBimarestanInfo.class, Arrays.asList("بیمارستان قائم", "مشهد", "خیابان احمدآباد", "051-38012000"),
				"بیمارستان قائم", () -> db().getFavBimarestan(4));
	}

	@Test
	public void pharmaciesByCity() {
		Activity cities = section(8, ShowDarokhaneCity.class);
		tap(list(cities), 1);
		Activity pharmacies = next(cities);
		assertEquals(2, list(pharmacies).getAdapter().getCount());
		detail(pharmacies, 0, ShowDarokhanehInfo.class, Arrays.asList("شبانه‌روزی", "تهران", "دکتر علی رضایی",
				"خیابان انقلاب، روبروی دانشگاه", "داروخانه شفا"), "شبانه‌روزی", () -> db().getFavDarokhane(1));
	}

	@Test
	public void labTestsByType() {
		Activity types = section(9, ShowLabCategory.class);
		assertEquals(Arrays.asList("آزمایش خون", "آزمایش ادرار"), rows(list(types), R.id.title));
		// Tapping a type opens no new activity: the same list is refilled with that type's tests,
		// which is why the types list is read again.
		tap(list(types), 1);
		assertEquals(Arrays.asList("Urinalysis", "Urine Culture"), rows(list(types), R.id.subTitle));
		tap(list(types), 0);
		ShowLabInfo info = (ShowLabInfo) next(types);
		assertEquals(Arrays.asList("تعریف", "مقدار طبیعی"), rows(info(info), R.id.TV_infoTitle));
		assertEquals("ادرار شفاف و بدون قند و پروتئین.", rows(info(info), R.id.TV_infoContent).get(1));
		// Lab sharing is checked through EXTRA_TEXT, which must contain the normal value's text.
		assertTrue(SharedIntent.of(info).getStringExtra(Intent.EXTRA_TEXT).contains("ادرار شفاف"));
		menu(info, 1);
		assertEquals(1, db().getFavLab(3));
	}

}
