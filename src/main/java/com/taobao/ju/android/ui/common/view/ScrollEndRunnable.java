/*
 * Runnable run when a pager scroll ends: it sets the VerticalViewPager back to the idle scroll
 * state, then has it populate its pages.
 */
package com.taobao.ju.android.ui.common.view;

import com.taobao.verify.Verifier;

class ScrollEndRunnable implements Runnable {
    final VerticalViewPager pager;

    ScrollEndRunnable(VerticalViewPager pager) {
        this.pager = pager;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        // 0: idle scroll state
        pager.setScrollState(0);
        pager.populate();
    }
}
