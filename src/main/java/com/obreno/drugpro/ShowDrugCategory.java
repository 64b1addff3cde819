/*
 * Runs a navigation drawer around a content frame. The drawer rows come from the Main_Menu string
 * array and a parallel icon array. Clicks go through selectItem, which either swaps a fragment
 * into R.id.content_frame or leaves the activity. It then checks the row and sets the action bar
 * title and icon from that row's index. A fresh start calls selectItem(9), which shows the
 * category fragment but checks row 0. The drawer-closed callback and onBackPressed both read the
 * checked row, so the title, icon and back behaviour all follow that one value.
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

public class ShowDrugCategory extends SherlockFragmentActivity {
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	ActionBarDrawerToggle mDrawerToggle;
	private CharSequence mDrawerTitle;
	private CharSequence mTitle;
	String[] title;
	String[] subtitle;
	int[] icon;
	Main_MenuListAdapter mMenuAdapter;
	
	Fragment drugCategoryFragment = new ShowDrugCategoryFragment();
	Fragment fragment0_Home = new Fragment0_Home();
	Fragment fragment1_Setting = new Fragment1_Setting();
	Fragment fragment2_Favorites = new Fragment2_Favorites();
	Fragment fragment3_Shop = new Fragment3_Shop();
	Fragment fragment4_Search = new Fragment4_Search();
	Fragment fragment5_Report = new Fragment5_Report();
	Fragment fragment6_About = new Fragment6_About();
	Fragment fragment7_OtherApp = new Fragment7_OtherApp();
	int first = 0;
	int mPosition = -1;
	
	
	@Override
    protected void onPause() {
    	overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_open_scale);
        super.onPause();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_open_scale);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drawer_main);

		// mDrawerTitle keeps the activity's own title so that onDrawerOpened can restore it
		// whenever the drawer is showing.
		mTitle = mDrawerTitle = getTitle();
		title = getResources().getStringArray(R.array.Main_Menu);
		// The nine icons line up by index with the drawer rows, so valid indices are 0 to 8.
		icon = new int[] {R.drawable.ic_home,R.drawable.ic_setting,R.drawable.ic_star,
				R.drawable.ic_contact_us,R.drawable.ic_search2, R.drawable.ic_contact_us, R.drawable.ic_about
				,R.drawable.ic_other,R.drawable.ic_exit};

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.listview_drawer);

		mMenuAdapter= new Main_MenuListAdapter(this, title, icon);
		mDrawerList.setAdapter(mMenuAdapter);

		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		if(mDrawerLayout != null){
			// The shadow is drawn on the END edge, meaning the drawer slides in from the right in
			// left-to-right layouts.
			mDrawerLayout.setDrawerShadow(R.drawable.menu_shadow, GravityCompat.END); //Set in right side

			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

			mDrawerToggle  = new ActionBarDrawerToggle(
					this,
					mDrawerLayout, 
					R.drawable.apptheme_ic_navigation_drawer,
					R.string.drawer_open, 
					R.string.drawer_close
					) {
				
				// Rebuilds the title and icon from whichever row is checked, because the drawer
				// may close without a new row being picked. Row 0 leaves the icon unchanged.
				@Override
				public void onDrawerClosed(View view) {
					mPosition = mDrawerList.getCheckedItemPosition();
					getSupportActionBar().setTitle(title[mPosition]);
					if(mPosition != 0)
						getSupportActionBar().setIcon(icon[mPosition]);
					// Asks for the options menu to be rebuilt so it matches the new drawer state.
					supportInvalidateOptionsMenu();
					super.onDrawerClosed(view);
				}
				@Override
				public void onDrawerOpened(View drawerView) {
					getSupportActionBar().setTitle(mDrawerTitle);
					getSupportActionBar().setIcon(R.drawable.ic_launcher);
					supportInvalidateOptionsMenu();
					super.onDrawerOpened(drawerView);
				}
			};
			mDrawerLayout.setDrawerListener(mDrawerToggle);

		}
		// Only runs on a first launch. After a restore, the fragment manager brings back the
		// fragment that was showing.
		if (savedInstanceState == null) {
			selectItem(9);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button and the action_show_drawer item do the same job: each one opens the
		// drawer if it is closed and closes it if it is open.
		if(item.getItemId() == android.R.id.home){
			if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
				mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				mDrawerLayout.openDrawer(mDrawerList);
			}
		}
		if (mDrawerLayout != null && item.getItemId() == R.id.action_show_drawer) {
			if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
				mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				mDrawerLayout.openDrawer(mDrawerList);
			}

		}
		return super.onOptionsItemSelected(item);
	}

	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			selectItem(position);
		}
	}

	/**
	 * Each case queues a replace on the transaction, or leaves the activity. The title and checked
	 * row are then set from position, so position must stay within both the title and icon arrays.
	 */
	private void selectItem(int position) {
		
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(R.anim.enter,R.anim.exit);
		switch(position){
		case 0: 
			Intent intent = new Intent(this,MainActivity.class);
			// Row 0 finishes this activity and opens MainActivity instead of loading a fragment.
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
			// Row 8 finishes the activity and queues no fragment.
			finish();
			break;
		case 9:
			first = 1;
			ft.replace(R.id.content_frame, drugCategoryFragment);
			// Case 9 is the startup entry and has no drawer row of its own. Resetting it to 0
			// means row 0 is checked and title[0] is used. Without the reset, icon[9] would be
			// past the end of the nine-entry icon array.
			position=0;
			break;
		}
		
		ft.commit();

		// Checking the row here is what later lets onDrawerClosed and onBackPressed learn which
		// page is showing.
		mDrawerList.setItemChecked(position, true);
		
		setTitle(title[position]);
		mPosition = mDrawerList.getCheckedItemPosition();
		if(mPosition != 0)
			getSupportActionBar().setIcon(icon[mPosition]);
		if(mDrawerLayout != null)
			mDrawerLayout.closeDrawer(mDrawerList);
	}


	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The toggle only exists when the drawer layout was found, so each use of it is guarded by
		// the same null check.
		if(mDrawerLayout != null)
			mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(mDrawerLayout != null)
			mDrawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * Routes the title to the action bar and keeps a copy in mTitle.
	 */
	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		getSupportActionBar().setTitle(mTitle);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if(mDrawerLayout != null){
			getSupportMenuInflater().inflate(R.menu.main, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(mDrawerLayout != null){
			// The hardware menu key toggles the drawer the same way the action bar buttons do.
			if (keyCode == KeyEvent.KEYCODE_MENU){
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
	
		// Row 0 means the category list is showing, so back goes to MainActivity. On any other
		// row, back starts a new ShowDrugCategory. Its onCreate runs selectItem(9), so for example
		// backing out of Settings (row 1) returns to the category list.
		if(mDrawerList.getCheckedItemPosition() == 0){
			Intent intent = new Intent(this,MainActivity.class);
			startActivity(intent);
			super.onBackPressed();
			
		}else{
			Intent intent = new Intent(this,ShowDrugCategory.class);
			startActivity(intent);
			super.onBackPressed();
		}
	}
}
