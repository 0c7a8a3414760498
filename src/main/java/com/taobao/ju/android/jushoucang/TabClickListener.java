/*
 * Reports clicks on a collection tab to user tracking. It does not switch pages itself.
 */
package com.taobao.ju.android.jushoucang;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.page.UnderLineTabPageIndicator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class TabClickListener implements UnderLineTabPageIndicator.OnCustomTabClickListener {
    final JuShouCangActivity activity;

    TabClickListener(final JuShouCangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Title and position are both read from the ViewPager's current item when the callback
        // runs, so they always name the same page. The action value is fixed to "click".
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.JSC_TAB)
                .add(ParamType.PARAM_TITLE.getName(), activity.mAdapter.getPageTitle(activity.mViewPager.getCurrentItem()))
                .add(ParamType.PARAM_ACTION.getName(), "click")
                .add(ParamType.PARAM_PAGER_POS.getName(), activity.mViewPager.getCurrentItem()), true);
    }
}
