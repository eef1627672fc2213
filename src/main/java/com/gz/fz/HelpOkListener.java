package com.gz.fz;

import android.content.DialogInterface;

/** Help: 确定 closes the "up to date" dialog. */
class HelpOkListener implements DialogInterface.OnClickListener {

	HelpOkListener(Help help) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
