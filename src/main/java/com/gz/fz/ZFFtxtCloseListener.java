package com.gz.fz;

import android.view.View;

/** ZFFtxt: closes the screen with result 1, as Food_Content does. */
class ZFFtxtCloseListener implements View.OnClickListener {
	private final ZFFtxt zfftxt;

	ZFFtxtCloseListener(ZFFtxt zfftxt) {
		this.zfftxt = zfftxt;
	}

	@Override
	public void onClick(View v) {
		zfftxt.setResult(1);
		zfftxt.finish();
	}
}
