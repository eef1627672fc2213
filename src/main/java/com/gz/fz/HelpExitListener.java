package com.gz.fz;

import android.view.View;

/** Help: 退出 closes every open screen. */
class HelpExitListener implements View.OnClickListener {

	HelpExitListener(Help help) {
	}

	@Override
	public void onClick(View v) {
		ExitApp.getInstance().exit();
	}
}
