/*
 * Copies the database, builds the drawer from the Main_Menu titles and a parallel icon array, then
 * picks the starting row. Every row change goes through selectItem, which swaps the content
 * fragment, checks the row, and sets the title and icon. The drawer toggle's close callback
 * reapplies the title and icon from the checked row, and its open callback shows the activity
 * title and launcher icon. mPosition carries the last checked row between these paths. The page
 * fragments are made once per instance, so each keeps its fields between visits.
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

import java.io.IOException;

/**
 * Launcher and drawer host: row 0 shows the home pager, and it opens on the row given by the
 * "last" extra. A section host that extends it sets listFragment, which it shows first as row 0,
 * while its Home row goes back here.
 */
public class MainActivity extends SherlockFragmentActivity {
	DrawerLayout mDrawerLayout;
	ActionBarDrawerToggle mDrawerToggle;
	ListView mDrawerList;
	String[] title;
	int[] icon;
	Main_MenuListAdapter mMenuAdapter;
	/**
	 * Null here. A subclass sets it in an instance initializer, which runs in the constructor
	 * before onCreate, so the choice of starting row already sees it.
	 */
	Fragment listFragment;
	/**
	 * The tests reach into these fields. Replacing a fragment with a new instance would break
	 * those lookups.
	 */
	Fragment fragment0_Home = new Fragment0_Home();
	Fragment fragment1_Setting = new Fragment1_Setting();
	Fragment fragment2_Favorites = new Fragment2_Favorites();
	Fragment fragment3_Shop = new Fragment3_Shop();
	Fragment fragment4_Search = new Fragment4_Search();
	Fragment fragment5_Report = new Fragment5_Report();
	Fragment fragment6_About = new Fragment6_About();
	Fragment fragment7_OtherApp = new Fragment7_OtherApp();
	/**
	 * Stays -1 until the first selectItem. After that it holds the drawer row last read back as
	 * checked.
	 */
	int mPosition = -1;
	private CharSequence mDrawerTitle;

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

		// The shipped database is copied on first run, before any screen queries it.
		SQLiteDB myDbHelper = new SQLiteDB(getApplicationContext());
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			// The IOException becomes an unchecked Error, so onCreate needs no throws clause and
			// start-up stops here.
			throw new Error("Unable to create database");
		}

		setContentView(R.layout.drawer_main);
		mDrawerTitle = getTitle();

		title = getResources().getStringArray(R.array.Main_Menu);
		// Indexed by drawer row. The adapter counts rows from the titles, so Main_Menu must have
		// no more entries than these nine. Row 8 is exit.
		icon = new int[] { R.drawable.ic_home, R.drawable.ic_setting,
				R.drawable.ic_star, R.drawable.ic_contact_us,
				R.drawable.ic_search2, R.drawable.ic_contact_us,
				R.drawable.ic_about, R.drawable.ic_other, R.drawable.ic_exit };

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.listview_drawer);

		mMenuAdapter = new Main_MenuListAdapter(this, title, icon);
		mDrawerList.setAdapter(mMenuAdapter);
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		if (mDrawerLayout != null) {
			mDrawerLayout.setDrawerShadow(R.drawable.menu_shadow, GravityCompat.END);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

			mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
					R.drawable.apptheme_ic_navigation_drawer,
					R.string.drawer_open,
					R.string.drawer_close) {

				public void onDrawerClosed(View view) {
					// Follows the checked row, not the last selectItem argument, so closing the
					// drawer without a tap restores the current row's header. At row 0 the
					// launcher icon set on opening stays.
					mPosition = mDrawerList.getCheckedItemPosition();
					getSupportActionBar().setTitle(title[mPosition]);
					if (mPosition != 0) {
						getSupportActionBar().setIcon(icon[mPosition]);
					}
					// Rebuilds the options menu through onCreateOptionsMenu.
					supportInvalidateOptionsMenu();
					super.onDrawerClosed(view);
				}

				public void onDrawerOpened(View drawerView) {
					getSupportActionBar().setTitle(mDrawerTitle);
					getSupportActionBar().setIcon(R.drawable.ic_launcher);
					supportInvalidateOptionsMenu();
					super.onDrawerOpened(drawerView);
				}
			};
			mDrawerLayout.setDrawerListener(mDrawerToggle);
		}

		if (savedInstanceState == null) {
			// Runs only on a fresh start. A section host always opens on its list (9).
			// MainActivity opens on the "last" extra, or 0 when it is absent; for example, last=2
			// opens favourites.
			selectItem(listFragment != null ? 9 : getIntent().getIntExtra("last", 0));
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Both the action-bar home button and the drawer menu item toggle the drawer. The event is
		// still passed to super.
		if (item.getItemId() == android.R.id.home
				|| (null != mDrawerLayout && item.getItemId() == R.id.action_show_drawer)) {
			if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
				mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				mDrawerLayout.openDrawer(mDrawerList);
			}
		}
		return super.onOptionsItemSelected(item);
	}

	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			selectItem(position);
		}
	}

	/** Swaps fragments in the main content view; 9 is a section host's own list, shown as row 0. */
	private void selectItem(int position) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(R.anim.enter, R.anim.exit);
		switch (position) {
		case 0:
			// A section host's Home row finishes the host and starts plain MainActivity. The empty
			// transaction below is still committed.
			if (listFragment == null) {
				ft.replace(R.id.content_frame, fragment0_Home);
			} else {
				finish();
				startActivity(new Intent(this, MainActivity.class));
			}
			break;
		case 1:
			ft.replace(R.id.content_frame, fragment1_Setting);
			break;
		case 2:
			ft.replace(R.id.content_frame, fragment2_Favorites);
			break;
		case 3:
			ft.replace(R.id.content_frame, fragment3_Shop);
			break;
		case 4:
			ft.replace(R.id.content_frame, fragment4_Search);
			break;
		case 5:
			ft.replace(R.id.content_frame, fragment5_Report);
			break;
		case 6:
			ft.replace(R.id.content_frame, fragment6_About);
			break;
		case 7:
			ft.replace(R.id.content_frame, fragment7_OtherApp);
			break;
		case 8:
			// Exit only finishes. The empty transaction still commits, and row 8 is still checked
			// and titled.
			finish();
			break;
		case 9:
			// Remapped before the check and title below, so a section host's list takes the Home
			// row's highlight and title[0].
			position = 0;
			ft.replace(R.id.content_frame, listFragment);
			break;
		}
		ft.commit();
		// Relies on the drawer list being in single choice mode, so that getCheckedItemPosition
		// below returns this row.
		mDrawerList.setItemChecked(position, true);
		setTitle(title[position]);

		mPosition = mDrawerList.getCheckedItemPosition();
		// Row 0 leaves whatever icon is already set.
		if (mPosition != 0) {
			getSupportActionBar().setIcon(icon[mPosition]);
		}

		if (null != mDrawerLayout) {
			mDrawerLayout.closeDrawer(mDrawerList);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (null != mDrawerLayout) {
			// Matches the toggle's icon to the drawer's open or closed state once the view state
			// has been restored.
			mDrawerToggle.syncState();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (null != mDrawerLayout) {
			mDrawerToggle.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		// Routes titles to the Sherlock action bar, where selectItem's titles appear.
		getSupportActionBar().setTitle(title);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		if (null != mDrawerLayout) {
			// The drawer menu item exists only when the layout has a drawer.
			getSupportMenuInflater().inflate(R.menu.main, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		// The hardware menu key toggles the drawer the same way the home button does.
		if (null != mDrawerLayout && keyCode == KeyEvent.KEYCODE_MENU) {
			if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
				mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				mDrawerLayout.openDrawer(mDrawerList);
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// On row 0 Back leaves the screen, a section host for the home screen; from any other
		// row it starts this screen again on row 0.
		if (mDrawerList.getCheckedItemPosition() != 0) {
			startActivity(new Intent(this, getClass()));
		} else if (listFragment != null) {
			startActivity(new Intent(this, MainActivity.class));
		}
		// When not on row 0, getClass() in a section host restarts that same host, which reopens
		// on its list. No fragment is on the back stack, so super finishes this instance.
		super.onBackPressed();
	}
}
