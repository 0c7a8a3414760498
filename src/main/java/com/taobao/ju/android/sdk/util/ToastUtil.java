/*
 * Shows toasts from resource ids or strings, at short or long duration, plus a centered short
 * toast built on a custom white-on-dark text view. Every method swallows any exception, such as
 * one from an unknown resource id, without logging it.
 */
package com.taobao.ju.android.sdk.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil extends ToastUtil2 {

	public static void showLongToast(Context context, int msgId) {
		try {
			Toast.makeText(context, msgId, Toast.LENGTH_LONG).show();
		} catch (Exception ex) {
		}
	}

	public static void showShortToast(Context context, int msgId) {
		try {
			Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
		} catch (Exception ex) {
		}
	}

	public static void showLongToast(Context context, String msg) {
		try {
			Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
		} catch (Exception ex) {
		}
	}

	public static void showShortToast(Context context, String msg) {
		try {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		} catch (Exception ex) {
		}
	}
	
	public static void showCenterShortToast(Context context, int msgId) {
		try {
			Toast curtoast = new Toast(context);
			curtoast.setView(buildCenteredView(context, context.getResources().getString(msgId)));
			curtoast.setDuration(Toast.LENGTH_SHORT);
			curtoast.setGravity(Gravity.CENTER, 0, 0);
			curtoast.show();
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Horizontal padding is 50 raw pixels, while the minimum height of 100 is scaled by display
	 * density, e.g. 200 px at density 2.0. The background is translucent black.
	 */
	private static TextView buildCenteredView(Context context, String msg) {
		TextView txtView = new TextView(context);
		txtView.setText(msg);
		txtView.setGravity(Gravity.CENTER);
		txtView.setPadding(50, 0, 50, 0);
		txtView.setMinHeight((int) (100 * context.getResources().getDisplayMetrics().density));
		txtView.setTextColor(Color.WHITE);
		txtView.setBackgroundColor(Color.parseColor("#dd000000"));
		return txtView;
	}
}
