/*
 * Adapts two parallel arrays into list rows, with the title and content at the same index shown
 * together in the fa.ttf font.
 */
package com.obreno.drugpro;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MessageListAdapter extends BaseAdapter {
	Context context;
	String[] mTitle, mContent;
	LayoutInflater inflater;
	Typeface font;

	public MessageListAdapter(Context context, String[] title, String[] content) {
		this.context = context;
		this.mTitle = title;
		this.mContent = content;
		// The typeface is created once here and applied to both text views of every row.
		font = Typeface.createFromAsset(context.getAssets(), "fa.ttf");
	}

	@Override
	public int getCount() {
		// The row count comes from mTitle, so mContent must be at least as long as mTitle or
		// getView fails on the last rows.
		return mTitle.length;
	}

	@Override
	public Object getItem(int position) {
		return mTitle[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh message_item view is inflated for every row, and convertView is not reused.
		View itemView = inflater.inflate(R.layout.message_item, parent,false);

		TextView txtTitle = (TextView) itemView.findViewById(R.id.meTitle);
		txtTitle.setTypeface(font);

		TextView txtContent = (TextView) itemView.findViewById(R.id.meContent);
		txtContent.setTypeface(font);

		txtTitle.setText(mTitle[position]);
		txtContent.setText(mContent[position]);
		return itemView;
	}
}
