/*
 * Supplies the two pages of a view pager: position 0 is Fragment7_OtherApp titled "other" and
 * position 1 is Fragment0_SetFragment titled "main". Each getItem call builds both fragments with
 * the page index in their arguments and returns the one matching the page.
 */
package com.obreno.drugpro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class Fragment0_PagerAdapter extends FragmentPagerAdapter
{
	private final int PAGE_COUNT = 2;
	
	Fragment0_SetFragment setFragment;
	/**
	 * Hold only the instances created by the latest getItem call; both are replaced on every call.
	 */
	Fragment7_OtherApp OtherFragment;
	
	public Fragment0_PagerAdapter(FragmentManager fm)
	{
		super(fm);
	}
	
	@Override
	public Fragment getItem(int page)
	{
		Bundle data = new Bundle();
        data.putInt("current_page", page);
		
		setFragment = new Fragment0_SetFragment();
		setFragment.setArguments(data);
		
		OtherFragment=new Fragment7_OtherApp();
		OtherFragment.setArguments(data);
		
		switch (page)
		{
			case 1:
				return setFragment;
				
			case 0:
				return OtherFragment;
				
			default:
				// Not reached while getCount returns 2, but any larger position would get the main
				// fragment.
				return setFragment;
		}
	}
	
	@Override
	public int getCount()
	{
		return PAGE_COUNT;
	}
	
	@Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 get an empty title.
        String Title = "";
        switch(position) {
        case 0:
        	Title = "other";
            break;
        case 1:
        	Title = "main";
            break;
        }
         
        return Title;
    }
	
}
