/*
 * Runnable holding one pager; each run sets its scroll state to 0 and then calls populate, in that
 * order.
 */
package com.taobao.ju.android.ui.preview;

import com.taobao.verify.Verifier;

class ScrollSettleRunnable implements Runnable {
    final PreviewViewPager pager;
    
    ScrollSettleRunnable(PreviewViewPager pager) {
    	this.pager = pager;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override 
    public void run() {
        pager.setScrollState(0);
        pager.populate();
    }
}
