/*
 * Shows one record from the database, chosen by the shared Variable.ID, as a list of title and
 * value rows, and lets the user share it or mark it as a favourite. onCreate opens the database,
 * copies the record's values into mContent and closes the cursor. The database itself stays open
 * until onDestroy, because the options menu and its click handler read and write the favourite
 * flag through it. The share intent is built from mContent, so onCreate has to fill it before the
 * menu is created.
 */
package com.obreno.drugpro;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;

public class ShowBimarestanInfo extends SherlockActivity {
	ListView LV_Info;
	String[] mTitle,mContent;
	Cursor BimarestanInfo;
	SQLiteDB db;
	ViewInfo_ListAdapter adapter;
	private ShareActionProvider mShareActionProvider;
	
	/**
	 * Menu item id for the favourite toggle that onCreateOptionsMenu adds and
	 * onOptionsItemSelected matches; it has to differ from the ids in R.menu.view_info and from
	 * android.R.id.home.
	 */
	private static final int act_fav=1;
	
	@Override
	protected void onPause() {
        // Applies the enter and exit animations to the transition away from this screen.
        overridePendingTransition(R.anim.enter, R.anim.exit); // Animation
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate; it stays open until now because the favourite
		// checks in the menu callbacks still use it.
		db.close();
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.enter, R.anim.exit); // Animation
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_info);
		
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// db object
		db=new SQLiteDB(getApplicationContext());
		
		// Variable.ID is set by the screen that launched this one, for example the list fragment's
		// row click, before startActivity is called.
		BimarestanInfo=db.getBimarestanByID(Variable.ID);
		
		mTitle=getResources().getStringArray(R.array.bimarestanTitle);
		// Slots 0 to 3 hold Name, City, Address and Tell, and ViewInfo_ListAdapter pairs each one
		// with the entry at the same index of mTitle.
		mContent=new String[4];
		
		// Moves to the first returned row; only this one row is read.
		BimarestanInfo.moveToNext();
		getSupportActionBar().setTitle(BimarestanInfo.getString(BimarestanInfo.getColumnIndex("Name")));
		mContent[0]=BimarestanInfo.getString(BimarestanInfo.getColumnIndex("Name"));
		mContent[1]=BimarestanInfo.getString(BimarestanInfo.getColumnIndex("City"));
		mContent[2]=BimarestanInfo.getString(BimarestanInfo.getColumnIndex("Address"));
		mContent[3]=BimarestanInfo.getString(BimarestanInfo.getColumnIndex("Tell"));
		// The values have already been copied out, so the cursor can be closed before the list is
		// built.
		BimarestanInfo.close();
		
		LV_Info=(ListView)findViewById(R.id.LV_ViewInfo);
		adapter=new ViewInfo_ListAdapter(getApplicationContext(), mTitle,mContent);
		LV_Info.setAdapter(adapter);
	}
	
	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		getSupportMenuInflater().inflate(R.menu.view_info, menu);

        // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.action_share);
		
        mShareActionProvider = (ShareActionProvider) item.getActionProvider();

        // Set a Share Intent
        Intent intent = getDefaultShareIntent();
        if (intent != null) {
            mShareActionProvider.setShareIntent(intent);
        }
        
        // Add a fav button to actionBar
        MenuItem favItem=menu.add(0, act_fav, 0, getText(R.string.fav).toString());
        favItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // CheckFav for icon
		if (db.getFavBimarestan(Variable.ID)==1) 
			favItem.setIcon(R.drawable.fav_on);
		else
			favItem.setIcon(R.drawable.fav_off);
        
		return super.onCreateOptionsMenu(menu);
	}
	
    /** Returns a share intent */
    private Intent getDefaultShareIntent() {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, mContent[0]);
        // The body joins city, address and phone with single spaces, so City "A", Address "B" and
        // Tell "C" give "A B C"; the name goes in the subject.
        intent.putExtra(Intent.EXTRA_TEXT, mContent[1]+" " +mContent[2]+" " +mContent[3] );
        return intent;
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) 
			finish();
		else if (item.getItemId()==act_fav) {
			// Reads the flag fresh from the database instead of from the icon, writes the opposite
			// value (1 becomes 0, anything else becomes 1), then swaps the icon to match.
			if (db.getFavBimarestan(Variable.ID)==1) {
				db.setFavoritBimarestan(Variable.ID, 0);
				item.setIcon(R.drawable.fav_off);
			}
			else{
				db.setFavoritBimarestan(Variable.ID, 1);
				item.setIcon(R.drawable.fav_on);
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
