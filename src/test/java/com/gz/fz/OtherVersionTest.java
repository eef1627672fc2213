/*
 * Tests Help, CFText and ZFFtxt by starting each one directly with Robolectric after startZF.
 * CFText gets its nutrient row as a string array. ZFFtxt reuses the intent that
 * Food_Fragment.readFood starts, retargeted and given extra keys.
 */
package com.gz.fz;

import static com.gz.fz.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Help, CFText and ZFFtxt, started by the intents that their code reads. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionTest {

	@After
	public void closeDb() {
		TestSupport.closeDb();
	}

	@Test
	public void helpSavesTheLanguageChecksTheVersionAndExits() throws Exception {
		ZF zf = startZF();
		Help help = Robolectric.buildActivity(Help.class).setup().get();
		// Choosing radio1 saves CN as 1 and shows the restart message in traditional characters.
		help.findViewById(R.id.radio1).performClick();
		assertEquals("1", one("select CN from ver"));
		assertEquals("退出並重新啟動程式，設置生效", ShadowToast.getTextOfLatestToast());

		SettingsTest.installedVersion("0.9");
		// With 0.9 installed and 1.0 offered, the check shows the update dialog, and its positive
		// button opens the download link.
		help.findViewById(R.id.btnChk).performClick();
		assertEquals(View.VISIBLE, help.findViewById(R.id.txtChk).getVisibility());
		AlertDialog dialog = SettingsTest.versionDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("有最新版本：1.0"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("https://www.foodapp.example/DM/食物与中药.apk", shadowOf(help).getNextStartedActivity().getData().toString());

		// Exit finishes both Help and the screen from startZF.
		help.findViewById(R.id.btnExit).performClick();
		assertTrue(help.isFinishing());
		assertTrue(zf.isFinishing());
	}

	@Test
	public void helpSaysTheVersionCheckFailedWithoutANetworkAndFetchesOffTheMainThread() throws Exception {
		startZF();
		Help help = Robolectric.buildActivity(Help.class).setup().get();
		// The offline check is shared with SettingsTest.
		SettingsTest.checkFailsOffTheMainThread(help.findViewById(R.id.btnChk));
	}

	@Test
	public void helpCloses() {
		startZF();
		Help help = Robolectric.buildActivity(Help.class).setup().get();
		help.findViewById(R.id.iHelp).findViewById(R.id.btnMClose).performClick();
		assertTrue(help.isFinishing());
	}

	private static CFText cfText() {
		startZF();
		Bundle bd = new Bundle();
		// The first entry of ZF.getCF(1), split at commas, is the array CFText reads from the
		// "arr" key of the CID bundle.
		bd.putStringArray("arr", ZF.getCF(1)[0].split(","));
		return Robolectric.buildActivity(CFText.class, new Intent().putExtra("CID", bd)).setup().get();
	}

	@Test
	public void cfTextShowsCalculatesAndHints() {
		CFText cf = cfText();
		assertEquals("苹果", text(cf, R.id.fdtitle));
		assertEquals("热量52KCal (218KJ)", text(cf, R.id.KCAL12));
		((EditText) cf.findViewById(R.id.edtNet)).setText("200");
		cf.findViewById(R.id.btnCalculate).performClick();
		// With the tag holding 0.52 kcal a gram, 200 g gives 104.0, and 104 × 4.184 = 435.136
		// shows as 435.1 kJ.
		assertEquals("热量104.0KCal (435.1KJ)", text(cf, R.id.KCAL12));
		assertEquals("蛋白质0.4克", text(cf, R.id.PRO12));
		assertEquals("胆固醇0.0克", text(cf, R.id.DGC12));

		((EditText) cf.findViewById(R.id.edtNet)).setText("-1");
		cf.findViewById(R.id.btnCalculate).performClick();
		assertEquals("输入数值错误，重量只能为大于0以上的数据。", ShadowToast.getTextOfLatestToast());
		// A negative weight shows the message and returns before any line is rewritten, so the
		// figures for 200 g remain.
		assertEquals("热量104.0KCal (435.1KJ)", text(cf, R.id.KCAL12));

		cf.findViewById(R.id.txtYYSSM).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("100克可食部分"));
		cf.findViewById(R.id.iCFText).findViewById(R.id.btnMClose).performClick();
		assertTrue(cf.isFinishing());
	}

	/** ZFFtxt with the bundle that Food_Fragment.readFood hands to Food_Content, its other version. */
	private static ZFFtxt zfftxt(String flg, String dx, String exp) {
		ZF zf = startZF();
		Food_Fragment.readFood(zf, "1", "苹果", "pg");
		// The intent aimed at Food_Content is retargeted to ZFFtxt and keeps its id bundle.
		Intent it = shadowOf(zf).getNextStartedActivity().setClass(zf, ZFFtxt.class);
		Bundle bd = it.getBundleExtra("id");
		// Flg, dx and exp are put into that bundle by hand.
		bd.putString("Flg", flg);
		bd.putString("dx", dx);
		bd.putString("exp", exp);
		return Robolectric.buildActivity(ZFFtxt.class, it).setup().get();
	}

	@Test
	public void zffTextShowsTheFoodAndOpensItsPage() {
		ZFFtxt z = zfftxt("0", "生", "1,3");
		// dx 生 appears after the name in 【】.
		assertEquals("苹果【生】", text(z, R.id.tvtitle));
		assertEquals("性平，味甘、酸", text(z, R.id.tvXW));
		assertEquals(" ◇生津：促进体内津液生成，缓解口渴咽干。\n\n ◇健脾：增强脾胃的消化吸收功能。\n\n", text(z, R.id.tvEXP));
		assertTrue(text(z, R.id.tvXS).startsWith("苹果、胡萝卜：相宜"));
		assertNotNull(z.findViewById(R.id.imgFD).getBackground());
		// With Flg 0 the modify button is hidden, and closing returns result 1.
		assertEquals(View.GONE, z.findViewById(R.id.btnMMdy).getVisibility());
		z.findViewById(R.id.btnSWMX).performClick();
		assertEquals("http://www.foodinfo.example/mob/food/pg.html", shadowOf(z).getNextStartedActivity().getDataString());
		z.findViewById(R.id.iText).findViewById(R.id.btnMClose).performClick();
		assertEquals(1, shadowOf(z).getResultCode());
		assertTrue(z.isFinishing());
	}

	@Test
	public void zffTextModifyIsOfferedOnlyForFlagMinusOne() {
		ZFFtxt z = zfftxt("-1", "", "");
		// Flg -1 hides the web button and the explanation heading and shows modify, which returns
		// -1.
		assertEquals(View.GONE, z.findViewById(R.id.btnSWMX).getVisibility());
		assertEquals(View.INVISIBLE, z.findViewById(R.id.tvEXP1).getVisibility());
		z.findViewById(R.id.btnMMdy).performClick();
		assertEquals(-1, shadowOf(z).getResultCode());
		assertTrue(z.isFinishing());
	}
}
