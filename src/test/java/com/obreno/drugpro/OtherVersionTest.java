/*
 * Runs the Favorites, Search, FeedBack, A1_ShowDrugCategory, CategoryList, ShowDrug and ShowPlant
 * activities, each built straight from an intent after launch() has run, and checks a MainPager
 * adapter placed in the Favorites pager. The tests compare list rows with the fixture names, check
 * that tapping a row starts the expected activity with the expected int extra, and check that the
 * mail and share actions post a chooser wrapping the real intent. The helpers at the end read that
 * state: page finds a pager fragment by its tag, started takes the next started intent and checks
 * its target, and text reads a TextView.
 */
package com.obreno.drugpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** Screens of the other app version, each started by an intent as a host would start it. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionTest extends AppRun {

	/**
	 * The favourite flag is set for drug 1 and plant 1 before Favorites starts, so each tab lists
	 * exactly one row; the pager opens on item 1, the drugs tab, and item 0 holds the plants.
	 */
	@Test
	public void favoritesOpenOnDrugsAndListFavouriteDrugAndPlant() {
		launch();
		db().setFavoritDrug(1, 1);
		db().setFavoritPlant(1, 1);
		Favorites favorites = start(Favorites.class, new Intent(app(), Favorites.class));
		assertEquals(1, ((ViewPager) favorites.findViewById(R.id.fav_pager)).getCurrentItem());
		ListView plants = ((FavPage) page(favorites, 0)).listView;
		ListView drugs = ((FavPage) page(favorites, 1)).listView;
		assertEquals(Arrays.asList("بابونه"), rows(plants, R.id.TV_list_title));
		assertEquals(Arrays.asList("Acetaminophen"), rows(drugs, R.id.title));
		// Row 0 of the drugs tab is drug 1, so the started ShowDrug must carry "id" 1; the default
		// of -1 makes a missing extra fail the assert.
		tap(drugs, 0);
		assertEquals(1, started(favorites, ShowDrug.class).getIntExtra("id", -1));
	}

	@Test
	public void typedDrugNameIsListedAndOpens() {
		launch();
		Activity search = start(Search.class, new Intent(app(), Search.class));
		((EditText) search.findViewById(R.id.et_search)).setText("Paracetamol");
		// setText alone does not run work queued on the main looper; idling it runs whatever the
		// text change queued before the result list is read.
		ShadowLooper.idleMainLooper();
		ListView results = (ListView) search.findViewById(R.id.LV_search);
		assertEquals(Arrays.asList("Paracetamol"), rows(results, R.id.title));
		tap(results, 0);
		// The Paracetamol row opens drug id 1, the same record the favourites test lists as
		// Acetaminophen.
		assertEquals(1, started(search, ShowDrug.class).getIntExtra("id", -1));
	}

	@Test
	public void feedbackMailsTypedText() {
		launch();
		FeedBack feedback = start(FeedBack.class, new Intent(app(), FeedBack.class));
		((EditText) feedback.findViewById(R.id.ET_mailbody)).setText("برنامه خوبی است");
		// Called with null as its argument, which passes only while the handler does not read it.
		feedback.sendMail(null);
		// getNextStartedActivity takes the intents the shadow recorded in start order, so this is
		// the first one started after sendMail.
		Intent chooser = shadowOf(feedback).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The mail intent travels inside the chooser as EXTRA_INTENT, which is how
		// Intent.createChooser builds it.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// ACTION_SENDTO with a mailto URI limits the picker to apps that handle mail.
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("برنامه خوبی است", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void categoriesListPersianAndEnglishNames() {
		launch();
		Activity categories = start(A1_ShowDrugCategory.class, new Intent(app(), A1_ShowDrugCategory.class));
		// Titles and subTitles line up by index: row i shows the Persian name as title and the
		// English name as subTitle.
		assertEquals(Arrays.asList("مسکن‌ها", "آنتی‌بیوتیک‌ها", "آنتی‌هیستامین‌ها"),
				rows(list(categories), R.id.title));
		assertEquals(Arrays.asList("Analgesics", "Antibiotics", "Antihistamines"),
				rows(list(categories), R.id.subTitle));
	}

	@Test
	public void categoryListShowsItsDrugsAndOpensTappedOne() {
		launch();
		// The "cat" extra 1 selects the first category, whose title and two drugs are checked
		// next.
		Activity category = start(CategoryList.class, new Intent(app(), CategoryList.class).putExtra("cat", 1));
		assertEquals("مسکن‌ها", text(category, R.id.TV_categoryTitle));
		ListView drugs = (ListView) category.findViewById(R.id.LV_category);
		assertEquals(Arrays.asList("Acetaminophen", "Ibuprofen"), rows(drugs, R.id.title));
		// Row 1, Ibuprofen, must open drug id 2.
		tap(drugs, 1);
		assertEquals(2, started(category, ShowDrug.class).getIntExtra("id", -1));
	}

	@Test
	public void drugShowsWarningAndSideEffectsTogglesFavouriteAndShares() {
		launch();
		ShowDrug drug = start(ShowDrug.class, new Intent(app(), ShowDrug.class).putExtra("id", 1));
		assertEquals("هشدار: در بیماران کبدی و مصرف‌کنندگان الکل با احتیاط مصرف شود.",
				text(drug, R.id.TV_hoshdarC));
		assertEquals("عوارض: به ندرت بثورات پوستی و در مصرف زیاد آسیب کبدی.",
				text(drug, R.id.TV_avarezC));
		// Each star click flips the drug's favourite flag: the first click reads back as 1 and the
		// second as 0.
		drug.findViewById(R.id.star).performClick();
		assertEquals(1, db().getFavDrug(1));
		drug.findViewById(R.id.star).performClick();
		assertEquals(0, db().getFavDrug(1));
		drug.share(null);
		Intent chooser = shadowOf(drug).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// Only the English drug name is required somewhere in the shared text, not the whole text.
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Acetaminophen"));
	}

	@Test
	public void plantShowsNamesAndTogglesFavourite() {
		launch();
		// Plant id 2 is the one named Mint in English; star2 is this screen's favourite toggle and
		// flips the flag the same way as the drug star.
		ShowPlant plant = start(ShowPlant.class, new Intent(app(), ShowPlant.class).putExtra("id", 2));
		assertEquals("نعناع", text(plant, R.id.TV_farsiNameC));
		assertEquals("Mint", text(plant, R.id.TV_englishNameC));
		plant.findViewById(R.id.star2).performClick();
		assertEquals(1, db().getFavPlant(2));
		plant.findViewById(R.id.star2).performClick();
		assertEquals(0, db().getFavPlant(2));
	}

	@Test
	public void mainPagerPagesOpenCategoryListsAndPlants() {
		launch();
		// Set before the host's first layout, so no FavPage fragment holds the pager's tags.
		ActivityController<Favorites> host = Robolectric.buildActivity(Favorites.class,
				new Intent(app(), Favorites.class)).create();
		Favorites activity = host.get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.fav_pager);
		// Only create() has run at this point, so swapping in MainPager here means the fragments
		// built at first layout come from it.
		pager.setAdapter(new MainPager(activity.getSupportFragmentManager()));
		// The rest of the lifecycle runs after the adapter swap.
		host.start().postCreate(null).resume().visible();
		// Idling lets the pager commit its fragment transactions before page() looks them up by
		// tag.
		ShadowLooper.idleMainLooper();
		for (int i = 0; i < Variable.title1.length; i++)
			assertEquals(Variable.title1[i], pager.getAdapter().getPageTitle(i));

		// Page 1 is the category list; row 2, the third category, must start CategoryList with
		// "cat" 3.
		ListView categories = ((MainPage) page(activity, 1)).listView;
		assertEquals(Arrays.asList("مسکن‌ها", "آنتی‌بیوتیک‌ها", "آنتی‌هیستامین‌ها"),
				rows(categories, R.id.title));
		tap(categories, 2);
		assertEquals(3, started(activity, CategoryList.class).getIntExtra("cat", -1));

		ListView plants = ((MainPage) page(activity, 0)).listView;
		// The Mint row is found by its name rather than a fixed position; it must open ShowPlant
		// with "id" 2.
		int mint = rows(plants, R.id.TV_list_title).indexOf("نعناع");
		tap(plants, mint);
		assertEquals(2, started(activity, ShowPlant.class).getIntExtra("id", -1));
	}

	/**
	 * The tag has the form FragmentPagerAdapter gives its pages, "android:switcher:<pager
	 * id>:<position>"; the result is null when no fragment holds that tag, and callers cast it to
	 * the page type they expect.
	 */
	static Object page(android.support.v4.app.FragmentActivity host, int position) {
		return host.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.fav_pager + ":" + position);
	}

	/** The intent `from` last started, checked to name `cls`. */
	static Intent started(Activity from, Class<? extends Activity> cls) {
		// Each call takes one recorded intent, so every start needs its own call, in order.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls, classOf(intent));
		return intent;
	}

	static String text(Activity activity, int id) {
		// getText returns a CharSequence, converted so it can be compared with a String.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
