/*
 * Small view helpers for deal items: flag checks on item models, a sized text span for Tmall
 * points, and intents for dialing and for returning to the home screen.
 */
package com.taobao.ju.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Toast;

import com.taobao.ju.android.common.model.ItemMO;
import com.taobao.ju.android.common.model.detail.DetailItemTO;
import com.taobao.ju.android.common.model.detail.LadderInfoTO;

public class JuViewUtils {
	
	/**
	 * The ItemMO overloads here and in isPayPostage always return false; only the DetailItemTO
	 * overloads read item fields.
	 */
	public static boolean isTmallPointExchange(ItemMO item){
		return false;
	}
	
	public static boolean isTmallPointExchange(DetailItemTO item){
		// Needs both the flag and a positive point count; a null item gives false.
		return item != null && item.isTmallPointExchange && item.tmallPoint > 0;
	}
	
	public static boolean isCommonPreSale(DetailItemTO item){
		LadderInfoTO ladderInfo = item != null ? item.ladderInfoTO : null;
		return ladderInfo != null && ladderInfo.commonPreSale;
	}
	
	
	/**
	 * Builds the point count followed by 天猫积分, with the digits at 30 px and the suffix at 16 px.
	 * For example, 1200 gives an eight-character text whose first four characters are large.
	 */
	public static CharSequence formatTmallPoint(long tmallPoint){
		String point = tmallPoint + "";
		
		SpannableStringBuilder spanAll = new SpannableStringBuilder(point);  
		AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(30);
		spanAll.setSpan(sizeSpan1, 0, point.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		String tmallPointDesc = "天猫积分";
		SpannableStringBuilder span2 = new SpannableStringBuilder(tmallPointDesc);  
		AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(16);  
		span2.setSpan(sizeSpan2, 0, tmallPointDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		spanAll.append(span2);
		
		return spanAll.subSequence(0, spanAll.length());
	}
	
	 public static boolean isPayPostage(ItemMO item) {
			return false;
	 }
	 
	 public static boolean isPayPostage(DetailItemTO item) {
			return item != null && item.payPostage;
	 }
	
	/**
	 * 拨打电话
	 * @param number
	 */
	public static void dial(Context context, String number){
		// ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
		Uri uri = Uri.parse("tel:" + number);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		context.startActivity(intent);
	}
	
	public static void showCanNotOpenToast(Context context) {
    	Toast.makeText(context, "未找到打开此链接的应用程序", Toast.LENGTH_SHORT).show();
    }
	
	/**
	 * 跳转到主页
	 * 
	 * @param context
	 */
	public static void goMainActivity(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("jhs://go/ju/home"));
		// setFlags replaces any flags on the intent; CLEAR_TOP drops activities stacked above an
		// existing instance of the target.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
}
