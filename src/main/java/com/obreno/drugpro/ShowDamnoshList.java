/*
 * Hosts a navigation drawer whose rows either swap fixed fragment instances into content_frame,
 * leave for MainActivity, or close the activity; on a fresh start it shows
 * ShowDamnoshListFragment. onCreate builds the drawer from the Main_Menu string array and a
 * parallel icon array, then attaches an ActionBarDrawerToggle whose open and close callbacks
 * rewrite the action bar title and icon. selectItem is the single entry for both drawer clicks and
 * that first load: it commits one fragment transaction, checks a drawer row and retitles the bar.
 * The checked row it leaves behind is later read by onDrawerClosed and onBackPressed.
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

public class ShowDamnoshList extends SherlockFragmentActivity{
	private CharSequence mTitle,mDrawerTitle;//titles for drawerlayout
	DrawerLayout mDrawerLayout;
	ListView mDrawerList; 
	ActionBarDrawerToggle mDrawerToggle;
	String[] title,subtitle;
	Main_MenuListAdapter mMenuAdapter;
	int[] icon;	  
	 /**
	  * Created once with the activity and reused by selectItem(9), so going back to the list puts
	  * this same object back into the frame.
	  */
	 Fragment damnoshFragment = new ShowDamnoshListFragment();
	  
	  /**
	   * Built together with the activity; selectItem cases 1 to 7 swap these same instances into
	   * content_frame each time their row is picked.
	   */
	  Fragment fragment0_Home = new Fragment0_Home();
	  Fragment fragment1_Setting = new Fragment1_Setting();
	  Fragment fragment2_Favorites = new Fragment2_Favorites();
	  Fragment fragment3_Shop = new Fragment3_Shop();
	  Fragment fragment4_Search = new Fragment4_Search();
	  Fragment fragment5_Report = new Fragment5_Report();
	  Fragment fragment6_About = new Fragment6_About();
	  Fragment fragment7_OtherApp = new Fragment7_OtherApp();
	  int first=0;
	  /**
	   * Starts at -1 and is afterwards refreshed from getCheckedItemPosition, then used as an
	   * index into title and icon.
	   */
	  int mPosition = -1;
	  @Override
	protected void onPause() {
	    	// Uses the same scale animation for both the entering and the leaving side of the
	    	// transition.
	    	overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_open_scale);
	    	super.onPause();
	    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_open_scale);
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.drawer_main);
	        //set title
	        mTitle = mDrawerTitle = getTitle();
	        // Labels, icon entries and selectItem cases all share one row index; for example, row
	        // 4 pairs the fifth label with ic_search2 and fragment4_Search, so reordering one of
	        // them breaks the match.
	        title = getResources().getStringArray(R.array.Main_Menu);
	        
			//icon for drawerlayout
			icon=new int[]{R.drawable.ic_home,R.drawable.ic_setting,
	         R.drawable.ic_star,R.drawable.ic_contact_us,
	         R.drawable.ic_search2,R.drawable.ic_contact_us,
	         R.drawable.ic_about,R.drawable.ic_other,R.drawable.ic_exit};
			
			//Shenase <drawerlayout>
		    mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		    
		    //Shenase <listview_drawer>
			mDrawerList = (ListView)findViewById(R.id.listview_drawer);
		  
			//send title & icon to Main_MenuListAdapter
			mMenuAdapter = new Main_MenuListAdapter(ShowDamnoshList.this,title,icon);
		    // The list reports row positions to DrawerItemClickListener, which passes them
		    // unchanged to selectItem.
		    mDrawerList.setAdapter(mMenuAdapter);
		  
		    //listener item click
		    mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
		  
		    // Drawer toggle and shadow are set up only when the layout has a DrawerLayout; the
		    // later null checks depend on mDrawerToggle staying unset otherwise.
		    if(mDrawerLayout!=null){
		    mDrawerLayout.setDrawerShadow(R.drawable.menu_shadow,GravityCompat.END);

		    getSupportActionBar().setHomeButtonEnabled(true);
	        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	  
	        // Ties the action bar home button to the drawer; the two overrides below switch the
	        // bar between the drawer title and the checked row's title.
	        mDrawerToggle = new ActionBarDrawerToggle(this,mDrawerLayout,
	        						R.drawable.apptheme_ic_navigation_drawer,
	        						R.string.drawer_open,
	        						R.string.drawer_close){

				@Override
				public void onDrawerClosed(View view) {
		             //sync actionbar menu icon
		             mPosition=mDrawerList.getCheckedItemPosition();
		             // Shows the checked row's label again; the icon is changed only for rows
		             // other than 0, so closing on row 3 shows title[3] with ic_contact_us.
		             getSupportActionBar().setTitle(title[mPosition]);
		             if(mPosition!=0)getSupportActionBar().setIcon(icon[mPosition]);
		             // Makes the action bar rebuild its menu, so onCreateOptionsMenu runs again
		             // for the new drawer state.
		             supportInvalidateOptionsMenu();
		             super.onDrawerClosed(view);
		            
				}

				@Override
				public void onDrawerOpened(View drawerView) {
					// While the drawer is open, the bar shows the activity title and the launcher
					// icon.
					getSupportActionBar().setTitle(mDrawerTitle);
					getSupportActionBar().setIcon(R.drawable.ic_launcher);
			         supportInvalidateOptionsMenu();
					super.onDrawerOpened(drawerView);
					
				}};
			//set listener of drawerlayout to DrawerToggle
		    mDrawerLayout.setDrawerListener(mDrawerToggle);
		    }
		  //set fragment when first run application
		  if(savedInstanceState==null){
			  // 9 is not a drawer row: selectItem loads the list fragment for it and then treats
			  // it as row 0. On recreation this is skipped because the fragment manager restores
			  // the earlier content.
			  selectItem(9);
		  }
		}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// The home button toggles the drawer open or closed.
		if(item.getItemId()==android.R.id.home){
			   if(mDrawerLayout.isDrawerOpen(mDrawerList))
		        	mDrawerLayout.closeDrawer(mDrawerList);
		        else
		        	mDrawerLayout.openDrawer(mDrawerList);
		}
		if(mDrawerLayout!=null){
		    // action_show_drawer comes from the menu inflated in onCreateOptionsMenu and toggles
		    // the drawer the same way.
		    if(item.getItemId()==R.id.action_show_drawer)
		    	if(mDrawerLayout.isDrawerOpen(mDrawerList))
		        	mDrawerLayout.closeDrawer(mDrawerList);
		        else
		        	mDrawerLayout.openDrawer(mDrawerList);
		    
		}
		return super.onOptionsItemSelected(item);
	}
	 private class DrawerItemClickListener implements ListView.OnItemClickListener{

		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		      // Rows 0 to 8 map directly onto the cases of selectItem.
		      selectItem(position); //select item of list
		    }
		  }
	 
	 private void selectItem(int position) {
		    	// One transaction per call; its enter and exit animations apply to whichever
		    	// replace the switch adds.
		    	FragmentManager fragmentManager = getSupportFragmentManager();
		    	FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.setCustomAnimations(R.anim.enter,R.anim.exit);
		    	switch (position){
			    	case 0:
			    		// Row 0 finishes this activity and starts MainActivity; the transaction
			    		// below is still committed, but it holds no change.
			    		Intent intent = new Intent(this,MainActivity.class);
			    		this.finish();
			    		startActivity(intent);
			    		break;
			    	case 1:
			    		first=0;
			    		ft.replace(R.id.content_frame,fragment1_Setting); 
			    		break;
			    	case 2:
			    		first=0;
			    		ft.replace(R.id.content_frame,fragment2_Favorites); 
			    		break;
			    	case 3:
			    		first=0;
			    		ft.replace(R.id.content_frame,fragment3_Shop); 
			    		break;
			    	case 4:
			    		first=0;
			    		ft.replace(R.id.content_frame,fragment4_Search); 
			    		break;
			    	case 5:
			    		first=0;
			    		ft.replace(R.id.content_frame,fragment5_Report); 
			    		break;
			    	case 6:
			    		first=0;
			    		ft.replace(R.id.content_frame,fragment6_About); 
			    		break;
			    	case 7:
			    		first=0;
			    		ft.replace(R.id.content_frame,fragment7_OtherApp); 
			    		break;
			    	case 8:
			    		first=0;
			    		// Row 8 finishes this activity without starting another.
			    		finish();
			    		break;
			    	case 9:
			    		first=1;
			    		ft.replace(R.id.content_frame,damnoshFragment); 
			    		// Remapped to 0 so the steps below check row 0 and show title[0], and the
			    		// icon change is skipped.
			    		position=0;
			    		break;
		    	}
		    	// Commits even when the switch added nothing, as in cases 0 and 8.
		    	ft.commit();

		        // update selected item then close drawerlayout

		        mDrawerList.setItemChecked(position, true);
		        // Goes through the setTitle override, which keeps mTitle and the action bar title
		        // in step.
		        setTitle(title[position]);
		        // Re-read from the list so that mPosition matches what onDrawerClosed and
		        // onBackPressed will later see.
		        mPosition=mDrawerList.getCheckedItemPosition();
		        // Icons change only for rows 1 to 8; row 0, including the first list load, keeps
		        // the current icon.
		        if(mPosition!=0)getSupportActionBar().setIcon(icon[mPosition]);
		        if(mDrawerLayout!=null)
		        mDrawerLayout.closeDrawer(mDrawerList);

		      }
	 
	 @Override
	protected void onPostCreate(Bundle savedInstanceState) {

		    super.onPostCreate(savedInstanceState);
		    // The toggle exists only when a DrawerLayout was found; syncState aligns its indicator
		    // with the restored drawer state.
		    if(mDrawerLayout!=null)
		    	mDrawerToggle.syncState(); //sync the toggle state after onRestoreInstanceState has occurred
			
		  }
	 
	 @Override
	public void onConfigurationChanged(Configuration newConfig) {
	 super.onConfigurationChanged(newConfig);
	 if(mDrawerLayout!=null)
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
			if(mDrawerLayout!=null){
		    // The drawer menu item is inflated only when a drawer exists, so action_show_drawer
		    // never appears without one.
		    getSupportMenuInflater().inflate(R.menu.main, menu);
			}
		    return super.onCreateOptionsMenu(menu);
		}

	
		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			if(mDrawerLayout!=null){
			    // The hardware menu key toggles the drawer, like the action bar buttons do.
			    if (keyCode == KeyEvent.KEYCODE_MENU) {
			    	if(mDrawerLayout.isDrawerOpen(mDrawerList))
			        	mDrawerLayout.closeDrawer(mDrawerList);
			        else
			        	mDrawerLayout.openDrawer(mDrawerList);
			    }
			}
			return super.onKeyUp(keyCode, event);
		}
		
		@Override
		public void onBackPressed() {
			// When the checked row is 0 (the list itself), back opens MainActivity; any other row
			// relaunches this activity, which returns the user to the list. In both cases the
			// default back handling then closes this instance.
			if(mDrawerList.getCheckedItemPosition()==0){
			Intent intent = new Intent(this, MainActivity.class);
    		startActivity(intent);
    		super.onBackPressed();
			}
			else{
			Intent intent = new Intent(this,ShowDamnoshList.class);
			startActivity(intent);
			super.onBackPressed();}
		}
}
