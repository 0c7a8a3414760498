/*
 * Handles event 8, an order action button. It passes the action's basic info and storage component
 * to a_2's triggerEvent, together with an OrderPageHelper built from the activity and its helper.
 * It then records tracking parameters. Cancel actions set none, and on list screens the parameters
 * include the selected tab.
 */
package com.taobao.ju.android.order.event;

import android.text.TextUtils;

import com.taobao.android.order.kit.a.a;
import com.taobao.order.a_2;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.list.OrderCoreListActivity;
import com.taobao.order.list.OrderListBaseActivity;
import com.taobao.ju.android.order.helper.OrderPageHelper;

/**
 * 
 * orderAction 事件处理
 */
public class OrderActionEventHandler extends OrderEventHandler {

	public OrderActionEventHandler(EventContext eventContext) {
		super(eventContext);
	}

	@Override
	protected boolean handleOrderEvent(int eventId, a component,
			EventContext eventContext) {
		boolean result = false;
		if (eventId == 8) {
			result = true;
			// Event 8 is reported as handled once triggerEvent has been called, whatever that call
			// does.
			a_2.getInstance()
					.triggerEvent(
							eventContext.getAct(),
							component.getBasicInfo(),
							component.getStorageComponent(),
							new OrderPageHelper(eventContext.getAct(), eventContext
									.getActHelper()));
			trackOrderAction(component.getBasicInfo(),
					component.getStorageComponent(), eventContext);
		}
		return result;
	}

	/**
	 * orderAction 事件点击 track
	 */
	private void trackOrderAction(com.taobao.order.template.a basicInfo,
			StorageComponent storageComponent, EventContext eventContext) {
		// A null code becomes an empty string, so the equals checks below cannot throw.
		String orderAction = "";
		if (basicInfo.code == null) {
			orderAction = "";
		} else {
			orderAction = basicInfo.code;
		}
		// For cancelOrder and cancelApply no new tracking parameters are set.
		if (orderAction.equals("cancelOrder")
				|| orderAction.equals("cancelApply")) {
			// cancel order ,cancel apply
			return;
		}
		String nameSpace = "";
		if (null != eventContext.getActHelper()) {
			nameSpace = eventContext.getActHelper().getNameSpace();
		}

		String orderId = "";
		if (storageComponent != null) {
			orderId = storageComponent.getMainOrderId();
		}

		// A namespace containing the simple name OrderCoreListActivity marks a list screen.
		// Example: code buyAgain, current tab code waitPay and order 123 give [buyAgain,
		// page_orderList_tab=waitPay, orderId=123]. Outside a list the same action gives
		// [buyAgain, orderId=123].
		if (nameSpace.contains(OrderCoreListActivity.class.getSimpleName())) {
			// If the activity is not an OrderListBaseActivity, this stays with no tab value after
			// the equals sign.
			String selectedTabStr = "page_orderList_tab=";
			if (eventContext.getAct() instanceof OrderListBaseActivity) {
				OrderListBaseActivity act = (OrderListBaseActivity) eventContext
						.getAct();
				selectedTabStr = "page_orderList_tab=" + act.getCurrentTab().code
						+ "";
			}
			setTrackParams(new String[] {
					orderAction,
					selectedTabStr,
					"orderId=" + (TextUtils.isEmpty(orderId) ? "" : orderId) });

		} else {
			setTrackParams(new String[] { orderAction,
					"orderId=" + (TextUtils.isEmpty(orderId) ? "" : orderId) });
		}

	}
}
