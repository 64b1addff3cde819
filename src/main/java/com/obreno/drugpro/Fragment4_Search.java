/*
 * Searches one of several database tables, picked in a spinner, and lists the matching rows.
 * Changing the spinner selection or typing in either text field sets the shared fields tableID,
 * SearchText and SearchText2, then reruns Search. Search picks the matching SQLiteDB query, turns
 * each row into a map for a SimpleAdapter and records the row's id in ID at the same position.
 * Tapping a list row stores that id in Variable.ID and starts the detail activity for the current
 * tableID. The spinner's entries come from db.GetMain(), and entries past the second are
 * redirected when Cheker reports no purchase.
 */
package com.obreno.drugpro;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Fragment4_Search extends SherlockFragment {
	/**
	 * Defaults to 1 until the spinner reports a selection. It chooses both the query in Search and
	 * the activity opened on a click.
	 */
	int tableID = 1;
	EditText ET_Search, ET_Search2;
	String SearchText = "",SearchText2 = "";
	ListView SearchListView;
	SQLiteDB db;
	int i = 0;
	Cursor cursor;
	/**
	 * Assigned here in onCreateView and assigned again in the MySpinnerAdapter constructor, which
	 * getItem and getItemId read.
	 */
	Cheker chek;
	Spinner SP_Table;

	ArrayList<HashMap<String, String>> mList;
	HashMap<String, String> hashmap;
	SimpleAdapter adapter;
	/**
	 * Paired by position with to, so FaName fills title, EnName fills subTitle and image fills the
	 * image view. A table that puts no EnName in its map gets an empty subtitle.
	 */
	String[] from = { "FaName", "EnName", "image" };
	int[] to = { R.id.title, R.id.subTitle, R.id.image };
	/**
	 * ID[k] holds the database id of list row k, which ShowInfo reads back by the clicked
	 * position.
	 */
	int[] ID;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.p4_search, container, false);

		SearchListView = (ListView) rootView.findViewById(R.id.SearchListView);
		RelativeLayout RL_tabligh = (RelativeLayout) rootView.findViewById(R.id.RL_tabligh);
		ET_Search = (EditText) rootView.findViewById(R.id.ET_Search);
		ET_Search2 = (EditText) rootView.findViewById(R.id.ET_Search2);
		db = new SQLiteDB(getActivity());
		chek = new Cheker(getActivity());
		SP_Table = (Spinner) rootView.findViewById(R.id.SP_Table);
		// The spinner's initial selection also fires onItemSelected, so the list is filled before
		// anything is typed.
		SP_Table.setAdapter(new MySpinnerAdapter(getActivity()));
		SP_Table.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
						// getItemAtPosition goes through MySpinnerAdapter.getItem, so a locked
						// position yields the first table's item and tableID becomes that item's
						// id.
						tableID = ((TableItem) SP_Table.getItemAtPosition(pos)).ID;

						// RL_tabligh is shown only for table ids 1 and 2 and hidden for every
						// other table.
						if (tableID != 1 && tableID != 2)
							RL_tabligh.setVisibility(View.GONE);
						else
							RL_tabligh.setVisibility(View.VISIBLE);
						Search();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		ET_Search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The full field text is read again and the search reruns on every keystroke. The
				// same SearchText is used for whichever table is selected.
				SearchText = ET_Search.getText().toString();
				Search();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});
		
		ET_Search2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Only cases 8 and 9 in Search read SearchText2, so for other tables typing here
				// only reruns the same query.
				SearchText2 = ET_Search2.getText().toString();
				Search();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});

		return rootView;
	}

	private void Search() {
		// A fresh list on each call stops earlier results from piling up under the new adapter.
		mList = new ArrayList<HashMap<String, String>>();
		switch (tableID) {
		case 1:
			// Every case follows the same steps: run the table's query, size ID to its row count,
			// then copy each row into a map and its id into ID[i].
			cursor = db.Search(SearchText);
			ID = new int[cursor.getCount()];

			i = 0;
			while (cursor.moveToNext()) {
				hashmap = new HashMap<String, String>();
				hashmap.put("EnName",
						cursor.getString(cursor.getColumnIndex("PrEnglishName")));
				hashmap.put("FaName",
						cursor.getString(cursor.getColumnIndex("PrPersianName")));
				// The drawable id is stored as a decimal string, which SimpleAdapter parses back
				// into a resource id for the ImageView.
				hashmap.put("image", Integer.toString(R.drawable.drug));
				ID[i] = cursor.getInt(cursor.getColumnIndex("PrDrId"));
				mList.add(hashmap);

				i++;
			}
			break;
		case 2:
			cursor = db.PlantSearch(SearchText);
			ID = new int[cursor.getCount()];

			i = 0;
			while (cursor.moveToNext()) {
				hashmap = new HashMap<String, String>();
				hashmap.put("EnName",
						cursor.getString(cursor.getColumnIndex("n_english")));
				hashmap.put("FaName",
						cursor.getString(cursor.getColumnIndex("n_farsi")));
				hashmap.put("image", Integer.toString(R.drawable.giah));
				ID[i] = cursor.getInt(cursor.getColumnIndex("id"));
				mList.add(hashmap);

				i++;
			}
			break;
		case 3:
			cursor = db.AsalSearch(SearchText);
			ID = new int[cursor.getCount()];

			i = 0;
			while (cursor.moveToNext()) {
				hashmap = new HashMap<String, String>();
				// This table supplies only FaName, so its rows show a title with an empty
				// subtitle.
				hashmap.put("FaName",
						cursor.getString(cursor.getColumnIndex("Name")));
				hashmap.put("image", Integer.toString(R.drawable.asal));
				ID[i] = cursor.getInt(cursor.getColumnIndex("ID"));
				mList.add(hashmap);

				i++;
			}
			break;
		case 4:
			cursor = db.fruitSearch(SearchText);
			ID = new int[cursor.getCount()];

			i = 0;
			while (cursor.moveToNext()) {
				hashmap = new HashMap<String, String>();
				hashmap.put("FaName",
						cursor.getString(cursor.getColumnIndex("title")));
				hashmap.put("image", Integer.toString(R.drawable.mive));
				ID[i] = cursor.getInt(cursor.getColumnIndex("id"));
				mList.add(hashmap);

				i++;
			}
			break;
		case 5:
			cursor = db.araghSearch(SearchText);
			ID = new int[cursor.getCount()];

			i = 0;
			while (cursor.moveToNext()) {
				hashmap = new HashMap<String, String>();
				hashmap.put("FaName",
						cursor.getString(cursor.getColumnIndex("Name")));
				// For this table the subtitle comes from the Tabiat column rather than an English
				// name.
				hashmap.put("EnName",
						cursor.getString(cursor.getColumnIndex("Tabiat")));
				hashmap.put("image", Integer.toString(R.drawable.aragh));
				ID[i] = cursor.getInt(cursor.getColumnIndex("ID"));
				mList.add(hashmap);

				i++;
			}

			break;
		case 6:
			cursor = db.damnoshSearch(SearchText);
			ID = new int[cursor.getCount()];

			i = 0;
			while (cursor.moveToNext()) {
				hashmap = new HashMap<String, String>();
				hashmap.put("FaName",
						cursor.getString(cursor.getColumnIndex("Name")));
				hashmap.put("image", Integer.toString(R.drawable.damnosh2));
				ID[i] = cursor.getInt(cursor.getColumnIndex("ID"));

				mList.add(hashmap);

				i++;
			}
			break;
		case 7:
			cursor = db.advieSearch(SearchText);
			ID = new int[cursor.getCount()];

			i = 0;
			while (cursor.moveToNext()) {
				hashmap = new HashMap<String, String>();
				hashmap.put("FaName",
						cursor.getString(cursor.getColumnIndex("Name")));
				hashmap.put("image", Integer.toString(R.drawable.advie));
				ID[i] = cursor.getInt(cursor.getColumnIndex("ID"));
				mList.add(hashmap);

				i++;
			}
			break;
		case 8:
			// Both search texts go to this query. The row's City fills the title and its Name
			// fills the subtitle.
			cursor = db.bimarestanSearch(SearchText, SearchText2);
			ID = new int[cursor.getCount()];

			i = 0;
			while (cursor.moveToNext()) {
				hashmap = new HashMap<String, String>();
				hashmap.put("EnName",
						cursor.getString(cursor.getColumnIndex("Name")));
				hashmap.put("FaName",
						cursor.getString(cursor.getColumnIndex("City")));
				hashmap.put("image", Integer.toString(R.drawable.hospital));
				ID[i] = cursor.getInt(cursor.getColumnIndex("ID"));
				mList.add(hashmap);

				i++;
			}
			break;
		case 9:
			cursor = db.darokhanehSearch(SearchText, SearchText2);
			ID = new int[cursor.getCount()];

			i = 0;
			while (cursor.moveToNext()) {
				hashmap = new HashMap<String, String>();
				// The Specific column takes the subtitle slot here, with City again as the title.
				hashmap.put("EnName",
						cursor.getString(cursor.getColumnIndex("Specific")));
				hashmap.put("FaName",
						cursor.getString(cursor.getColumnIndex("City")));
				hashmap.put("image", Integer.toString(R.drawable.darokhane));
				ID[i] = cursor.getInt(cursor.getColumnIndex("ID"));
				mList.add(hashmap);

				i++;
			}
			break;
		case 11:
			cursor = db.LabSearch(SearchText);
			ID = new int[cursor.getCount()];

			i = 0;
			while (cursor.moveToNext()) {
				hashmap = new HashMap<String, String>();

				hashmap.put("EnName",
						cursor.getString(cursor.getColumnIndex("enName")));
				hashmap.put("FaName",
						cursor.getString(cursor.getColumnIndex("faName")));
				hashmap.put("image", Integer.toString(R.drawable.laboratory));
				ID[i] = cursor.getInt(cursor.getColumnIndex("id"));
				mList.add(hashmap);

				i++;
			}
			break;

		}
		// The cursor can be closed before the adapter is built because each map holds copied
		// strings, not cursor references.
		if (cursor != null)
			cursor.close();
		// A new adapter replaces the old one on every search instead of the existing one being
		// updated.
		adapter = new SimpleAdapter(getActivity(), mList, R.layout.row, from,
				to);
		SearchListView.setAdapter(adapter);
		SearchListView.setOnItemClickListener(ShowInfo);
	}

	AdapterView.OnItemClickListener ShowInfo = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Variable.ID is set before the activity starts so the detail screen can read it. Only
			// table 2 also passes the id as an "id" extra.
			Variable.ID = ID[position];
			Intent intent = null;
			switch (tableID) {
			case 1:
				intent = new Intent(getActivity(), ShowDrugInfo.class);
				break;
			case 2:
				intent = new Intent(getActivity(), ShowPlant.class);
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

	/**
	 * Reads the table list once in its constructor from db.GetMain() into TableItem objects, then
	 * closes that cursor and its own SQLiteDB instance. Positions 0 and 1 are always returned as
	 * they are. Higher positions are replaced by the first item when Cheker reports no purchase.
	 */
	public class MySpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

		int[] icon;
		SQLiteDB db;
		TableItem item;
		List<TableItem> items;
		Cursor tables;

		public MySpinnerAdapter(Context aContext) {
			db = new SQLiteDB(getActivity());
			chek = new Cheker(getActivity());
			tables = db.GetMain();

			// Indexed in getView by table id minus 1, so these 12 entries cover ids 1 through 12.
			icon = new int[] { R.drawable.drug, R.drawable.giah,
					R.drawable.asal, R.drawable.mive, R.drawable.aragh,
					R.drawable.damnosh, R.drawable.advie,
					R.drawable.hospital, R.drawable.darokhane,
					R.drawable.laboratory, R.drawable.laboratory,R.drawable.dna };

			items = new ArrayList<TableItem>();

			while (tables.moveToNext()) {
				item = new TableItem();
				item.Name = tables.getString(tables.getColumnIndex("name"));
				item.ID = tables.getInt(tables.getColumnIndex("id"));
				items.add(item);
			}
			tables.close();
			db.close();
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int i) {
			// Only the first two tables are free; others open the purchase screen
			if (!chek.CheckPurchased() && i > 1) {
				// Asking for a locked item starts PayActivity as a side effect, which also happens
				// when the spinner itself calls getItem.
				Intent SearchIntent = new Intent(getActivity(), PayActivity.class);
				startActivity(SearchIntent);
				return items.get(0);
			} else
				return items.get(i);
		}

		@Override
		public long getItemId(int i) {
			// A locked position reports id 0, and an open one reports its own position.
			if (!chek.CheckPurchased() && i > 1)
			  return 0;
			else return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewgroup) {

			View spinView = view;

			// A recycled view is reused when the spinner passes one in, and a new one is inflated
			// only when it passes null.
			if (spinView == null) {
				LayoutInflater inflater = getActivity().getLayoutInflater();
				spinView = inflater.inflate(R.layout.spinnet_item, viewgroup,
						false);
			}

			TextView t1 = (TextView) spinView.findViewById(R.id.title);
			ImageView i1 = (ImageView) spinView.findViewById(R.id.icon);
			t1.setText(items.get(i).Name.toString());
			// The icon is picked by table id, not by position. For example, id 2 gives icon[1],
			// R.drawable.giah.
			i1.setImageResource(icon[items.get(i).ID -  1]);

			return spinView;
		}
	}

	/**
	 * One row from db.GetMain(). ID chooses both the query branch in Search and the icon index in
	 * the spinner.
	 */
	class TableItem {
		public String Name;
		public int ID;
	}
}
