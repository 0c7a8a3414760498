/*
 * Registers the order kit's event handlers with the shared center from a_2.shareCenter(), each
 * keyed by the action name that events carry. The keys must match the names that events use. For
 * example, TalkSellerComponent commits makePhoneCallWithStorage and makeWangXinWithStorage. Each
 * call to registerHandler registers fresh handler instances under every key.
 */
package com.taobao.android.order.kit.dynamic;

import com.taobao.android.dinamic.a_2;
import com.taobao.android.order.kit.dynamic.event.ClickLabelHandler;
import com.taobao.android.order.kit.dynamic.event.ClickOperationMoreHandler;
import com.taobao.android.order.kit.dynamic.event.ClickOperationNormalHandler;
import com.taobao.android.order.kit.dynamic.event.CopyTextHandler;
import com.taobao.android.order.kit.dynamic.event.MakePhoneCallHandler;
import com.taobao.android.order.kit.dynamic.event.MakeWangXinHandler;
import com.taobao.android.order.kit.dynamic.event.OpenDetailHandler;
import com.taobao.android.order.kit.dynamic.event.OpenLogisticHandler;
import com.taobao.android.order.kit.dynamic.event.OpenShopHandler;
import com.taobao.android.order.kit.dynamic.event.SubServiceOperationHandler;

public class DynamicEventRegistrar {

	/**
	 * 注册事件handler
	 */
	public static void registerHandler() {
		// Any exception stops registration at the failing line and is swallowed, so the handlers
		// after it stay unregistered and the caller gets no signal.
		try {
			a_2.shareCenter().registerEventHandler("openShopWithStorage", new OpenShopHandler());
			a_2.shareCenter().registerEventHandler("openLogisticWithOrderId", new OpenLogisticHandler());
			a_2.shareCenter().registerEventHandler("subServiceOperation", new SubServiceOperationHandler());
			a_2.shareCenter().registerEventHandler("makePhoneCallWithStorage", new MakePhoneCallHandler());
			a_2.shareCenter().registerEventHandler("makeWangXinWithStorage", new MakeWangXinHandler());

			a_2.shareCenter().registerEventHandler("clickLabelWithStorage", new ClickLabelHandler());
			a_2.shareCenter().registerEventHandler("clickOperationMore", new ClickOperationMoreHandler());
			a_2.shareCenter().registerEventHandler("clickOperationNormal", new ClickOperationNormalHandler());
			a_2.shareCenter().registerEventHandler("copyText", new CopyTextHandler());
			a_2.shareCenter().registerEventHandler("openDetailWithStorage", new OpenDetailHandler());
		} catch (Exception e) {
		}
	}
}
