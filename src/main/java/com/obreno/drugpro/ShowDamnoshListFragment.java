/*
 * Fills a list with one row per record of the cursor from db.getAllDamnosh(), showing its Name
 * column with a fixed image. The matching ID column goes into DamnoshID at the same index. A row
 * click stores that ID in Variable.ID and then starts ShowDamnoshInfo.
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

public class ShowDamnoshListFragment extends SherlockFragment {
	SQLiteDB db;
	Cursor Damnoshs;
	
	
	int[] DamnoshID;
	
	ListView LV_category;
		
	SimpleAdapter adapter;
	ArrayList<HashMap<String,String>> mList;
		
	/**
	 * Keys pair with view ids by index (FaName to title, EnName to subTitle, image to image);
	 * image holds a drawable resource id as a string.
	 */
	String[] from = new String[] {"FaName","EnName","image"};
	int[] to = new int[] {R.id.title,R.id.subTitle,R.id.image};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view =  inflater.inflate(R.layout.list_show, container, false);
		
		db = new SQLiteDB(getActivity());
		Damnoshs = db.getAllDamnosh();

		// Sized from the cursor count, so index i lines up with list row i.
		DamnoshID = new int[Damnoshs.getCount()];
		
		LV_category = (ListView) view.findViewById(R.id.LV_Category);
		
		mList = new ArrayList<HashMap<String, String>>();
		int i=0;
		while (Damnoshs.moveToNext()) {
			HashMap<String, String> hm = new HashMap<String,String>();
			            
			hm.put("FaName", Damnoshs.getString(Damnoshs.getColumnIndex("Name")));
			hm.put("image", Integer.toString(R.drawable.damnosh2));
			DamnoshID[i] = Damnoshs.getInt(Damnoshs.getColumnIndex("ID"));
			mList.add(hm);
			i++;
		}
		// Closed once every row has been copied into mList, so the adapter works only on the
		// copied maps.
		Damnoshs.close();
		db.close();
		adapter = new SimpleAdapter(getActivity(), mList , R.layout.row, from, to);
		LV_category.setAdapter(adapter);
		LV_category.setOnItemClickListener(showDamnoshInfo);
		return view;
	}
	
	AdapterView.OnItemClickListener showDamnoshInfo = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The position indexes DamnoshID directly because rows were added in cursor order with
			// none skipped.
			Variable.ID = DamnoshID[position];
			Intent intent = new Intent(getActivity() ,ShowDamnoshInfo.class);
			startActivity(intent);	
		}
	};
	
}
