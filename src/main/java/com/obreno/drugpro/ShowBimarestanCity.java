/*
 * Shows a navigation drawer beside a content frame. On a fresh start the frame holds the hospital
 * city list fragment, and the drawer's nine rows swap in other page fragments, return to
 * MainActivity or close this screen. onCreate wires the drawer list to the Main_Menu titles and a
 * matching icon array, then calls selectItem(9), which loads the city list while checking row 0.
 * The drawer list's checked row is the shared record of the current page: selectItem sets it, and
 * the toggle callbacks and onBackPressed read it for the title, the icon and the Back target.
 */
package com.obreno.drugpro;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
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

public class ShowBimarestanCity extends SherlockFragmentActivity {
	DrawerLayout mDrawerLayout;
	ActionBarDrawerToggle mDrawerToggle;
	ListView mDrawerList;
	String[] title;
	String[] subtitle;
	int[] icon;
	Main_MenuListAdapter mMenuAdapter;
	/**
	 * All page fragments are built once per activity instance, so a later selection puts the same
	 * object back into the content frame.
	 */
	Fragment bimarestanCityFragment = new ShowBimarestanCityFragment();
	Fragment fragment0_Home = new Fragment0_Home();
	Fragment fragment1_Setting = new Fragment1_Setting();
	Fragment fragment2_Favorites = new Fragment2_Favorites();
	Fragment fragment3_Shop = new Fragment3_Shop();
	Fragment fragment4_Search = new Fragment4_Search();
	Fragment fragment5_Report = new Fragment5_Report();
	Fragment fragment6_About = new Fragment6_About();
	Fragment fragment7_OtherApp = new Fragment7_OtherApp();
	int first = 0;
	/**
	 * Checked drawer row as last read from the list; it stays -1 until the first selectItem or
	 * drawer close.
	 */
	int mPosition = -1;
	private CharSequence mTitle;
	private CharSequence mDrawerTitle;

	@Override
	protected void onPause() {
		// Uses one scale animation for both directions of the pending transition when this screen
		// goes to the background.
		overridePendingTransition(R.anim.activity_open_scale,
				R.anim.activity_open_scale);
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so the incoming transition also scales.
		overridePendingTransition(R.anim.activity_open_scale,
				R.anim.activity_open_scale);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.drawer_main);
		// The activity title is kept as mDrawerTitle for display while the drawer is open.
		mTitle = mDrawerTitle = this.getTitle();

		// Locate Position
		title = getResources().getStringArray(R.array.Main_Menu);
		// One icon per drawer row, in the same order as the Main_Menu titles; the ninth is the
		// exit row handled as case 8 below.
		icon = new int[] { R.drawable.ic_home, R.drawable.ic_setting,
				R.drawable.ic_star, R.drawable.ic_contact_us,
				R.drawable.ic_search2, R.drawable.ic_contact_us,
				R.drawable.ic_about, R.drawable.ic_other, R.drawable.ic_exit };

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.listview_drawer);

		// Pass results to Main_MenuListAdapter Class
		mMenuAdapter = new Main_MenuListAdapter(this, title, icon);

		// Set the MenuListAdapter to the ListView
		mDrawerList.setAdapter(mMenuAdapter);
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		// If the layout has no drawer_layout, the toggle is never created, and the later lifecycle
		// callbacks skip it by checking mDrawerLayout.
		if (mDrawerLayout != null) {
			// Set a custom shadow that overlays the main content when the drawer
			mDrawerLayout.setDrawerShadow(R.drawable.menu_shadow, GravityCompat.END);

			// Show the Up button in the action bar.
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

			// ActionBarDrawerToggle ties together the the proper interactions
			// between the sliding drawer and the action bar app icon
			mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
					R.drawable.apptheme_ic_navigation_drawer, // menu drawer image
					R.string.drawer_open, 
					R.string.drawer_close) {

				// When the drawer closes, the title and icon are restored from whichever row is
				// now checked.
				public void onDrawerClosed(View view) {
					// Get the position
					mPosition = mDrawerList.getCheckedItemPosition();
					// set title
					getSupportActionBar().setTitle(title[mPosition]);
					// set icon
					if (mPosition != 0) {
						// The icon changes only for rows other than 0, so returning to row 0
						// leaves the previous icon in place.
						getSupportActionBar().setIcon(icon[mPosition]);
					}
					// creates call to onPrepareOptionsMenu()
					supportInvalidateOptionsMenu();
					super.onDrawerClosed(view);
				}

				// The open drawer shows the activity's own title with the launcher icon until the
				// drawer closes again.
				public void onDrawerOpened(View drawerView) {
					// Set the title on the action when drawer open
					getSupportActionBar().setTitle(mDrawerTitle);
					// set icon
					getSupportActionBar().setIcon(R.drawable.ic_launcher);
					// creates call to onPrepareOptionsMenu()
					supportInvalidateOptionsMenu();
					super.onDrawerOpened(drawerView);
				}
			};

			// Set the drawer toggle as the DrawerListener
			mDrawerLayout.setDrawerListener(mDrawerToggle);
		}

		if (savedInstanceState == null) {
			// A restored activity keeps the fragment the fragment manager brings back, so the city
			// list is added only when there is no saved state.
			selectItem(9);
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The home button opens a closed drawer and closes an open one.
			if (this.mDrawerLayout.isDrawerOpen(mDrawerList)) {
				this.mDrawerLayout.closeDrawer(mDrawerList);

			} else {
				this.mDrawerLayout.openDrawer(mDrawerList);
			}
		}
		if (null != this.mDrawerLayout) {
			switch (item.getItemId()) {
			// The action_show_drawer item toggles the same way before the item is passed to the
			// superclass.
			case R.id.action_show_drawer:
				if (this.mDrawerLayout.isDrawerOpen(mDrawerList)) {
					this.mDrawerLayout.closeDrawer(mDrawerList);

				} else {
					this.mDrawerLayout.openDrawer(mDrawerList);
				}

				break;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	// ListView click listener in the navigation drawer
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			selectItem(position);
		}
	}

	/** Swaps fragments in the main content view */
	private void selectItem(int position) {
		android.support.v4.app.FragmentManager fragmentManager =
				getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager
				.beginTransaction();
		// Animation
		ft.setCustomAnimations(R.anim.enter, R.anim.exit);
		// Locate Position
		switch (position) {
		case 0:
			// Row 0 finishes this screen and launches MainActivity; the commit, check and title
			// steps after the switch still run.
			Intent start_mainActivty = new Intent(this, 
					MainActivity.class);
			finish();
			startActivity(start_mainActivty);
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
		// Exit
		case 8:
			// The exit row closes the activity without replacing any fragment.
			first = 0;
			finish();
			break;
		case 9:
			// Position 9 exists only for the first load: it becomes 0, so selectItem(9) shows
			// bimarestanCityFragment, checks row 0 and sets title[0].
			position = 0;
			first = 1;
			ft.replace(R.id.content_frame, bimarestanCityFragment);
			break;
		}
		// The transaction is committed without addToBackStack, so Back never pops fragments and
		// onBackPressed decides where to go.
		ft.commit();
		// Highlight the selected item, update the title, and close the drawer
		mDrawerList.setItemChecked(position, true);
		setTitle(title[position]);

		// Get the position
		mPosition = mDrawerList.getCheckedItemPosition();
		// set the icon
		if (mPosition != 0) {
			// The icon index is the checked row read back from the list rather than the argument,
			// keeping it in step with onDrawerClosed.
			getSupportActionBar().setIcon(icon[mPosition]);
		}

		if (null != mDrawerLayout) {
			mDrawerLayout.closeDrawer(mDrawerList);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Matches the drawer indicator to the drawer's open or closed state after
		// super.onPostCreate has run.
		if (null != mDrawerLayout) {
			// Sync the toggle state after onRestoreInstanceState has occurred.
			mDrawerToggle.syncState();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (null != mDrawerLayout) {
			// Pass any configuration change to the drawer toggle
			mDrawerToggle.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		// Both selectItem and the framework title updates end up on the Sherlock action bar, and
		// the last value is kept in mTitle.
		mTitle = title;
		getSupportActionBar().setTitle(mTitle);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		if (null != this.mDrawerLayout) {
			// action_show_drawer comes from this menu, which exists only when the layout has a
			// drawer.
			this.getSupportMenuInflater().inflate(R.menu.main, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		// Menu key presses open or close the drawer, and the key still reaches the superclass
		// afterwards.
		if (null != this.mDrawerLayout && keyCode == KeyEvent.KEYCODE_MENU) {
			if (this.mDrawerLayout.isDrawerOpen(mDrawerList)) {
				this.mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				this.mDrawerLayout.openDrawer(mDrawerList);
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// On row 0, Back leads to MainActivity; otherwise this activity is started again.
		// super.onBackPressed then finishes the current instance in both cases.
		if (mDrawerList.getCheckedItemPosition() == 0) {
			Intent start_mainActivty = new Intent(this,MainActivity.class);
			startActivity(start_mainActivty);
			super.onBackPressed();

		} else {
			Intent start_mainActivty = new Intent(this,ShowBimarestanCity.class);
			startActivity(start_mainActivty);
			super.onBackPressed();
		}
	}

}
