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
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;

/**
 * Drawer host listing the hospitals of the city in Variable.City, with the app's main menu in the
 * drawer.
 */
public class ShowBimarestanSubCity extends SherlockFragmentActivity {

	String[] title, subtitle;
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	private CharSequence mDrawerTitle;
	Main_MenuListAdapter mMenuAdapter;

	Fragment bimarestanSubCityFragment = new ShowBimarestanSubCityFragment();

	// master fragment
	Fragment fragment0_Home = new Fragment0_Home(), fragment1_Setting = new Fragment1_Setting(),
			fragment2_Favorites = new Fragment2_Favorites(), fragment3_Shop = new Fragment3_Shop(),
			fragment4_Search = new Fragment4_Search(), fragment5_Report = new Fragment5_Report(),
			fragment6_About = new Fragment6_About(), fragment7_OtherApp = new Fragment7_OtherApp();

	int[] icon;

	private CharSequence mTitle;

	/**
	 * ActionBarDrawerToggle ties together the proper interactions between
	 * the {@link Activity} and the sliding drawer and the icon.
	 */
	ActionBarDrawerToggle mDrawerToggle;
	/**
	 * first is 1 only while the hospital list is showing; mPosition holds the checked drawer row,
	 * or -1 before any selection.
	 */
	int first = 0, mPosition = -1;

	@Override
	protected void onPause() {
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_open_scale); // Animation
		super.onPause();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_open_scale); // Animation
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drawer_main);
		
		//createDatabase
		SQLiteDB myDbHelper=new SQLiteDB(getApplicationContext());
	    try {
	    	myDbHelper.createDataBase();
	    } catch (IOException ioe) {
	    	// The database must exist before the list fragment queries it, so failure ends the
	    	// activity.
	    	throw new Error("Unable to create database");
	    }

		// drawer
		mTitle = mDrawerTitle = getTitle();
		title = getResources().getStringArray(R.array.Main_Menu);
		// Nine icons, one per drawer row; the order must match R.array.Main_Menu, since both are
		// indexed by the same position.
		icon = new int[] { R.drawable.ic_home, R.drawable.ic_setting, R.drawable.ic_star, R.drawable.ic_contact_us,
				R.drawable.ic_search2, R.drawable.ic_contact_us, R.drawable.ic_about, R.drawable.ic_other,
				R.drawable.ic_exit };

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.listview_drawer);

		// Set the adapter for the list view
		mMenuAdapter = new Main_MenuListAdapter(this, title, icon);
		mDrawerList.setAdapter(mMenuAdapter);

		// Set the list's click listener
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		if (mDrawerLayout != null) {
			// set a custom shadow that overlays the main content when the
			// drawer opens
			mDrawerLayout.setDrawerShadow(R.drawable.menu_shadow, GravityCompat.END);
			// enable ActionBar app icon to behave as action to toggle nav drawer
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

			// ActionBarDrawerToggle ties together the proper interactions
			// between the sliding drawer and the action bar app icon
			mDrawerToggle = new ActionBarDrawerToggle(this, /* host Activity */
			mDrawerLayout, /* DrawerLayout object */
			R.drawable.apptheme_ic_navigation_drawer, /* nav drawer image to replace 'Up' caret */
			R.string.drawer_open, /* "open drawer" description for accessibility */
			R.string.drawer_close /* "close drawer" description for accessibility */
			) {
				@Override
				public void onDrawerClosed(View view) {
					// Row 0 keeps the default icon, so the icon is changed only for other rows.
					mPosition = mDrawerList.getCheckedItemPosition();
					getSupportActionBar().setTitle(title[mPosition]);
					if (mPosition != 0)
						getSupportActionBar().setIcon(icon[mPosition]);
					supportInvalidateOptionsMenu(); // creates call to
					super.onDrawerClosed(view);
													// onPrepareOptionsMenu()
				}

				@Override
				public void onDrawerOpened(View drawerView) {
					getSupportActionBar().setTitle(mDrawerTitle);
					getSupportActionBar().setIcon(R.drawable.ic_launcher);
					supportInvalidateOptionsMenu(); // creates call to
													// onPrepareOptionsMenu()
					super.onDrawerOpened(drawerView);
				}
			};
			mDrawerLayout.setDrawerListener(mDrawerToggle);
		}

		if (savedInstanceState == null) {
			// 9 is not a drawer row; it loads the hospital list on first start, not after a
			// restore, which keeps the restored fragment.
			selectItem(9);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// for menu in drawer
		if (item.getItemId() == android.R.id.home) {
			// mDrawerLayout is used here without the null check done elsewhere.
			if (mDrawerLayout.isDrawerOpen(mDrawerList))
				mDrawerLayout.closeDrawer(mDrawerList);
			else
				mDrawerLayout.openDrawer(mDrawerList);
		}

		if (mDrawerLayout != null && item.getItemId() == R.id.action_show_drawer)
			if (mDrawerLayout.isDrawerOpen(mDrawerList))
				mDrawerLayout.closeDrawer(mDrawerList);
			else
				mDrawerLayout.openDrawer(mDrawerList);
		return super.onOptionsItemSelected(item);
	}

	/** Swaps fragments in the main content view 
	 * @param position */
	private void selectItem(int position) {
        // get SupportFragmentManager()
        FragmentManager fm = getSupportFragmentManager();

        // after that call
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.enter,R.anim.exit);
        
        switch (position) {
		case 0:
			Intent intent = new Intent(ShowBimarestanSubCity.this,MainActivity.class);
			// Row 0 leaves for MainActivity; the transaction below is still committed, empty.
			finish();
			startActivity(intent);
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
			// Row 8 is exit: the activity just finishes.
			finish();
			break;
		case 9:
			first = 1;
			// Insert the fragment by replacing any existing fragment
			ft.replace(R.id.content_frame, bimarestanSubCityFragment);
			// Position is reset to 0 so the title and checked row point at a real drawer row
			// instead of 9.
			position = 0;
			break;
		default:
			break;
		}

        // and call commit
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

	/**
	 * The click listener for ListView in the navigation drawer
	 */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			selectItem(position);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		if (mDrawerLayout != null) {
			mDrawerToggle.syncState();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggles
		if (mDrawerLayout != null)
			mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		getSupportActionBar().setTitle(mTitle);
	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		if (mDrawerLayout != null)
			getSupportMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// for menu in drawer
		if (mDrawerLayout != null && keyCode == KeyEvent.KEYCODE_MENU)
			if (mDrawerLayout.isDrawerOpen(mDrawerList))
				mDrawerLayout.closeDrawer(mDrawerList);
			else
				mDrawerLayout.openDrawer(mDrawerList);

		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Both branches start a screen and then finish this one: from row 0 back to the city list,
		// otherwise a fresh copy of this screen with the hospital list.
		if (mDrawerList.getCheckedItemPosition()==0) {
			Intent intent = new Intent(this, ShowBimarestanCity.class);
			startActivity(intent);
			super.onBackPressed();
		}
		else {
			Intent intent = new Intent(this, ShowBimarestanSubCity.class);
			startActivity(intent);
			super.onBackPressed();
		}
	}
}
