/*
 * Sizes a status-bar placeholder view inside a FitsSystemWindowsLinearLayout whenever window
 * insets are applied, making its height equal to the top system window inset.
 */
package com.taobao.ju.android.ui.common.view;

import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import com.taobao.ju.android.R;
import com.taobao.verify.Verifier;

class StatusBarInsetsListener implements View.OnApplyWindowInsetsListener {
	final FitsSystemWindowsLinearLayout layout;
	
	StatusBarInsetsListener(FitsSystemWindowsLinearLayout layout) {
		this.layout = layout;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	@Override
	public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
		View statusbarPlaceholderView = layout.findViewById(R.id.jhs_statusbar_placeholder_view);
		// The layout must contain the placeholder id and that view must sit in a LinearLayout, or
		// findViewById or the cast fails.
		LinearLayout.LayoutParams placeholderLP = (LinearLayout.LayoutParams) statusbarPlaceholderView.getLayoutParams();
		if (placeholderLP == null) {
			placeholderLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, insets.getSystemWindowInsetTop());
		} else {
			placeholderLP.height = insets.getSystemWindowInsetTop();
		}
		statusbarPlaceholderView.setLayoutParams(placeholderLP);
		
		// The insets are returned as given, not consumed here.
		return insets;
	}

	
}
