/*
 * Click listener that closes its CouponInfoFragment by calling externalClose on any click.
 */
package com.taobao.ju.android.detail.fragment;

import android.view.View;

class CouponInfoCloseListener implements View.OnClickListener {

    private final CouponInfoFragment fragment;

    CouponInfoCloseListener(CouponInfoFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        fragment.externalClose();
    }
}
