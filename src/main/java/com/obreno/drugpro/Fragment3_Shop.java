/*
 * Loads every row returned by db.getMessage() into parallel arrays, shows each row's title and
 * content in a list through MessageListAdapter, and opens a row's Action value as a URI when the
 * row is tapped. All four arrays are filled in the same cursor order, so one list position indexes
 * the same row in each of them.
 */
package com.obreno.drugpro;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;

public class Fragment3_Shop extends SherlockFragment {

	ListView LV_Message,  LV_main;
	SQLiteDB db;
	String[] title, content,action;
	int[] IDs;
	MessageListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.p3_shop, container, false);
		 db = new SQLiteDB(getActivity());

			Cursor message = db.getMessage();

			// Each array is sized to the cursor's row count, so the index i never runs past the
			// end in the copy loop below.
			title = new String[message.getCount()];
			IDs = new int[message.getCount()];
			content = new String[message.getCount()];
			action = new String[message.getCount()];

			int i = 0;
			while (message.moveToNext()) {

				title[i] = message.getString(message.getColumnIndex("Title"));
				IDs[i] = message.getInt(message.getColumnIndex("ID"));
				content[i] = message.getString(message
						.getColumnIndex("Content"));
				action[i] = message.getString(message
						.getColumnIndex("Action"));

				i++;
			}
			// The cursor is closed once its values are copied, because the adapter and the click
			// listener only read the arrays.
			message.close();
			LV_main = (ListView) rootView.findViewById(R.id.Message);
			adapter = new MessageListAdapter(getActivity(), title,
					content);
			LV_main.setAdapter(adapter);
			LV_main.setOnItemClickListener(click);
		
		return rootView;
	}

	AdapterView.OnItemClickListener click = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			try {
			
				Intent i = new Intent(Intent.ACTION_VIEW);
				// The tapped position indexes action directly, which works because the adapter was
				// built from title and content in the same order.
				i.setData(Uri.parse(action[position]));
				startActivity(i);
			} catch (Exception e) {
				// A failure, such as no app handling the URI, is only logged and nothing is shown
				// to the user.
				Log.d("pushckick", e.toString());
			}

		}
	};
}
