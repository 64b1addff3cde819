/*
 * Shows one record picked by the shared Variable.ID as title and value rows, with share and
 * favourite actions in the action bar. onCreate copies the Name and Content columns into mContent,
 * sets the bar title from the name and closes the cursor. The database stays open until onDestroy
 * for the favourite reads and writes done from the menu callbacks. The share intent and the list
 * both read mContent, so it is filled before the menu is built.
 */
package com.obreno.drugpro;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;

public class ShowDamnoshInfo extends SherlockActivity {
	ListView LV_Info;
	String[] mTitle,mContent;
	Cursor DamnoshInfo;
	SQLiteDB db;
	ViewInfo_ListAdapter adapter;
	private ShareActionProvider mShareActionProvider;
	/**
	 * Id of the favourite item added in code; onOptionsItemSelected matches it to tell a favourite
	 * tap apart from the home button.
	 */
	private static final int act_fav=1;
	
	@Override
	protected void onPause() {
        overridePendingTransition(R.anim.enter, R.anim.exit); // Animation
		super.onPause();
	}
	
	
	
	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate; closing it earlier would break the favourite
		// lookups in onCreateOptionsMenu and onOptionsItemSelected.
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

		DamnoshInfo=db.getDamnoshByID(Variable.ID);
		
		mTitle=getResources().getStringArray(R.array.damnoshTitle);
		// Index 0 holds Name and index 1 holds Content, paired by index with the titles in
		// R.array.damnoshTitle.
		mContent=new String[2];
		
		// Only the first returned row is used.
		DamnoshInfo.moveToNext();
		mContent[0]=DamnoshInfo.getString(DamnoshInfo.getColumnIndex("Name"));
		mContent[1]=DamnoshInfo.getString(DamnoshInfo.getColumnIndex("Content"));
		DamnoshInfo.close();
		
		// Uses the copied name, so it still works after the cursor has been closed.
		getSupportActionBar().setTitle(mContent[0]);
		
		LV_Info=(ListView)findViewById(R.id.LV_ViewInfo);
		adapter=new ViewInfo_ListAdapter(getApplicationContext(), mTitle,mContent);
		LV_Info.setAdapter(adapter);
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		getSupportMenuInflater().inflate(R.menu.view_info, menu);

		// Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.action_share);
		
		// Fetch and store ShareActionProvider
        mShareActionProvider = (ShareActionProvider) item.getActionProvider();

        // Set a Share Intent
        Intent intent = getDefaultShareIntent();
        if (intent != null) {
            mShareActionProvider.setShareIntent(intent);
        }
        
        // Add a fav button to actionBar
        MenuItem favItem=menu.add(0, act_fav, 0, getText(R.string.fav).toString());
        // The stored favourite flag chooses the icon: 1 shows fav_on, and any other value shows
        // fav_off.
        favItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // CheckFav for icon
		if (db.getFavDamnosh(Variable.ID)==1) 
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
        // The subject is the name and the body is the whole Content text.
        intent.putExtra(Intent.EXTRA_TEXT, mContent[1]);
        return intent;
    }
	
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) 
			finish();
		else if (item.getItemId()==act_fav) {
			// Toggles from the value stored in the database, not from the icon, writing 0 when it
			// was 1 and 1 otherwise, then updates the icon to match.
			if (db.getFavDamnosh(Variable.ID)==1) {
				db.setFavoritDamnosh(Variable.ID, 0);
				item.setIcon(R.drawable.fav_off);
			}
			else{
				db.setFavoritDamnosh(Variable.ID, 1);
				item.setIcon(R.drawable.fav_on);
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
