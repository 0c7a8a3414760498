package com.taobao.ju.android.jutou;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.page.UnderLineTabPageIndicator;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

/**
 * A tap on a category tab of JutouFragment (the indicator has already turned the pager to it):
 * tracked as the tab's click, as a swipe is tracked in onPageSelected.
 */
class TabClickListener implements UnderLineTabPageIndicator.OnCustomTabClickListener {
    final JutouFragment fragment;

    TabClickListener(JutouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View tabView) {
        if (fragment.mAdapter == null || fragment.mViewPager == null) {
            return;
        }
        int position = fragment.mViewPager.getCurrentItem();
        UserTrackHelper.click(tabView, TrackBuilder.make(UTCtrlParam.JT_TAB)
                .add(ParamType.PARAM_OPT_STRING.getName(), fragment.mAdapter.getCateOptStr(position))
                .add(ParamType.PARAM_POS.getName(), position)
                .add(ParamType.PARAM_TITLE.getName(), fragment.mAdapter.getPageTitle(position))
                .add(ParamType.PARAM_ACTION.getName(), "click"), true);
    }
}
