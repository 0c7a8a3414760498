/*
 * Runnable that shows the owning listener's fragment empty view; it is posted when no coupons
 * arrive.
 */
package com.taobao.ju.android.detail.fragment;

class EmptyViewTask implements Runnable {

    private final CouponInfoRequestListener owner;

    EmptyViewTask(CouponInfoRequestListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.showEmptyView();
    }
}
