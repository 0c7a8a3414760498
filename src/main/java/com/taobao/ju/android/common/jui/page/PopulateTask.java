/*
 * Runnable that sets the pager's scroll state to 0 and then calls its populate method.
 */
package com.taobao.ju.android.common.jui.page;

class PopulateTask implements Runnable {
    final VerticalViewPager pager;

    PopulateTask(VerticalViewPager owner) {
        this.pager = owner;
    }

    public void run() {
        pager.setScrollState(0);
        pager.populate();
    }
}
