/*
 * Shows the same menu as the home fragment: entries from the main table, with icons by id, laid
 * out as a list or grid by the stored setting. A click opens ShowFavoritsList for the chosen entry
 * rather than a per-category screen. The static Variable.tableID carries the entry's id, so one
 * favorites screen serves every category. Unpaid users are sent to PayActivity for positions after
 * the first two.
 */
package com.obreno.drugpro;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;

public class Fragment2_Favorites extends SherlockFragment
{
	SQLiteDB db;
	Cheker chek;
	ListView LV_main;
	GridView GV_Main;
	Main_GridViewAdapter adapter;
	Main_MenuListAdapter adapter2;
	/**
	 * Indexed by id minus one; id 3, for example, uses asal, so ids must lie between 1 and 12.
	 */
	int[] icon =
	{ R.drawable.drug, R.drawable.giah, R.drawable.asal, R.drawable.mive,
			R.drawable.aragh, R.drawable.damnosh,R.drawable.advie,
			R.drawable.hospital,R.drawable.darokhane,R.drawable.laboratory,
			R.drawable.laboratory,R.drawable.dna};
	String[] title;
	int[] mainIcon;
	int[] IDs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.p0_home, container, false);
		db = new SQLiteDB(getActivity());
		chek = new Cheker(getActivity());
		Cursor main = db.GetMain();

		title = new String[main.getCount()];
		IDs = new int[main.getCount()];
		mainIcon = new int[main.getCount()];
		int i = 0;
		while (main.moveToNext())
		{

			title[i] = main.getString(main.getColumnIndex("name"));
			IDs[i] = main.getInt(main.getColumnIndex("id"));
			mainIcon[i] = icon[IDs[i] - 1];
			i++;
		}
		main.close();

		
		 // Setting 1 means list; any other value falls back to the grid already inflated from
		 // p0_home.
		 if(db.getMainShowSetting()==1)//list
		 {
			rootView = inflater.inflate(R.layout.list_show, container, false);
			LV_main = (ListView) rootView.findViewById(R.id.LV_Category);

			adapter2 = new Main_MenuListAdapter(getActivity(), title, mainIcon);

			LV_main.setAdapter(adapter2);
			LV_main.setOnItemClickListener(showFav);
		  }
		 else//grid
		 {
			GV_Main = (GridView) rootView.findViewById(R.id.GV_main);

			adapter = new Main_GridViewAdapter(getActivity(), title, mainIcon);

			GV_Main.setAdapter(adapter);
			GV_Main.setOnItemClickListener(showFav);
		 }
		
	return rootView;
}
AdapterView.OnItemClickListener showFav = new AdapterView.OnItemClickListener()
{

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// As on the home menu, positions 0 and 1 stay open without a purchase.
		if (!chek.CheckPurchased() && position > 1)
		{
			Intent myIntent = new Intent(getActivity(), PayActivity.class);
			startActivity(myIntent);

		} else
		{
			// The id is passed in a static field rather than an Intent extra, and it is set before
			// startActivity so the value is in place when the next screen starts.
			Variable.tableID = IDs[position];
			Intent myIntent = new Intent(getActivity(), ShowFavoritsList.class);
			// Finishing first keeps this screen's host activity off the back stack.
			getActivity().finish();
			startActivity(myIntent);
		}

	}
};
}
