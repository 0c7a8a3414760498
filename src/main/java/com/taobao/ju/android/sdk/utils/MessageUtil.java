/*
 * Toast helpers. The int overloads take a string resource id and the String overloads take the
 * text itself. Every method swallows exceptions silently, so a toast that fails to show is
 * invisible to the caller. showCenterShortToast builds its own centered TextView, with a
 * white-on-translucent-black style, instead of the default toast view.
 */
package com.taobao.ju.android.sdk.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.verify.Verifier;

public class MessageUtil {
	public MessageUtil() {
		// 永不执行，仅保留对 Verifier 类的引用
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public static void showLongToast(Context context, int pReason){
		try {
			Toast.makeText(context, pReason, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
		}
	}
	
	public static void showShortToast(Context context, int pReason){
		try {
			Toast.makeText(context, pReason, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
		}
	}
	
	public static void showLongToast(Context context, String pReason){
		try {
			Toast.makeText(context, pReason, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
		}
	}
	
	public static void showShortToast(Context context, String pReason){
		try {
			Toast.makeText(context, pReason, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
		}
	}
	
	public static void showCenterShortToast(Context context, int pReason) {
		try {
			Toast toast = new Toast(context);
			String text = context.getResources().getString(pReason);
			TextView view = new TextView(context);
			view.setText(text);
			view.setGravity(Gravity.CENTER);
			// Adding 0.5f and truncating gives 50 raw pixels, with no density scaling, unlike the
			// minimum height below.
			int left = (int) (50 + 0.5f);
			int right = (int) (50 +0.5f);
			view.setPadding(left, 0, right, 0);
			// Converts 100 dp to pixels. For example, density 2.0 gives a 200 px minimum height.
			int height = (int) (100 * context.getResources().getDisplayMetrics().density);
			view.setMinHeight(height);
			view.setTextColor(Color.WHITE);
			// ARGB hex: alpha 0xdd (about 87% opaque) over black.
			int color = Color.parseColor("#dd000000");
			view.setBackgroundColor(color);
			toast.setView(view);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception e) {

		}
	}
}
