/*
 * Custom tab-click callback for the underline tab indicator, holding the DetailBottomView passed
 * at construction as its only state.
 */
package com.taobao.ju.android.detail.widget;

import android.view.View;

import com.taobao.ju.android.common.jui.page.UnderLineTabPageIndicator;

class BottomTabClickListener implements UnderLineTabPageIndicator.OnCustomTabClickListener {

    final DetailBottomView detailBottomView;
    BottomTabClickListener(DetailBottomView view) {
        detailBottomView = view;
    }

    public void onClick(View view) {
    }
}
