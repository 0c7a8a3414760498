package com.taobao.ju.android.pay;

import android.content.Intent;

/**
 * The cashier's answer that PayActivity hands on after a payment that did not go through.
 */
class GoodsListEntryController {

    final Intent payResult;

    GoodsListEntryController(Intent payResult) {
        this.payResult = payResult;
    }
}
