// Stand-in for the checkout's AdjustOrderCallback (com.taobao.tao.purchase.utils.AdjustOrderCallback): run once the page
// has been rebuilt from an adjusted order.
package com.taobao.tao.purchase.utils;

public interface AdjustOrderCallback {
    void execute();
}
