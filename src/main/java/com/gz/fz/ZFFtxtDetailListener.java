package com.gz.fz;

import android.view.View;

/** ZFFtxt: opens the food's web page; the title's tag holds the food's code. */
class ZFFtxtDetailListener implements View.OnClickListener {
	private final ZFFtxt zfftxt;

	ZFFtxtDetailListener(ZFFtxt zfftxt) {
		this.zfftxt = zfftxt;
	}

	@Override
	public void onClick(View v) {
		CommFun.openUrl(zfftxt, "http://www.foodinfo.example/mob/food/"
				+ zfftxt.findViewById(R.id.tvtitle).getTag() + ".html");
	}
}
