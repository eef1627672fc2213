package com.gz.fz;

import android.content.DialogInterface;

/** Help: 取消 closes the update dialog. */
class HelpCancelListener implements DialogInterface.OnClickListener {

	HelpCancelListener(Help help) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
