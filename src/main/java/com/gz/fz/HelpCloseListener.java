/*
 * Finishes the Help screen passed to its constructor when the clicked view fires it.
 */
package com.gz.fz;

import android.view.View;

/** Help: closes the screen. */
class HelpCloseListener implements View.OnClickListener {
	private final Help help;

	HelpCloseListener(Help help) {
		this.help = help;
	}

	@Override
	public void onClick(View v) {
		help.finish();
	}
}
