/*
 * Shows one fruit record, chosen through the shared Variable.ID, as a list of titled fields, with
 * an action to share it as plain text and one to toggle its favorite flag. onCreate loads the row
 * into mContent. The menu callbacks then read mContent and query the database, which stays open
 * until onDestroy.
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

public class ShowFruitInfo extends SherlockActivity {
	SQLiteDB db;
	Cursor FruitInfo;
	ListView LV_Info;
	ViewInfo_ListAdapter adapter;
	String[] mTitle, mContent;

	private ShareActionProvider mShareActionProvider;

	/**
	 * Item id passed to menu.add and matched in onOptionsItemSelected to recognize the favorite
	 * action.
	 */
	private static final int act_fav = 1;

	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.enter, R.anim.exit);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The database is closed here, not in onCreate, because the menu callbacks keep reading
		// and writing the favorite flag while the activity is alive.
		db.close();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(R.anim.enter, R.anim.exit);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.view_info);
		this.getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		db = new SQLiteDB(getApplicationContext());
		FruitInfo = db.getFruitByID(Variable.ID);
		mTitle = getResources().getStringArray(R.array.fruit_title);

		// Moves to the first row; the read below expects the query for Variable.ID to return a
		// row.
		FruitInfo.moveToNext();

		// Paired by index with mTitle in the adapter; index 0 also becomes the action bar title
		// and share subject, and index 1 becomes the share text.
		mContent = new String[3];
		mContent[0] = FruitInfo.getString(FruitInfo
				.getColumnIndex("title"));
		mContent[1] = FruitInfo.getString(FruitInfo
				.getColumnIndex("content"));
		FruitInfo.close();

		getSupportActionBar().setTitle(mContent[0]);
		LV_Info = (ListView) findViewById(R.id.LV_ViewInfo);
		adapter = new ViewInfo_ListAdapter(getApplicationContext(), mTitle,
				mContent);
		LV_Info.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.view_info, menu);
		MenuItem item = menu.findItem(R.id.action_share);

		// Fetch and store ShareActionProvider
		mShareActionProvider = (ShareActionProvider) item.getActionProvider();
		Intent shareIntent = getDefaultShareIntent();
		if (shareIntent != null) {
			mShareActionProvider.setShareIntent(shareIntent);
		}

		MenuItem fav = menu.add(0, act_fav, 0, this.getText(R.string.fav)
				.toString());
		fav.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		// A stored value of 1 marks a favorite; any other value shows the off icon.
		if (db.getFavFruit(Variable.ID) == 1)
			fav.setIcon(R.drawable.fav_on);
		else
			fav.setIcon(R.drawable.fav_off);

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Reads mContent, so it must run after onCreate has filled it.
	 */
	private Intent getDefaultShareIntent() {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, mContent[0]);
		i.putExtra(Intent.EXTRA_TEXT, mContent[1]);
		return i;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else if (item.getItemId() == act_fav) {
			// Writes the opposite of the stored flag and swaps the icon to match, so the icon
			// always reflects the value just saved.
			if (db.getFavFruit(Variable.ID) == 1) {
				db.setFavoritFruit(Variable.ID, 0);
				item.setIcon(R.drawable.fav_off);
			} else {
				db.setFavoritFruit(Variable.ID, 1);
				item.setIcon(R.drawable.fav_on);
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
