/*
 * Starts order-related requests (payment query, order detail, order list, logistics), each with
 * its own request code so a shared INetListener can tell results apart. The ORDER_ status
 * constants 0 to 4 use the same numbers as the status list that getJuOrdersAll sends, split into
 * current (0 to 2) and history (3 to 4).
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.order.all.OrderType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OrderBusiness extends BaseBusiness {

	/**
	 * Request codes returned to the listener as taskId.
	 */
	public static final int QUERY_PAY = 301;
	public static final int JU_ORDER_DETAIL = 302;
	public static final int JU_ORDER_ALL = 303;
	public static final int GET_LOGISTICS_INFO = 304;

	/**
	 * 订单未建立
	 */
	public static final int ORDER_NOT_CREATED = 0;
	/**
	 * 订单未支付
	 */
	public static final int ORDER_NOT_PAID = 1;
	/**
	 * 订单已支付
	 */
	public static final int ORDER_PAID = 2;
	/**
	 * 订单已关闭
	 */
	public static final int ORDER_CLOSED = 3;
	/**
	 * 订单交易成功
	 */
	public static final int ORDER_SUCCESS = 4;

	public OrderBusiness(Context context, IBusinessListener listener) {
		super(context, listener);
	}

	public void queryPay(long orderId, int payType, INetListener netListener) {
		// Sends the order id and pay type as given and parses the reply as a pay Response.
		com.taobao.ju.android.common.model.order.pay.Request request = new com.taobao.ju.android.common.model.order.pay.Request();
		request.orderId = orderId;
		request.payType = payType;
		startRequest(QUERY_PAY, request, netListener, com.taobao.ju.android.common.model.order.pay.Response.class);
	}

	/**
	 * 获取聚划算的订单详情
	 * 
	 * @param bizOrderId
	 * @param netListener
	 */
	public void getJuOrderDetail(String bizOrderId, INetListener netListener) {
		com.taobao.ju.android.common.model.order.detail.Request request = new com.taobao.ju.android.common.model.order.detail.Request();
		request.bizOrderId = bizOrderId;
		startRequest(JU_ORDER_DETAIL, request, netListener, com.taobao.ju.android.common.model.order.detail.Response.class);
	}

	/**
	 * 获取聚划算的已买宝贝
	 * 
	 * @param nowPage
	 * @param pageSize
	 * @param orderType
	 *            当前订单和历史订单
	 * @param netListener
	 */
	public void getJuOrdersAll(int nowPage, int pageSize, OrderType orderType, INetListener netListener) {
		com.taobao.ju.android.common.model.order.all.Request request = new com.taobao.ju.android.common.model.order.all.Request();
		// The query window is taken from the request's own timestamp rather than the device clock
		// read separately.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(request.getT());
		Date endDate = calendar.getTime();
		// Moves back three calendar months; when the target month is shorter, Calendar clamps the
		// day, so the last day of a 31-day month maps to the last day of that earlier month.
		calendar.add(Calendar.MONTH, -3);
		Date startDate = calendar.getTime();
		// Formats both ends with the default locale and time zone that Calendar.getInstance also
		// used.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		request.fromDate = simpleDateFormat.format(startDate);
		request.toDate = simpleDateFormat.format(endDate);
		// Converts a 1-based page number into an offset: page 1 gives 0, page 3 with pageSize 20
		// gives 40.
		request.start = (nowPage - 1) * pageSize;
		request.limit = pageSize;

		// Current orders ask for statuses 0, 1 and 2 (not created, not paid, paid); any other
		// orderType, null included, asks for 3 and 4 (closed, success).
		if (OrderType.CURRENT_ORDER == orderType) {
			request.orderStatusList = "[0,1,2]";
		} else {
			request.orderStatusList = "[3,4]";
		}

		request.orderTypeList = "[0,1,2]";
		startRequest(JU_ORDER_ALL, request, netListener, com.taobao.ju.android.common.model.order.all.Response.class);
	}

	public void getLogisticsInfo(String orderId, INetListener netListener) {
		com.taobao.ju.android.common.model.logistics.get.Request request = new com.taobao.ju.android.common.model.logistics.get.Request();
		request.orderId = orderId;
		startRequest(GET_LOGISTICS_INFO, request, netListener, com.taobao.ju.android.common.model.logistics.get.Response.class);
	}
}
