package com.gz.fz;

import android.view.View;

/** Help: shows the checking line and runs the version check off the main thread. */
class HelpCheckUpdateListener implements View.OnClickListener {
	private final Help help;

	HelpCheckUpdateListener(Help help) {
		this.help = help;
	}

	@Override
	public void onClick(View v) {
		help.txtChk.setVisibility(View.VISIBLE);
		new Thread(help.searchTask).start();
	}
}
