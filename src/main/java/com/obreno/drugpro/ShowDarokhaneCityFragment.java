/*
 * Lists one row per record of the cursor from db.getDarokhaneGroupByCity(), showing its City
 * column with a fixed image. Each City value is also kept in DarokhanehCityName at the row's
 * index. A click stores that name in Variable.City, finishes the host activity and starts
 * ShowDarokhaneSubCity.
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

public class ShowDarokhaneCityFragment extends SherlockFragment {
	
	Cursor Darokhaneh;
	SQLiteDB db; 	
	ListView LV_category; 
	String[] DarokhanehCityName;  
	ArrayList<HashMap<String,String>> mList;  

	
	
	/**
	 * Keys pair with view ids by position; image carries a drawable id as a string for the image
	 * view.
	 */
	String[] from = new String[] {"FaName","EnName","image"};
	int[] to = new int[] {R.id.title,R.id.subTitle,R.id.image};
	SimpleAdapter adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view =  inflater.inflate(R.layout.list_show, container, false);
		
		db = new SQLiteDB(getActivity());
		Darokhaneh = db.getDarokhaneGroupByCity();
		// Sized from the cursor count so that array index i matches list row i.
		DarokhanehCityName = new String[Darokhaneh.getCount()];
		LV_category = (ListView) view.findViewById(R.id.LV_Category);
		mList = new ArrayList<HashMap<String, String>>();
		int i=0;
		while (Darokhaneh.moveToNext()) {
			HashMap<String, String> hm = new HashMap<String,String>();
			hm.put("FaName", Darokhaneh.getString(Darokhaneh.getColumnIndex("City")));
			hm.put("image", Integer.toString(R.drawable.darokhane));
			// City is read a second time into the parallel array that the click handler indexes by
			// row.
			DarokhanehCityName[i] = Darokhaneh.getString(Darokhaneh.getColumnIndex("City"));
			mList.add(hm);
			i++;
		}
		// Closed after copying, so the list relies only on mList and DarokhanehCityName.
		Darokhaneh.close();
		db.close();
		adapter = new SimpleAdapter(getActivity(), mList , R.layout.row, from, to);
		LV_category.setAdapter(adapter);
		LV_category.setOnItemClickListener(ShowSubCat);
		return view;
	}
	
	AdapterView.OnItemClickListener ShowSubCat = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Rows were added in cursor order with none skipped, so the position picks the
			// matching city name.
			Variable.City = DarokhanehCityName[position];
			Intent intent = new Intent(getActivity() ,ShowDarokhaneSubCity.class);
			// The host activity is finished before the new one starts, so back from
			// ShowDarokhaneSubCity does not return to this instance.
			getActivity().finish();
			startActivity(intent);
		}
	};
}
