/*
 * Puts a mark icon in front of item titles by using a leading space as the spot for an ImageSpan
 * and sizing the rest of the title at 17 dp; a null title gives an empty string.
 */
package com.taobao.ju.android.compat.util.common;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;

import com.taobao.ju.android.compat.R;

public class TitleSpanFormatter {


    public static CharSequence formatTmallPoint(CharSequence title, Resources resources) {
        if (title == null) {
            return "";
        }

        Drawable drawable = resources.getDrawable(R.drawable.jhs_ic_mark_tmallpoint);
        // The bounds must be set before ImageSpan draws it, and intrinsic size keeps the icon at
        // its natural size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        ImageSpan is = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

        // The extra leading space is the character the icon replaces, so the title begins at index
        // 1.
        SpannableString ss = new SpannableString(" " + title);

        ss.setSpan(is, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(17, true), 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;

    }

    public static CharSequence formatTitle(CharSequence title, Resources resources,String itemType) {
        if (title == null) {
            return "";
        }
        Drawable drawable = null;
        // itemType must not be null because equals is called on it. "5miaosha" and "iyhq" leave
        // drawable null; "tmallpoint" and any other value get the point icon.
        if(itemType.equals("5miaosha")){

        }else if(itemType.equals("tmallpoint")){
            drawable = resources.getDrawable(R.drawable.jhs_ic_mark_tmallpoint);
        }else if(itemType.equals("iyhq")){

        }else{
            drawable = resources.getDrawable(R.drawable.jhs_ic_mark_tmallpoint);
        }

        // these item types have no mark icon
        if (drawable == null) {
            return title;
        }

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        ImageSpan is = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

        // Two spaces are added: the icon takes the first and the second stays as a gap, which is
        // why the 17 dp span starts at index 2.
        SpannableString ss = new SpannableString("  " + title);

        ss.setSpan(is, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(17, true), 2, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;

    }
}
