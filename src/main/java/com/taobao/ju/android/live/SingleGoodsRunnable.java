/*
 * Closes the single-goods panel when run. It starts the close animation on the single-goods
 * container, passing the front view's product switch button, then sets the goods count to 1.
 */
package com.taobao.ju.android.live;

import com.taobao.ju.android.live.utils.AnimationUtils;

class SingleGoodsRunnable implements Runnable {
    final LiveVideoActivity activity;
    
    SingleGoodsRunnable(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    public void run() {
        AnimationUtils.startAuctionCloseAnimation(
                this.activity.mSingleGoodsContainer, this.activity.mFrontView.findViewById(R.id.jhs_live_product_switch_btn));
        this.activity.updateAuctionsNumber(1);
    }
}
