/*
 * Robolectric tests that start the ZF activity through TestSupport and check what it shows: the
 * database copied to external storage, the title, the tab bar, list rows, the toasts shown when
 * storage is missing or the copy fails, and the rebuild of an older database. Tests share static
 * state (the open database and BasicData's language settings), so each test leaves it for the
 * @After method to reset.
 */
package com.gz.fz;

import static com.gz.fz.TestSupport.*;
import static org.junit.Assert.*;

import android.os.Environment;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZFTest {

	@After
	public void closeDb() {
		// Runs after every test, even a failing one, so the next start copies and opens its own
		// database and the language set through CN=1 does not carry over.
		TestSupport.closeDb();
	}

	@Test
	public void startCopiesTheDatabaseAndShowsTheHerbsOfTheFirstFlavour() {
		ZF zf = startZF();
		assertTrue(new File(Environment.getExternalStorageDirectory(), "swzy/zf.db").exists());
		assertEquals("中药", text(zf, R.id.txtTit));
		assertEquals(Arrays.asList("中药", "食物", "主页"), rows((GridView) zf.findViewById(R.id.gridViewBar)));
		ListView names = (ListView) fragment(zf, Herb_Xw_Fragment.class).getView().findViewById(R.id.lstName);
		List<String> herbs = rows(names);
		// The copied database holds 20 herbs for the first flavour.
		assertEquals(20, herbs.size());
		assertTrue(herbs.get(0), herbs.get(0).startsWith("党参 性平，味甘，归肺经，脾经"));
	}

	@Test
	public void withoutACardOnlyTheMessageShows() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		ZF zf = Robolectric.buildActivity(ZF.class).setup().get();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("当前存储卡被拔出"));
		// A tab bar with no adapter shows that start stopped before building the tabs and pages.
		assertNull(((GridView) zf.findViewById(R.id.gridViewBar)).getAdapter());
		assertTrue(zf.getSupportFragmentManager().getFragments().isEmpty());
	}

	@Test
	public void aFailedCopyShowsTheErrorAndOpensNoDatabase() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A plain file named swzy takes the place of the folder the database is copied into, so
		// the copy fails.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "swzy").createNewFile()); // not a folder
		ZF zf = Robolectric.buildActivity(ZF.class).setup().get();
		assertEquals("创建数据库出错。", ShadowToast.getTextOfLatestToast());
		assertNull(((GridView) zf.findViewById(R.id.gridViewBar)).getAdapter());
	}

	@Test
	public void tappingTheFoodTabShowsTheFoodPageAndItsTitle() {
		ZF zf = startZF();
		// Position 1 is the second tab, 食物, as the start test's tab list shows.
		click((GridView) zf.findViewById(R.id.gridViewBar), 1);
		assertEquals("食物", text(zf, R.id.txtTit));
		assertTrue(fragment(zf, Food_Fragment.class).isVisible());
		assertTrue(fragment(zf, Herb_Fragment.class).isHidden());
		ListView foods = (ListView) fragment(zf, Food_Xw_Fragment.class).getView().findViewById(R.id.lstName);
		assertTrue(rows(foods).get(0).startsWith("苹果"));
	}

	@Test
	public void anOlderDatabaseIsRebuiltAndTheSavedLanguageIsRead() {
		startZF();
		// Marking the database as version 0.9 and adding a user row lets the next start prove a
		// rebuild: Ver reads 1.0 again and the user table is empty.
		ZF.getDB().execSQL("update ver set Ver='0.9'");
		ZF.getDB().execSQL("insert into user(gender) values('女')");
		ZF zf = startZF();
		assertEquals("1.0", one("select Ver from ver"));
		assertEquals("0", one("select count(*) from user"));

		// With CN set to 1 the next start shows traditional characters in both the title and the
		// herb rows.
		ZF.getDB().execSQL("update ver set CN=1");
		zf = startZF();
		assertEquals("中藥", text(zf, R.id.txtTit));
		ListView names = (ListView) fragment(zf, Herb_Xw_Fragment.class).getView().findViewById(R.id.lstName);
		assertEquals("黨蔘 性平，味甘，歸肺經，脾經", rows(names).get(0));
	}
}
