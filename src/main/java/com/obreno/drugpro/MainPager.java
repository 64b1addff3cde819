package com.obreno.drugpro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Supplies the three MainPage fragments and their titles to the main ViewPager.
 */
public class MainPager extends FragmentPagerAdapter {

	// the number of page that we want to show in fragment
	private final int PAGE_COUNT = 3;

	// constructor
	public MainPager(FragmentManager fm) {
		super(fm);
	}

	// get the MainPage Fragment
	@Override
	public Fragment getItem(int position) {
		// Each page is a new MainPage that learns its role only from this argument.
		Bundle data = new Bundle();
		data.putInt("current_page", position);
		MainPage fragment = new MainPage();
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
		// Positions outside 0–2 return a null title.
		switch (position) {
		case 0:
			title = Variable.title1[0];
			break;
		case 1:
			title = Variable.title1[1];
			break;
		case 2:
			title = Variable.title1[2];
			break;
		}
		return title;
	}
}
