/*
 * Tracks swipes between the two live pages. Each page selection sends a slide gesture click event
 * whose title marks which page was reached.
 */
package com.taobao.ju.android.live;

import android.support.v4.view.ViewPager;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

class LivePageChangeListener implements ViewPager.OnPageChangeListener {
    final LiveVideoActivity activity;
    
    LivePageChangeListener(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
    
    public void onPageSelected(int position) {
        // Position 0 is labelled with the first title and every other position with the second,
        // matching the adapter's two pages.
        JUT.click(this.activity.mViewPager, JParamBuilder.make(UTCtrlParam.LIVE_GESTURE_SLIDE)
                .add(ParamType.PARAM_TITLE.getName(), position == 0 ? "清爽" : "互动"), true);
    }
    
    public void onPageScrollStateChanged(int state) { }
}
