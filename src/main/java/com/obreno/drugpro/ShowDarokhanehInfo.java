/*
 * Shows the details of the record whose ID is in Variable.ID as a list that pairs each
 * darokhaneTitle label with a column value, and lets the user share the record or toggle its
 * favourite flag. onCreate reads the row once and closes the cursor. It keeps db open until
 * onDestroy because the menu callbacks query and update the favourite flag.
 */
package com.obreno.drugpro;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;

public class ShowDarokhanehInfo extends SherlockActivity{
	/**
	 * Menu.FIRST serves as the item ID of the favourite button so that onOptionsItemSelected can
	 * recognise it.
	 */
	private static final int act_fav = Menu.FIRST;
	String[] mTitle;
    String[] mContent;
    ListView LV_Info;
    Cursor DarokhanehInfo;
    ViewInfo_ListAdapter adapter;
    SQLiteDB db;
    private ShareActionProvider mShareActionProvider;
    
    @Override
	protected void onPause() {
		overridePendingTransition(R.anim.enter, R.anim.exit);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		db.close();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    overridePendingTransition(R.anim.enter, R.anim.exit);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_info);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		db = new SQLiteDB(getApplicationContext());
		DarokhanehInfo = db.getDarokhaneByID(Variable.ID);
		
		mTitle = getResources().getStringArray(R.array.darokhaneTitle);
		// Five slots, filled in the order of the title array entries they are shown against.
		mContent = new String[5];
		
		// Moves to the first row; the code assumes the ID matches at least one record.
		DarokhanehInfo.moveToNext();
		// The Founder column is used both as the header title and as mContent[2].
		getSupportActionBar().setTitle(DarokhanehInfo.getString(DarokhanehInfo.getColumnIndex("Founder"))); 
		mContent[0] = DarokhanehInfo.getString(DarokhanehInfo.getColumnIndex("Specific"));
		mContent[1] = DarokhanehInfo.getString(DarokhanehInfo.getColumnIndex("City"));
		mContent[2] = DarokhanehInfo.getString(DarokhanehInfo.getColumnIndex("Founder"));
		mContent[3] = DarokhanehInfo.getString(DarokhanehInfo.getColumnIndex("Address"));
		mContent[4] = DarokhanehInfo.getString(DarokhanehInfo.getColumnIndex("Name"));
		DarokhanehInfo.close();
		
		LV_Info = (ListView) findViewById(R.id.LV_ViewInfo);
        adapter = new ViewInfo_ListAdapter(getApplicationContext(),mTitle,mContent);
        LV_Info.setAdapter(adapter);
        
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Locate MenuItem with ShareActionProvider
		getSupportMenuInflater().inflate(R.menu.view_info, menu);
		MenuItem item = menu.findItem(R.id.action_share);
		mShareActionProvider = (ShareActionProvider) item.getActionProvider();

		// Set the share intent of the share action provider.
		Intent intent = getDefaultShareIntent();
		if (intent != null) {
			mShareActionProvider.setShareIntent(intent);
		}
		
		MenuItem item2 = menu.add(Menu.NONE, act_fav, Menu.NONE, getText(R.string.fav).toString());
		item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				
		// The icon reflects the stored flag: 1 shows the on icon, and any other value shows the
		// off icon.
		if(db.getFavDarokhane(Variable.ID) == 1 ){
			item2.setIcon(R.drawable.fav_on);
		} else {
			item2.setIcon(R.drawable.fav_off);
		}
		
		
		return super.onCreateOptionsMenu(menu);
	}

	private Intent getDefaultShareIntent() {
		
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The subject is the Specific column, and the body is Address and Name joined by a space.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, mContent[0]);
        sendIntent.putExtra(Intent.EXTRA_TEXT, mContent[3]+" "+mContent[4]);
        return sendIntent;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else if(item.getItemId() == act_fav){
			
			// Flips the stored flag between 1 and 0 and updates the icon to match, so the next
			// menu build reads the same state from the database.
			if(db.getFavDarokhane(Variable.ID) == 1 ){
				db.setFavoritDarokhane(Variable.ID, 0);
				item.setIcon(R.drawable.fav_off);
			} else {
				db.setFavoritDarokhane(Variable.ID, 1);
				item.setIcon(R.drawable.fav_on);
			}
			
		}
		return super.onOptionsItemSelected(item);
	}
	
}
