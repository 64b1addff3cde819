/*
 * Lists the drug categories read from the local database, each row showing the Persian name, the
 * English name and a fixed home icon. onCreate copies every cursor row into a map keyed by the
 * adapter's from names. It records that row's CatId at the same index in CategoryID, then closes
 * the cursor and database before binding the list. The action bar's up button finishes the
 * activity.
 */
package com.obreno.drugpro;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;

public class A1_ShowDrugCategory extends SherlockActivity
{
	SQLiteDB db;
	Cursor Category;
	/**
	 * from and to pair up by position: FaName fills title, EnName fills subTitle, and image fills
	 * image.
	 */
	String[] from = 
	{ "FaName", "EnName", "image" };

	int[] to = 
	{ R.id.title, R.id.subTitle, R.id.image };
	ArrayList<HashMap<String, String>> mList;
	SimpleAdapter adapter;
	ListView LV_category;
	/**
	 * CategoryID[i] holds the CatId of the row shown at list position i; it is sized from the
	 * cursor count so it stays parallel to mList.
	 */
	int[] CategoryID;
	@Override
	protected void onPause() {
		super.onPause();
	        // Applies the same scale animation when this screen is left as when it is opened.
	        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_open_scale);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
             overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_open_scale);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_show);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		db=new SQLiteDB(getApplicationContext());
		Category=db.getCategory();

		CategoryID=new int[Category.getCount()];

		LV_category=(ListView)findViewById(R.id.LV_Category);
		mList = new ArrayList<HashMap<String, String>>();

		int i=0;
		while(Category.moveToNext())
		{
			HashMap<String, String> hashmap = new HashMap<String, String>();
			hashmap.put("FaName", Category.getString(Category.getColumnIndex("CatPersianName")));
			hashmap.put("EnName", Category.getString(Category.getColumnIndex("CatName")));
			// SimpleAdapter reads a numeric string bound to an ImageView as a drawable resource
			// id, so the id is stored as text.
			hashmap.put("image", Integer.toString(R.drawable.ic_home));
			CategoryID[i]=Category.getInt(Category.getColumnIndex("CatId"));
			mList.add(hashmap);
			i=i+1;
		}
		// Every row has already been copied into mList, so the cursor and database can be closed
		// before the adapter is built.
		Category.close();
		db.close();


		adapter = new SimpleAdapter(getApplicationContext(), mList, R.layout.row, from, to);

		LV_category.setAdapter(adapter);

	}
	public boolean onOptionsItemSelected(MenuItem item)
	{

		if(item.getItemId()==android.R.id.home)
		{
			finish();
		}
		return super.onOptionsItemSelected(item);
	} 
}
