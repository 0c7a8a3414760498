/*
 * A task posted by LoadingTip.showLoadingSuccess that shows, on that tip, the message returned for
 * the CommodityRefreshed key. It shows no spinner and hides after 3000 ms.
 */
package com.taobao.ju.android.homepage.widget;

import com.taobao.ju.android.common.miscdata.MiscDataUtil;

class RefreshedTipRunnable implements Runnable {
    final LoadingTip tip;

    RefreshedTipRunnable(LoadingTip tip) {
        this.tip = tip;
    }

    @Override
    public void run() {
        String msg = "商品已更新";
        msg = MiscDataUtil.getMessage("CommodityRefreshed", msg);
        tip.show(false, msg, 3000);
    }
}
