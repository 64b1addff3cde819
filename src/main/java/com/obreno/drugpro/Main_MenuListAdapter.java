/*
 * Supplies the drawer rows. Each row is a newly inflated drawer_list_item showing the title in the
 * fa.ttf asset font and the icon at the same index. The font is loaded once in the constructor and
 * shared by every row.
 */
package com.obreno.drugpro;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * List adapter over parallel title and icon arrays, the list-row form of Main_GridViewAdapter.
 * The count comes from mTitle, so mIcon must be at least as long.
 */
public class Main_MenuListAdapter extends BaseAdapter {
	Context context;
	String[] mTitle;
	int[] mIcon;
	LayoutInflater inflater;
	Typeface font;

	public Main_MenuListAdapter(Context context, String[] title, int[] icon) {
		this.context = context;
		this.mTitle = title;
		this.mIcon = icon;
		font = Typeface.createFromAsset(context.getAssets(), "fa.ttf");
	}

	@Override
	public int getCount() {
		return mTitle.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the title string, while the id is the position, which MainActivity's click
		// listener uses as the row number.
		return mTitle[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates a new row, including the calls the tests
		// make to read row text.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.drawer_list_item, parent,
				false);

		TextView txtTitle = (TextView) itemView.findViewById(R.id.title);
		txtTitle.setTypeface(font);
		ImageView imgIcon = (ImageView) itemView.findViewById(R.id.icon);

		txtTitle.setText(mTitle[position]);
		imgIcon.setImageResource(mIcon[position]);
		return itemView;
	}
}
