/*
 * Hosts the favourites pager. A FavPager over the support fragment manager supplies one FavPage
 * per position, and the pager opens on position 1, the favourite drugs page, with a smooth scroll.
 */
package com.obreno.drugpro;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;

public class Favorites extends SherlockFragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorites);

		ViewPager viewPager = (ViewPager) findViewById(R.id.fav_pager);
		FragmentManager fm = getSupportFragmentManager();
		FavPager pagerAdapter = new FavPager(fm);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(1, true);

	}

	public void back(View v) {
		finish();
	}
}
