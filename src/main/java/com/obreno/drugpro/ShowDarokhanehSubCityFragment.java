/*
 * Lists the records for the city in Variable.City and opens the detail screen for the tapped one.
 * onCreateView copies each row into a map for SimpleAdapter and saves its ID in a parallel array
 * at the same index. A click position therefore maps straight to an ID, which is passed through
 * Variable.ID to ShowDarokhanehInfo.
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

public class ShowDarokhanehSubCityFragment extends SherlockFragment {

	ListView LV_category;
	Cursor DarokhanehSubCity;
	SimpleAdapter adapter;
	ArrayList<HashMap<String, String>> mList;
	SQLiteDB db;
	/**
	 * Sized to the cursor count; entry i holds the ID of list row i.
	 */
	int[] DarokhanehID;
    String from[] = { "FaName", "EnName", "image" };
    int to[] = { R.id.title, R.id.subTitle, R.id.image };
	
	public ShowDarokhanehSubCityFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.list_show, container, false);

		db = new SQLiteDB(getActivity());
		DarokhanehSubCity = db.getDarokhaneByCity(Variable.City);
		DarokhanehID = new int[DarokhanehSubCity.getCount()];
		
	    LV_category = (ListView)rootView.findViewById(R.id.LV_Category);
        mList = new ArrayList<HashMap<String, String>>();
        
        int i = 0;
        while(DarokhanehSubCity.moveToNext()){
			HashMap<String, String> hashmap = new HashMap<String, String>();
			hashmap.put("FaName", DarokhanehSubCity.getString(DarokhanehSubCity.getColumnIndex("Specific")));
			// Stored as a string; SimpleAdapter parses it as a drawable resource ID for the
			// ImageView, so every row shows the same image.
			hashmap.put("image", Integer.toString(R.drawable.darokhane));
			DarokhanehID[i] = DarokhanehSubCity.getInt(DarokhanehSubCity.getColumnIndex("ID"));
			mList.add(hashmap);
			i++;
        }
        // All the data has been copied out, so the cursor and the database can be closed before
        // the adapter is built.
        DarokhanehSubCity.close();
        db.close();
	        
        adapter = new SimpleAdapter(getActivity(), mList, R.layout.row, from, to);
        LV_category.setAdapter(adapter);
	    LV_category.setOnItemClickListener(showDrugInfo);
		        
	    return rootView;
	}

	AdapterView.OnItemClickListener showDrugInfo = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			// Must be set before the detail activity starts, because it reads this value in
			// onCreate.
			Variable.ID = DarokhanehID[position];	
			Intent intent = new Intent(getActivity(),ShowDarokhanehInfo.class);
			startActivity(intent);
		}
	};
	
}
