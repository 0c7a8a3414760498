/*
 * Hides the fragment's no-data tip and then reloads its data. As a Runnable, it can be posted to
 * run later.
 */
package com.taobao.ju.android.order.ui;

import com.taobao.verify.Verifier;

class MyOrdersRefreshRunnable implements Runnable {

    final MyOrdersFragment fragment;

    MyOrdersRefreshRunnable(MyOrdersFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        fragment.dismissNoDataTip();
        fragment.loadDataAndRefresh();
    }
}
