/*
 * Lists the user's favorite records for one category and opens the detail screen for a tapped row.
 * onCreateView reads the shared Variable.tableID to choose a favorites query. It copies each row
 * into a map for the list and records the row's id in ID at the same index, then closes the cursor
 * and database. The ShowInfo listener later uses the tapped position to look up ID, stores that id
 * in Variable.ID and starts the activity for the same tableID.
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

public class ShowFavoritsListFragment extends SherlockFragment {
	/**
	 * Paired by index with to: "FaName" fills R.id.title, "EnName" fills R.id.subTitle and "image"
	 * fills R.id.image in each row layout.
	 */
	String[] from = { "FaName", "EnName", "image" };
	int[] to = { R.id.title, R.id.subTitle, R.id.image };
	ArrayList<HashMap<String, String>> mList;
	SimpleAdapter adapter;
	ListView LV_category;
	Cursor cursor;
	SQLiteDB db;
	/**
	 * Record ids in cursor order. This array is sized from cursor.getCount(), so it holds exactly
	 * one entry per row.
	 */
	int[] ID;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_show, container, false);

		// Opened only for the query below and closed at the end of this method, after every row
		// has been copied into mList.
		db = new SQLiteDB(getActivity());
		// Each case picks the favorites query, the columns used for the title and subtitle, and
		// the row icon. Every case sets cursor, ID, LV_category and mList, which the code after
		// the switch uses.
		switch (Variable.tableID) {
		// Drugs
		case 1:
			cursor = db.getAllFavDrug();
			// Sized before the loop so the row counter below can index it directly.
			ID = new int[cursor.getCount()];
			LV_category = (ListView) view.findViewById(R.id.LV_Category);
			mList = new ArrayList<HashMap<String, String>>();
			int drug = 0;
			while (cursor.moveToNext()) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("EnName",
						cursor.getString(cursor.getColumnIndex("DrName")));
				// Stores the drawable resource id as a string; SimpleAdapter parses a string bound
				// to an ImageView as a resource id to set the image.
				map.put("image", Integer.toString(R.drawable.drug));
				// The counter advances in step with mList.add, so ID[k] and mList.get(k) describe
				// the same row; with three rows, ID[0], ID[1] and ID[2] are filled in cursor
				// order.
				ID[drug] = cursor.getInt(cursor.getColumnIndex("DrId"));
				mList.add(map);
				drug++;
			}
			break;

		// Plant
		case 2:
			cursor = db.getAllFavPlant();
			ID = new int[cursor.getCount()];
			LV_category = (ListView) view.findViewById(R.id.LV_Category);
			mList = new ArrayList<HashMap<String, String>>();
			int item = 0;
			while (cursor.moveToNext()) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("FaName",
						cursor.getString(cursor.getColumnIndex("n_farsi")));
				map.put("EnName",
						cursor.getString(cursor.getColumnIndex("n_english")));
				map.put("image", Integer.toString(R.drawable.giah));
				// Plant rows take their id from the lowercase "id" column, while most other
				// categories read "ID".
				ID[item] = cursor.getInt(cursor.getColumnIndex("id"));
				mList.add(map);
				item++;
			}
			break;

		// Asal
		case 3:
			cursor = db.getAllFavAsal();
			ID = new int[cursor.getCount()];
			LV_category = (ListView) view.findViewById(R.id.LV_Category);
			mList = new ArrayList<HashMap<String, String>>();
			int asal = 0;
			while (cursor.moveToNext()) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("FaName", cursor.getString(cursor.getColumnIndex("Name")));
				map.put("image", Integer.toString(R.drawable.asal));
				ID[asal] = cursor.getInt(cursor.getColumnIndex("ID"));
				mList.add(map);
				asal++;
			}
			break;

		// Fruit
		case 4:
			cursor = db.getAllFavFruit();
			ID = new int[cursor.getCount()];
			LV_category = (ListView) view.findViewById(R.id.LV_Category);
			mList = new ArrayList<HashMap<String, String>>();
			int fruit = 0;
			while (cursor.moveToNext()) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("FaName",
						cursor.getString(cursor.getColumnIndex("title")));
				map.put("image", Integer.toString(R.drawable.mive));
				ID[fruit] = cursor.getInt(cursor.getColumnIndex("id"));
				mList.add(map);
				fruit++;
			}
			break;

		// Aragh
		case 5:
			cursor = db.getAllFavAragh();
			ID = new int[cursor.getCount()];
			LV_category = (ListView) view.findViewById(R.id.LV_Category);
			mList = new ArrayList<HashMap<String, String>>();
			int aragh = 0;
			while (cursor.moveToNext()) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("FaName",
						cursor.getString(cursor.getColumnIndex("Name")));
				map.put("EnName",
						cursor.getString(cursor.getColumnIndex("Tabiat")));
				map.put("image", Integer.toString(R.drawable.aragh));
				ID[aragh] = cursor.getInt(cursor.getColumnIndex("ID"));
				mList.add(map);
				aragh++;
			}
			break;

		// Damnosh
		case 6:
			cursor = db.getAllFavDamnosh();
			ID = new int[cursor.getCount()];
			LV_category = (ListView) view.findViewById(R.id.LV_Category);
			mList = new ArrayList<HashMap<String, String>>();
			int damnosh = 0;
			while (cursor.moveToNext()) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("FaName", cursor.getString(cursor.getColumnIndex("Name")));
				map.put("image", Integer.toString(R.drawable.damnosh2));
				ID[damnosh] = cursor.getInt(cursor.getColumnIndex("ID"));
				mList.add(map);
				damnosh++;
			}
			break;

		// Advie
		case 7:
			cursor = db.getAllFavAdvie();
			ID = new int[cursor.getCount()];
			LV_category = (ListView) view.findViewById(R.id.LV_Category);
			mList = new ArrayList<HashMap<String, String>>();
			int advie = 0;
			while (cursor.moveToNext()) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("FaName", cursor.getString(cursor.getColumnIndex("Name")));
				map.put("image", Integer.toString(R.drawable.advie));
				ID[advie] = cursor.getInt(cursor.getColumnIndex("ID"));
				mList.add(map);
				advie++;
			}
			break;

		// Bimarestan
		case 8:
			cursor = db.getAllFavBimarestan();
			ID = new int[cursor.getCount()];
			LV_category = (ListView) view.findViewById(R.id.LV_Category);
			mList = new ArrayList<HashMap<String, String>>();
			int bimarestan = 0;
			while (cursor.moveToNext()) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("FaName", cursor.getString(cursor.getColumnIndex("Name")));
				map.put("image", Integer.toString(R.drawable.hospital));
				ID[bimarestan] = cursor.getInt(cursor.getColumnIndex("ID"));
				mList.add(map);
				bimarestan++;
			}
			break;

		// Darokhane
		case 9:
			cursor = db.getAllFavDarokhane();
			ID = new int[cursor.getCount()];
			LV_category = (ListView) view.findViewById(R.id.LV_Category);
			mList = new ArrayList<HashMap<String, String>>();
			int darokhane = 0;
			while (cursor.moveToNext()) {
				HashMap<String, String> map = new HashMap<String, String>();
				// Rows in this category are titled from the "Specific" column.
				map.put("FaName", cursor.getString(cursor.getColumnIndex("Specific")));
				map.put("image", Integer.toString(R.drawable.darokhane));
				ID[darokhane] = cursor.getInt(cursor.getColumnIndex("ID"));
				mList.add(map);
				darokhane++;
			}
			break;
			
			// Laboratory
			case 11:
				cursor = db.getAllFavLab();
				ID = new int[cursor.getCount()];
				LV_category = (ListView) view.findViewById(R.id.LV_Category);
				mList = new ArrayList<HashMap<String, String>>();
				int lab = 0;
				while (cursor.moveToNext()) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("FaName", cursor.getString(cursor
							.getColumnIndex("faName")));
					map.put("EnName", cursor.getString(cursor
							.getColumnIndex("enName")));
					map.put("image", Integer.toString(R.drawable.laboratory));
					// Lab rows use "faName" and "enName" for the title and subtitle and take their
					// id from "id".
					ID[lab] = cursor.getInt(cursor.getColumnIndex("id"));
					mList.add(map);
					lab++;
				}
				break;
		}
		// Built from the copied maps, so the adapter does not depend on the cursor that is closed
		// below.
		adapter = new SimpleAdapter(getActivity(), mList, R.layout.row, from, to);
		LV_category.setAdapter(adapter);
		// A click position equals the row's index in mList, which is also its index in ID.
		LV_category.setOnItemClickListener(ShowInfo);
		// The rows already live in mList, so the cursor and the database can be released before
		// the view is returned.
		cursor.close();
		db.close();
		return view;
	}

	/**
	 * Stores the tapped record's id in the shared Variable.ID and starts the detail activity for
	 * the current category. That activity reads Variable.ID; the plant screen reads the "id" extra.
	 */
	AdapterView.OnItemClickListener ShowInfo = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Set before startActivity so the detail screen finds the id of the tapped row. For
			// example, tapping position 1 stores ID[1].
			Variable.ID = ID[position];
			 Intent intent = null;
			 // Chooses the detail activity with the same tableID switch that built the list, so
			 // the stored id refers to a record in the table that was queried.
			 switch (Variable.tableID) {
			case 1:
				intent = new Intent(getActivity(), ShowDrugInfo.class);
				break;
			case 2:
				intent = new Intent(getActivity(), ShowPlant.class);
				// The plant screen also gets the id as an extra under the key "id".
				intent.putExtra("id", ID[position]);
				break;
			case 3:
				intent = new Intent(getActivity(), ShowAsalInfo.class);
				break;
			case 4:
				intent = new Intent(getActivity(), ShowFruitInfo.class);
				break;
			case 5:
				intent = new Intent(getActivity(), ShowAraghInfo.class);
				break;
			case 6:
				intent = new Intent(getActivity(), ShowDamnoshInfo.class);
				break;
			case 7:
				intent = new Intent(getActivity(), ShowAdvieInfo.class);
				break;
			case 8:
				intent = new Intent(getActivity(), ShowBimarestanInfo.class);
				break;
			case 9:
				intent = new Intent(getActivity(), ShowDarokhanehInfo.class);
				break;
			case 11:
				intent = new Intent(getActivity(), ShowLabInfo.class);
				break;
			}
			 startActivity(intent);
		}
	};
}
