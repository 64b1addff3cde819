/*
 * One page of the main pager, chosen by the "current_page" argument: 0 lists all plants, 1 lists
 * drug categories, and 2 lists other apps from a string array with matching icons. onCreate opens
 * the database that onCreateView queries for pages 0 and 1, and onDestroy closes it. Each page
 * copies its rows into maps for a SimpleAdapter and keeps ids in arrays indexed by row position.
 * Its click listener uses them to open ShowPlant, CategoryList with a "cat" extra, or a market
 * details page.
 */
package com.obreno.drugpro;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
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

public class MainPage extends Fragment {
	int[] Plants_ID;
	int[] Category_ID;
	SQLiteDB db;
	Intent intent;
	ListView listView;
	private List<HashMap<String, String>> mList;
	private int mCurrentPage;
	String[] title;

	SimpleAdapter adapter;

	/**
	 * Icons for page 2, matched by index to the entries of R.array.other_app. That array needs no
	 * more than ten entries, or building the page reads past the end of this one.
	 */
	int[] otherImage = { R.drawable.seven, R.drawable.farhangmoin,
			R.drawable.tabirs, R.drawable.kelile, R.drawable.masnavi,
			R.drawable.aval, R.drawable.dovom, R.drawable.mahi, R.drawable.tabir,
			R.drawable.mizan };
	String[] from = { "title", "subTitle", "image" };
	int[] to = { R.id.title, R.id.subTitle, R.id.image };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initialize the above variable
		mCurrentPage = getArguments().getInt("current_page", 0);
		// Opened before onCreateView runs and shared by pages 0 and 1.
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
		// MainPager passes 0 to 2; any other value returns a null view.
		switch (mCurrentPage) {
		case 0:
			// The plant list uses local from and to arrays that bind only title and icon into
			// plants_list, shadowing the fields.
			View infoView = inflater.inflate(R.layout.image_list, container, false);
			String[] from = { "title", "image" };
			int[] to = { R.id.TV_list_title, R.id.IV_list_icon };
			Cursor plants = db.getPlants();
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

			listView = (ListView) infoView.findViewById(R.id.main_list);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(showPlant);
			mainView = infoView;
			break;
		case 1:
			mainView = inflater.inflate(R.layout.image_list, container, false);
			Cursor category = db.getCategory();
			title = new String[category.getCount()];
			String[] SubTitle = new String[category.getCount()];
			Category_ID = new int[category.getCount()];
			int cat = 0;
			while (category.moveToNext()) {
				title[cat] = category.getString(category.getColumnIndex("CatName"));
				SubTitle[cat] = category.getString(category
						.getColumnIndex("CatPersianName"));
				// Category_ID keeps each row's CatId so showCategoryList can pass it as the "cat"
				// extra that CategoryList reads.
				Category_ID[cat] = category.getInt(category.getColumnIndex("CatId"));
				cat++;
			}
			category.close();
			mList = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < title.length; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				// The names swap on display: CatPersianName becomes the row title and CatName the
				// subtitle.
				map.put("subTitle", title[i]);
				map.put("title", SubTitle[i]);
				map.put("image", Integer.toString(R.drawable.ic_cat));
				mList.add(map);
			}
			adapter = new SimpleAdapter(getActivity(), mList, R.layout.row1, this.from,
					this.to);
			listView = (ListView) mainView.findViewById(R.id.main_list);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(showCategoryList);
			break;
		case 2:
			mainView = inflater.inflate(R.layout.image_list, container, false);
			String[] from2 = { "title", "image" };
			int[] to2 = { R.id.TV_list_title, R.id.IV_list_icon };
			// Page 2 uses no database; titles come from resources and keep their array order.
			title = getResources().getStringArray(R.array.other_app);
			mList = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < title.length; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", title[i]);
				map.put("image", Integer.toString(otherImage[i]));
				mList.add(map);
			}
			adapter = new SimpleAdapter(getActivity(), mList, R.layout.plants_list,
					from2, to2);

			listView = (ListView) mainView.findViewById(R.id.main_list);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(showApp);
			break;
		}
		return mainView;
	}

	AdapterView.OnItemClickListener showPlant = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
			intent = new Intent(getActivity(), ShowPlant.class);
			// pos indexes Plants_ID, which was filled in the same order as the rows.
			intent.putExtra("id", Plants_ID[pos]);
			startActivity(intent);
		}
	};

	AdapterView.OnItemClickListener showCategoryList = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
			intent = new Intent(getActivity(), CategoryList.class);
			intent.putExtra("cat", Category_ID[pos]);
			startActivity(intent);
		}
	};

	// when user clicked on one item of app list this method will be execute in
	// order to open the clicked application in bazaar
	AdapterView.OnItemClickListener showApp = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// ACTION_VIEW with a market details URI, handled by whichever installed app claims
			// that scheme.
			Intent i = new Intent(Intent.ACTION_VIEW);
			// SimpleAdapter reports a row's id as its position, so id 0 is the first entry of
			// R.array.other_app. The cases must stay in the same order as that array and
			// otherImage.
			switch ((int) id) {
			case 0:
				// 7 ticks
				i.setData(Uri.parse("bazaar://details?id=com.sampledev.seventick"));
				break;
			case 1:
				// frhang moin
				i.setData(Uri.parse("bazaar://details?id=com.sampledev.farhangmoin"));
				break;
			case 2:
				// dream interpretation support
				i.setData(Uri
						.parse("bazaar://details?id=com.sampledev.dreaminterpretationsupport"));
				break;
			case 3:
				// kelileh and demneh
				i.setData(Uri.parse("bazaar://details?id=com.sampledev.kelileanddemne"));
				break;
			case 4:
				// masnavi
				i.setData(Uri.parse("bazaar://details?id=com.sampledev.storymasnavi"));
				break;
			case 5:
				// seven tick highSchool1
				i.setData(Uri
						.parse("bazaar://details?id=com.sampledev.seventickhighschool1"));
				break;
			case 6:
				// seven tick highSchool2
				i.setData(Uri
						.parse("bazaar://details?id=com.sampledev.seventickhighschool2"));
				break;
			case 7:
				// fish
				i.setData(Uri.parse("bazaar://details?id=com.sampledev.fish"));
				break;
			case 8:
				// tabire khab
				i.setData(Uri.parse("bazaar://details?id=com.sampledev.dreaminterpretation"));
				break;
			case 9:
				// poll
				i.setData(Uri.parse("bazaar://details?id=com.sampledev.poll"));
				break;
			}
			startActivity(i);
		}
	};
}
