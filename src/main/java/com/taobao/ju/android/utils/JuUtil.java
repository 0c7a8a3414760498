/*
 * Item-feature checks for detail items, a two-size points label, and helpers that open the dialer,
 * show a toast or return to the home screen. The ItemMO overloads always return false, while the
 * DetailItemTO overloads read fields and return false for null input.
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

public class JuUtil {
	public static boolean isTmallPointExchange(ItemMO juItem) {
		return false;
	}
	
	public static boolean isTmallPointExchange(DetailItemTO juItem) {
		// Both the flag and a positive point count are required; a flagged item with 0 points
		// gives false.
		if(juItem != null && juItem.isTmallPointExchange && juItem.tmallPoint > 0){
			return true;
		}
		return false;
	}
	
	public static boolean isCommonPreSale(DetailItemTO juItem) {
		if(juItem != null){
			LadderInfoTO ladderInfoTO = juItem.ladderInfoTO;
			if(ladderInfoTO!=null && ladderInfoTO.commonPreSale){  
				return true;
			}
		}
		return false;
	}
	
	/**
	 * AbsoluteSizeSpan(int) sizes are in pixels. For example, 1200 becomes "1200天猫积分" with "1200"
	 * at 30px and the suffix at 16px.
	 */
	public static CharSequence formatTmallPoint(long tmallPoint) {
		String num = tmallPoint +"";
		SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(
				num);

		spannableStringBuilder1.setSpan(new AbsoluteSizeSpan(30), 0, num.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		String num2 = "天猫积分";

		SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(
				num2);
		spannableStringBuilder2.setSpan(new AbsoluteSizeSpan(16), 0,
				num2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder1.append(spannableStringBuilder2);
		// subSequence over the whole builder returns a spanned copy that keeps both size spans.
		return spannableStringBuilder1.subSequence(0, spannableStringBuilder1.length());
	}


	/**
	 * 包邮服务，暂时不做
	 * @param juItem
	 * @return
	 */
	public static boolean isPayPostage(ItemMO juItem) {
		return false;
	}
	
	public static boolean isPayPostage(DetailItemTO juItem) {
		if(juItem != null && juItem.payPostage){
			return true;
		}
		return false;
	}

	/**
	 * 拨打电话
	 * @param ctx
	 * @param phoneNum
	 */
	public static void dial(Context ctx,String phoneNum) {
		// phoneNum is not checked; a null value yields "tel:null" by string concatenation.
		// ACTION_DIAL only opens the dialer with the number filled in.
		Uri uri = Uri.parse("tel:"+phoneNum);
		Intent it = new Intent(Intent.ACTION_DIAL, uri);
		// No FLAG_ACTIVITY_NEW_TASK is set, so Android requires ctx to be an Activity context
		// here.
		ctx.startActivity(it);
	}

	/**
	 * 显示不能跳转的toast
	 * @param context
	 */
	public static void showCanNotOpenToast(Context context) {
		Toast.makeText(context,"未找到打开此链接的应用程序", Toast.LENGTH_SHORT).show();
	}

	public static void goMainActivity(final Context context) {
		// The home screen is reached through a deep link, which throws ActivityNotFoundException
		// if nothing handles it. CLEAR_TOP removes activities above an existing home instance in
		// the task.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("jhs://go/ju/home"));
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
}
