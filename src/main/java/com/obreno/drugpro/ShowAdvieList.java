package com.obreno.drugpro;

/**
 * Drawer host of the remedies list (ShowAdvieListFragment); the drawer, keys and Back are
 * MainActivity's.
 */
public class ShowAdvieList extends MainActivity {
	{
		// Set in an initializer so that listFragment exists before MainActivity.onCreate reads it.
		listFragment = new ShowAdvieListFragment();
	}
}
