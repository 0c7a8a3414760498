/*
 * Turns layout attribute strings into Android values: sizes given on a 750-unit design width
 * scaled to the screen, rgb/rgba or platform color strings, "|"-joined gravity names, expression
 * values evaluated against JSON, and generated view ids. The screen's shorter side is measured on
 * the first pixels call and then kept in a static field for all later calls.
 */
package com.taobao.ju.android.bulldozer.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils2 {
	/**
	 * 0 means not yet measured.
	 */
	private static int screenSize = 0;
	/**
	 * Next id used below API 17; it starts at 1 and is shared by all callers.
	 */
	private static final AtomicInteger viewIdCounter = new AtomicInteger(1);

	/**
	 * Example: "375" on a 1080x1920 screen gives 375*1080/750 = 540. Results between 0 and 1
	 * become 1, and an unparsable value gives 0.
	 */
	public static float pixels(Context context, String value) {
		if (screenSize == 0) {
			DisplayMetrics metrics = new DisplayMetrics();
			((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
					.getMetrics(metrics);
			screenSize = Math.min(metrics.widthPixels, metrics.heightPixels);
		}
		float pixels = 0;
		try {
			pixels = Float.parseFloat(value);
		} catch (Exception ex) {
			Log.e("cxj", ex.getMessage(), ex);
		}
		pixels = pixels * screenSize / 750;
		if (pixels < 1 && pixels > 0) {
			pixels = 1;
		}
		return pixels;
	}


	/**
	 * Tries rgba(...) first, then rgb(...), then Color.parseColor for forms such as #RRGGBB; any
	 * failure returns 0, which is transparent black.
	 */
	public static int parseColor(String color) {
		Pattern rgb = Pattern.compile("rgb *\\( *([0-9]+), *([0-9]+), *([0-9]+) *\\)");
		Pattern rgba = Pattern.compile(
				"rgba *\\( *([0-9]+), *([0-9]+), *([0-9]+), *([0-9.]+) *\\)");

		Matcher mAlpha = rgba.matcher(color);
		Matcher mRGB = rgb.matcher(color);

		int cColor = 0x0;
		try {
			// The alpha is a 0–1 fraction scaled to 0–255, e.g. 0.5 rounds to 128, then written as
			// hex and parsed back.
			if (mAlpha.matches()) {
				//android的alpha 0xFF表示不透明
				String ah = Integer.toHexString(
						Math.round(Float.valueOf(mAlpha.group(4)) * 255)).toUpperCase();
				if (ah.length() == 1) {
					ah = "0" + ah;
				}
				ah = "0000" + ah;
				int a = Integer.parseInt(ah, 16);
				cColor = Color.argb(a, Integer.valueOf(mAlpha.group(1)),
						Integer.valueOf(mAlpha.group(2)), Integer.valueOf(mAlpha.group(3)));
			} else if (mRGB.matches()) {
				cColor = Color.rgb(Integer.valueOf(mRGB.group(1)), Integer.valueOf(mRGB.group(2)),
						Integer.valueOf(mRGB.group(3)));
			} else {
				cColor = Color.parseColor(color);
			}
		} catch (Exception ingore) {
		}
		return cColor;
	}

	/**
	 * Example: "center|top" gives CENTER | TOP. Unknown words are ignored.
	 */
	public static int getAlign(String align) {
		String[] alignItems = align.split("\\|");
		int res = -1;
		for (String alignItem : alignItems) {
			int value = -1;
			//android 支持的align参数

			if (alignItem.equalsIgnoreCase("center")) {
				value = Gravity.CENTER;

			} else if (alignItem.equalsIgnoreCase("top")) {
				value = Gravity.TOP;
			}
			// the object should be aligned at the bottom of its container.
			else if (alignItem.equalsIgnoreCase("bottom")) {
				value = Gravity.BOTTOM;
			}
			/**
			 * 水平方向对齐方式
			 */
			// the object should be aligned to the left edge of its container.
			else if (alignItem.equalsIgnoreCase("left")) {
				value = Gravity.LEFT;
			}
			// the object should be aligned to the right edge of its container.
			else if (alignItem.equalsIgnoreCase("right")) {
				value = Gravity.RIGHT;
			}

			if (value != -1) {
				if (res == -1) {
					res = value;
				} else {
					res |= value;
				}
			}
		}
		// Falls back to LEFT when no word was recognised.
		if (res == -1) {
			res = Gravity.LEFT;
		}

		return res;
	}

	/**
	 * Only the name is checked.
	 */
	public static boolean isDynamicValue(String name, String value) {
		return name.startsWith("@");
	}

	/**
	 * A new Expression each call still shares the static parse cache.
	 */
	public static String getDynamicValue(String value, JSONObject data) {
		return new Expression().eval(value,data).toString();
	}
	/**
	 * API 17 and later use the platform generator. Below that, a compare-and-set loop retries
	 * until it claims the current value, so concurrent callers get distinct ids.
	 */
	public static int generateViewId() {
		if (Build.VERSION.SDK_INT < 17) {
			for (; ; ) {
				final int result = viewIdCounter.get();
				// Keep generated ids within the lower 24 bits.
				int newValue = result + 1;
				if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
				if (viewIdCounter.compareAndSet(result, newValue)) {
					return result;
				}
			}
		} else {
			return View.generateViewId();
		}
	}
}
