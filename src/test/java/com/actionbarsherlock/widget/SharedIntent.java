package com.actionbarsherlock.widget;

import android.content.Context;
import android.content.Intent;

/** Test helper: the intent that the screens' ShareActionProvider was last given. */
public class SharedIntent {
	public static Intent of(Context context) {
		// Reads the chooser model of the default history file, which a ShareActionProvider without
		// its own file name uses.
		return ActivityChooserModel.get(context, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
	}
}
