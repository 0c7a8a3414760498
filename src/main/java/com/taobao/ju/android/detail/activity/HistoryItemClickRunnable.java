/*
 * Runs after the screenshot zooms back to full size for a chosen history entry, and either loads
 * that entry's item or uncovers the page already shown.
 */
package com.taobao.ju.android.detail.activity;

import android.support.v4.view.ViewCompat;
import android.view.View;

class HistoryItemClickRunnable implements Runnable {
    final String itemId;
    final String juId;
    final ItemDetailActivity activity;

    HistoryItemClickRunnable(ItemDetailActivity a, String iId, String jId) {
        activity = a;
        itemId = iId;
        juId = jId;
    }

    @Override
    public void run() {
        ViewCompat.animate(activity.mScreenshot).withEndAction(null);
        // A null itemId, or the same item as the current one, goes to the else branch and just
        // hides the overlays; only a different item updates the shared model and reloads.
        if (itemId != null && !itemId.equals(activity.mParameterModel.getItemId())) {
            // 更新单品信息
            activity.mParameterModel.setJuId(juId);
            activity.mParameterModel.setItemId(itemId);
            // 更换页面
            activity.reloadContentView();
        } else {
            // 否则重新显示当前的单品内容
            activity.mScreenshot.setVisibility(View.GONE);
            activity.mRecentListContainer.setVisibility(View.GONE);
            activity.getJuActionBar().show();
        }
    }
}
