/*
 * Registers three custom views under their template tag names. Any exception is swallowed, which
 * leaves later tags unregistered.
 */
package com.taobao.android.order.kit.dynamic;

import com.taobao.android.dinamic.c;
import com.taobao.android.order.kit.dynamic.view.DynamicImageView;
import com.taobao.android.order.kit.dynamic.view.MemoView;
import com.taobao.android.order.kit.dynamic.view.PriceTextView;

public class ViewRegistrar {

	public static void registerView() {
		try {
			c.registerView("TMRichTextView", new PriceTextView());
			c.registerView("TMImageView", new DynamicImageView());
			c.registerView("TMMemoView", new MemoView());
		} catch (Exception e) {
		}
	}

}
