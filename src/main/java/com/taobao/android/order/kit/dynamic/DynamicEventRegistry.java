/*
 * Binds ten event names used by dynamic templates to newly created handler objects, each through a
 * registerEventHandler call on the object returned by a_2.shareCenter(). The single static method
 * is the whole entry point and keeps no state of its own.
 */
package com.taobao.android.order.kit.dynamic;

import com.taobao.android.dinamic.a_2;
import com.taobao.android.order.kit.dynamic.event.ClickLabelWithStorage;
import com.taobao.android.order.kit.dynamic.event.ClickOperationMore;
import com.taobao.android.order.kit.dynamic.event.ClickOperationNormal;
import com.taobao.android.order.kit.dynamic.event.CopyText;
import com.taobao.android.order.kit.dynamic.event.MakePhoneCallWithStorage;
import com.taobao.android.order.kit.dynamic.event.MakeWangXinWithStorage;
import com.taobao.android.order.kit.dynamic.event.OpenDetailWithStorage;
import com.taobao.android.order.kit.dynamic.event.OpenLogisticWithOrderId;
import com.taobao.android.order.kit.dynamic.event.OpenShopWithStorage;
import com.taobao.android.order.kit.dynamic.event.SubServiceEventHandler;

/**
 * 动态事件注册器
 */
public class DynamicEventRegistry {

    /**
     * 注册各event事件
     */
    public static void registerHandler() {
        // Registrations run in the listed order inside one try block. If any call throws, the
        // names after it stay unregistered and the exception is dropped, so the caller gets no
        // signal. Each run creates new handler instances, so calling the method twice passes new
        // objects for the same names.
        try {
            a_2.shareCenter().registerEventHandler("openShopWithStorage", new OpenShopWithStorage());
            a_2.shareCenter().registerEventHandler("openLogisticWithOrderId", new OpenLogisticWithOrderId());
            a_2.shareCenter().registerEventHandler("subServiceOperation", new SubServiceEventHandler());
            a_2.shareCenter().registerEventHandler("makePhoneCallWithStorage", new MakePhoneCallWithStorage());
            a_2.shareCenter().registerEventHandler("makeWangXinWithStorage", new MakeWangXinWithStorage());
            a_2.shareCenter().registerEventHandler("clickLabelWithStorage", new ClickLabelWithStorage());
            a_2.shareCenter().registerEventHandler("clickOperationMore", new ClickOperationMore());
            a_2.shareCenter().registerEventHandler("clickOperationNormal", new ClickOperationNormal());
            a_2.shareCenter().registerEventHandler("copyText", new CopyText());
            a_2.shareCenter().registerEventHandler("openDetailWithStorage", new OpenDetailWithStorage());
        } catch (Exception e) {

        }
    }
}
