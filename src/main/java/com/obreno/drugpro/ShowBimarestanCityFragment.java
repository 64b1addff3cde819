/*
 * Lists hospital cities from the database, one row per city with a fixed hospital icon, and opens
 * ShowBimarestanSubCity for the tapped city. Cursor rows are copied into mList for display and
 * into the parallel BimarestanCityName array for clicks, then the cursor and database are closed.
 * A tap stores the chosen city in the static Variable.City and replaces the host activity with the
 * sub-city screen.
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

public class ShowBimarestanCityFragment extends SherlockFragment{

	SQLiteDB db;
	ListView LV_category;
	SimpleAdapter adapter;
	/**
	 * SimpleAdapter keys, paired by index with the view ids in to; only FaName and image are
	 * filled here, both from each cursor row.
	 */
	String[] from = new String[]{"FaName", "EnName", "image"};
	int[] to = new int[]{R.id.title, R.id.subTitle, R.id.image};
	ArrayList<HashMap<String, String>> mList;
	Cursor Bimarestan;
	String[] BimarestanCityName;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_show, container, false);
		db = new SQLiteDB(getActivity());
		Bimarestan = db.getBimarestanGroupByCity();
		// Sized from the cursor's count so that each loop index fits, one slot per row.
		BimarestanCityName = new String[Bimarestan.getCount()];
		LV_category = (ListView) view.findViewById(R.id.LV_Category);
		mList = new ArrayList<HashMap<String,String>>();
		int i = 0;
		while(Bimarestan.moveToNext()){
			HashMap<String, String> hashmap = new HashMap<String, String>();
			hashmap.put(from[0],Bimarestan.getString(Bimarestan.getColumnIndex("City")));
			// The hospital drawable id is stored as a string because SimpleAdapter parses
			// ImageView values as resource ids.
			hashmap.put(from[2],Integer.toString(R.drawable.hospital));
			// BimarestanCityName[i] matches list position i, so the click handler can look up the
			// city without the closed cursor.
			BimarestanCityName[i]= Bimarestan.getString(Bimarestan.getColumnIndex("City"));
			mList.add(hashmap);
			i++;
		}
		Bimarestan.close();
		db.close();
		adapter = new SimpleAdapter(getActivity(), mList, R.layout.row, from, to);
		LV_category.setAdapter(adapter);
		LV_category.setOnItemClickListener(ShowSubCat);
		return view;
	}

	AdapterView.OnItemClickListener ShowSubCat = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1,
				int position, long arg3) {
			// The chosen city is passed to ShowBimarestanSubCity through the static Variable.City.
			Variable.City = BimarestanCityName[position];
			Intent start_mainActivty = new Intent(getActivity(), 
					ShowBimarestanSubCity.class);
			// The host activity is finished before the sub-city screen starts, so Back from that
			// screen does not return to this list.
			getActivity().finish();
			startActivity(start_mainActivty);
		}
	};
}
