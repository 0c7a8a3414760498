/*
 * Tab-click callback for the custom tab indicator that keeps a DetailBottomView reference; onClick
 * takes no action.
 */
package com.taobao.ju.android.detail;

import android.view.View;

import com.taobao.ju.android.ui.jutou.UnderLineTabPageIndicator;

class DetailBottomTabClickListener implements UnderLineTabPageIndicator.OnCustomTabClickListener {
    final DetailBottomView bottomView;

    DetailBottomTabClickListener( DetailBottomView bottomView ){
        this.bottomView = bottomView;
    }
    @Override
    public void onClick(View view) {
    }
}
