/*
 * Settings screen that edits three stored preferences: text size with a seek bar, font family with
 * a spinner of nine font files, and home menu layout with a grid/list spinner. Each control is
 * first set from its database value, then writes changes back through SQLiteDB. MySpinnerAdapter
 * serves both spinners and picks how to draw rows from the number of items it holds.
 */
package com.obreno.drugpro;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;
import java.util.List;

public class Fragment1_Setting extends SherlockFragment
{
	SQLiteDB db;
	Spinner SP_fontFamily,SP_MainShow;
	SeekBar SK_fontSize;
	TextView TV_Sample;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.p1_setting, container, false);
		db=new SQLiteDB(getActivity());
		
		SP_fontFamily=(Spinner)rootView.findViewById(R.id.SP_FontFamily);
		SP_MainShow=(Spinner)rootView.findViewById(R.id.SP_MainShow);
		SK_fontSize=(SeekBar)rootView.findViewById(R.id.SK_FontSize);
		TV_Sample=(TextView)rootView.findViewById(R.id.TV_Sample);
		
		// Progress is offset by 18, so 0..30 covers sizes 18..48; a stored size of 24 shows as
		// progress 6.
		SK_fontSize.setMax(30);
		SK_fontSize.setProgress(db.getFontSizeSetting()-18);
		TV_Sample.setTextSize(db.getFontSizeSetting());
		SK_fontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			
			@Override
			public void onStopTrackingTouch(SeekBar seekbar) {
			    // The size is saved only when the finger lifts, while onProgressChanged updates
			    // the sample text live.
			    db.setFontSizeSetting(seekbar.getProgress()+18);
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekbar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
				TV_Sample.setTextSize(progress+18);
			}
		});
		
		String[] fontName=getResources().getStringArray(R.array.fontName);
		
		List<SpinnerItem> fontItems=new ArrayList<SpinnerItem>();
		// Takes the first nine entries of fontName; every item shows the same sample text, and
		// FileName later selects the typeface it is drawn in.
		for(int i=0;i<9;i++)
		{
			SpinnerItem o=new SpinnerItem();
			o.FileName=fontName[i];
			o.Name=getText(R.string.sample).toString();
			fontItems.add(o);
		}		
	
		SP_fontFamily.setAdapter(new MySpinnerAdapter(getActivity(),  fontItems) );
		
		// The spinner is restored by index, which is why the position is saved along with the file
		// name.
		SP_fontFamily.setSelection(db.getFontFamilyPosSetting());
		
		SP_fontFamily.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{


			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				 // Spinners usually report their initial selection too, so opening the screen can
				 // rewrite the stored font unchanged.
				 db.setFontFamilySetting(((SpinnerItem)SP_fontFamily.getItemAtPosition(arg2)).FileName.toString(),arg2);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		//fill main Show
		fontItems=new ArrayList<SpinnerItem>();
		// Order matters: index 0 is grid and index 1 is list, and this index is what
		// setMainShowSetting stores and the home fragments compare with 1.
		SpinnerItem o=new SpinnerItem();
		o.FileName="grid";
		o.Name=getText(R.string.grid).toString();
		fontItems.add(o);
		
		SpinnerItem o2=new SpinnerItem();
		o2.FileName="list";
		o2.Name=getText(R.string.list).toString();
		fontItems.add(o2);
		
		SP_MainShow.setAdapter(new MySpinnerAdapter(getActivity(),  fontItems) );
		
		SP_MainShow.setSelection(db.getMainShowSetting());
		SP_MainShow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				 db.setMainShowSetting(arg2);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
	

		return rootView;
	}
	class SpinnerItem
	{
		public String FileName;
		public String Name;
	}
	public class MySpinnerAdapter extends BaseAdapter implements SpinnerAdapter
	{
		Context context;
		Typeface font;
		List<SpinnerItem> items;
		/**
		 * Fewer than nine items selects type 1, the layout spinner, drawn with icons by position.
		 * Nine or more selects type 2, the font spinner, drawn in each item's own typeface.
		 */
		int type=1;
		//grid=1 font=2
		
		int[] icons={R.drawable.grid,R.drawable.list};

		public MySpinnerAdapter(Context aContext,  List<SpinnerItem> it)
		{
			context = aContext;
			items = it;
			if(items.size()<9)
				type=1;
			else
				type=2;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int aPosition) {
			return items.get(aPosition);
		}

		@Override
		public long getItemId(int aPosition) {
			return aPosition;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View spinView;
			// Reuses a recycled row view when the spinner supplies one, instead of inflating a new
			// one.
			if (convertView == null) {
				spinView = getActivity().getLayoutInflater().inflate(R.layout.spinnet_item, parent, false);
			} else {
				spinView = convertView;
			}

			TextView t1 = (TextView) spinView.findViewById(R.id.title);
			ImageView i1 = (ImageView) spinView.findViewById(R.id.icon);

			t1.setText(items.get(position).Name.toString());
			if(type==1)//grid or list
			 i1.setImageResource(icons[position]);
			else
			{
				i1.setImageResource(R.drawable.font);
				// FileName is an asset path; the typeface is loaded again on every bind of a row.
				font = Typeface.createFromAsset(context.getAssets(), items.get(position).FileName.toString());
				t1.setTypeface(font);
			}
			return spinView;
		}
	}

}
