/*
 * Fills two price TextViews found in a view: the current price and a struck-through original
 * price. init must run first, because both setup methods write to the fields it binds. Each setup
 * method hides its view when the price text is blank. Otherwise it sets a starting pixel size,
 * lets getDesiredTextSize shrink the view's paint until the text fits a width, and builds spans
 * that bold the part before the first dot and draw the fraction at 22/40 of that size.
 */
package com.taobao.android.detail.kit.utils;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.sdk.seckill.utils.StringUtil;

import java.util.ArrayList;

public class CtOfferPriceHolder {
    private TextView currentPrice;
    private TextView originPrice;

    public void init(View view) {
        originPrice = (TextView) view.findViewById(R.id.origin_price);
        currentPrice = (TextView) view.findViewById(R.id.current_price);
    }

    public void setupCurrentPrice(PriceNode.PriceData priceData) {
        String price = processPrice(priceData);
        if (StringUtil.isBlank(price)) {
            currentPrice.setVisibility(View.INVISIBLE);
            return;
        }
        String priceText = PriceFormater.formatPrice(price);
        // Half of the screen width minus 10dp, less 95dp; at width 1080 and density 3 this gives
        // (1080 - 30) / 2 - 285 = 240 px.
        int maxWidth = (int) ((CommonUtils.screen_width - 10 * CommonUtils.screen_density) / 2 - 95 * CommonUtils.screen_density);
        float maxTextSize = 40 * CommonUtils.screen_density;
        // getDesiredTextSize shrinks this view's own paint, so resetting to the maximum here stops
        // an earlier shrink from carrying over to a new price.
        currentPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        float desersize = getDesiredTextSize(currentPrice, priceText, maxWidth, maxTextSize);
        SpannableStringBuilder style = getPriceSpannableStringBuilder(priceText, desersize);
        currentPrice.setText(style);
        currentPrice.setVisibility(View.VISIBLE);
    }

    public void setupOriginPrice(ArrayList<PriceNode.PriceData> extraPrice) {
        // A null or empty list leaves the view's text and visibility as they were.
        if (extraPrice != null && !extraPrice.isEmpty()) {
            String priceText = extraPrice.get(0).priceText;
            if (StringUtil.isBlank(priceText)) {
                originPrice.setVisibility(View.INVISIBLE);
                return;
            }
            priceText = "\u00a5" + priceText + " ";
            int maxWidth = (int) (60 * CommonUtils.screen_density);
            float maxTextSize = 16 * CommonUtils.screen_density;
            originPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            float desersize = getDesiredTextSize(originPrice, priceText, maxWidth, maxTextSize);
            SpannableStringBuilder style = getPriceSpannableStringBuilder(priceText, desersize);
            originPrice.setText(style);
            // Flag 16 is the strike-through paint flag; setFlags replaces the paint's other flags
            // rather than adding to them.
            originPrice.getPaint().setFlags(16);
            originPrice.setVisibility(View.VISIBLE);
        }
    }

    // Shrinks the view's paint until the text fits the width; the result never exceeds desireSize.
    public static float getDesiredTextSize(TextView tv, String text, int width, float desireSize) {
        if (tv != null) {
            TextPaint tp = tv.getPaint();
            // The fit is tested against the width minus 30 px, and each pass lowers the size by
            // one density unit.
            while (tp.measureText(text) > ((float) (width - 30))) {
                tp.setTextSize(tp.getTextSize() - CommonUtils.screen_density);
                getDesiredTextSize(tv, text, width, desireSize);
            }
            if (!(tp.getTextSize() > desireSize)) {
                desireSize = tp.getTextSize();
            }
        }
        return desireSize;
    }

    public static SpannableStringBuilder getPriceSpannableStringBuilder(String priceText, float desersize) {
        SpannableStringBuilder style = new SpannableStringBuilder(priceText);
        // Only the first dot splits the text; with desersize 120, "¥12.50 " gets a bold 120 px
        // "¥12" and a 66 px ".50 ", since 120 * 22 / 40 = 66, with integer division truncating.
        if (priceText.contains(".")) {
            style.setSpan(new AbsoluteSizeSpan((int) desersize), 0, priceText.indexOf("."), 17);
            style.setSpan(new StyleSpan(1), 0, priceText.indexOf("."), 17);
            // Flag 18 makes this span inclusive at both ends, while flag 17 on the others is
            // inclusive only at the start.
            style.setSpan(new AbsoluteSizeSpan(((int) desersize) * 22 / 40), priceText.indexOf("."), priceText.length(), 18);
        } else {
            style.setSpan(new AbsoluteSizeSpan((int) desersize), 0, priceText.length(), 17);
            style.setSpan(new StyleSpan(1), 0, priceText.length(), 17);
        }
        return style;
    }

    // Keeps only the leading run of digits and dots of the price text.
    public static String processPrice(PriceNode.PriceData price) {
        if (price == null) {
            return null;
        }
        String priceTxt = price.priceText;
        if (TextUtils.isEmpty(priceTxt)) {
            return priceTxt;
        }
        // Holds the index of the last character in the leading run; "12.5-20" yields "12.5".
        int valid = -1;
        for (int i = 0; i < priceTxt.length(); i++) {
            char chr = priceTxt.charAt(i);
            if (chr < '0' || chr > '9') {
                if (chr != '.') {
                    break;
                }
            }
            valid = i;
        }
        if (valid != -1) {
            return priceTxt.substring(0, valid + 1).trim();
        }
        // Reached when the first character is neither a digit nor a dot, so text like "¥12" comes
        // back unchanged.
        return priceTxt;
    }
}
