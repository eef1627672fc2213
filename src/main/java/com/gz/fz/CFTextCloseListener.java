/*
 * Finishes the CFText screen it was constructed with whenever the clicked view fires it.
 */
package com.gz.fz;

import android.view.View;

/** CFText: closes the screen. */
class CFTextCloseListener implements View.OnClickListener {
	private final CFText cfText;

	CFTextCloseListener(CFText cfText) {
		this.cfText = cfText;
	}

	@Override
	public void onClick(View v) {
		cfText.finish();
	}
}
