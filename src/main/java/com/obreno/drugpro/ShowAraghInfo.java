/*
 * Shows one record from getAraghByID, chosen by the shared static Variable.ID, as title/content
 * pairs in a ListView. It also lets the user share the record or toggle its favorite flag.
 * onCreate reads the Name, Tabiat and Content columns into mContent and pairs them with the
 * araghTitle string array. The action bar menu builds a plain-text share intent from those values.
 * The database stays open until onDestroy, because the favorite item queries and updates it on
 * every menu build and tap.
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

public class ShowAraghInfo extends SherlockActivity {

	SQLiteDB db;
	Cursor AraghInfo;
	String[] mTitle;
	String[] mContent;
	ListView LV_Info;
	ViewInfo_ListAdapter adapter;
	private ShareActionProvider mShareActionProvider;
	/**
	 * Item id for the favorite action, added by code rather than taken from the menu resource; it
	 * is matched in onOptionsItemSelected.
	 */
	private static final int act_fav = Menu.FIRST;

	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.enter, R.anim.exit);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Closed here rather than in onCreate, because onCreateOptionsMenu and
		// onOptionsItemSelected still call getFavAragh and setFavoritAragh.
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
		AraghInfo = db.getAraghByID(Variable.ID);

		mTitle = getResources().getStringArray(R.array.araghTitle);
		// Three slots, in the order Name, Tabiat, Content; these line up index by index with the
		// araghTitle entries passed to the adapter.
		mContent = new String[3];

		// Moves from before-first to the first row; the getString calls below read that row.
		AraghInfo.moveToNext();
	
		mContent[0] = AraghInfo.getString(AraghInfo.getColumnIndex("Name"));
		mContent[1] = AraghInfo.getString(AraghInfo.getColumnIndex("Tabiat"));
		mContent[2] = AraghInfo.getString(AraghInfo.getColumnIndex("Content"));
		// Only the cursor is closed; db stays open for the favorite queries.
		AraghInfo.close();

		getSupportActionBar().setTitle(mContent[0]);

		LV_Info = (ListView) findViewById(R.id.LV_ViewInfo);
		adapter = new ViewInfo_ListAdapter(getApplicationContext(), mTitle,
				mContent);
		LV_Info.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getSupportMenuInflater().inflate(R.menu.view_info, menu);

		MenuItem item = menu.findItem(R.id.action_share);
		mShareActionProvider = (ShareActionProvider) item.getActionProvider();
		Intent intent = getDefaultShareIntent();
		if (intent != null) {
			mShareActionProvider.setShareIntent(intent);
		}

		item = menu.add(Menu.NONE, act_fav, 0, getText(R.string.fav)
				.toString());
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		// The icon reflects the stored flag: 1 shows fav_on, and any other value shows fav_off.
		if (db.getFavAragh(Variable.ID) == 1) {
			item.setIcon(R.drawable.fav_on);
		} else {
			item.setIcon(R.drawable.fav_off);
		}

		return super.onCreateOptionsMenu(menu);
	}

	private Intent getDefaultShareIntent() {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, mContent[0]);
		// Subject is the name; the body joins Tabiat and Content with one space, so "A" and "B"
		// become "A B".
		intent.putExtra(Intent.EXTRA_TEXT, mContent[1] + " " + mContent[2]);

		return intent;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else if (item.getItemId() == act_fav) {
			// Toggles by reading the current flag rather than tracking it in memory: a stored 1
			// becomes 0 with fav_off, and anything else becomes 1 with fav_on.
			if (db.getFavAragh(Variable.ID) == 1) {
				db.setFavoritAragh(Variable.ID, 0);
				item.setIcon(R.drawable.fav_off);
			} else {
				db.setFavoritAragh(Variable.ID, 1);
				item.setIcon(R.drawable.fav_on);
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
