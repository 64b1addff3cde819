package com.obreno.drugpro;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * Home page of the drawer: a pager over Fragment0_PagerAdapter that opens on page 1, the main
 * grid, with the other apps on page 0.
 */
public class Fragment0_Home extends SherlockFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.home_pager, container, false);
		ViewPager pager = (ViewPager) rootView.findViewById(R.id.home_pager);
		// The child manager ties the page fragments to this fragment rather than to the activity.
		pager.setAdapter(new Fragment0_PagerAdapter(getChildFragmentManager()));
		// Set after the adapter, since a pager without one ignores the call; page 1 is the main
		// grid.
		pager.setCurrentItem(1);
		return rootView;
	}
}
