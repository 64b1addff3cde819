package com.obreno.drugpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherCopiesDatabaseAndShowsHomeGrid() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.getDatabasePath("pezeshkiebanafsh.db").exists());
		GridView grid = (GridView) activity.findViewById(R.id.GV_main);
		assertEquals(10, grid.getAdapter().getCount());
		assertEquals("داروها", grid.getAdapter().getItem(0));
	}
}
