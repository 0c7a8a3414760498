package com.taobao.ju.android.live;

import com.taobao.ju.android.live.utils.AnimationUtils;

class LiveVideoActivity$16 implements Runnable {
    final LiveVideoActivity activity;
    
    LiveVideoActivity$16(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Animates the single goods container closing toward the switch button, then sets the shown
     * count to 1.
     */
    public void run() {
        AnimationUtils.startAuctionCloseAnimation(
                this.activity.mSingleGoodsContainer, this.activity.mFrontView.findViewById(R.id.jhs_live_product_switch_btn));
        this.activity.updateAuctionsNumber(1);
    }
}
