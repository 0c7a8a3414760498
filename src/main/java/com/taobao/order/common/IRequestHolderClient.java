/*
 * Injectable Definition with a single entry point, onStart, which receives a storage component, a
 * namespace, a recommend adapter, an activity and a scroll container.
 */
package com.taobao.order.common;

import android.app.Activity;

import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.list.widget.ScrollContainer;
import com.taobao.tao.purchase.inject.Definition;

public interface IRequestHolderClient extends Definition {
    void onStart(StorageComponent component, String nameSpaces, AbsRecommendAdapter mTaoProAdapter, Activity itemDetail,
                 ScrollContainer mScrollView);
}
