/*
 * Adds action-bar handling to a web-view tab fragment. updateActionBar clears the bar's actions
 * and sets a right icon whose clicks go to an UpdateClickListener bound to this fragment.
 * updateTitle copies the page's title into the bar. createNewInstance wraps the inherited
 * buildBundle.
 */
package com.taobao.ju.android.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.JuActionBar;

import java.util.Map;

public class JuTabWebViewFragment extends com.taobao.ju.android.compat.fragment.JuTabWebViewFragment {

	@Override
	public void updateActionBar() {
		if (!isDetached() || isVisible()) {
			JuActionBar.reset(getActivity());
			JuActionBar.from(getActivity()).attach(getActivity()).clearActions()
					.setRightIcon(R.string.icon_topbar_update)
					.setRightClickListener(new UpdateClickListener(this));
		}
	}

	@Override
	public void updateTitle(WebView webView, String title) {
		if (!isDetached() || isVisible()) {
			JuActionBar.from(getActivity()).setTitle(title);
		}
	}

	public static JuTabWebViewFragment createNewInstance(Map<String, Object> arguments) {
	       JuTabWebViewFragment fragment = null;
	       Bundle bundle = null;
	       // Both branches hand the map to buildBundle unchanged, so this method returns null only
	       // when buildBundle does.
	       if (arguments == null) {
	    	   bundle = buildBundle(null);
		   } else {
	            bundle = buildBundle(arguments);
	        }
	        if (bundle != null) {
	            fragment = new JuTabWebViewFragment();
	            fragment.setArguments(bundle);
	        }
	        return fragment;
	    }
}
