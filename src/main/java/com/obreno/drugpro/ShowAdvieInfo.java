/*
 * Reads one remedy row in onCreate, copies four columns into mContent, and pairs them with the
 * advieTitle labels in a ViewInfo_ListAdapter. The database helper stays open for the activity's
 * lifetime because the favourite action reads and writes it, and onDestroy closes it. The share
 * intent is built once, when the menu is created, from the same mContent.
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

/**
 * Shows the Name, Tozih, khavas and mazerat fields of the remedy whose ID is in Variable.ID, with
 * share and favourite actions.
 */
public class ShowAdvieInfo extends SherlockActivity {

	SQLiteDB db;
	Cursor AdvieInfo;
	String[] mTitle;
	String[] mContent;
	ListView LV_Info;
	ViewInfo_ListAdapter adapter;
	private ShareActionProvider mShareActionProvider;
	private static final int act_fav = Menu.FIRST;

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
		AdvieInfo = db.getAdvieByID(Variable.ID);

		mTitle = getResources().getStringArray(R.array.advieTitle);
		// Holds one slot per column read below. The adapter counts rows from the titles, so
		// advieTitle must have no more than four entries.
		mContent = new String[4];

		// Moves to the first row. The reads below need a current row, so Variable.ID must match a
		// remedy.
		AdvieInfo.moveToNext();
		mContent[0] = AdvieInfo.getString(AdvieInfo.getColumnIndex("Name"));
		mContent[1] = AdvieInfo.getString(AdvieInfo.getColumnIndex("Tozih"));
		mContent[2] = AdvieInfo.getString(AdvieInfo.getColumnIndex("khavas"));
		mContent[3] = AdvieInfo.getString(AdvieInfo.getColumnIndex("mazerat"));
		// The cursor is closed right after copying, and later code uses only mContent.
		AdvieInfo.close();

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
		mShareActionProvider.setShareIntent(getDefaultShareIntent());

		item = menu.add(Menu.NONE, act_fav, 0, getText(R.string.fav)
				.toString());
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		// Only a stored 1 means favourite. Any other value shows the off icon.
		if (db.getFavAdvie(Variable.ID) == 1) {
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
		// The subject is the name. The body is the description, properties and cautions joined by
		// single spaces.
		intent.putExtra(Intent.EXTRA_TEXT, mContent[1] + " " + mContent[2] + " " + mContent[3]);
		return intent;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else if (item.getItemId() == act_fav) {
			// Toggles from the stored flag rather than the icon, so each tap writes the opposite
			// of the database value and resets the icon to match.
			if (db.getFavAdvie(Variable.ID) == 1) {
				db.setFavoritAdvie(Variable.ID, 0);
				item.setIcon(R.drawable.fav_off);
			} else {
				db.setFavoritAdvie(Variable.ID, 1);
				item.setIcon(R.drawable.fav_on);
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
