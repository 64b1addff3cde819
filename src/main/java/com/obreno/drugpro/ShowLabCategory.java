/*
 * The instance initializer sets LabListFragment as listFragment before onCreate runs, so the host
 * opens on it. The fragment is a two-level list in one ListView. It first shows the types from
 * resources; a tap on a type swaps in that type's tests and a new click listener. LabID and mList
 * are replaced at the second level, and showLabInfo reads LabID. Back does not step from tests to
 * types; it goes through MainActivity's Back.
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

/**
 * Drawer host of the lab tests; the drawer, keys and Back are MainActivity's.
 */
public class ShowLabCategory extends MainActivity {
	{
		listFragment = new LabListFragment();
	}

	/**
	 * Lists the lab-test types of R.array.labType (type n is entry n-1); a type lists its tests
	 * from getLabByType, and a test opens ShowLabInfo.
	 */
	public static class LabListFragment extends SherlockFragment {
		SQLiteDB db;
		ListView LV_category;
		ArrayList<HashMap<String, String>> mList;
		String[] from = { "FaName", "EnName", "image" };
		int[] to = { R.id.title, R.id.subTitle, R.id.image };
		int[] LabID;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.list_show, container, false);
			// The helper is kept in a field because showTests queries it later, on a tap.
			db = new SQLiteDB(getActivity());
			LV_category = (ListView) view.findViewById(R.id.LV_Category);
			mList = new ArrayList<HashMap<String, String>>();
			// Type rows carry no EnName, so their subtitles are empty.
			for (String type : getResources().getStringArray(R.array.labType)) {
				HashMap<String, String> hashmap = new HashMap<String, String>();
				hashmap.put("FaName", type);
				hashmap.put("image", Integer.toString(R.drawable.laboratory));
				mList.add(hashmap);
			}
			LV_category.setAdapter(new SimpleAdapter(getActivity(), mList, R.layout.row, from, to));
			LV_category.setOnItemClickListener(showTests);
			return view;
		}

		AdapterView.OnItemClickListener showTests = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Types are numbered from 1: tapping the first row (position 0) asks for type 1.
				Cursor Labs = db.getLabByType(position + 1);
				// Sized from the cursor so that LabID[i] matches list position i in the new
				// adapter.
				LabID = new int[Labs.getCount()];
				mList = new ArrayList<HashMap<String, String>>();
				int i = 0;
				while (Labs.moveToNext()) {
					HashMap<String, String> hashmap = new HashMap<String, String>();
					hashmap.put("FaName", Labs.getString(Labs.getColumnIndex("faName")));
					hashmap.put("EnName", Labs.getString(Labs.getColumnIndex("enName")));
					hashmap.put("image", Integer.toString(R.drawable.laboratory));
					LabID[i] = Labs.getInt(Labs.getColumnIndex("id"));
					mList.add(hashmap);
					i++;
				}
				Labs.close();
				LV_category.setAdapter(new SimpleAdapter(getActivity(), mList, R.layout.row, from, to));
				// After the swap, the next tap on this list opens a test instead of running the
				// type query again.
				LV_category.setOnItemClickListener(showLabInfo);
			}
		};

		AdapterView.OnItemClickListener showLabInfo = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads the LabID built for the list currently shown.
				Variable.ID = LabID[position];
				startActivity(new Intent(getActivity(), ShowLabInfo.class));
			}
		};
	}
}
