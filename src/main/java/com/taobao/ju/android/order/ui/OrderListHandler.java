/*
 * Forwards checkbox-click messages to the fragment; these are identified by arg1 value 12 and must
 * carry a data bundle, and messages with any other arg1 are ignored.
 */
package com.taobao.ju.android.order.ui;

import android.os.Handler;
import android.os.Message;

class OrderListHandler extends Handler {

	final OrderListFragment fragment;

	OrderListHandler(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg != null) {

			switch (msg.arg1) {
			case 12: // checkbox click
				if (msg.getData() != null) {
					fragment.eventCheckBoxClick(msg);
				}

				break;
			}
		}
	}

}
