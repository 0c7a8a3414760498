package com.taobao.android.detail.kit.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

/**
 * 富文本处理工具
 */
public class RichTextUtils {

    /**
     * 预处理HTML字符
     *
     * @param data
     * @return 返回处理过的富文本内容
     */
    public static String preParseRichText(String data) {

        if (TextUtils.isEmpty(data)) {
            return "";
        }
        // 替换\n 为\<br\>
        data = data.replace("\n", "<br>");

        return data;
    }

    /**
     * 将文本变为图片格式 如 "[img]"+"text"
     *
     * @param context
     * @param text    需要转化的文本
     * @param drawble 图片
     * @return 转换后的字符串
     */
    public static SpannableString getImgStr(Context context, String text, Drawable drawble) {
        // The drawable needs a non-zero intrinsic height. The height is the drawable's intrinsic
        // height in px and the width keeps the drawable's aspect ratio.
        int height = drawble.getIntrinsicHeight();

        int width = drawble.getIntrinsicWidth() * height / drawble.getIntrinsicHeight();
        // The top is 4 px so the image sits a little lower on the baseline.
        drawble.setBounds(0, 4, width, height);
        SpannableString spannableString = new SpannableString("[img]" + text);
        ImageSpan imageSpan = new ImageSpan(drawble, ImageSpan.ALIGN_BASELINE);
        // The image replaces only the "[img]" placeholder, and the text after it stays visible.
        spannableString.setSpan(imageSpan, 0, "[img]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

}
