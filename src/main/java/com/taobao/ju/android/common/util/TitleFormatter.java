/*
 * Prepends a label image, picked by activity type, to a title and returns the styled text; a null
 * title yields an empty string.
 */
package com.taobao.ju.android.common.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.taobao.ju.android.common.R;

public class TitleFormatter {

    public static CharSequence formatTitle(CharSequence target, Resources mResources, String activityType) {
        if (target == null) {
            return "";
        }
        Drawable pre;
        // activityType must not be null, because equals is called on it directly.
        if (activityType.equals("5miaosha")) {
            pre = mResources.getDrawable(R.drawable.jhs_5s_rush_label);

        }  else if (activityType.equals("tmallpoint")) {
            pre = mResources.getDrawable(R.drawable.jhs_ic_detail_tmall);

        } else {
            // 其他类型（如 "iyhq"）都使用优惠券标签
            pre = mResources.getDrawable(R.drawable.jhs_you_hui_quan_label);
        }
        // A drawable without bounds has zero size, so the image span would show nothing.
        pre.setBounds(0, 0, pre.getIntrinsicWidth(), pre.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(pre, ImageSpan.ALIGN_BASELINE);
        // 标题前留出空格，第一个字符替换为标签图片
        SpannableString spanString = new SpannableString("  " + target);
        
        // Only index 0 carries the image, so the second space stays as a gap before the title.
        spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

}
