package com.gz.fz;

import android.view.View;

/** ZFFtxt: 修改 (shown for Flg -1) hands the food back to its caller with result -1. */
class ZFFtxtModifyListener implements View.OnClickListener {
	private final ZFFtxt zfftxt;

	ZFFtxtModifyListener(ZFFtxt zfftxt) {
		this.zfftxt = zfftxt;
	}

	@Override
	public void onClick(View v) {
		zfftxt.setResult(-1);
		zfftxt.finish();
	}
}
