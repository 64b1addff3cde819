/*
 * Hosts the aragh list inside a navigation drawer whose entries either swap a fragment into
 * content_frame, or finish this activity or return to MainActivity. selectItem is the single entry
 * point for drawer picks and for the first launch. It replaces the fragment, checks the drawer
 * row, and sets the action bar title and icon from the parallel title and icon arrays. The drawer
 * toggle's close callback re-reads the checked row to restore the title and icon. The back key
 * routes by that checked row.
 */
package com.obreno.drugpro;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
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

public class ShowAraghList extends SherlockFragmentActivity {

	/**
	 * Fragments are created once per activity instance and reused on every replace.
	 */
	Fragment araghFragment = new ShowAraghListFragment();
	Fragment fragment0_Home = new Fragment0_Home();
	Fragment fragment1_Setting = new Fragment1_Setting();
	Fragment fragment2_Favorites = new Fragment2_Favorites();
	Fragment fragment3_Shop = new Fragment3_Shop();
	Fragment fragment4_Search = new Fragment4_Search();
	Fragment fragment5_Report = new Fragment5_Report();
	Fragment fragment6_About = new Fragment6_About();
	Fragment fragment7_OtherApp = new Fragment7_OtherApp();
		
	/**
	 * Set to 1 when the list page is shown through case 9 and to 0 after most other picks; case 3
	 * leaves it as it was.
	 */
	int first = 0;
	int mPosition = -1;

	private CharSequence mDrawerTitle;
	String[] title;
	String[] subtitle;
	int[] icon;

	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	ActionBarDrawerToggle mDrawerToggle;
	private CharSequence mTitle;

	Main_MenuListAdapter mMenuAdapter;

	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_open_scale);
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_open_scale);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drawer_main);
		mTitle = mDrawerTitle = getTitle();
		title = getResources().getStringArray(R.array.Main_Menu);
		// Indexed by drawer position like title; position 0 never sets an icon, because selectItem
		// and onDrawerClosed skip it.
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
			mDrawerLayout.setDrawerShadow(R.drawable.menu_shadow,
					Gravity.END);

			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

			mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
					R.drawable.apptheme_ic_navigation_drawer,
					R.string.drawer_open, R.string.drawer_close) {

				public void onDrawerClosed(View view) {
					// The checked row decides the title and icon after closing, so the bar matches
					// the last selected page.
					mPosition = mDrawerList.getCheckedItemPosition();
					getSupportActionBar().setTitle(title[mPosition]);

					if (mPosition != 0) {
						getSupportActionBar().setIcon(icon[mPosition]);
					}

					supportInvalidateOptionsMenu();
					super.onDrawerClosed(view);
				}

				public void onDrawerOpened(View drawerView) {
					// While the drawer is open, the bar shows the activity's own title and the
					// launcher icon.
					getSupportActionBar().setTitle(mDrawerTitle);
					getSupportActionBar().setIcon(R.drawable.ic_launcher);
					supportInvalidateOptionsMenu();
					super.onDrawerOpened(drawerView);
				}
			};

			mDrawerLayout.setDrawerListener(mDrawerToggle);
		}

		if (savedInstanceState == null) {
			// Index 9 is not a drawer row; it is the internal code for the aragh list fragment on
			// first launch only, so a recreated activity keeps the fragment restored by the
			// framework.
			selectItem(9);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
				mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				mDrawerLayout.openDrawer(mDrawerList);
			}
		}

		// The home button and the action_show_drawer menu item both toggle the drawer the same
		// way.
		if ((mDrawerLayout != null)
				&& (item.getItemId() == R.id.action_show_drawer)) {

			if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
				mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				mDrawerLayout.openDrawer(mDrawerList);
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

	private void selectItem(int position) {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.setCustomAnimations(R.anim.enter, R.anim.exit);
		switch (position) {
		case 0:
			// Finishing before startActivity means this activity is not left beneath MainActivity.
			Intent intent = new Intent(ShowAraghList.this, MainActivity.class);
			ShowAraghList.this.finish();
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
			// Ends this activity with no fragment change; the empty transaction is still committed
			// below.
			ShowAraghList.this.finish();		
			break;

		case 9:
			first = 1;
			ft.replace(R.id.content_frame, araghFragment);			
			// The list page reuses drawer row 0, so row 0 is checked and title[0] is shown; for
			// example selectItem(9) leaves the title as title[0] and sets no icon.
			position = 0;
			break;
		}
		ft.commit();
		mDrawerList.setItemChecked(position, true);
		setTitle(title[position]);

		// Read back from the list rather than from position, so the icon follows whatever row the
		// ListView actually checked.
		mPosition = mDrawerList.getCheckedItemPosition();
		if (mPosition != 0) {
			getSupportActionBar().setIcon(icon[mPosition]);
		}
		if (mDrawerLayout != null) {
			mDrawerLayout.closeDrawer(mDrawerList);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (mDrawerLayout != null) {
			// Syncs the toggle indicator with the drawer state after restoration, and only when
			// the layout has a drawer.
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
			// Sends the title to the support action bar.
			getSupportActionBar().setTitle(mTitle);		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (mDrawerLayout != null) {
			getSupportMenuInflater().inflate(R.menu.main, menu);
		}

		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (mDrawerLayout != null) {
			// The menu key toggles the drawer.
			if (keyCode == KeyEvent.KEYCODE_MENU) {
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
		// Row 0 is the list page, so back from it goes to MainActivity. Back from any other page
		// starts a fresh ShowAraghList, which opens on the list. The default back handling runs in
		// both branches.
		if (mDrawerList.getCheckedItemPosition() == 0) {
			Intent intent = new Intent(ShowAraghList.this, MainActivity.class);
			startActivity(intent);
			super.onBackPressed();
		} else {
			Intent intent = new Intent(ShowAraghList.this, ShowAraghList.class);
			startActivity(intent);
			super.onBackPressed();
		}
	}
}
