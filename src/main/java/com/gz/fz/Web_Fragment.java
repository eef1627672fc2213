/*
 * Supplies a WebView showing the app's home page as the fragment's view.
 */
package com.gz.fz;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * 主页: the app's home page on its web site.
 */
public class Web_Fragment extends Fragment {
	private WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The WebView is made and loaded only on the first onCreateView; later calls return the
		// same view without loading the page again.
		if (webView == null) {
			webView = new WebView(getActivity());
			webView.loadUrl("http://www.foodapp.example/");
		}
		return webView;
	}
}
