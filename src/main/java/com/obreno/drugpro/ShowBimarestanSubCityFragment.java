/*
 * Lists every record the database returns for the shared Variable.City and opens
 * ShowBimarestanInfo for the one tapped. onCreateView reads the cursor once, filling the row maps
 * for a SimpleAdapter and the BimarestanID array side by side, then closes both the cursor and the
 * database. The click listener later uses only that array and passes the chosen id through the
 * shared Variable.ID, which the detail screen reads in its onCreate.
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

public class ShowBimarestanSubCityFragment extends SherlockFragment {

	ListView LV_category;
	SimpleAdapter adapter;
	ArrayList<HashMap<String, String>> mList;
	SQLiteDB db;
	Cursor BimarestanSubCity;
	/**
	 * Keys in from bind by index to the view ids in to inside R.layout.row.
	 */
	String[] from = { "FaName", "EnName", "image" };
	int[] to = { R.id.title, R.id.subTitle, R.id.image };
	int[] BimarestanID;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_show, container, false);

		db = new SQLiteDB(getActivity());
		BimarestanSubCity = db.getBimarestanByCity(Variable.City);
		// Sized by the row count so that index i of BimarestanID matches position i in mList, and
		// so in the ListView.
		BimarestanID = new int[BimarestanSubCity.getCount()];

		LV_category = (ListView) view.findViewById(R.id.LV_Category);
		mList = new ArrayList<HashMap<String, String>>();
		int i = 0;
		while (BimarestanSubCity.moveToNext()) {
			HashMap<String, String> hashmap = new HashMap<String, String>();

			hashmap.put("FaName", BimarestanSubCity.getString(BimarestanSubCity.getColumnIndex("Name")));
			// SimpleAdapter binds a string to an ImageView by treating a numeric string as a
			// drawable resource id, so the id is stored as text.
			hashmap.put("image", Integer.toString(R.drawable.hospital));
			BimarestanID[i] = BimarestanSubCity.getInt(BimarestanSubCity.getColumnIndex("ID"));
			mList.add(hashmap);
			i++;
		}
		BimarestanSubCity.close();
		db.close();
		adapter = new SimpleAdapter(getActivity(), mList, R.layout.row, from, to);
		LV_category.setAdapter(adapter);
		LV_category.setOnItemClickListener(showDrugInfo);

		return view;
	}

	AdapterView.OnItemClickListener showDrugInfo = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Has to be set before startActivity, because ShowBimarestanInfo reads it in its
			// onCreate.
			Variable.ID = BimarestanID[position];
			Intent intent = new Intent(getActivity(), ShowBimarestanInfo.class);
			startActivity(intent);
		}
	};

}
