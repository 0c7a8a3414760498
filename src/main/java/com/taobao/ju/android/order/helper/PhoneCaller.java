/*
 * Opens a tel: URI for a phone number from an activity, and shows a short toast when no installed
 * app can handle it.
 */
package com.taobao.ju.android.order.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.ju.android.order.R;

/**
 * 拨打电话封装
 */
public class PhoneCaller {

	public static void callNumber(Activity activity, String number) {
		// A blank number or a null activity returns silently; the toast below covers only a
		// missing handler.
		if (TextUtils.isEmpty(number)) {
			return;
		}
		if (activity == null) {
			return;
		}

		Intent phoneIntent = new Intent("android.intent.action.VIEW", Uri.parse("tel:" + number));
		phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			activity.startActivity(phoneIntent);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(activity, R.string.order_call_phone_unavailable_tip, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
