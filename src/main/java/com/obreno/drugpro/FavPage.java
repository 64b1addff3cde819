/*
 * One page of the favourites pager. The "current_page" argument picks page 0 (favourite plants) or
 * page 1 (favourite drugs). onCreate opens the database, and onCreateView reads the matching
 * cursor into parallel title and id arrays, then turns the titles into maps for a SimpleAdapter.
 * The page's click listener looks up the tapped position in the id array to start ShowPlant or
 * ShowDrug. The database stays open for the fragment's life and is closed in onDestroy, while each
 * cursor is closed as soon as it is copied.
 */
package com.obreno.drugpro;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavPage extends Fragment {
	SQLiteDB db;
	Intent intent;
	ListView listView;
	private List<HashMap<String, String>> mList;
	private int mCurrentPage;
	String[] title;

	/**
	 * Ids parallel to the rows of the plant list and the drug list. Each array is filled only on
	 * its own page, and each listener reads only the array its page built.
	 */
	int[] Plants_ID;
	int[] Drug_ID;

	SimpleAdapter adapter;

	String[] from = { "title", "subTitle", "image" };
	int[] to = { R.id.title, R.id.subTitle, R.id.image };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initialize the above variable
		mCurrentPage = getArguments().getInt("current_page", 0);
		db = new SQLiteDB(getActivity());

	}

	@Override
	public void onDestroy() {
		db.close();
		super.onDestroy();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initialize the view
		View mainView = null;
		// FavPager only passes 0 or 1; any other value returns a null view.
		switch (mCurrentPage) {
		case 0:
			mainView = inflater.inflate(R.layout.image_list, container, false);
			// Plant rows use these local mappings, which shadow the fields of the same name and
			// bind only title and icon into the plants_list layout.
			String[] from = { "title", "image" };
			int[] to = { R.id.TV_list_title, R.id.IV_list_icon };
			Cursor plants = db.getAllFavPlant();
			title = new String[plants.getCount()];
			Plants_ID = new int[plants.getCount()];
			int index = 0;
			while (plants.moveToNext()) {
				title[index] = plants.getString(plants.getColumnIndex("n_farsi"));
				Plants_ID[index] = plants.getInt(plants.getColumnIndex("id"));
				index++;
			}
			plants.close();
			mList = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < title.length; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", title[i]);
				map.put("image", Integer.toString(R.drawable.ic_natural));
				mList.add(map);
			}
			adapter = new SimpleAdapter(getActivity(), mList, R.layout.plants_list,
					from, to);
			listView = (ListView) mainView.findViewById(R.id.main_list);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(showPlant);
			break;
		case 1:
			mainView = inflater.inflate(R.layout.image_list, container, false);
			Cursor drugs = db.getAllFavDrug();
			title = new String[drugs.getCount()];
			String[] SubTitle = new String[drugs.getCount()];
			Drug_ID = new int[drugs.getCount()];
			int drug = 0;
			while (drugs.moveToNext()) {
				title[drug] = drugs.getString(drugs.getColumnIndex("DrName"));
				SubTitle[drug] = drugs.getString(drugs.getColumnIndex("DrUsage"));
				Drug_ID[drug] = drugs.getInt(drugs.getColumnIndex("DrId"));
				drug++;
			}
			drugs.close();
			mList = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < title.length; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", title[i]);
				map.put("subTitle", SubTitle[i]);
				map.put("image", Integer.toString(R.drawable.ic_dricon));
				mList.add(map);
			}
			// Drug rows use the field mappings, so the usage text fills the subtitle slot of row1.
			adapter = new SimpleAdapter(getActivity(), mList, R.layout.row1, this.from,
					this.to);
			listView = (ListView) mainView.findViewById(R.id.main_list);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(showDrug);
			break;
		}
		return mainView;
	}

	AdapterView.OnItemClickListener showPlant = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
			// pos indexes Plants_ID directly because the map list was built in cursor order.
			intent = new Intent(getActivity(), ShowPlant.class);
			intent.putExtra("id", Plants_ID[pos]);
			startActivity(intent);
		}
	};
	AdapterView.OnItemClickListener showDrug = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
			intent = new Intent(getActivity(), ShowDrug.class);
			intent.putExtra("id", Drug_ID[pos]);
			startActivity(intent);
		}
	};

}
