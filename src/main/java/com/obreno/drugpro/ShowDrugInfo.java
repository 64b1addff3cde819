/*
 * Shows the details of the drug whose id is in Variable.ID. onCreate reads that row into mContent
 * and pairs it with the drug_title labels in a ViewInfo_ListAdapter. The options menu adds a share
 * action that sends the name and usage, plus a favourite item that flips the drug's favourite flag
 * in the database and swaps its icon. The database stays open for the whole activity because the
 * menu code queries it, and it is closed in onDestroy.
 */
package com.obreno.drugpro;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;

public class ShowDrugInfo extends SherlockActivity {
	
	Cursor DrugInfo;
	ListView LV_Info;
	ViewInfo_ListAdapter adapter;
	String [] mTitle,mContent;
	SQLiteDB db;
	private ShareActionProvider mShareActionProvider;
	/**
	 * The id of the favourite item, added in code and matched in onOptionsItemSelected.
	 */
	private static final int act_fav=1;
	
	@Override
    protected void onPause() {
    	overridePendingTransition(R.anim.enter,R.anim.exit);
        super.onPause();
    }

	@Override
	protected void onDestroy() {
		db.close();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(R.anim.enter,R.anim.exit);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_info);
		RelativeLayout RL_tabligh = (RelativeLayout)findViewById(R.id.RL_tabligh);
		RL_tabligh.setVisibility(View.VISIBLE);
		
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		db = new SQLiteDB(getApplicationContext());
		DrugInfo = db.getDrugById(Variable.ID);
		
		mTitle = getResources().getStringArray(R.array.drug_title);
		// Twelve slots are made, but only indices 0 to 10 are filled below, so slot 11 stays null.
		mContent = new String[12];
		
		// Moves from before the first row to the first row. Only that one row is read.
		DrugInfo.moveToNext();
		getSupportActionBar().setTitle(DrugInfo.getString(DrugInfo.getColumnIndex("DrName")));
		mContent[0] = DrugInfo.getString(DrugInfo.getColumnIndex("DrName"));
		mContent[1] = DrugInfo.getString(DrugInfo.getColumnIndex("DrUsage"));
		mContent[2] = DrugInfo.getString(DrugInfo.getColumnIndex("DrMechanism"));
		mContent[3] = DrugInfo.getString(DrugInfo.getColumnIndex("DrPharmaco"));
		mContent[4] = DrugInfo.getString(DrugInfo.getColumnIndex("DrNoUsage"));
		mContent[5] = DrugInfo.getString(DrugInfo.getColumnIndex("DrAvarez"));
		mContent[6] = DrugInfo.getString(DrugInfo.getColumnIndex("DrWarning"));
		mContent[7] = DrugInfo.getString(DrugInfo.getColumnIndex("DrTadakhol"));
		mContent[8] = DrugInfo.getString(DrugInfo.getColumnIndex("DrNotes"));
		mContent[9] = DrugInfo.getString(DrugInfo.getColumnIndex("DrMeghdarMasraf"));
		mContent[10] = DrugInfo.getString(DrugInfo.getColumnIndex("DrAshkal"));
		DrugInfo.close();
		
		LV_Info = (ListView) findViewById(R.id.LV_ViewInfo);
		adapter = new ViewInfo_ListAdapter(getApplicationContext(), mTitle, mContent);
		LV_Info.setAdapter(adapter);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.view_info, menu);
		MenuItem item2 = menu.findItem(R.id.action_share);
		// The share provider takes its intent right away, and the intent is built from mContent,
		// which onCreate has already filled.
		mShareActionProvider = (ShareActionProvider) item2.getActionProvider();
		Intent intent = getDefaultShareIntent();
		if(intent!=null)
			mShareActionProvider.setShareIntent(intent);
		
		MenuItem item = menu.add(0, act_fav, 0, getText(R.string.fav).toString());
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		// A stored flag of 1 shows fav_on; any other value shows fav_off.
		if(db.getFavDrug(Variable.ID) == 1)
			item.setIcon(R.drawable.fav_on);
		else
			item.setIcon(R.drawable.fav_off);
		
	    return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * The subject is the drug name (mContent[0]) and the body is its usage text (mContent[1]).
	 */
	private Intent getDefaultShareIntent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, mContent[0]);
		intent.putExtra(Intent.EXTRA_TEXT, mContent[1]);
		return intent;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
        	finish();
        }else if(item.getItemId() == act_fav){
        	// Flips the flag: 1 becomes 0. Any other value, such as 0, becomes 1. The icon is
        	// updated to match without rebuilding the menu.
        	if(db.getFavDrug(Variable.ID) == 1){
        		db.setFavoritDrug(Variable.ID, 0);
        		item.setIcon(R.drawable.fav_off);
        	}else{
        		db.setFavoritDrug(Variable.ID, 1);
        		item.setIcon(R.drawable.fav_on);
        	}
        	    
        }
	
        return super.onOptionsItemSelected(item);
    }

}
