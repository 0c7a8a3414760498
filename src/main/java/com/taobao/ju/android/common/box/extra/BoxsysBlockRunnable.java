/*
 * Re-enters BoxsysBlock.syscGetBoxsys when posted to the UI thread.
 */
package com.taobao.ju.android.common.box.extra;

/*package*/
class BoxsysBlockRunnable implements Runnable {

    final BoxsysBlock boxsysBlock;

    BoxsysBlockRunnable(BoxsysBlock boxsysBlock) {
        this.boxsysBlock = boxsysBlock;
    }

    @Override
    public void run() {
        boxsysBlock.syscGetBoxsys();
    }
}
