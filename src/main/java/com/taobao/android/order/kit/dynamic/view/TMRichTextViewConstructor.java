/*
 * Shows text for the TMRichTextView tag in a plain TextView, choosing among three attributes: rich
 * text as given, a price split into size-styled parts, or plain text. On the price path it finds
 * the first digit and the first decimal point. AbsoluteSizeSpan then gives the currency prefix and
 * the fractional part 12dip and the integer part 16dip.
 */
package com.taobao.android.order.kit.dynamic.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.dinamic.constructor.DTextViewConstructor;
import com.taobao.android.dinamic.dinamic.DinamicAttr;

public class TMRichTextViewConstructor extends DTextViewConstructor {
    // 定义价格整数部分字体大小
    public static final int PRICE_INTEGER_SIZE_16 = 16;
    // 定义金额符号部分字体大小
    public static final int PRICE_MONEY_SYMBOL_SIZE = 12;
    // 定义金额小数部分字体大小
    public static final int PRICE_PRICE_DECIMAL_SIZE = 12;
    public static final String VIEW_TAG = "TMRichTextView";

    public View initializeView(String viewName, Context context,
                                  AttributeSet attributeSet) {
        TextView view = new TextView(context, attributeSet);
        return view;
    }

    public void setText(TextView textView, String value) {
        //Do nothing
    }

    /**
     * 与dText共用属性：优先显示富文本，其次显示价格样式，最后显示普通文本
     */
    @DinamicAttr(attrSet = {"dText", "dRichText", "dPrice"})
    public void setText(TextView textView, CharSequence str, CharSequence richText, CharSequence price) {
        if (textView != null) {
            // Priority is a non-empty richText, then price, then str; if all three are empty the
            // view keeps its current text.
            if (!TextUtils.isEmpty(richText)) {
                textView.setText(richText);
            } else if (!TextUtils.isEmpty(price)) {
                String text = price.toString();
                // 金额符号部分size
                int moneySymbol = PRICE_MONEY_SYMBOL_SIZE;
                // 金额整数部分size
                int priceInt = PRICE_INTEGER_SIZE_16;
                // 金额小数部分size
                int priceDecimal = PRICE_PRICE_DECIMAL_SIZE;
                // 获取小数点的index
                int index = text.indexOf('.');
                SpannableString spannableString = new SpannableString(text);
                // Everything before the first digit counts as the currency symbol; with no digit
                // the index stays 0 and the symbol span is empty.
                int startIndex = getNumberStartIndex(text);
                // For "¥12.50", startIndex is 1, the decimal index is 3 and the length is 6. So
                // "¥" gets 12dip, "12" 16dip and ".50" 12dip. The true flag makes each size dip
                // rather than px.
                try {
                    spannableString.setSpan(new AbsoluteSizeSpan(moneySymbol, true), 0,
                            startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //判断是否有小数
                    int length = text.length();
                    // Without a decimal point, everything from the first digit to the end gets the
                    // integer size.
                    if (index < 0) {
                        spannableString.setSpan(new AbsoluteSizeSpan(priceInt, true),
                                startIndex, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//整数部分
                    } else {
                        // If the decimal point comes before the first digit, as in ".5", this span
                        // ends before it starts. setSpan then throws, and the catch shows the
                        // unstyled price.
                        spannableString.setSpan(new AbsoluteSizeSpan(priceInt, true),
                                startIndex, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//整数部分
                        spannableString.setSpan(new AbsoluteSizeSpan(priceDecimal, true),
                                index, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//小数部分
                    }

                    textView.setText(spannableString);
                } catch (Exception e) {
                    //解析失败显示原始信息
                    textView.setText(text);
                }
            } else if (!TextUtils.isEmpty(str)) {
                textView.setText(str);
            }
        }
    }


    //获取数字的起始下标
    private static int getNumberStartIndex(String text) {
        // Returns the index of the first digit, or 0 for empty text or text without digits, so
        // that case has no currency prefix.
        int index = 0;
        if (!TextUtils.isEmpty(text)) {
            char[] chars = text.toCharArray();
            int length = chars.length;
            for (int i = 0; i < length; i++) {
                if (Character.isDigit(chars[i])) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

}
