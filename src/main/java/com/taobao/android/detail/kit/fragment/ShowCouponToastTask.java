package com.taobao.android.detail.kit.fragment;

import android.widget.Toast;

import com.taobao.android.detail.kit.view.widget.TMThreeRowToast;
import com.taobao.android.detail.sdk.model.network.coupon.FetchCouponInfoModel;

/**
 * Runnable that FetchCouponListener posts to the UI thread to show a short three-row toast with
 * the chosen icon, the title and the subtitle. result.applyDo must be non-null, which the caller
 * checks before posting.
 */
class ShowCouponToastTask implements Runnable {
    final FetchCouponListener listener;
    final String icon;
    final FetchCouponInfoModel result;

    ShowCouponToastTask(FetchCouponListener listener, String icon, FetchCouponInfoModel result) {
        this.listener = listener;
        this.icon = icon;
        this.result = result;
    }

    public void run() {
        TMThreeRowToast.makeText(listener.owner.holder.outer.getActivity(), icon, result.applyDo.title,
                                 result.applyDo.subtitle,
                                 Toast.LENGTH_SHORT).show();
    }
}
