/*
 * Routes UI messages to the order list pager controller by the message's arg1 code. Two event
 * codes forward to checkbox and gallery-close handlers. REQUEST_DATA_ID starts a data request for
 * the current tab, using the page and search strings from the message bundle. The controller is
 * held weakly, so messages that arrive after it is collected are dropped.
 */
package com.taobao.order.list.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.taobao.order.list.ui.OrderListPagerController;

import java.lang.ref.WeakReference;

public class OrderListHandler extends Handler {
	private WeakReference<OrderListPagerController> listenerRef;
	public static final String PAGE_KEY = "page";
	public static final String SEARCH_KEY = "search";

	public final static int REQUEST_DATA_ID = 101;

	public OrderListHandler(OrderListPagerController controller) {
		listenerRef = new WeakReference<OrderListPagerController>(controller);
	}

	@Override
	public void handleMessage(Message msg) {
		final OrderListPagerController listener = listenerRef.get();
		if (msg == null || listener == null) {
			return;
		}

		final int type = msg.arg1;
		switch (type) {
		case 12:
			listener.eventCheckBoxClick(msg);
			break;

		case 15:
			listener.eventGalleryCloseClick();
			break;

		case REQUEST_DATA_ID:
			Bundle bundle = msg.getData();
			if (bundle != null) {
				listener.startRequestData(listener.getCurrentTab(),
						bundle.getString(PAGE_KEY), bundle.getString(SEARCH_KEY));
			}
			break;

		default:
			break;
		}
	}
}
