/*
 * Insets listener that sets the height of the layout's status-bar placeholder to the top
 * system-window inset, for API 20 and later.
 */
package com.taobao.ju.android.ui.common.view;

import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.verify.Verifier;

class PlaceholderInsetsListener implements View.OnApplyWindowInsetsListener {
    final FitsSystemWindowsLinearLayout layout;

    PlaceholderInsetsListener(FitsSystemWindowsLinearLayout layout) {
        this.layout = layout;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        View placeholder = this.layout.findViewById(R.id.jhs_statusbar_placeholder_view);
        LinearLayout.LayoutParams layoutPar = (LinearLayout.LayoutParams) placeholder.getLayoutParams();
        if (layoutPar == null) {
            // -1 is MATCH_PARENT, so a placeholder without params spans the full width; a 72 px
            // top inset gives a 72 px tall bar.
            layoutPar = new LinearLayout.LayoutParams(-1, windowInsets.getSystemWindowInsetTop());
        } else {
            layoutPar.height = windowInsets.getSystemWindowInsetTop();
        }
        placeholder.setLayoutParams(layoutPar);
        // The insets are returned unchanged, so nothing is consumed here.
        return windowInsets;
    }
}
