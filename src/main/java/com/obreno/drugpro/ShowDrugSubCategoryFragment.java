/*
 * Lists the drugs of the category held in Variable.CategoryID and opens the detail screen for a
 * tapped drug. onCreateView reads the rows into list maps and a parallel DrugID array, so one list
 * position indexes both. The click listener publishes the matching id through Variable.ID before
 * starting ShowDrugInfo.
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

public class ShowDrugSubCategoryFragment extends SherlockFragment {

	ListView LV_category;

	ArrayList<HashMap<String, String>> mList;

	SQLiteDB db;
	Cursor Category;
	SimpleAdapter adapter;
	String[] from = new String[] { "FaName", "EnName", "image" };
	int[] to = new int[] { R.id.title, R.id.subTitle, R.id.image };
	
	int[] DrugID;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_show, container, false);

		RelativeLayout RL_tabligh = (RelativeLayout) view
				.findViewById(R.id.RL_tabligh);
		// The RL_tabligh panel, hidden or not in the layout, is always made visible on this
		// screen.
		RL_tabligh.setVisibility(View.VISIBLE);

		db = new SQLiteDB(getActivity());

		// The cursor is read once and closed below; its row count sets the size of DrugID.
		Category = db.getByCategory(Variable.CategoryID);
		
		DrugID = new int[Category.getCount()];
		
		LV_category = (ListView) view.findViewById(R.id.LV_Category);

		mList = new ArrayList<HashMap<String, String>>();

		int i = 0;
		// Each row stores the drug name under EnName, bound to subTitle. It also stores the drug
		// drawable id as a string, which SimpleAdapter loads as an image resource.
		while (Category.moveToNext()) {
			HashMap<String, String> hashmap = new HashMap<String, String>();
			hashmap.put(from[1], Category.getString(Category
					.getColumnIndex("DrName")));
			hashmap.put(from[2],
					Integer.toString(R.drawable.drug));

			// i tracks mList's index. For example, the third row read stores its DrId in DrugID[2]
			// and appears at list position 2.
			DrugID[i] = Category.getInt(Category
					.getColumnIndex("DrId"));
			i++;

			mList.add(hashmap);
		}
		Category.close();
		db.close();

		adapter = new SimpleAdapter(getActivity(), mList, R.layout.row, from,
				to);

		LV_category.setAdapter(adapter);

		LV_category.setOnItemClickListener(showDrugInfo);

		return view;

	}

	AdapterView.OnItemClickListener showDrugInfo = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			// The chosen id travels in the static Variable.ID, not as an Intent extra.
			Variable.ID=DrugID[position];
			
			Intent i = new Intent(getActivity(), ShowDrugInfo.class);
			startActivity(i);

		}
	};

}
