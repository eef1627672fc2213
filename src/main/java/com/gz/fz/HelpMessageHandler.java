package com.gz.fz;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Help: message 0, sent by searchTask, runs the version check. */
class HelpMessageHandler extends Handler {
	private final Help help;

	HelpMessageHandler(Help help, Looper looper) {
		super(looper);
		this.help = help;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			help.checkForUpdate();
		}
	}
}
