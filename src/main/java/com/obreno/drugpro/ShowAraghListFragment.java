/*
 * Fills a ListView with every row from getAllAragh(), and opens ShowAraghInfo when a row is
 * tapped. Each cursor row becomes a name/icon map for the SimpleAdapter, and its ID goes into a
 * parallel array at the same index. The tap handler stores the ID for that position in the shared
 * static Variable.ID, which ShowAraghInfo reads in its onCreate.
 */
package com.obreno.drugpro;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class ShowAraghListFragment extends SherlockFragment {

	SQLiteDB db;
	/**
	 * Parallel to mList: AraghID[k] is the record behind list position k, for example position 0
	 * maps to the first cursor row's ID.
	 */
	int[] AraghID;

	ListView LV_category;
	SimpleAdapter adapter;
	Cursor Araghs;
	ArrayList<HashMap<String, String>> mList;
	String[] from = { "FaName" ,"EnName", "image"};
	int[] to = { R.id.title, R.id.subTitle, R.id.image };
	
	/**
	 * The ID must be written before the activity starts, because ShowAraghInfo looks it up from
	 * Variable.ID and not from the intent.
	 */
	AdapterView.OnItemClickListener showAraghInfo = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			Variable.ID = AraghID[position];
			Intent intent = new Intent(getActivity(), ShowAraghInfo.class);
			startActivity(intent);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_show, container, false);

		db = new SQLiteDB(getActivity());
		Araghs = db.getAllAragh();
		// The cursor count fixes the array length, and the loop fills one slot per row in order.
		AraghID = new int[Araghs.getCount()];

		LV_category = (ListView) view.findViewById(R.id.LV_Category);

		mList = new ArrayList<HashMap<String, String>>();
		int i = 0;
		while (Araghs.moveToNext()) {
			HashMap<String, String> hashmap = new HashMap<String, String>();
			hashmap.put("FaName",
					Araghs.getString(Araghs.getColumnIndex("Name")));
			// The icon id is kept as a string because the adapter binds text; SimpleAdapter parses
			// it back into a drawable resource id for the ImageView.
			hashmap.put("image",
					Integer.toString(R.drawable.aragh));
			
			AraghID[i] = Araghs.getInt(Araghs.getColumnIndex("ID"));
			
			mList.add(hashmap);
			i++;
		}
		// Both are closed once all rows are copied, so the adapter and the click handler only use
		// the in-memory copies.
		Araghs.close();
		db.close();

		adapter = new SimpleAdapter(getActivity(), mList, R.layout.row, from, to);
		LV_category.setAdapter(adapter);

		LV_category.setOnItemClickListener(showAraghInfo);

		return view;
	}
}
