package com.gz.fz;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the open screens so that 退出 can close them all.
 */
public class ExitApp {
	private static ExitApp instance = null;
	private List<Activity> activityList = new ArrayList<Activity>();

	public static ExitApp getInstance() {
		if (instance == null) {
			instance = new ExitApp();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/** Finishes every screen added so far and forgets them. */
	public void exit() {
		List<Activity> open = new ArrayList<Activity>(activityList);
		activityList.clear();
		for (Activity activity : open) {
			activity.finish();
		}
	}
}
