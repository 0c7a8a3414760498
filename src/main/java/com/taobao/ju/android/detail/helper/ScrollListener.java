/*
 * Turns the list's vertical scroll distance into action bar styling: transparent at the top, solid
 * once past a density-scaled threshold or at the end, and a proportional blend in between.
 */
package com.taobao.ju.android.detail.helper;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.detail.widget.DetailListView;

class ScrollListener implements DetailListView.OnScrollYDistanceChangeListener {
    final DetailMainPage page;

    private int scrollThreshold;

    ScrollListener(DetailMainPage page) {
        this.page = page;
        // The threshold is 300 density-independent pixels, e.g. 600 px at density 2.0.
        scrollThreshold = (int) (300 * CommonUtils.screen_density);

    }

    @Override
    public void onScrollYChange(int distanceY, int oldDistanceY) {
        if (page.mActionBar != null) {
            if(distanceY == 0){
                page.renderActionBarAlpha();
            } else if(distanceY >= scrollThreshold){
                page.renderActionBarSolid();
            }else {
                // Changes of 2 px or less do not re-render.
                if (Math.abs(distanceY - oldDistanceY) > 2) {
                    // Linear map to 0..255; e.g. 300 of 600 px gives 127 after integer division.
                    int iaValue = distanceY* 0xFF / scrollThreshold;
                    page.renderActionBar(iaValue);
                    // Falls from 0.8 toward -0.2 as distance nears the threshold; halfway gives
                    // 0.3.
                    float temp = 0.8f-(float) distanceY / (float)scrollThreshold;
                    page.renderActionBarImage(temp);
                }
            }
        }
    }

    @Override
    public void onScrollToEnd() {
        if(page.mActionBar != null){
            page.renderActionBarSolid();
        }
    }

    @Override
    public void onScrollStartFromEnd() {

    }

}
