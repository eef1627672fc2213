/*
 * Tests the settings screen and what it reaches: the language choice across a restart, exit, and
 * version checks with equal, newer and failed results. They also cover personal information picked
 * on WheelView columns, birthday day lists, BMI classes and the home tab. versionDialog,
 * checkFailsOffTheMainThread and installedVersion are shared with OtherVersionTest. closeDb runs
 * TestSupport.closeDb after each test.
 */
package com.gz.fz;

import static com.gz.fz.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@After
	public void closeDb() {
		TestSupport.closeDb();
	}

	private static Set settings(ZF zf) {
		// txtSet opens Set.
		zf.findViewById(R.id.txtSet).performClick();
		return next(zf, Set.class);
	}

	/** Waits for the dialog that a version check shows once its thread has posted to the main thread. */
	static AlertDialog versionDialog() throws InterruptedException {
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Presses the version check with no network: it says that the check failed, offers no update and
	 * connected from a thread other than the main one.
	 */
	static void checkFailsOffTheMainThread(View btnChk) throws InterruptedException {
		// offline() gives a reference that is filled with the thread that tries to connect; a null
		// there would mean that no connection was tried.
		AtomicReference<Thread> caller = offline();
		btnChk.performClick();
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("检查失败，请检查网络连接", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNotNull(caller.get());
		assertNotSame(Looper.getMainLooper().getThread(), caller.get());
	}

	static void installedVersion(String version) {
		ZF.getDB(); // the app is started
		// Changing the package's versionName makes the installed version differ from the 1.0 that
		// the check reports.
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.gz.fz").versionName = version;
	}

	@Test
	public void traditionalIsSavedAndShownAfterARestart() {
		Set set = settings(startZF());
		set.findViewById(R.id.radio1).performClick();
		assertEquals("1", one("select CN from ver"));
		// The message and the contact line come out in traditional characters at once, while the
		// title is checked after the restart below.
		assertEquals("退出並重新啟動程式，設置生效", ShadowToast.getTextOfLatestToast());
		assertEquals("如有疑問請聯系 \nE-mail：support@mail.example", text(set, R.id.txtSM));

		ZF zf = startZF();
		assertEquals("中藥", text(zf, R.id.txtTit));
		// 食物 is written the same in both scripts, so the tab bar still lists it.
		assertTrue(rows((GridView) zf.findViewById(R.id.gridViewBar)).contains("食物"));
		settings(zf).findViewById(R.id.radio0).performClick();
		assertEquals("0", one("select CN from ver"));
	}

	@Test
	public void exitClosesEveryOpenScreen() {
		ZF zf = startZF();
		Set set = settings(zf);
		set.findViewById(R.id.btnExit).performClick();
		assertTrue(set.isFinishing());
		// Exit finishes both Set and the screen beneath it.
		assertTrue(zf.isFinishing());
	}

	@Test
	public void versionCheckSaysUpToDateWhenTheVersionsAreEqual() throws Exception {
		Set set = settings(startZF());
		set.findViewById(R.id.btnChk).performClick();
		AlertDialog dialog = versionDialog();
		// Equal versions give the up-to-date message and hide the checking line again.
		assertEquals("当前已是最新版本,不用更新", shadowOf(dialog).getMessage().toString());
		assertEquals(View.GONE, set.findViewById(R.id.txtChk).getVisibility());
	}

	@Test
	public void versionCheckOffersTheDownloadWhenTheVersionsDiffer() throws Exception {
		Set set = settings(startZF());
		installedVersion("0.9");
		set.findViewById(R.id.btnChk).performClick();
		AlertDialog dialog = versionDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("有最新版本：1.0 是否更新?"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent download = shadowOf(set).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// Set's download link uses a different host from the one Help opens in OtherVersionTest.
		assertEquals("https://www.downloads.example/DM/食物与中药.apk", download.getData().toString());
	}

	@Test
	public void versionCheckWithoutANetworkSaysItFailedAndFetchesOffTheMainThread() throws Exception {
		Set set = settings(startZF());
		checkFailsOffTheMainThread(set.findViewById(R.id.btnChk));
		assertEquals(View.GONE, set.findViewById(R.id.txtChk).getVisibility());
	}

	/** Opens the wheel of the line, taps the rows given for each wheel and presses OK. */
	private static void pick(BaseInfo info, int line, String... values) {
		info.findViewById(line).performClick();
		int[] wheels = {R.id.SelV1, R.id.SelV2, R.id.SelV3};
		for (int w = 0; w < values.length; w++) {
			// Child 0 of a WheelView is the column of rows; rows are matched by text, so blank
			// padding rows are never clicked.
			ViewGroup rows = (ViewGroup) ((WheelView) info.findViewById(wheels[w])).getChildAt(0);
			for (int i = 0; i < rows.getChildCount(); i++) {
				if (values[w].equals(rowText(rows.getChildAt(i)))) {
					rows.getChildAt(i).performClick();
				}
			}
		}
		info.findViewById(R.id.btnOK).performClick();
	}

	@Test
	public void personalInfoIsWrittenSavedAndShownAgain() {
		Set set = settings(startZF());
		set.findViewById(R.id.txtBaseInfo).performClick();
		BaseInfo info = next(set, BaseInfo.class);
		pick(info, R.id.tvGenderSel, "女", "妊娠期");
		// The gender line shows both picks joined by ";", but after reopening only the first, 女,
		// is shown.
		assertEquals("女;妊娠期", text(info, R.id.tvGenderSel));
		pick(info, R.id.tvSportSel, "重度");
		assertEquals("体力活动", text(info, R.id.tvSelTit));
		pick(info, R.id.tvStatureSel, "170");
		pick(info, R.id.tvWeightSel, "60");
		assertEquals("170", text(info, R.id.tvStatureSel));
		// BMI 60 ÷ 1.70² = 20.8 puts the weight in class B.
		assertEquals("60(B)", text(info, R.id.tvWeightSel));
		// Pressing OK closes the wheel panel.
		assertEquals(View.GONE, info.findViewById(R.id.llWheel).getVisibility());

		info.findViewById(R.id.btnMClose).performClick();
		assertTrue(info.isFinishing());
		set.findViewById(R.id.txtBaseInfo).performClick();
		BaseInfo again = next(set, BaseInfo.class);
		assertEquals("女", text(again, R.id.tvGenderSel));
		assertEquals("170", text(again, R.id.tvStatureSel));
		assertEquals("60(B)", text(again, R.id.tvWeightSel));
		assertEquals("重度", text(again, R.id.tvSportSel));
	}

	@Test
	public void birthdayDaysFollowTheChosenYearAndMonth() {
		startZF();
		BaseInfo info = Robolectric.buildActivity(BaseInfo.class).setup().get();
		// 1941-03-31 and the leap-year date 1940-02-29 are both accepted.
		pick(info, R.id.tvBirthdaySel, "1941", "03", "31");
		assertEquals("1941-03-31", text(info, R.id.tvBirthdaySel));
		pick(info, R.id.tvBirthdaySel, "1940", "02", "29");
		assertEquals("1940-02-29", text(info, R.id.tvBirthdaySel));
		pick(info, R.id.tvBirthdaySel, "1941", "02");
		ViewGroup days = (ViewGroup) ((WheelView) info.findViewById(R.id.SelV3)).getChildAt(0);
		// 1941 is not a leap year, so February's day wheel ends at 28; the last child is a padding
		// row, so 28 is read one before it.
		assertEquals("28", ((TextView) days.getChildAt(days.getChildCount() - 2)).getText().toString());
	}

	@Test
	public void bmiOnASharedBoundTakesTheHigherClass() {
		startZF();
		BaseInfo info = Robolectric.buildActivity(BaseInfo.class).setup().get();
		pick(info, R.id.tvStatureSel, "150");
		// 54 ÷ 1.50² = 24.0 sits on the B/C bound and goes to C; 53 gives 23.6, still B; 63 gives
		// 28.0, the C/D bound, and goes to D.
		pick(info, R.id.tvWeightSel, "54"); // 24.0
		assertEquals("54(C)", text(info, R.id.tvWeightSel));
		pick(info, R.id.tvWeightSel, "53"); // 23.6
		assertEquals("53(B)", text(info, R.id.tvWeightSel));
		pick(info, R.id.tvWeightSel, "63"); // 28.0
		assertEquals("63(D)", text(info, R.id.tvWeightSel));
	}

	@Test
	public void homeTabLoadsTheHomePage() {
		ZF zf = startZF();
		// Position 2 of the grid bar shows the home page, whose WebView loads the site root.
		click((GridView) zf.findViewById(R.id.gridViewBar), 2);
		assertEquals("主页", text(zf, R.id.txtTit));
		WebView web = (WebView) fragment(zf, Web_Fragment.class).getView();
		assertEquals("http://www.foodapp.example/", shadowOf(web).getLastLoadedUrl());
	}
}
