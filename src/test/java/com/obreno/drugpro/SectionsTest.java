package com.obreno.drugpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.actionbarsherlock.widget.SharedIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest extends AppRun {

	@Test
	public void honeyFromHomeGridShowsSharesAndTogglesFavourite() {
		MainActivity home = launch();
		new Cheker(app()).SetPay();
		Fragment0_SetFragment grid = homeGrid(home);
		tap(grid.GV_Main, 2);
		Activity hosts = next(home);
		assertEquals(ShowAsalList.class, hosts.getClass());
		assertEquals(Arrays.asList("عسل گون", "عسل آویشن", "عسل کنار"), rows(list(hosts), R.id.title));
		tap(list(hosts), 1);
		Activity info = next(hosts);
		assertEquals(Arrays.asList("عسل آویشن"), rows(info(info), R.id.TV_infoContent).subList(0, 1));
		assertEquals("عسل آویشن", SharedIntent.of(info).getStringExtra(Intent.EXTRA_SUBJECT));
		menu(info, 1);
		assertEquals(1, db().getFavAsal(2));
		menu(info, 1);
		assertEquals(0, db().getFavAsal(2));
	}

	static Fragment0_SetFragment homeGrid(MainActivity home) {
		return (Fragment0_SetFragment) home.fragment0_Home.getChildFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.home_pager + ":1");
	}
}
