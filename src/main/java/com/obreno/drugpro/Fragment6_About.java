/*
 * Inflates the fixed about layout as a drawer page. It reads no data and keeps no state.
 */
package com.obreno.drugpro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * The about page of the drawer.
 */
public class Fragment6_About extends SherlockFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.p6_about, container, false);
	}
}
