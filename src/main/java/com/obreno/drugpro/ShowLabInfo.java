/*
 * Copies every matching row into two arrays of equal length in onCreate, and ViewInfo_ListAdapter
 * shows them as title and content pairs. The helper stays open for the favourite action, which
 * reads getFavLab and writes setFavoritLab, and onDestroy closes it. The share text is built from
 * the same arrays when the menu is created.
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
 * Shows the labContent rows of the lab test whose id is in Variable.ID, each its title and
 * content, with share and favourite actions.
 */
public class ShowLabInfo extends SherlockActivity {

	SQLiteDB db;
	Cursor LabInfo;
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
		LabInfo = db.getLabByID(Variable.ID);

		// Both arrays take the cursor's count. Three rows give length 3, and i ends at 3; an id
		// with no rows gives an empty list and empty share text.
		mTitle = new String[LabInfo.getCount()];
		mContent = new String[LabInfo.getCount()];
		int i = 0;
		while (LabInfo.moveToNext()) {
			mTitle[i] = LabInfo.getString(LabInfo.getColumnIndex("title"));
			mContent[i] = LabInfo.getString(LabInfo.getColumnIndex("content"));
			i++;
		}
		// Closed after copying. The screen, share text and adapter use only the arrays.
		LabInfo.close();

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
		// Only a stored 1 shows the on icon.
		if (db.getFavLab(Variable.ID) == 1) {
			item.setIcon(R.drawable.fav_on);
		} else {
			item.setIcon(R.drawable.fav_off);
		}

		return super.onCreateOptionsMenu(menu);
	}

	private Intent getDefaultShareIntent() {
		StringBuilder text = new StringBuilder();
		// Each row adds its title and content on separate lines. Rows A/a and B/b give A, newline,
		// a, newline, B, newline, b, newline.
		for (int i = 0; i < mTitle.length; i++) {
			text.append(mTitle[i]).append("\n").append(mContent[i]).append("\n");
		}
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The subject is the fixed share string, not the test's name, because this screen has no
		// single name field.
		intent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.share).toString());
		intent.putExtra(Intent.EXTRA_TEXT, text.toString());
		return intent;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up just finishes, returning to the screen below.
			finish();
		} else if (item.getItemId() == act_fav) {
			// Toggles from the stored flag, so the icon is reset to the database value on each
			// tap.
			if (db.getFavLab(Variable.ID) == 1) {
				db.setFavoritLab(Variable.ID, 0);
				item.setIcon(R.drawable.fav_off);
			} else {
				db.setFavoritLab(Variable.ID, 1);
				item.setIcon(R.drawable.fav_on);
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
