// Stand-in for the SKU SDK's SkuOutsideNotifyListener (outside code): the panel tells its host of an event
// (1 buy, 2 add to cart, 3 close, ... with its payload).
package com.taobao.tao.sku.control;

public interface SkuOutsideNotifyListener {
    void notify(int type, Object obj);
}
