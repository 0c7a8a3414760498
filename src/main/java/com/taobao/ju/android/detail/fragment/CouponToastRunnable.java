/*
 * Runs on the UI thread for CouponFetchListener's success path. It first updates the coupon ticket
 * view with the reply's applyDo, then shows a three-row toast with the icon text, title and
 * subtitle.
 */
package com.taobao.ju.android.detail.fragment;

import android.widget.Toast;

import com.taobao.ju.android.detail.model.coupon.FetchCouponInfoModel;
import com.taobao.ju.android.detail.widget.coupon.TMThreeRowToast;

class CouponToastRunnable implements Runnable {
    final CouponFetchListener listener;
    final FetchCouponInfoModel model;
    final String message;

    CouponToastRunnable(CouponFetchListener fetchListener, FetchCouponInfoModel fetchModel,
                        String icon) {
        this.listener = fetchListener;
        this.model = fetchModel;
        // Despite its name, message holds the icon text chosen by the listener; the toast's words
        // come from applyDo.
        this.message = icon;
    }

    @Override
    public void run() {
        listener.parent.holder.fragment.updateCoupon(listener.parent.ticket, model.applyDo);
        TMThreeRowToast.makeText(listener.parent.holder.fragment.getActivity(), this.message, model.applyDo.title,
                                 model.applyDo.subtitle, Toast.LENGTH_SHORT).show();
    }
}
