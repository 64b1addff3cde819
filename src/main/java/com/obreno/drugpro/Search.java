/*
 * Live drug search. Every change to the text field runs db.Search on the whole current text,
 * rebuilds the title and id arrays from the result and replaces the list's adapter, so the list
 * shows the result for the latest text. Tapping a row opens ShowDrug with the id stored at that
 * row's position.
 */
package com.obreno.drugpro;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Search extends Activity {

	EditText et;
	SQLiteDB db;
	ListView listView;
	private List<HashMap<String, String>> mList;
	String[] title;
	int[] Drug_ID;
	SimpleAdapter adapter;
	Intent intent;

	String[] from = { "title", "subTitle", "image" };
	int[] to = { R.id.title, R.id.subTitle, R.id.image };

	TextWatcher showSearch = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Queries with the field's full text rather than the changed span, so the cursor holds
			// the complete result set for the current text.
			Cursor drugCursor = db.Search(et.getText().toString());
			title = new String[drugCursor.getCount()];
			Drug_ID = new int[drugCursor.getCount()];
			int index = 0;
			while (drugCursor.moveToNext()) {
				title[index] = drugCursor.getString(drugCursor
						.getColumnIndex("PrEnglishName"));
				// fall back to the Persian name when there is no English one
				if (title[index] == null || title[index].isEmpty())
					title[index] = drugCursor.getString(drugCursor
							.getColumnIndex("PrPersianName"));
				// PrDrId is kept at the same index as the row's title, which is how showDrug maps
				// a tapped position to a drug.
				Drug_ID[index] = drugCursor.getInt(drugCursor
						.getColumnIndex("PrDrId"));
				index++;
			}
			drugCursor.close();

			mList = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < title.length; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", title[i]);
				map.put("image", Integer.toString(R.drawable.ic_drug));
				mList.add(map);
			}
			// A new adapter is built on every change, and Drug_ID is replaced at the same time, so
			// the listener never pairs old ids with new rows.
			adapter = new SimpleAdapter(getApplicationContext(), mList, R.layout.row1,
					from, to);

			listView = (ListView) findViewById(R.id.LV_search);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(showDrug);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	AdapterView.OnItemClickListener showDrug = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
			Intent intent = new Intent(getApplicationContext(), ShowDrug.class);
			intent.putExtra("id", Drug_ID[pos]);
			startActivity(intent);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		et = (EditText) findViewById(R.id.et_search);
		// The database must be opened before the watcher is attached, since the first text change
		// queries it.
		db = new SQLiteDB(getApplicationContext());
		et.addTextChangedListener(showSearch);
	}
	
	public void back(View v) {
		finish();
	}

}
