package com.gz.fz;

import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start example: the host's part only. It launches ZF with a mounted storage card and
 * prints what the screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		ZF zf = TestSupport.startZF();
		System.out.println("title: " + TestSupport.text(zf, R.id.txtTit));
		System.out.println("tabs:  " + TestSupport.rows((GridView) zf.findViewById(R.id.gridViewBar)));
		Herb_Xw_Fragment page = TestSupport.fragment(zf, Herb_Xw_Fragment.class);
		System.out.println("性味:  " + TestSupport.rows((ListView) page.getView().findViewById(R.id.lstZYCLS)));
		for (String row : TestSupport.rows((ListView) page.getView().findViewById(R.id.lstName))) {
			System.out.println("  " + row);
		}
	}
}
