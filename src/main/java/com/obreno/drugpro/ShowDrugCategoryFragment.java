/*
 * Lists drug categories read from SQLiteDB.getCategory(). Each cursor row is copied into a map for
 * a SimpleAdapter, and the row's CatId goes into CategoryID at the same index. Tapping row n
 * stores CategoryID[n] in Variable.CategoryID, finishes the host activity and opens
 * ShowDrugSubCategory.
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
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class ShowDrugCategoryFragment extends SherlockFragment{

	SQLiteDB db;
	ListView LV_category;
	ArrayList<HashMap<String,String>> mList;
	SimpleAdapter adapter;
	Cursor Category;
	int [] CategoryID;
	/**
	 * The from keys map by position onto the to views: FaName to title, EnName to subTitle, and
	 * image to image.
	 */
	String [] from = { "FaName","EnName" , "image" };
	int [] to = { R.id.title , R.id.subTitle , R.id.image};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_show, container, false);
		RelativeLayout RL_tabligh = (RelativeLayout)view.findViewById(R.id.RL_tabligh);
		RL_tabligh.setVisibility(View.VISIBLE);
	
		db = new SQLiteDB(getActivity());
		Category = db.getCategory();
		// The array is sized from the cursor count, so the index i in the loop stays in range.
		CategoryID = new int[Category.getCount()];
		LV_category = (ListView)view.findViewById(R.id.LV_Category);
		mList = new ArrayList<HashMap<String,String>>();
		
		int i = 0;
		while (Category.moveToNext()) {
			HashMap<String,String> hashmap = new HashMap<String,String>();
			hashmap.put("FaName", Category.getString(Category.getColumnIndex("CatPersianName")));
			hashmap.put("EnName", Category.getString(Category.getColumnIndex("CatName")));
			// The drawable id is stored as text; SimpleAdapter parses a numeric string as an image
			// resource id.
			hashmap.put("image",Integer.toString(R.drawable.drug));
			CategoryID[i] = Category.getInt(Category.getColumnIndex("CatId"));
			mList.add(hashmap);
			i++;
		}
		// All values are copied out first, so the cursor and database can be closed before the
		// adapter is built.
		Category.close();
		db.close();

		adapter = new SimpleAdapter(getActivity(), mList, R.layout.row, from, to);
		LV_category.setAdapter(adapter);
		LV_category.setOnItemClickListener(ShowSubCat);


		return view;
	}
	
	AdapterView.OnItemClickListener ShowSubCat = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The list position equals the cursor row order, which gives the matching CatId. It is
			// stored before the next activity starts.
			Variable.CategoryID = CategoryID[position];
			Intent intent = new Intent(getActivity(),ShowDrugSubCategory.class);
			getActivity().finish();
			startActivity(intent);
		}
	};

}
