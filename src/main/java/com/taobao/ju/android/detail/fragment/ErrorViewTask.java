/*
 * Runnable that shows the owning listener's fragment error view; it is posted when coupon info
 * fails.
 */
package com.taobao.ju.android.detail.fragment;

class ErrorViewTask implements Runnable {

    private final CouponInfoRequestListener owner;

    ErrorViewTask(CouponInfoRequestListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.showErrorView();
    }
}
