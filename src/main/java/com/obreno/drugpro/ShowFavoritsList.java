/*
 * Hosts a navigation drawer around a content frame and, on a fresh start, fills the frame with the
 * favorites list fragment. onCreate builds the drawer rows from the Main_Menu string array and a
 * parallel nine-entry icon array, and ties a drawer toggle to the action bar. The initial load and
 * every drawer tap go through selectItem, which swaps the content fragment and syncs the checked
 * row, title and icon, so a row position indexes both arrays. Back from the favorites page returns
 * to MainActivity with a "last" extra; back from any other page restarts this activity.
 */
package com.obreno.drugpro;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class ShowFavoritsList extends SherlockFragmentActivity {

	/**
	 * Each fragment is built once per activity instance and reused; favoritsFragment is shown
	 * through selectItem case 9.
	 */
	Fragment favoritsFragment = new ShowFavoritsListFragment();
	Fragment fragment0_Home = new Fragment0_Home();
	Fragment fragment1_Setting = new Fragment1_Setting();
	Fragment fragment2_Favorites = new Fragment2_Favorites();
	Fragment fragment3_Shop = new Fragment3_Shop();
	Fragment fragment4_Search = new Fragment4_Search();
	Fragment fragment5_Report = new Fragment5_Report();
	Fragment fragment6_About = new Fragment6_About();
	Fragment fragment7_OtherApp = new Fragment7_OtherApp();

	/**
	 * Set to 1 only when position 9 shows the favorites list, and reset to 0 by cases 1 to 8.
	 */
	int first = 0;
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	Main_MenuListAdapter mMenuAdapter;
	String[] title;
	String[] subtitle;
	/**
	 * Drawer icons indexed by row position; with nine entries, valid positions are 0 to 8.
	 */
	int[] icon;
	/**
	 * Last checked drawer row, refreshed by selectItem and when the drawer closes; -1 until then.
	 */
	int mPosition = -1;

	private CharSequence mDrawerTitle;
	private CharSequence mTitle;
	ActionBarDrawerToggle mDrawerToggle;

	@Override
	protected void onPause() {
		// The same scale animation is used for both the entering and the leaving screen.
		overridePendingTransition(R.anim.activity_open_scale,
				R.anim.activity_open_scale);
		super.onPause();
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(R.anim.activity_open_scale,
				R.anim.activity_open_scale);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drawer_main);

		// mDrawerTitle keeps the activity label to show while the drawer is open; mTitle tracks
		// the current page title.
		mTitle = mDrawerTitle = getTitle();

		title = getResources().getStringArray(R.array.Main_Menu);

		icon = new int[] { R.drawable.ic_home, R.drawable.ic_setting,
				R.drawable.ic_star, R.drawable.ic_contact_us,
				R.drawable.ic_search2, R.drawable.ic_contact_us,
				R.drawable.ic_about, R.drawable.ic_other, R.drawable.ic_exit, };

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.listview_drawer);

		mMenuAdapter = new Main_MenuListAdapter(this, title, icon);
		mDrawerList.setAdapter(mMenuAdapter);

		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		// The drawer wiring is skipped when the layout has no DrawerLayout, and later callbacks
		// repeat this check.
		if (mDrawerLayout != null) {
			mDrawerLayout.setDrawerShadow(R.drawable.menu_shadow,
					GravityCompat.END);

			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

			mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
					R.drawable.apptheme_ic_navigation_drawer,
					R.string.drawer_open, R.string.drawer_close) {

				// Once the drawer hides, this restores the checked row's title. Row 0 gets no icon
				// override, so the launcher icon from onDrawerOpened stays.
				public void onDrawerClosed(View view) {
					mPosition = mDrawerList.getCheckedItemPosition();
					getSupportActionBar().setTitle(title[mPosition]);

					if (mPosition != 0) {
						getSupportActionBar().setIcon(icon[mPosition]);
					}
					supportInvalidateOptionsMenu();
					super.onDrawerClosed(view);
				}

				// While the drawer is open, the bar shows the activity label and the launcher
				// icon.
				public void onDrawerOpened(View drawerView) {
					getSupportActionBar().setTitle(mDrawerTitle);
					getSupportActionBar().setIcon(R.drawable.ic_launcher);
					supportInvalidateOptionsMenu();
					super.onDrawerOpened(drawerView);
				}

			};

			mDrawerLayout.setDrawerListener(mDrawerToggle);

		}

		// Only a fresh start picks the first page; after recreation the fragment manager restores
		// the shown fragment.
		if (savedInstanceState == null) {
			selectItem(9);
		}

	}

	public boolean onOptionsItemSelected(MenuItem item) {

		// The home or up button toggles the drawer.
		if (item.getItemId() == android.R.id.home) {

			if (mDrawerLayout.isDrawerOpen(mDrawerList))
				mDrawerLayout.closeDrawer(mDrawerList);
			else
				mDrawerLayout.openDrawer(mDrawerList);
		}

		// action_show_drawer comes from R.menu.main, which is inflated only when the drawer
		// exists.
		if (mDrawerLayout != null
				&& item.getItemId() == R.id.action_show_drawer) {

			if (mDrawerLayout.isDrawerOpen(mDrawerList))
				mDrawerLayout.closeDrawer(mDrawerList);
			else
				mDrawerLayout.openDrawer(mDrawerList);
		}
		return super.onOptionsItemSelected(item);
	}

	private class DrawerItemClickListener implements
			ListView.OnItemClickListener {
		@SuppressWarnings("rawtypes")
		@Override
		public void onItemClick(AdapterView parent, View view, int position,
				long id) {
			selectItem(position);
		}
	}

	/**
	 * Swaps the content fragment for the chosen row, then syncs the checked row, title and icon.
	 * Example: position 6 shows fragment6_About, checks row 6, sets title[6] and icon[6], then
	 * closes the drawer.
	 */
	private void selectItem(int position) {
		FragmentManager fragmentManager = getSupportFragmentManager();

		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.setCustomAnimations(R.anim.enter, R.anim.exit);

		// choose item of menu list
		switch (position) {
		// Row 0 leaves for MainActivity and case 8 just finishes; both still commit an empty
		// transaction and update the drawer below.
		case 0:
			Intent myIntent = new Intent(ShowFavoritsList.this,
					MainActivity.class);
			finish();
			startActivity(myIntent);
			break;
		case 1:
			first = 0;
			ft.replace(R.id.content_frame, fragment1_Setting);
			break;
		case 2:
			first = 0;
			ft.replace(R.id.content_frame, fragment2_Favorites);
			break;
		case 3:
			first = 0;
			ft.replace(R.id.content_frame, fragment3_Shop);
			break;
		case 4:
			first = 0;
			ft.replace(R.id.content_frame, fragment4_Search);
			break;
		case 5:
			first = 0;
			ft.replace(R.id.content_frame, fragment5_Report);
			break;
		case 6:
			first = 0;
			ft.replace(R.id.content_frame, fragment6_About);
			break;
		case 7:
			first = 0;
			ft.replace(R.id.content_frame, fragment7_OtherApp);
			break;
		case 8:
			first = 0;
			ShowFavoritsList.this.finish();
			break;
		// This is the entry onCreate uses. Rewriting position to 0 checks row 0, uses title[0] and
		// skips the icon change.
		case 9:
			first = 1;
			ft.replace(R.id.content_frame, favoritsFragment);
			position = 0;
			break;
		}

		// Nothing is added to the back stack, so back never undoes these swaps.
		ft.commit();

		mDrawerList.setItemChecked(position, true);
		setTitle(title[position]);
		// The position is read back from the list so that mPosition matches the list's own checked
		// state.
		mPosition = mDrawerList.getCheckedItemPosition();

		if (mPosition != 0)
			getSupportActionBar().setIcon(icon[mPosition]);

		if (mDrawerLayout != null) {
			mDrawerLayout.closeDrawer(mDrawerList);
		}

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		if (mDrawerLayout != null) {
			mDrawerToggle.syncState();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (mDrawerLayout != null) {
			mDrawerToggle.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		getSupportActionBar().setTitle(mTitle);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		if (mDrawerLayout != null) {
			getSupportMenuInflater().inflate(R.menu.main, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The hardware menu key toggles the drawer.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		if (mDrawerLayout != null) {
			if (keyCode == KeyEvent.KEYCODE_MENU) {

				if (mDrawerLayout.isDrawerOpen(mDrawerList))
					mDrawerLayout.closeDrawer(mDrawerList);
				else
					mDrawerLayout.openDrawer(mDrawerList);
			}
		}

		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onBackPressed() {

		// Row 0 means the favorites list is showing, so back goes to MainActivity. Any other page
		// relaunches this activity, whose fresh onCreate shows the favorites again;
		// super.onBackPressed then finishes this instance.
		if (mDrawerList.getCheckedItemPosition() == 0) {
			Intent i = new Intent(ShowFavoritsList.this, MainActivity.class);
			// Tags the launch with last set to 2 for MainActivity to read.
			i.putExtra("last", 2);
			startActivity(i);
			super.onBackPressed();
		} else {
			Intent i = new Intent(ShowFavoritsList.this, ShowFavoritsList.class);
			startActivity(i);
			super.onBackPressed();
		}

	}

}
