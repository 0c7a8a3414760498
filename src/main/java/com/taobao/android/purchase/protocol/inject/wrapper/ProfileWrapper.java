/*
 * Forwards purchase-flow timing marks and tracking events to a ProfileProtocol implementation held
 * in one static, externally injected field. Each method checks that field first and does nothing
 * while it is null, so calls made before it is set are dropped, not queued. The watch methods come
 * in start/end pairs for building, refreshing and creating an order, and the commit methods report
 * successes, failures, clicks and page visits. No state is kept here beyond the profiler itself.
 */
package com.taobao.android.purchase.protocol.inject.wrapper;

import android.content.Context;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.inject.definition.ProfileProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.HashMap;

public class ProfileWrapper
{
	/**
	 * Nothing in this class assigns it; while it stays null every method below is a no-op.
	 */
	@ExternalInject
	public static ProfileProtocol profiler;
	
	/**
	 * 下单构建开始时记录
	 */
	public static void watchBuildOrderLoadStart()
	{
		if (profiler != null)
		{
			profiler.watchBuildOrderLoadStart();
		}
	}

	/**
	 * 下单构建结束时记录
	 */
	public static void watchBuildOrderLoadEnd()
	{
		if (profiler != null)
		{
			profiler.watchBuildOrderLoadEnd();
		}
	}

	/**
	 * 下单构建数据初始化开始时记录
	 */
	public static void watchBuildOrderInitStart()
	{
		if (profiler != null)
		{
			profiler.watchBuildOrderInitStart();
		}
	}

	/**
	 * 下单构建数据初始化结束时记录
	 */
	public static void watchBuildOrderInitEnd()
	{
		if (profiler != null)
		{
			profiler.watchBuildOrderInitEnd();
		}
	}

	/**
	 * 下单构建请求开始时记录
	 */
	public static void watchBuildOrderRequestStart()
	{
		// The Request name here maps onto the protocol's query-start mark.
		if (profiler != null)
		{
			profiler.watchBuildOrderQueryStart();
		}
	}

	/**
	 * 下单构建请求结束时记录
	 */
	public static void watchBuildOrderRequestEnd()
	{
		// Pairs with watchBuildOrderRequestStart and forwards to the protocol's query-end mark.
		if (profiler != null)
		{
			profiler.watchBuildOrderQueryEnd();
		}
	}

	/**
	 * 下单重新算价开始时记录
	 */
	public static void watchBuildOrderRefreshStart()
	{
		if (profiler != null)
		{
			profiler.watchBuildOrderRefreshStart();
		}
	}

	/**
	 * 下单重新算价结束时记录
	 */
	public static void watchBuildOrderRefreshEnd()
	{
		if (profiler != null)
		{
			profiler.watchBuildOrderRefreshEnd();
		}
	}

	/**
	 * 提交创建code挂载开始时记录
	 */
	public static void watchCreateOrderLoadStart()
	{
		if (profiler != null)
		{
			profiler.watchCreateOrderLoadStart();
		}
	}

	/**
	 * 提交创建code挂载结束时记录
	 */
	public static void watchCreateOrderLoadEnd()
	{
		if (profiler != null)
		{
			profiler.watchCreateOrderLoadEnd();
		}
	}

	/**
	 * 提交创建code生成开始时记录
	 */
	public static void watchCreateOrderGenerateStart()
	{
		if (profiler != null)
		{
			profiler.watchCreateOrderGenerateStart();
		}
	}

	/**
	 * 提交创建code生成结束时记录
	 */
	public static void watchCreateOrderGenerateEnd()
	{
		if (profiler != null)
		{
			profiler.watchCreateOrderGenerateEnd();
		}
	}

	/**
	 * 提交创建请求开始时记录
	 */
	public static void watchCreateOrderRequestStart()
	{
		// Maps the create-order request start onto the protocol's query-start mark, as the
		// build-order pair does.
		if (profiler != null)
		{
			profiler.watchCreateOrderQueryStart();
		}
	}

	/**
	 * 提交创建请求结束时记录
	 */
	public static void watchCreateOrderRequestEnd()
	{
		if (profiler != null)
		{
			profiler.watchCreateOrderQueryEnd();
		}
	}

	/**
	 * 发送下单成功事件
	 */
	public static void commitBuildOrderSuccessEvent()
	{
		if (profiler != null)
		{
			profiler.commitBuildOrderSuccessEvent();
		}
	}

	/**
	 * 发送创建成功事件
	 */
	public static void commitCreateOrderSuccessEvent()
	{
		if (profiler != null)
		{
			profiler.commitCreateOrderSuccessEvent();
		}
	}

	/**
	 * 发送下单失败事件
	 * 
	 * @param errorCode
	 * @param errorMsg
	 */
	public static void commitBuildOrderFailureEvent(String errorCode, String errorMsg)
	{
		// A null code or a null message drops the event entirely, so a failure reported with only
		// a code is never recorded.
		if (profiler != null && errorCode != null && errorMsg != null)
		{
			profiler.commitBuildOrderFailedEvent(errorCode, errorMsg);
		}
	}

	/**
	 * 发送提交订单失败事件
	 * 
	 * @param errorCode
	 * @param errorMsg
	 */
	public static void commitCreateOrderFailureEvent(String errorCode, String errorMsg)
	{
		// Same rule as the build failure: both strings must be non-null or nothing is sent.
		if (profiler != null && errorCode != null && errorMsg != null)
		{
			profiler.commitCreateOrderFailedEvent(errorCode, errorMsg);
		}
	}

	/**
	 * 发送改地址事件
	 */
	public static void commitChangeShipAddressEvent()
	{
		if (profiler != null)
		{
			profiler.commitChangeShipAddressEvent();
		}
	}
	
	/**
	 * 发送回退事件
	 */
	public static void commitClickBackButtonEvent()
	{
		if (profiler != null)
		{
			profiler.commitClickBackButtonEvent();
		}
	}

	/**
	 * 日历控件点击事件
	 */
	public static void commitDatePickerClickedEvent()
	{
		if (profiler != null)
		{
			profiler.commitDatePickerClickedEvent();
		}
	}
	
	/**
	 * The trade engine is passed through untouched; what is read from it is left to the profiler.
	 */
	public static void commitClickConfirmButtonEvent(TradeEngine engine)
	{
		if (profiler != null)
		{
			profiler.commitClickConfirmButtonEvent(engine);
		}
	}

	/**
	 * 点击确认叫好按钮的事件
	 */
	public static void commitClickHelpShoppingConfirmButtonEvent()
	{
		if (profiler != null)
		{
			profiler.commitClickHelpShoppingConfirmButtonEvent();
		}
	}

	/**
	 * 点击掌上超市确认按钮的事件
	 */
	public static void commitClickMyselConfirmButtonEvent()
	{
		if (profiler != null)
		{
			profiler.commitClickMyselConfirmButtonEvent();
		}
	}

	/**
	 * 进入下单页
	 */
	public static void commitEnterPageEvent(Context context, int from)
	{
		// The from value is forwarded unchanged; its meaning is left to the callers and the
		// profiler.
		if (profiler != null)
		{
			profiler.commitEnterPageEvent(context, from);
		}
	}

	/**
	 * 离开下单页
	 */
	public static void commitLeavePageEvent(Context context, int from)
	{
		if (profiler != null)
		{
			profiler.commitLeavePageEvent(context, from);
		}
	}

	/**
	 * Page name and argument map go straight to the profiler; neither is checked for null here.
	 */
	public static void commitCtrlEvent(String pageName, HashMap<String, Object> arg)
	{
		if (profiler != null)
		{
			profiler.commitCtrlEvent(pageName, arg);
		}
	}
	
	/**
	 * Generic event entry point; the event and the map are handed over as given, with no null
	 * check on either.
	 */
	public static void commitEvent(PurchaseEvent event, HashMap<String, Object> arg)
	{
		if (profiler != null)
		{
			profiler.commitEvent(event, arg);
		}
	}

	/**
	 * All four strings pass through unchecked, unlike the failure events above, which require both
	 * code and message.
	 */
	public static void commitTradeFail(String point, String arg, String code, String msg)
	{
		if (profiler != null)
		{
			profiler.commitTradeFail(point, arg, code, msg);
		}
	}

	/**
	 * 收货地址浮层点击量埋点
	 */
	public static void addressFloatTipHasBeenClick()
	{
		if (profiler != null)
		{
			profiler.addressFloatTipHasBeenClick();
		}
	}

	/**
	 * 收货地址浮层曝光量埋点
	 */
	public static void addressFloatTipHasBeenShow()
	{
		if (profiler != null)
		{
			profiler.addressFloatTipHasBeenShow();
		}
	}

	/**
	 * 好友代付展示浮层曝光量埋点
	 */
	public static void showHelpPayersExposure()
	{
		if (profiler != null)
		{
			profiler.showHelpPayersExposure();
		}
	}


	/**
	 * Delegates to the profiler's dump; with no profiler nothing happens.
	 */
	public static void dump()
	{
		if (profiler != null)
		{
			profiler.dump();
		}
	}
}
