/*
 * Hosts a navigation drawer screen whose content frame first shows the list of records for one
 * city, and can swap that list for the other drawer destinations. onCreate prepares the database
 * and fills the drawer from the menu title array and a matching icon array. It then wires the
 * drawer toggle and, on a fresh start, calls selectItem with the special index 9. selectItem and
 * the drawer close callback both read the checked drawer row to set the action bar title and icon,
 * so the checked row is the shared state that decides the header. onBackPressed also reads that
 * row to pick which activity to open next.
 */
package com.obreno.drugpro;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;

public class ShowDarokhaneSubCity extends SherlockFragmentActivity {
	
	/**
	 * Null-checked in several callbacks: when the layout has no drawer_layout view, the toggle
	 * setup, menu inflation and menu key handling are skipped.
	 */
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	ActionBarDrawerToggle mDrawerToggle;
	Main_MenuListAdapter mMenuAdapter;
	/**
	 * Drawer labels whose indices match the selectItem cases and the icon array, so title[i] and
	 * icon[i] describe the same row.
	 */
	String[] title;
	String[] subtitle;
	int[] icon;
	/**
	 * Each destination fragment is created once with the activity and reused, so choosing the same
	 * row again reattaches the same instance rather than a new one.
	 */
	Fragment darokhanehSubCityFragment = new ShowDarokhanehSubCityFragment();
	Fragment fragment0_Home = new Fragment0_Home();
	Fragment fragment1_Setting = new Fragment1_Setting();
	Fragment fragment2_Favorites = new Fragment2_Favorites();
	Fragment fragment3_Shop = new Fragment3_Shop();
	Fragment fragment4_Search = new Fragment4_Search();
	Fragment fragment5_Report = new Fragment5_Report();
	Fragment fragment6_About = new Fragment6_About();
	Fragment fragment7_OtherApp = new Fragment7_OtherApp();
	/**
	 * Set to 1 when the city list is shown (case 9) and back to 0 by cases 1 to 8.
	 */
	int first = 0;
	private CharSequence mTitle;
	/**
	 * Title shown in the action bar while the drawer is open; it is captured from the activity
	 * title before any row is selected.
	 */
	private CharSequence mDrawerTitle;
	/**
	 * Last checked drawer row, refreshed in selectItem and whenever the drawer closes; it stays -1
	 * until then.
	 */
	int mPosition = -1;
		
	
	@Override
	protected void onPause() {
		// Applies the same scale animation as on entry to the transition away from this screen.
		overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_open_scale);
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Activity Transition
	    overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_open_scale);
		super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_main);
        //Database Helper
        SQLiteDB myDbHelper = new SQLiteDB(getApplicationContext());
		// The database must exist before the fragments query it; an IOException here is turned
		// into an Error so the activity stops instead of running without data.
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		mTitle = mDrawerTitle = getTitle();

        title = getResources().getStringArray(R.array.Main_Menu);
        
        // Nine icons, one for each drawer row from 0 to 8; index 9 exists only inside selectItem
        // and is mapped back to 0 before any lookup.
        icon = new int[] { 	R.drawable.ic_home,
				R.drawable.ic_setting,
				R.drawable.ic_star,
				R.drawable.ic_contact_us,
				R.drawable.ic_search2,
				R.drawable.ic_contact_us,
				R.drawable.ic_about, 
				R.drawable.ic_other,
				R.drawable.ic_exit};
        
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        mDrawerList = (ListView) findViewById(R.id.listview_drawer);

        mMenuAdapter = new Main_MenuListAdapter(this, title, icon);
        mDrawerList.setAdapter(mMenuAdapter);

        // Set the list's click listener
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

        if(mDrawerLayout != null){
        mDrawerLayout.setDrawerShadow(R.drawable.menu_shadow, Gravity.END);

        // Enable ActionBar app icon to behave as action to toggle nav drawer
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,R.drawable.apptheme_ic_navigation_drawer, R.string.drawer_open, R.string.drawer_close) {

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
            	// Restores the header for the row left checked; row 0 keeps whatever icon is
            	// already set, and every other row shows its own icon.
            	mPosition = mDrawerList.getCheckedItemPosition();
            	getSupportActionBar().setTitle(title[mPosition]);
            	if(mPosition!=0){
            	getSupportActionBar().setIcon(icon[mPosition]);
            	}
                supportInvalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
                super.onDrawerClosed(view);
            }

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                // While the drawer is open, the header shows the plain activity title and the
                // launcher icon instead of the selected row.
                getSupportActionBar().setTitle(mDrawerTitle);
                getSupportActionBar().setIcon(R.drawable.ic_launcher);
                supportInvalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
                super.onDrawerOpened(drawerView);
            }
        };

        // Set the drawer toggle as the DrawerListener
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        }
        // On a restore the fragment manager brings back the saved content, so the default list is
        // loaded only on first creation.
        if (savedInstanceState == null) {
            selectItem(9);
        }
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// The home button toggles the drawer; the action_show_drawer menu item below does the same
		// when a drawer is present.
		if (item.getItemId() == android.R.id.home) {
			if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
				mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				mDrawerLayout.openDrawer(mDrawerList);
			}
		}
		
		if(mDrawerLayout != null){
			if (item.getItemId() == R.id.action_show_drawer) {
				if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
					mDrawerLayout.closeDrawer(mDrawerList);
				} else {
					mDrawerLayout.openDrawer(mDrawerList);
				}
			}
		}
		
		return super.onOptionsItemSelected(item);
	}

	private class DrawerItemClickListener implements
			ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			selectItem(position);
		}
	}

	/**
	 * Maps a drawer row to an action: 0 restarts MainActivity, 1 to 7 replace the content frame
	 * with the matching fragment, 8 closes the activity and 9 shows the city record list. For 9
	 * the position is rewritten to 0, so row 0 is checked and title[0] is shown; for example,
	 * onCreate's selectItem(9) leaves the first row highlighted over the city list. The
	 * transaction is committed in every case, even when nothing was replaced.
	 */
	private void selectItem(int position) {
		
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();

		// The animations must be set before replace for them to apply to that change.
		ft.setCustomAnimations(R.anim.enter, R.anim.exit);
		switch (position) {
		case 0:
			Intent intent = new Intent(this,MainActivity.class);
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
			finish();
			break;
		case 9:
			first = 1;
			ft.replace(R.id.content_frame, darokhanehSubCityFragment);
			position = 0;
			break;
		default:
			break;
		}
		ft.commit();
		mDrawerList.setItemChecked(position, true);
		setTitle(title[position]);
		// Reads the position back from the list rather than reusing position, so the header
		// matches the row the list actually shows as checked.
		mPosition = mDrawerList.getCheckedItemPosition();
		if(mPosition!=0){
		getSupportActionBar().setIcon(icon[mPosition]);
		}
		if(mDrawerLayout != null){
		mDrawerLayout.closeDrawer(mDrawerList);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if(mDrawerLayout != null){
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(mDrawerLayout != null){
        // Pass any configuration change to the drawer toggls
        mDrawerToggle.onConfigurationChanged(newConfig);
		}
	}

	/**
	 * Keeps mTitle in step with the action bar, so every title change from selectItem goes through
	 * one place.
	 */
	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		getSupportActionBar().setTitle(mTitle);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if(mDrawerLayout != null){
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.main, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The hardware menu key toggles the drawer when one exists; the event is still passed on
		// to the superclass.
		if(mDrawerLayout != null){
		if (keyCode == KeyEvent.KEYCODE_MENU) {
		    if(mDrawerLayout.isDrawerOpen(mDrawerList)){
		        mDrawerLayout.closeDrawer(mDrawerList);
		    }else{
		        mDrawerLayout.openDrawer(mDrawerList);
		    }
		}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Row 0 means the city list or the first row is current, so back opens the city chooser
		// screen; any other row reopens this activity, which restarts at the city list. Both
		// branches then finish this instance.
		if(mDrawerList.getCheckedItemPosition() == 0){
			Intent intent = new Intent(ShowDarokhaneSubCity.this,ShowDarokhaneCity.class);
			startActivity(intent);
			super.onBackPressed();
		}else{
			Intent intent = new Intent(ShowDarokhaneSubCity.this,ShowDarokhaneSubCity.class);
			startActivity(intent);
			super.onBackPressed();
		}
	}
	
	
}
