/*
 * Helpers for item checks and simple screen actions. The DetailItemTO checks return false for a
 * null item, and the ItemMO overloads always return false. formatTmallPoint builds a styled label:
 * the point value at 30 px followed by a fixed unit label at 16 px. The rest start the dialer,
 * open the app home screen, or show a short toast.
 */
package com.taobao.ju.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Toast;

import com.taobao.ju.android.common.model.ItemMO;
import com.taobao.ju.android.common.model.detail.DetailItemTO;
import com.taobao.ju.android.common.model.detail.LadderInfoTO;

public class ItemActionUtils {

	public static boolean isTmallPointExchange(ItemMO item) {
		return false;
	}
	
	public static boolean isTmallPointExchange(DetailItemTO detailItem) {
		if (detailItem != null) {
			// Both parts are needed: an item flagged for exchange but with tmallPoint 0 or below
			// still returns false.
			return detailItem.isTmallPointExchange && detailItem.tmallPoint > 0;
		} else {
			return false;
		}
	}
	
	public static boolean isCommonPreSale(DetailItemTO detailItem) {
		if (detailItem != null) {
			LadderInfoTO ladderInfoTO = detailItem.ladderInfoTO;
			if (ladderInfoTO != null) {
				// Only the ladder info flag decides; a null item or null ladderInfoTO gives false.
				return ladderInfoTO.commonPreSale;
			}
		}
		return false;
	}

	/** 返回“天猫积分”数值加“天猫积分”文字的字符串，用于控件显示 */
	public static CharSequence formatTmallPoint(long tmallPoint) {
		String pointValue = tmallPoint + "";
		SpannableStringBuilder ssb = new SpannableStringBuilder(pointValue);
		// AbsoluteSizeSpan(int) sizes are in pixels, not dip. For example, 1200 gives "1200" at 30
		// px, then the unit text at 16 px.
		ssb.setSpan(new AbsoluteSizeSpan(30), 0, pointValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableStringBuilder unitStr = new SpannableStringBuilder("天猫积分");
		unitStr.setSpan(new AbsoluteSizeSpan(16), 0, "天猫积分".length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.append(unitStr);
		return ssb.subSequence(0, ssb.length());
	}
	
	public static boolean isPayPostage(ItemMO item) {
		return false;
	}
	
	/** 是否支付邮费 */
	public static boolean isPayPostage(DetailItemTO detailItem) {
		return detailItem != null ? detailItem.payPostage : false;
	}

	/** 跳转到拨号界面 */
	public static void dial(Context context, String phoneNum) {
		// The number is appended as is, so null gives "tel:null". ACTION_DIAL only opens the
		// dialer with the number filled in and does not place the call.
		Uri uri = Uri.parse("tel:" + phoneNum);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		// ActivityNotFoundException is not caught here if no app handles the intent.
		context.startActivity(intent);
	}

	/** 显示"未找到打开此链接的应用程序" */
	public static void showCanNotOpenToast(Context context) {
		Toast.makeText(context, "未找到打开此链接的应用程序", Toast.LENGTH_SHORT).show();
	}
	
	/** 跳到聚 */
	public static void goMainActivity(Context mContext) {
		// 回到聚首页
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("jhs://go/ju/home"));
		// setFlags replaces any existing flags. With CLEAR_TOP, if the target activity is already
		// in the task, the activities above it are finished instead of a new copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mContext.startActivity(intent);
	}
	
}
