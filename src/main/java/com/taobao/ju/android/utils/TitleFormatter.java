/*
 * Builds SpannableStrings for item titles and selling-point text. Most methods reserve leading
 * placeholder characters, put an ImageSpan label drawable at index 0, and color or resize the text
 * that follows. A type string chooses the drawable, and any unrecognized type falls back to the
 * same drawable as "iyhq". Null or empty text gives an empty string and no spans.
 */
package com.taobao.ju.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.util.IconFontManager;

public class TitleFormatter {

	/**
	 * 描述：在标题前加天猫积分标签图片。
	 * @param title
	 * @param resources
	 * @return
	 */
	public static CharSequence formatTmallPoint(CharSequence title, Resources resources) {
		CharSequence s;
		if (title == null) {
			s = "";
		} else {
			// Bounds must be set before the ImageSpan can draw the drawable; its intrinsic size is
			// used.
			Drawable d = resources.getDrawable(R.drawable.jhs_ic_mark_tmallpoint);

			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			ImageSpan gifSpan = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);

			// The leading space at index 0 is replaced on screen by the image; the title from
			// index 1 to the end is sized at 17 density-independent pixels.
			SpannableString ss = new SpannableString(" " + title);
			s = ss;
			ss.setSpan(gifSpan, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new AbsoluteSizeSpan(17, true), 1, ss.length(),SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		return s;
	}
	

	/**
	 * 组装图片和文字，完整标题
	 * 
	 * @param title
	 * @param resources
	 * @return
	 */
	public static CharSequence formatTitle(CharSequence title, Resources resources, String type) {
		CharSequence s;
		if (title == null) {
			s = "";
		} else {
			Drawable d;
			// type must be non-null whenever title is non-null, because equals is called on it.
			if(type.equals("5miaosha")){
				d = resources.getDrawable(R.drawable.jhs_5s_rush_label);
			
			}else if(type.equals("tmallpoint")){
				d = resources.getDrawable(R.drawable.jhs_ic_detail_tmall);
			
			}else if(type.equals("iyhq")){
				d = resources.getDrawable(R.drawable.jhs_you_hui_quan_label);
			}else{
				d = resources.getDrawable(R.drawable.jhs_you_hui_quan_label);
			}
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			ImageSpan gifSpan = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
			// Two leading spaces: the first carries the image and the second stays as a gap before
			// the title.
			SpannableString ss = new SpannableString("  " + title);
			s = ss;
			ss.setSpan(gifSpan, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return s;
	}

	/**
	 * 组装图片和文字，完整卖点和标题
	 * 
	 * @param sellingPointText
	 * @param resources
	 * @return
	 */
	public static CharSequence formatSellingPointAndTitle(Context context, String sellingPointText, Resources resources, String type) {
		CharSequence s;
		if (TextUtils.isEmpty(sellingPointText)) {
			s = "";
		} else {

			Drawable d;
			if(type.equals("5miaosha")){
				d = resources.getDrawable(R.drawable.jhs_5s_rush_label);
			}else if(type.equals("tmallpoint")){
				d = resources.getDrawable(R.drawable.jhs_ic_detail_tmall);
			}else if(type.equals("iyhq")){
				d = resources.getDrawable(R.drawable.jhs_you_hui_quan_label);
			}else{
				d = resources.getDrawable(R.drawable.jhs_you_hui_quan_label);
			}
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

			ImageSpan gifSpan = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
			// The "gift" icon-font glyph from IconFontManager, then a space, comes before the
			// selling-point text.
			String selltx = IconFontManager.getInstance().get(context, "gift")+" " + sellingPointText;
			SpannableString ss = new SpannableString("  " + selltx);
			s = ss;
			ss.setSpan(gifSpan, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The range 2 to selltx.length()+2 covers all of selltx after the two leading
			// characters, so the glyph and the text both take the fixed color.
			ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fa215f")),
					2, selltx.length()+2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return s;
	}
	
	/**
	 * 
	 * 描述：卖点文字前加礼物图标，不带标签图片。
	 * @param sellingPointText
	 * @return
	 */
	public static CharSequence formatSellingPointWithNoLabel(Context context, String sellingPointText, Resources resources) {
		CharSequence s;
		if (TextUtils.isEmpty(sellingPointText)) {
			s = "";
		} else {
			String selltx = IconFontManager.getInstance().get(context, "gift")+" " + sellingPointText;
			SpannableString ss = new SpannableString(selltx);
			s = ss;

			// Index 0, the gift glyph, takes the main color; the color span from index 2 skips the
			// separating space and covers only the text.
			ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.jhs_c_main)), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fa215f")),
					2, selltx.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return s;
	}
	
	/**
	 * 格式化出“限购x件”的颜色，仅x为粉色。
	 * @param sellingPointText
	 * @return
	 */
	public static CharSequence formatTmallPointLimitText(String sellingPointText) {
		CharSequence s;
		if (TextUtils.isEmpty(sellingPointText)) {
			s = "";
		} else {
			// e.g. "3" gives "限购3件", and the span from 2 to 3 colors only the "3".
			String selltx = "限购" + sellingPointText + "件";
			SpannableString ss = new SpannableString(selltx);
			s = ss;
			ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fa215f")),
					2, sellingPointText.length()+2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return s;
	}
	
	/**
	 * 描述：标题面前增加图标
	 * @param drawable
	 * @return
	 */
    public static CharSequence formatTitleIcon(Drawable drawable , TextView tv,int width, int height) {
        // Uses the caller's width and height rather than the intrinsic size, and changes the
        // bounds on the passed drawable.
        drawable.setBounds(0, 0, width, height);

        ImageSpan gifSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        // tv is only read; the caller must set the returned text on a view to show it.
        SpannableString ss = new SpannableString("  " + tv.getText());
        ss.setSpan(gifSpan, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
	
}
