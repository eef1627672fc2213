package com.gz.fz;

import android.view.View;

import com.fd.cls.ComCk;
import com.fd.cls.getPY;

/** CFText: the hint line tells what the figures stand for. */
class CFTextHintListener implements View.OnClickListener {
	private final CFText cfText;

	CFTextHintListener(CFText cfText) {
		this.cfText = cfText;
	}

	@Override
	public void onClick(View v) {
		ComCk.showMsg(getPY.toChar("以上为每100克可食部分的营养素含量", cfText.variant == 0 ? "cn" : "tw"), cfText);
	}
}
