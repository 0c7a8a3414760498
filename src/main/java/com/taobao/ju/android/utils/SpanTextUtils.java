/*
 * Builds styled CharSequences for labels and titles by putting one or two spaces before the text
 * and attaching an ImageSpan over index 0, so a drawable is drawn in place of the first space,
 * plus color or size spans over the rest. Each method returns a new SpannableString, or an empty
 * string when its input text is null (or empty, where TextUtils.isEmpty is used). Label images are
 * app drawables chosen by a type string. The selling-point variants put a gift glyph from
 * IconFontManager in front of the text before coloring it.
 */
package com.taobao.ju.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.util.IconFontManager;

public class SpanTextUtils {

	/**
	 * titleLableType must be non-null, since equals is called on it. Any type other than the three
	 * known ones falls back to the coupon label.
	 */
	public static CharSequence formatTitle(CharSequence text, Resources resources,String titleLableType) {
		
		if (null == text) {
			return "";
		}
		
		Drawable drawable = null;
		
		if(titleLableType.equals("5miaosha")){
			//5秒秒杀
			drawable = resources.getDrawable(R.drawable.jhs_5s_rush_label);
		}else if(titleLableType.equals("tmallpoint")){
			//天猫积分
			drawable = resources.getDrawable(R.drawable.jhs_ic_detail_tmall);
		}else if(titleLableType.equals("iyhq")){
			//聚划算优惠券
			drawable = resources.getDrawable(R.drawable.jhs_you_hui_quan_label);
		}else{
			//聚划算优惠券
			drawable = resources.getDrawable(R.drawable.jhs_you_hui_quan_label);
		}
		
		// Bounds must be set before wrapping the drawable in an ImageSpan, or it has no size to
		// draw. Using the intrinsic size keeps the image at its natural dimensions.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		
		SpannableString spannableString = null;
		
		// There are two leading spaces: the image replaces the first one (span 0..1), and the
		// second stays as a gap before the text.
		spannableString = new SpannableString("  " + text);

		spannableString.setSpan(span, 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


		return spannableString;
	}
	
	public static CharSequence formatTmallPoint(CharSequence text, Resources resources) {
		if (null == text) {
			return "";
		}
		Drawable drawable = resources.getDrawable(R.drawable.jhs_ic_mark_tmallpoint);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		SpannableString spannableString = new SpannableString(" " + text);
		spannableString.setSpan(span, 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Sizes every character after the image to 17 dip, since the second argument is true. For
		// text "abc" the string is " abc" and the span covers 1..4.
		spannableString.setSpan(new AbsoluteSizeSpan(17,true), 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	
	/**
	 * Reads the current text of titleText but does not set it back, so the caller must apply the
	 * returned value. Width and height override the drawable's intrinsic size, and ALIGN_BOTTOM
	 * aligns the image with the bottom of the line rather than the baseline.
	 */
	public static CharSequence formatTitleIcon(Drawable drawable, TextView titleText,int width,int height) {
		drawable.setBounds(0, 0, width, height);
		ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
		SpannableString spannableString = new SpannableString("  " + titleText.getText());

		spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	
	/**
	 * 限时秒杀、天猫积分格式化title，添加小图标
	 * @param context 上下文
	 * @param text 卖点文字信息
	 * @param resources 资源
	 * @param titleLableType 标签的样式
	 */
	public static CharSequence formatSellingPointAndTitle(Context context,String text, Resources resources,String titleLableType){
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		
		Drawable drawable = null;
		
		if(titleLableType.equals("5miaosha")){
			//5秒秒杀
			drawable = resources.getDrawable(R.drawable.jhs_5s_rush_label);
		}else if(titleLableType.equals("tmallpoint")){
			//天猫积分
			drawable = resources.getDrawable(R.drawable.jhs_ic_detail_tmall);
		}else if(titleLableType.equals("iyhq")){
			//聚划算优惠券
			drawable = resources.getDrawable(R.drawable.jhs_you_hui_quan_label);
		}else{
			//聚划算优惠券
			drawable = resources.getDrawable(R.drawable.jhs_you_hui_quan_label);
		}

		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		
		// text is reassigned to glyph + space + selling point, so the color span below, from 2 to
		// text.length()+2, covers all of it. Indices 0..1 hold the two spaces, with the image on
		// the first.
		text = IconFontManager.getInstance().get(context, "gift") + " " + text;
		SpannableString spannableString = new SpannableString("  " + text);
		spannableString.setSpan(span, 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fa215f")), 2, text.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	
	
	/**
	 * 格式化卖点文字，前面加礼物图标字，不带标签图片
	 * @param context 上下文
	 * @param text 卖点文字信息
	 * @param resources 资源
	 */
	public static CharSequence formatSellingPointWithNoLabel(Context context,String text, Resources resources){
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		
		text = IconFontManager.getInstance().get(context, "gift") + " " + text;
		SpannableString spannableString = new SpannableString(text);
		// Gives index 0, treated as the one-character gift glyph, the main color. Index 1 is the
		// separating space, and everything from 2 on is pink.
		spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.jhs_c_main)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fa215f")), 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	
	public static CharSequence formatTmallPointLimitText(String limitCount) {
		if (TextUtils.isEmpty(limitCount)) {
			return "";
		}
		
		String text = "限购" + limitCount + "件";
		SpannableString spannableString = new SpannableString(text);
        // Colors only the count: for limitCount "12" the text is "限购12件" and the span runs from 2
        // to 4.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fa215f")), 2, limitCount.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
}
