package com.obreno.drugpro;

import android.os.Bundle;

/**
 * Drawer host of the plant list, MainPage on its page 0; the drawer, keys and Back are
 * MainActivity's.
 */
public class ShowPlanetList extends MainActivity {
	{
		Bundle data = new Bundle();
		// Set in an initializer, before MainActivity.onCreate shows the fragment.
		data.putInt("current_page", 0);
		listFragment = new MainPage();
		listFragment.setArguments(data);
	}
}
