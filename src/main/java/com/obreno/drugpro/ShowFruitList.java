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

/**
 * Drawer-based host for the fruit list. Drawer positions 1 to 7 swap in shared fragments, 0
 * returns to MainActivity, and 8 closes this screen.
 */
public class ShowFruitList extends SherlockFragmentActivity {
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	ActionBarDrawerToggle mDrawerToggle;
	private CharSequence mDrawerTitle;
	private CharSequence mTitle;

	// Title & Icon in the drawer
	String[] title, subtitle;
	int[] icon;

	Main_MenuListAdapter mMenuAdapter;

	/**
	 * Fragment instances are created once per activity and reused each time a drawer entry is
	 * chosen.
	 */
	Fragment fruitFragment = new ShowFruitListFragment(),
			fragment0_Home = new Fragment0_Home(),
			fragment1_Setting = new Fragment1_Setting(),
			fragment2_Favorites = new Fragment2_Favorites(),
			fragment3_Shop = new Fragment3_Shop(),
			fragment4_Search = new Fragment4_Search(),
			fragment5_Report = new Fragment5_Report(),
			fragment6_About = new Fragment6_About(),
			fragment7_OtherApp = new Fragment7_OtherApp();

	/**
	 * Set to 1 only while the fruit list is shown and reset to 0 by every other fragment case.
	 * Nothing in this file reads it.
	 */
	int first = 0;

	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.activity_open_scale,
				R.anim.activity_open_scale);
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(R.anim.activity_open_scale,
				R.anim.activity_open_scale);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drawer_main);

		mTitle = mDrawerTitle = getTitle();
		title = getResources().getStringArray(R.array.Main_Menu);
		// Must hold one entry per row of R.array.Main_Menu, since title and icon are both indexed
		// by the checked drawer position.
		icon = new int[] { R.drawable.ic_home, R.drawable.ic_setting,
				R.drawable.ic_star, R.drawable.ic_contact_us,
				R.drawable.ic_search2, R.drawable.ic_contact_us,
				R.drawable.ic_about, R.drawable.ic_other,
				R.drawable.ic_exit };

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.listview_drawer);

		// Set the adapter for the list view
		mMenuAdapter = new Main_MenuListAdapter(this, title, icon);
		mDrawerList.setAdapter(mMenuAdapter);

		// Set the list's click listener
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
		if (mDrawerLayout != null) {
			mDrawerLayout.setDrawerShadow(R.drawable.menu_shadow,
					GravityCompat.END);

			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			mDrawerToggle = new ActionBarDrawerToggle(this, /* host Activity */
			mDrawerLayout, /* DrawerLayout object */
			R.drawable.apptheme_ic_navigation_drawer, /*
													 * nav drawer icon to replace
													 * 'Up' caret
													 */
			R.string.drawer_open, /* "open drawer" description */
			R.string.drawer_close /* "close drawer" description */
			) {

				/** Called when a drawer has settled in a completely closed state */
				public void onDrawerClosed(View view) {
					// Restores the title and icon of the checked entry once the drawer closes.
					// Position 0 keeps the current icon.
					mPosition = mDrawerList.getCheckedItemPosition();
					getSupportActionBar().setTitle(title[mPosition]);
					if (mPosition != 0)
						getSupportActionBar().setIcon(icon[mPosition]);
					supportInvalidateOptionsMenu();
					super.onDrawerClosed(view);
				}

				/** Called when a drawer has settled in a completely open state. */
				public void onDrawerOpened(View drawerView) {
					getSupportActionBar().setTitle(mDrawerTitle);
					getSupportActionBar().setIcon(R.drawable.ic_launcher);

					supportInvalidateOptionsMenu(); // creates call to
													// onPrepareOptionsMenu()
					super.onDrawerOpened(drawerView);
				}

			};

			// Set the drawer toggle as the DrawerListener
			mDrawerLayout.setDrawerListener(mDrawerToggle);
		}
		if (savedInstanceState == null) {
			// On first launch show the fruit list
			selectItem(9);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar home/up action should open or close the drawer.
		if (item.getItemId() == android.R.id.home) {
			if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
				mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				mDrawerLayout.openDrawer(mDrawerList);
			}
		}

		if (mDrawerLayout != null) {
			switch (item.getItemId()) {
			case R.id.action_show_drawer:
				if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
					mDrawerLayout.closeDrawer(mDrawerList);
				} else {
					mDrawerLayout.openDrawer(mDrawerList);
				}
			}
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * -1 until the first selection. Reading it as an index before then would fail.
	 */
	private int mPosition = -1;

	/* The click listener for ListView in the navigation drawer */
	private class DrawerItemClickListener implements
			ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			selectItem(position);
		}
	}

	/** Swaps fragments in the main content view */
	private void selectItem(int position) {

		// Pick the fragment or action for the selected drawer position
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.setCustomAnimations(R.anim.enter, R.anim.exit);
		switch (position) {
		case 0:
			// Finishes this screen before starting MainActivity. The code after the switch still
			// runs on the finishing activity.
			Intent I = new Intent(this, MainActivity.class);
			this.finish();
			startActivity(I);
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
			this.finish();
			break;
		case 9:
			first = 1;
			ft.replace(R.id.content_frame, fruitFragment);
			// Remapped to 0 so the highlight, title and icon lookups below stay inside the drawer
			// arrays.
			position = 0;
			break;
		}
		// Committed even for positions 0 and 8, which add no fragment, so the transaction is empty
		// in those cases.
		ft.commit();
		// Highlight the selected item, update the title, and close the drawer
		mDrawerList.setItemChecked(position, true);
		setTitle(title[position]);
		mPosition = mDrawerList.getCheckedItemPosition();
		if (mPosition != 0)
			getSupportActionBar().setIcon(icon[mPosition]);
		if (mDrawerLayout != null)
			mDrawerLayout.closeDrawer(mDrawerList);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		if (mDrawerLayout != null)
			mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggle
		if (mDrawerLayout != null)
			mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		getSupportActionBar().setTitle(mTitle);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		if (mDrawerLayout != null) {
			getSupportMenuInflater().inflate(R.menu.main, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (mDrawerLayout != null) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
					mDrawerLayout.closeDrawer(mDrawerList);
				} else {
					mDrawerLayout.openDrawer(mDrawerList);
				}
			}
		}
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	public void onBackPressed() {
		// Back goes to MainActivity when position 0 (the fruit list) is checked. Otherwise it
		// relaunches this activity, and with it the fruit list, and then finishes this instance.
		if ( mDrawerList.getCheckedItemPosition() == 0){
			Intent I = new Intent(this, MainActivity.class);
			startActivity(I);
			super.onBackPressed();
		}else {
			Intent I = new Intent(this, ShowFruitList.class);
			startActivity(I);
			super.onBackPressed();
		}
	}
}
