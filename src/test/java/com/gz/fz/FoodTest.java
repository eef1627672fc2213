/*
 * Robolectric tests of the food side of the app. Each test opens the food tab through startZF and
 * the TestSupport helpers, then moves between its pages. It checks the listed rows, detail
 * screens, weight scaling, error messages and search hits against the test data. After every test,
 * closeDb hands over to TestSupport.closeDb.
 */
package com.gz.fz;

import static com.gz.fz.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoodTest {

	@After
	public void closeDb() {
		TestSupport.closeDb();
	}

	/**
	 * Position 1 of the grid bar switches to the food tab.
	 */
	private static ZF foodTab() {
		ZF zf = startZF();
		click((android.widget.GridView) zf.findViewById(R.id.gridViewBar), 1);
		return zf;
	}

	private static View page(ZF zf, Class<? extends android.support.v4.app.Fragment> cls) {
		return fragment(zf, cls).getView();
	}

	/**
	 * Presses a page button on Food_Fragment and then calls idle, so the switch is processed
	 * before the caller looks up the new page's view.
	 */
	private static void tab(ZF zf, int id) {
		page(zf, Food_Fragment.class).findViewById(id).performClick();
		idle();
	}

	/** Opens the nutrient screen of the first row of the 成分 page (苹果, class 高血压宜). */
	private static Food_Rl_Content nutrients(ZF zf) {
		tab(zf, R.id.btnRl);
		click((ListView) page(zf, Food_Rl_Fragment.class).findViewById(R.id.lstName), 0);
		return next(zf, Food_Rl_Content.class);
	}

	@Test
	public void flavourAndChannelPagesListTheFoodsOfTheCode() {
		ZF zf = foodTab();
		ListView names = (ListView) page(zf, Food_Xw_Fragment.class).findViewById(R.id.lstName);
		// The flavour page is the one shown first, listing 20 foods; each row is the name followed
		// by its nature, tastes and channels.
		assertEquals(20, names.getCount());
		assertEquals("苹果 性平，味甘，味酸，归肺经，脾经", rows(names).get(0));

		tab(zf, R.id.btnGj);
		View gj = page(zf, Food_Gj_Fragment.class);
		click((ListView) gj.findViewById(R.id.lstFoodCls), 7); // 膀胱经: none
		assertEquals(0, ((ListView) gj.findViewById(R.id.lstName)).getCount());
		click((ListView) gj.findViewById(R.id.lstFoodCls), 0); // 心经
		assertEquals("[牛奶 性平，味甘，归心经，肺经，胃经, 莲子 性平，味甘，归心经，脾经，肾经]",
				rows((ListView) gj.findViewById(R.id.lstName)).toString());
	}

	@Test
	public void nutrientClassPageListsKcalAndOpensTheNutrients() {
		ZF zf = foodTab();
		tab(zf, R.id.btnRl);
		View rl = page(zf, Food_Rl_Fragment.class);
		List<String> rows = rows((ListView) rl.findViewById(R.id.lstName));
		// The kJ figure is the kcal times 4.184, rounded: 52 × 4.184 = 217.6 gives 218, and 205 ×
		// 4.184 = 857.7 gives 858.
		assertEquals("[苹果 热量：52kCal (218kJ), 香菇(鲜) 热量：19kCal (79kJ), 黑木耳(干) 热量：205kCal (858kJ), 玉米(鲜) 热量：106kCal (444kJ)]",
				rows.toString());
		click((ListView) rl.findViewById(R.id.lstCls), 8); // 水果
		// Class 8 narrows the list from four rows to two.
		assertEquals(2, ((ListView) rl.findViewById(R.id.lstName)).getCount());
	}

	@Test
	public void nutrientsScaleWithTheWeightAndOpenTheirDescription() {
		ZF zf = foodTab();
		Food_Rl_Content cf = nutrients(zf);
		ListView lst = (ListView) cf.findViewById(R.id.lstCfName);
		assertEquals("苹果", text(cf, R.id.fdTitle));
		assertEquals(24, lst.getCount());
		assertEquals("热量 52 KCal (218KJ)", rows(lst).get(1));

		((EditText) cf.findViewById(R.id.edtNet)).setText("200");
		cf.findViewById(R.id.btnCalculate).performClick();
		// With 200 g every per-100 g figure doubles: the edible part 76 becomes 152.0, and the
		// energy 52 kcal becomes 104.0, whose kJ is 104 × 4.184 = 435.1.
		assertEquals("可食部分 152.0 克", rows(lst).get(0));
		assertEquals("热量 104.0 KCal(435.1KJ)", rows(lst).get(1));
		assertEquals("蛋白质 0.4 克", rows(lst).get(2));

		// Row 2 is protein, so its description screen opens with the protein name, unit and text.
		click(lst, 2);
		Cf_Record record = next(cf, Cf_Record.class);
		assertEquals("蛋白质", text(record, R.id.txtCfName));
		assertEquals("克", text(record, R.id.txtUnit));
		assertTrue(text(record, R.id.txtDesc).startsWith("1克蛋白质"));
		record.findViewById(R.id.txtWeb).performClick();
		assertEquals("http://www.nutrient-info.example/mob/nutrient/protein.html",
				shadowOf(record).getNextStartedActivity().getDataString());
		// Row 13 opens vitamin E, whose web link uses its own page name.
		click(lst, 13);
		record = next(cf, Cf_Record.class);
		assertEquals("维生素E", text(record, R.id.txtCfName));
		record.findViewById(R.id.txtWeb).performClick();
		assertEquals("http://www.nutrient-info.example/mob/nutrient/vitamin-e.html",
				shadowOf(record).getNextStartedActivity().getDataString());

		cf.findViewById(R.id.tvToWeb).performClick();
		Intent web = shadowOf(cf).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		// The food's own page is built from its code, pg for 苹果.
		assertEquals("http://www.foodinfo.example/mob/food/pg.html", web.getDataString());
	}

	@Test
	public void aWrongWeightGivesTheMessage() {
		Food_Rl_Content cf = nutrients(foodTab());
		EditText net = (EditText) cf.findViewById(R.id.edtNet);
		// A negative weight and text that does not parse as a number both end in the same message;
		// the input is passed as the assertion text so that a failure names it.
		for (String wrong : new String[] {"-5", "", "abc"}) {
			ShadowToast.reset();
			net.setText(wrong);
			cf.findViewById(R.id.btnCalculate).performClick();
			assertEquals(wrong, "输入数值错误，重量只能为大于0以上的数据。", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void foodRowOpensItsDetailWithExplanationsPairingAndPicture() {
		ZF zf = foodTab();
		click((ListView) page(zf, Food_Xw_Fragment.class).findViewById(R.id.lstName), 0); // 苹果
		Food_Content food = next(zf, Food_Content.class);
		assertEquals("苹果", text(food, R.id.tvTitle));
		assertEquals("性平，味甘、酸", text(food, R.id.tvXW));
		assertEquals("不宜一次多食，脾胃虚寒者少食", text(food, R.id.tvJJ));
		assertEquals("常见水果，四季可食。；富含果胶和膳食纤维。", text(food, R.id.tvDesc));
		// Each explanation is shown as " ◇", its name, "：", its text and a blank line.
		assertEquals(" ◇生津：促进体内津液生成，缓解口渴咽干。\n\n ◇健脾：增强脾胃的消化吸收功能。\n\n", text(food, R.id.tvEXP));
		assertTrue(text(food, R.id.tvXS).startsWith("苹果、胡萝卜：相宜"));
		assertEquals(View.VISIBLE, food.findViewById(R.id.ll_img).getVisibility());

		food.findViewById(R.id.tvToWeb).performClick(); // 成分
		Food_Search search = next(food, Food_Search.class);
		ListView hits = (ListView) search.findViewById(R.id.lstName);
		// The 成分 link searches the nutrient table for the food and finds two entries; the second
		// opens 苹果(红富士).
		assertEquals(2, hits.getCount());
		click(hits, 1);
		assertEquals("苹果(红富士)", text(next(search, Food_Rl_Content.class), R.id.fdTitle));
	}

	@Test
	public void foodWithoutExplanationsPairingOrPictureHidesThem() {
		ZF zf = foodTab();
		// Food 32 has no explanation, pairing or picture, so those parts are hidden without any
		// message being shown.
		Food_Fragment.readFood(zf, "32", "莲子", "lz");
		Food_Content food = next(zf, Food_Content.class);
		assertEquals(View.GONE, food.findViewById(R.id.ll_img).getVisibility());
		assertEquals(View.GONE, food.findViewById(R.id.rlExp).getVisibility());
		assertEquals(View.GONE, food.findViewById(R.id.rlXS).getVisibility());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchOnTheNutrientPageFindsFoodListRows() {
		ZF zf = foodTab();
		tab(zf, R.id.btnRl);
		page(zf, Food_Fragment.class).findViewById(R.id.imgC).performClick();
		Search search = next(zf, Search.class);
		((EditText) search.findViewById(R.id.edtSearch)).setText("huluobo");
		ListView hits = (ListView) search.findViewById(R.id.lstName);
		// The search on the nutrient page accepts pinyin; huluobo matches two rows, the first
		// being 胡萝卜.
		assertEquals(2, hits.getCount());
		click(hits, 0);
		assertEquals("胡萝卜", text(next(search, Food_Rl_Content.class), R.id.fdTitle));
	}

	@Test
	public void foodSearchOpensTheFoodDetail() {
		ZF zf = foodTab();
		page(zf, Food_Fragment.class).findViewById(R.id.lC).performClick();
		Search search = next(zf, Search.class);
		((EditText) search.findViewById(R.id.edtSearch)).setText("鸡");
		ListView hits = (ListView) search.findViewById(R.id.lstName);
		assertEquals(2, hits.getCount()); // 鸡蛋, 鸡肉
		click(hits, 1);
		assertEquals("鸡肉", text(next(search, Food_Content.class), R.id.tvTitle));
	}
}
