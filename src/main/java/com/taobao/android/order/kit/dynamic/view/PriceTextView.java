/*
 * Builds the TextView for the dinamic view tag, with a three-attribute setter that shows rich
 * text, a formatted price or plain text. For a price it sizes the leading symbol, the integer part
 * and the decimal part with separate spans, and falls back to the plain price if styling throws.
 */
package com.taobao.android.order.kit.dynamic.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.dinamic.constructor.DTextViewConstructor;
import com.taobao.android.dinamic.dinamic.DinamicAttr;

public class PriceTextView extends DTextViewConstructor {

    public static final String VIEW_TAG = "TMRichTextView";

    // 设置价格时所用到的常量
    public static final int PRICE_MONEY_SYMBOL_SIZE = 12;
    /**
     * All sizes are in dip, since each AbsoluteSizeSpan is made with its dip flag set.
     */
    public static final int PRICE_PRICE_DECIMAL_SIZE = 12;
    public static final int PRICE_INTEGER_SIZE_16 = 16;

    @Override
    public View initializeView(String name, Context context, AttributeSet attributeSet) {
        TextView textView = new TextView(context, attributeSet);
        return textView;
    }

    @Override
    public void setText(TextView view, String s) {

    }

    @DinamicAttr(attrSet = {"dText", "dRichText", "dPrice"})
    public void setText(TextView view, CharSequence dText, CharSequence dRichText, CharSequence dPrice) {
        // Priority is dRichText, then dPrice, then dText; when all three are empty the view keeps
        // whatever text it had.
        if (view != null) {
            if (!TextUtils.isEmpty(dRichText)) {
                view.setText(dRichText);
            } else if (!TextUtils.isEmpty(dPrice)) {
                String price = dPrice.toString();
                int decimalPoint = price.indexOf('.');
                SpannableString spannableString = new SpannableString(price);
                // Everything before the first digit counts as the symbol; with no digit the symbol
                // span is empty, and the whole string gets the 16 dip span or splits at the dot.
                int symbolLen = indexOfFirstDigit(price);

                try {
                    spannableString.setSpan(new AbsoluteSizeSpan(PRICE_MONEY_SYMBOL_SIZE, true),
                            0, symbolLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int priceLen = price.length();
                    if (decimalPoint < 0) {
                        spannableString.setSpan(new AbsoluteSizeSpan(PRICE_INTEGER_SIZE_16, true),
                                symbolLen, priceLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // For ¥12.50 the first digit is at 1 and the dot at 3, giving 12 dip over
                        // 0 to 1, 16 dip over 1 to 3 and 12 dip over 3 to 6, so the dot takes the
                        // decimal size.
                        spannableString.setSpan(new AbsoluteSizeSpan(PRICE_INTEGER_SIZE_16, true),
                                symbolLen, decimalPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan(PRICE_PRICE_DECIMAL_SIZE, true),
                                decimalPoint, priceLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    view.setText(spannableString);
                } catch (Exception e) {//适应各种异常情况，保证UI不会崩溃
                    // A dot before the first digit, as in .5, makes the integer span end before it
                    // starts; setSpan throws and this shows the unstyled price instead.
                    view.setText(price);
                }
            } else if (!TextUtils.isEmpty(dText)) {
                view.setText(dText);
            }
        }
    }

    /**
     * Returns the index of the first character Character.isDigit accepts, or 0 for null or empty
     * text or text with no digit.
     */
    private static int indexOfFirstDigit(String text) {
        if (!TextUtils.isEmpty(text)) {
            char[] chars = text.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (Character.isDigit(chars[i])) {
                    return i;
                }
            }
        }
        return 0;
    }
}
