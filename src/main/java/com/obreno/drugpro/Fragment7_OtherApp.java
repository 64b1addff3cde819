/*
 * Shows a fixed set of app entries, taking titles from the otherApp string array and icons from a
 * local array, as a list or a grid. The layout depends on db.getMainShowSetting(). Tapping an
 * entry opens the store URI at the same index in app with ACTION_VIEW.
 */
package com.obreno.drugpro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;

public class Fragment7_OtherApp extends SherlockFragment {

	SQLiteDB db;
	/**
	 * Indexed by click position, so it must stay in the same order and at the same length as title
	 * and icon. Each of the three has 11 entries here, apart from the resource array.
	 */
	String[] app = {
			"bazaar://details?id=com.example.seventick",
			"bazaar://details?id=com.example.smsbanafsh",
			"bazaar://details?id=com.example.dream.dreaminterpretation",
			"bazaar://details?id=com.example.farhangmoinfree",
			"bazaar://details?id=com.example.storyshahname",
			"bazaar://details?id=com.example.storymasnavi",
			"bazaar://details?id=com.example.kelileanddemne",
			"bazaar://details?id=com.example.fish",
			"bazaar://details?id=com.example.seventickhighschool1",
			"bazaar://details?id=com.example.seventickhighschool2",
			"bazaar://details?id=com.example.poll"};

	String[] title;
	int[] icon;

	ListView LV_main;
	GridView GV_OtherApp;
	Main_MenuListAdapter adapter2;
	Main_GridViewAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.p0_home, container, false);
		db = new SQLiteDB(getActivity());

		title = getResources().getStringArray(R.array.otherApp);
		icon = new int[] { R.drawable.o1_seventick,
				R.drawable.o2_sms,
				R.drawable.o3_tabir,
				R.drawable.o4_farhangemoin,
				R.drawable.o5_shahname,
				R.drawable.o6_masnavi,
				R.drawable.o7_kelile,
				R.drawable.o8_mahi,
				R.drawable.o9_aval,
				R.drawable.o10_dovom,
				R.drawable.o11_mizan};

		// When the setting equals 1, the root view inflated above is replaced by the list layout.
		// Any other value keeps p0_home and uses its grid.
		if (db.getMainShowSetting() == 1) {
			rootView = inflater.inflate(R.layout.list_show, container, false);
			LV_main = (ListView) rootView.findViewById(R.id.LV_Category);

			adapter2 = new Main_MenuListAdapter(getActivity(), title, icon);
			LV_main.setAdapter(adapter2);
			// The list and the grid share one listener, so positions map to app the same way in
			// both layouts.
			LV_main.setOnItemClickListener(getapp);
		} else {

			GV_OtherApp = (GridView) rootView.findViewById(R.id.GV_main);
			adapter = new Main_GridViewAdapter(getActivity(), title, icon);
			GV_OtherApp.setAdapter(adapter);
			GV_OtherApp.setOnItemClickListener(getapp);
		}
		return rootView;
	}

	AdapterView.OnItemClickListener getapp = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			try
			{
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(app[position]));
				startActivity(i);
			}
			catch(Exception e)
			{
				// If starting the activity throws, for example because no app handles the URI
				// scheme, the user sees the installB message instead of a crash.
				Toast.makeText(getActivity(), getText(R.string.installB).toString(), Toast.LENGTH_LONG).show();
			}
		}
	};

}
