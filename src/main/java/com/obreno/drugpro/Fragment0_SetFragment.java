/*
 * Builds the home menu from the database's main table, showing each entry's name with an icon
 * chosen by its id. It uses a list or a grid depending on the stored display setting. A shared
 * click listener sends unpaid users to PayActivity for every position after the first two.
 * Otherwise the clicked entry's id picks a screen, which is started after finishing the hosting
 * activity.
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
import android.widget.GridView;
import android.widget.ListView;

public class Fragment0_SetFragment extends Fragment
{
	SQLiteDB db;
	Cheker chek;
	ListView LV_main;
	GridView GV_Main;
	Main_GridViewAdapter adapter;
	Main_MenuListAdapter adapter2;
	/**
	 * Indexed by id minus one, so id 1 maps to drug and id 12 to dna; ids must lie between 1 and
	 * 12.
	 */
	int[] icon =
	{ R.drawable.drug, R.drawable.giah, R.drawable.asal, R.drawable.mive,
			R.drawable.aragh, R.drawable.damnosh,R.drawable.advie,
			R.drawable.hospital,R.drawable.darokhane,R.drawable.laboratory,
			R.drawable.laboratory,R.drawable.dna};
	String[] title;
	int[] mainIcon;
	/**
	 * IDs[position] is the database id of the entry at that on-screen position, parallel to title
	 * and mainIcon.
	 */
	int[] IDs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// p0_home holds the grid; in list mode this view is replaced by list_show.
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
		// The settings spinner stores its position here, with 0 meaning grid and 1 meaning list.
		if(db.getMainShowSetting()==1)//list
		 {
			rootView = inflater.inflate(R.layout.list_show, container, false);
			LV_main = (ListView) rootView.findViewById(R.id.LV_Category);

			adapter2 = new Main_MenuListAdapter(getActivity(), title, mainIcon);

			LV_main.setAdapter(adapter2);
			LV_main.setOnItemClickListener(showList);
		  }
		 else//grid
		 {
			GV_Main = (GridView) rootView.findViewById(R.id.GV_main);

			adapter = new Main_GridViewAdapter(getActivity(), title, mainIcon);

			GV_Main.setAdapter(adapter);
			GV_Main.setOnItemClickListener(showList);
		 }
		
	return rootView;
}
AdapterView.OnItemClickListener showList = new AdapterView.OnItemClickListener()
{

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Gating is by position, not id: positions 0 and 1 open whatever the purchase state.
		// CheckPurchased opens the database on every click.
		if (!chek.CheckPurchased() && position > 1)
		{
			Intent myIntent = new Intent(getActivity(), PayActivity.class);
			startActivity(myIntent);

		} else
			switch (IDs[position])
			{
			case 1:
				Intent i1 = new Intent(getActivity(), ShowDrugCategory.class);
				// The host activity is finished before the next screen starts, so back does not
				// return to this menu.
				getActivity().finish();
				startActivity(i1);
				break;
			case 2:
				Intent i2 = new Intent(getActivity(), ShowPlanetList.class);
				getActivity().finish();
				startActivity(i2);
				break;
			case 3:
				Intent i3 = new Intent(getActivity(), ShowAsalList.class);
				getActivity().finish();
				startActivity(i3);
				break;
			case 4:
				Intent i4 = new Intent(getActivity(), ShowFruitList.class);
				getActivity().finish();
				startActivity(i4);
				break;
			case 5:
				Intent i5 = new Intent(getActivity(), ShowAraghList.class);
				getActivity().finish();
				startActivity(i5);
				break;
			case 6:
				Intent i6 = new Intent(getActivity(), ShowDamnoshList.class);
				getActivity().finish();
				startActivity(i6);
				break;
			case 7:
				Intent i7 = new Intent(getActivity(), ShowAdvieList.class);
				getActivity().finish();
				startActivity(i7);
				break;
			case 8:
				Intent i8 = new Intent(getActivity(), ShowBimarestanCity.class);
				getActivity().finish();
				startActivity(i8);
				break;
			case 9:
				Intent i9 = new Intent(getActivity(), ShowDarokhaneCity.class);
				getActivity().finish();
				startActivity(i9);
				break;
			case 11:
				Intent i11 = new Intent(getActivity(), ShowLabCategory.class);
				getActivity().finish();
				startActivity(i11);
				break;
				
			}

	}
};
}
