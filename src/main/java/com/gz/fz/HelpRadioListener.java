package com.gz.fz;

import android.view.View;

/** Help: saves the chosen language as Set's radio buttons do. */
class HelpRadioListener implements View.OnClickListener {
	private final Help help;

	HelpRadioListener(Help help) {
		this.help = help;
	}

	@Override
	public void onClick(View v) {
		Set.saveLang(help.radio0.isChecked() ? 0 : 1, help);
	}
}
