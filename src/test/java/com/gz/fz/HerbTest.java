/*
 * Robolectric tests of the herb pages: listing by flavour with paging, by channel, and by effect
 * with its comparison table. They also cover the herb detail screen, traditional-character mode
 * and search by characters or pinyin. Each test starts from startZF and reaches views through
 * TestSupport's helpers. closeDb runs TestSupport.closeDb after each test.
 */
package com.gz.fz;

import static com.gz.fz.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HerbTest {

	@After
	public void closeDb() {
		TestSupport.closeDb();
	}

	/**
	 * Finds a view by id inside the root view of the given fragment.
	 */
	private static ListView list(ZF zf, Class<? extends android.support.v4.app.Fragment> page, int id) {
		return (ListView) fragment(zf, page).getView().findViewById(id);
	}

	/** Scrolls the list to its last row and lets the pager load what follows. */
	private static void scrollToEnd(ListView lv) {
		lv.setSelection(lv.getCount() - 1);
		// The list is measured and laid out at 480 × 800 so that it has rows on screen at the
		// selected end before the idle scroll state is sent to its listener. The main looper then
		// runs for 50 ms so that work posted by the listener is done.
		lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 480, 800);
		shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
	}

	@Test
	public void flavourPageListsTheChosenFlavourAndLoadsTheNextPageAtTheEnd() {
		ZF zf = startZF();
		ListView names = list(zf, Herb_Xw_Fragment.class, R.id.lstName);
		scrollToEnd(names);
		List<String> herbs = rows(names);
		// One scroll to the end brings the list to 22 rows, the last being 茯苓.
		assertEquals(22, herbs.size());
		assertTrue(herbs.get(21).startsWith("茯苓"));
		scrollToEnd(names); // a short page ends the paging
		assertEquals(22, names.getCount());

		click(list(zf, Herb_Xw_Fragment.class, R.id.lstZYCLS), 1); // 性温
		herbs = rows(names);
		assertEquals(2, herbs.size());
		// Choosing 性温 replaces the rows with two herbs, 人参 first.
		assertTrue(herbs.get(0).startsWith("人参 性温，味甘，味苦"));
	}

	@Test
	public void channelPageListsTheHerbsOfTheChannel() {
		ZF zf = startZF();
		fragment(zf, Herb_Fragment.class).getView().findViewById(R.id.btnGJ).performClick();
		idle();
		click(list(zf, Herb_Gj_Fragment.class, R.id.lstZYCLS), 4); // 肾经
		List<String> herbs = rows(list(zf, Herb_Gj_Fragment.class, R.id.lstName));
		// 肾经 is row 4 of the channel list, and all nine herbs listed must name that channel.
		assertEquals(9, herbs.size());
		for (String herb : herbs) {
			assertTrue(herb, herb.contains("肾经"));
		}
	}

	@Test
	public void effectPageShowsTheComparisonBarOnlyForComparableClasses() {
		ZF zf = startZF();
		fragment(zf, Herb_Fragment.class).getView().findViewById(R.id.btnGX).performClick();
		idle();
		View page = fragment(zf, Herb_Gx_Fragment.class).getView();
		ListView names = (ListView) page.findViewById(R.id.lstHerbName);
		assertEquals("[全蝎 有毒 性平，味辛，归肝经, 白果 有毒 性平，味甘，味苦，归肺经，肾经, 蓖麻子 有毒 性平，味甘，味辛，归肺经，肠经]",
				rows(names).toString());
		// The comparison bar stays hidden while the toxic herbs are listed.
		assertEquals(View.GONE, page.findViewById(R.id.llBj).getVisibility());

		click((ListView) page.findViewById(R.id.lstHerbCls), 6); // 安神, flag 1
		assertEquals(View.VISIBLE, page.findViewById(R.id.llBj).getVisibility());
		assertEquals("安神类功效比较", text(page, R.id.txtBj));
		// With the 安神 class the bar shows and names the class, and five herbs are listed.
		assertEquals(5, names.getCount());

		page.findViewById(R.id.txtBj).performClick();
		Herb_Bj_Content table = next(zf, Herb_Bj_Content.class);
		assertEquals("安神类中药比较", text(table.findViewById(R.id.iGXBJTxt), R.id.tvMTit));
		TableLayout tl = (TableLayout) table.findViewById(R.id.tlGXBJ);
		// Five herbs, each a row plus a divider, give the ten children.
		assertEquals(10, tl.getChildCount()); // a row and a divider a herb
		assertTrue(rowText(tl).contains("酸枣仁 养心补肝，宁心安神，敛汗生津 虚烦不眠，惊悸多梦，体虚多汗"));

		click((ListView) page.findViewById(R.id.lstHerbCls), 24); // 抗肿瘤, flag 0
		assertEquals(View.GONE, page.findViewById(R.id.llBj).getVisibility());
	}

	@Test
	public void herbRowOpensItsDetailWithTextsPictureNotesAndWebLink() {
		ZF zf = startZF();
		click(list(zf, Herb_Xw_Fragment.class, R.id.lstName), 4); // 酸枣仁
		Herb_Content detail = next(zf, Herb_Content.class);
		assertEquals("酸枣仁", text(detail, R.id.tvZYTitle));
		assertEquals("安神", text(detail, R.id.tvZYCLS));
		assertEquals("性平，味甘、酸", text(detail, R.id.tvZYXW));
		assertEquals("归心、肝经", text(detail, R.id.tvZYGJ));
		assertEquals("虚烦不眠，惊悸多梦，体虚多汗", text(detail, R.id.tvZYZZ));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.lzyImg).getVisibility());
		assertEquals("酸枣仁配知母、茯苓，清热除烦，养心安神。", text(detail, R.id.tvZYJY));
		// 酸枣仁's rlFzy section is hidden, while 人参 in the next test shows text in tvZYFZY.
		assertEquals(View.GONE, detail.findViewById(R.id.rlFzy).getVisibility());
		detail.findViewById(R.id.tvToWeb).performClick();
		Intent web = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.herbs.example/mob/herb/1010.html", web.getDataString());
	}

	@Test
	public void herbWithoutWebPageOrPictureHidesThem() {
		ZF zf = startZF();
		// Herb 1 (人参) has no web page and no picture: the picture area is removed from the layout,
		// while the web link only turns invisible.
		Herb_Fragment.readHer(zf, "1", "人参");
		Herb_Content detail = next(zf, Herb_Content.class);
		assertEquals(View.GONE, detail.findViewById(R.id.lzyImg).getVisibility());
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.tvToWeb).getVisibility());
		assertEquals("反藜芦，畏五灵脂。", text(detail, R.id.tvZYFZY));
	}

	@Test
	public void traditionalModeShowsTraditionalTexts() {
		startZF();
		// The first start creates the database; setting CN to 1 there makes the second start show
		// traditional characters, both in the data and in the fixed labels.
		ZF.getDB().execSQL("update ver set CN=1");
		ZF zf = startZF();
		click(list(zf, Herb_Xw_Fragment.class, R.id.lstName), 4);
		Herb_Content detail = next(zf, Herb_Content.class);
		assertEquals("酸棗仁", text(detail, R.id.tvZYTitle));
		assertEquals("歸經：", text(detail, R.id.txtZYGJ1));
		assertEquals("歸心、肝經", text(detail, R.id.tvZYGJ));
	}

	@Test
	public void searchFindsNamesAndPinyinAndOpensTheHit() {
		ZF zf = startZF();
		fragment(zf, Herb_Fragment.class).getView().findViewById(R.id.lC).performClick();
		Search search = next(zf, Search.class);
		EditText edt = (EditText) search.findViewById(R.id.edtSearch);
		ListView hits = (ListView) search.findViewById(R.id.lstName);
		edt.setText("枣");
		// Matching works on characters: 枣 finds only 酸枣仁.
		assertEquals("[酸枣仁 性平，味甘，味酸，归心经，肝经]", rows(hits).toString());
		edt.setText("gan");
		// The pinyin gan puts 甘草 first.
		assertTrue(rows(hits).get(0).startsWith("甘草"));
		edt.setText("   ");
		// Text of spaces only leaves one row, and a quote in the input gives an empty list rather
		// than a failure.
		assertEquals(1, hits.getCount());
		edt.setText("a'b");
		assertEquals(0, hits.getCount());

		edt.setText("tianma");
		click(hits, 0);
		Herb_Content detail = next(search, Herb_Content.class);
		assertEquals("天麻", text(detail, R.id.tvZYTitle));
	}
}
