package com.obreno.drugpro;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Title and content rows of a detail screen. The content is shown in the font family and size
 * kept in Setting. The count comes from mTitle, so mContent must be at least as long.
 */
public class ViewInfo_ListAdapter extends BaseAdapter {
	Context context;
	String[] mTitle, mContent;
	LayoutInflater inflater;
	Typeface font;
	int fontSize;

	public ViewInfo_ListAdapter(Context context, String[] title, String[] content) {
		this.context = context;
		this.mTitle = title;
		this.mContent = content;
		SQLiteDB db = new SQLiteDB(context);
		// The stored font family is an asset file name. It is read once here, so a change applies
		// only to adapters made afterwards.
		font = Typeface.createFromAsset(context.getAssets(), db.getFontFamilySetting());
		fontSize = db.getFontSizeSetting();
		db.close();
	}

	@Override
	public int getCount() {
		return mTitle.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the content, not the title.
		return mContent[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Every call inflates a fresh row; convertView is not reused.
		View itemView = inflater.inflate(R.layout.view_info_item, parent, false);

		TextView txtTitle = (TextView) itemView.findViewById(R.id.TV_infoTitle);
		TextView txtContent = (TextView) itemView.findViewById(R.id.TV_infoContent);
		txtContent.setTypeface(font);
		// The stored size is taken in sp, the unit setTextSize(float) assumes.
		txtContent.setTextSize(fontSize);

		txtTitle.setText(mTitle[position]);
		txtContent.setText(mContent[position]);
		return itemView;
	}
}
