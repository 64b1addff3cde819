package com.obreno.drugpro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Supplies the two FavPage fragments and their titles to the favorites ViewPager.
 */
public class FavPager extends FragmentPagerAdapter {

	// the number of page that we want to show in fragment
	private final int PAGE_COUNT = 2;

	// constructor
	public FavPager(FragmentManager fm) {
		super(fm);
	}

	// get the FavPage Fragment
	@Override
	public Fragment getItem(int position) {
		Bundle data = new Bundle();
		data.putInt("current_page", position);
		FavPage fragment = new FavPage();
		fragment.setArguments(data);
		return fragment;
	}

	// get the number of page
	@Override
	public int getCount() {
		return PAGE_COUNT;
	}

	// get the title of each page
	@Override
	public CharSequence getPageTitle(int position) {
		String title = null;
		// Only positions 0 and 1 are named; any other position returns a null title.
		switch (position) {
		case 0:
			title = Variable.title2[0];
			break;
		case 1:
			title = Variable.title2[1];
			break;
		}
		return title;
	}
}
