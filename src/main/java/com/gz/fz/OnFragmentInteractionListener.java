/*
 * Declares one callback that receives a Uri; each implementer decides what to do with it.
 */
package com.gz.fz;

import android.net.Uri;

public interface OnFragmentInteractionListener {
	public void onFragmentInteraction(Uri uri);
}
