package com.gz.fz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Starts screens the way the app joins them and reads what they show. */
final class TestSupport {
	private static final ProxySelector PROXIES = ProxySelector.getDefault();

	static ZF startZF() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ZF zf = Robolectric.buildActivity(ZF.class).setup().get();
		idle();
		return zf;
	}

	/** Closes the app's database so that the next test opens its own copy, and gives the network back. */
	static void closeDb() {
		ProxySelector.setDefault(PROXIES);
		try {
			ZF.getDB().close();
		} catch (RuntimeException e) {
			// no database was opened in this test
		}
		BasicData.initBasicData().setZh("cn");
		BasicData.initBasicData().setCn(0);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main thread's tasks, for up to 5 seconds, until the condition holds. */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
		}
	}

	/**
	 * Routes connections through a proxy that is down, as when there is no network, until closeDb.
	 * Holds the thread that tried to connect.
	 */
	static AtomicReference<Thread> offline() {
		final AtomicReference<Thread> caller = new AtomicReference<Thread>();
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				caller.set(Thread.currentThread());
				return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
			}

			@Override
			public void connectFailed(URI uri, SocketAddress sa, IOException e) {
			}
		});
		return caller;
	}

	/** The fragment of that class, looked for in the activity and in every fragment's children. */
	static <T extends Fragment> T fragment(ZF zf, Class<T> cls) {
		return find(zf.getSupportFragmentManager(), cls);
	}

	private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
		for (Fragment f : fm.getFragments()) {
			if (cls.isInstance(f)) {
				return cls.cast(f);
			}
			T child = find(f.getChildFragmentManager(), cls);
			if (child != null) {
				return child;
			}
		}
		return null;
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The text of every row of the list, as its adapter draws it. */
	static List<String> rows(AdapterView<?> lv) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			rows.add(rowText(lv.getAdapter().getView(i, null, lv)));
		}
		return rows;
	}

	static String rowText(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		StringBuilder sb = new StringBuilder();
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				String t = rowText(((ViewGroup) v).getChildAt(i));
				if (t.length() > 0) {
					sb.append(sb.length() > 0 ? " " : "").append(t);
				}
			}
		}
		return sb.toString();
	}

	static void click(AdapterView<?> lv, int position) {
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, 0);
		idle();
	}

	/** Starts the screen that the activity asked for last, checking that it is of that class. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent it = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), it.getComponent().getClassName());
		T a = Robolectric.buildActivity(cls, it).setup().get();
		idle();
		return a;
	}

	static String one(String sql, String... args) {
		Cursor cr = ZF.getDB().rawQuery(sql, args);
		cr.moveToFirst();
		String v = cr.getString(0);
		cr.close();
		return v;
	}
}
