/*
 * Reads every asal row from the database into list rows that show its name and a fixed icon, and
 * opens ShowAsalInfo for the tapped row. The cursor is copied in full into mList and the parallel
 * AsalID array and then closed along with the database, so the click listener works only from
 * those arrays.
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

public class ShowAsalListFragment extends SherlockFragment{

	SQLiteDB db;
	ListView LV_category;
	SimpleAdapter adapter;
	/**
	 * Row keys for SimpleAdapter, matched by index to the view ids in to; rows built here fill
	 * only FaName and image.
	 */
	String[] from = new String[]{"FaName", "EnName", "image"};
	int[] to = new int[]{R.id.title, R.id.subTitle, R.id.image};
	ArrayList<HashMap<String, String>> mList;
	Cursor Asals;
	int[] AsalID;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_show, container, false);
		db = new SQLiteDB(getActivity());
		Asals = db.getAllAsal();
		// The array is sized by the cursor's row count, so each index i reached in the loop fits.
		AsalID = new int[Asals.getCount()];
		LV_category = (ListView) view.findViewById(R.id.LV_Category);
		mList = new ArrayList<HashMap<String,String>>();
		int i = 0;
		while(Asals.moveToNext()){
			HashMap<String, String> hashmap = new HashMap<String, String>();
			hashmap.put(from[0],Asals.getString(Asals.getColumnIndex("Name")));
			// SimpleAdapter binds a string to an ImageView by parsing it as a resource id, so the
			// drawable id is stored as text.
			hashmap.put(from[2],Integer.toString(R.drawable.asal));
			// AsalID[i] is the database ID for list position i, because rows are added in cursor
			// order.
			AsalID[i]= Asals.getInt(Asals.getColumnIndex("ID"));
			mList.add(hashmap);
			i++;
		}
		Asals.close();
		db.close();
		adapter = new SimpleAdapter(getActivity(), mList, R.layout.row, from, to);
		LV_category.setAdapter(adapter);
		LV_category.setOnItemClickListener(showPlantInfo);
		return view;
	}

	AdapterView.OnItemClickListener showPlantInfo = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1,
				int position, long arg3) {
			// The tapped row's ID is handed to ShowAsalInfo through the static Variable.ID before
			// the activity starts.
			Variable.ID = AsalID[position];
			Intent startshowPlantActivity = new Intent(getActivity(),ShowAsalInfo.class);
			startActivity(startshowPlantActivity);
		}
	};

}
