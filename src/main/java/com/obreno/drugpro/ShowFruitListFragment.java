/*
 * Reads every fruit row in onCreateView and builds one SimpleAdapter map per row, with the title
 * under FaName and the mive drawable id as image. The row ids are kept in FruitID in the same
 * order. A tap stores the id at that position in Variable.ID and starts ShowFruitInfo. The cursor
 * and the helper are closed before the list is shown.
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
 * List of all entries returned by getAllFruit, each shown with the same drawable; a tap opens
 * ShowFruitInfo for that row.
 */
public class ShowFruitListFragment extends SherlockFragment{

	SQLiteDB db;
	ListView LV_category;
	SimpleAdapter adapter;
	/**
	 * Paired with to by index: FaName to title, EnName to subTitle, image to image. EnName is
	 * never filled here, so SimpleAdapter binds an empty subtitle.
	 */
	String[] from = new String[]{"FaName", "EnName", "image"};
	int[] to = new int[]{R.id.title, R.id.subTitle, R.id.image};
	ArrayList<HashMap<String, String>> mList;
	Cursor Fruits;
	int[] FruitID;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_show, container, false);
		db = new SQLiteDB(getActivity());
		Fruits = db.getAllFruit();
		// Sized from the cursor count so that entry i lines up with list position i.
		FruitID = new int[Fruits.getCount()];
		LV_category = (ListView) view.findViewById(R.id.LV_Category);
		mList = new ArrayList<HashMap<String,String>>();
		int i = 0;
		while(Fruits.moveToNext()){
			HashMap<String, String> hashmap = new HashMap<String, String>();
			hashmap.put(from[0],Fruits.getString(Fruits.getColumnIndex("title")));
			// SimpleAdapter treats a numeric string bound to an ImageView as a drawable resource
			// id.
			hashmap.put(from[2],Integer.toString(R.drawable.mive));
			FruitID[i]= Fruits.getInt(Fruits.getColumnIndex("id"));
			mList.add(hashmap);
			i++;
		}
		Fruits.close();
		db.close();
		adapter = new SimpleAdapter(getActivity(), mList, R.layout.row, from, to);
		LV_category.setAdapter(adapter);
		LV_category.setOnItemClickListener(showFruitInfo);
		return view;
	}

	AdapterView.OnItemClickListener showFruitInfo = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1,
				int position, long arg3) {
			// Rows and FruitID share one order, so the tapped position picks that row's id.
			Variable.ID = FruitID[position];
			Intent intent = new Intent(getActivity(),ShowFruitInfo.class);
			startActivity(intent);
		}
	};

}
