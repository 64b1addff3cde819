/*
 * Shows the drugs of one category. onCreate reads the category id from the "cat" extra, puts the
 * category's Persian name in the title view and the category's drugs in a list, and tapping a row
 * opens ShowDrug with that drug's id. Both cursors and the database are closed once onCreate has
 * copied what it needs, so the list holds only plain maps.
 */
package com.obreno.drugpro;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryList extends Activity {

	/**
	 * Drug ids in row order: ID[pos] is the id for list position pos, because the ids and the rows
	 * are filled in the same loop over the cursor.
	 */
	int[] ID;
	String[] from = { "title", "subTitle", "image" };
	int[] to = { R.id.title, R.id.subTitle, R.id.image };
	AdapterView.OnItemClickListener showDrug = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
			Intent intent = new Intent(getApplicationContext(), ShowDrug.class);
			intent.putExtra("id", ID[pos]);
			startActivity(intent);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_list);
		// A missing extra gives category 0.
		int Category = this.getIntent().getIntExtra("cat", 0);
		SQLiteDB db = new SQLiteDB(getApplicationContext());
		Cursor drugCategory = db.getByCategory(Category);
		ID = new int[drugCategory.getCount()];
		TextView TV_categoryTitle = (TextView) findViewById(R.id.TV_categoryTitle);
		Cursor categoryName = db.getCategoryById(Category);
		// Only the first row of the category lookup is read.
		categoryName.moveToNext();
		TV_categoryTitle.setText(categoryName.getString(categoryName
				.getColumnIndex("CatPersianName")));
		ArrayList<HashMap<String, String>> mList = new ArrayList<HashMap<String, String>>();
		int index = 0;
		while (drugCategory.moveToNext()) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("title",
					drugCategory.getString(drugCategory.getColumnIndex("DrName")));
			map.put("image", Integer.toString(R.drawable.ic_dricon));
			// index moves in step with mList.add, so a category with 3 drugs fills ID[0] to ID[2]
			// for rows 0 to 2.
			ID[index] = drugCategory.getInt(drugCategory.getColumnIndex("DrId"));
			mList.add(map);
			index++;
		}
		drugCategory.close();
		categoryName.close();
		db.close();
		SimpleAdapter adapter = new SimpleAdapter(getApplicationContext(), mList, R.layout.row2, from, to);
		ListView listView = (ListView) findViewById(R.id.LV_category);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(showDrug);
	}

	public void back(View v) {
		finish();
	}


}
