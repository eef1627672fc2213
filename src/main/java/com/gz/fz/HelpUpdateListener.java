package com.gz.fz;

import android.content.DialogInterface;

/** Help: 更新 opens the download of the new version. */
class HelpUpdateListener implements DialogInterface.OnClickListener {
	private final Help help;

	HelpUpdateListener(Help help) {
		this.help = help;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CommFun.openUrl(help, "https://www.foodapp.example/DM/食物与中药.apk");
	}
}
