/*
 * Renders a current and an original price into two TextViews, shrinking the font until the text
 * fits a width derived from screen metrics. init must run before either setup method, because both
 * use the views it looks up. setupCurrentPrice keeps only the leading numeric part, formats it,
 * picks a size and builds spans. setupOriginPrice prefixes the first description item with a ¥
 * sign and draws it struck through. getPriceSpannableStringBuilder shows the integer part bold at
 * full size and the rest at 22/40 of that size.
 */
package com.taobao.android.detail.kit.utils;


import com.taobao.android.detail.kit.R;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.sdk.seckill.error.StringUtils2;

import java.util.ArrayList;

/**
 * 负责展示现价和原价，文字超出最大宽度时缩小字号
 *
 */
public class PriceRenderer {

    private TextView currentPriceView;
    private TextView originPriceView;

    /**
     * 初始化价格渲染器
     *
     */
    public void init(View view) {
        originPriceView = (TextView) view.findViewById(R.id.origin_price);
        currentPriceView = (TextView) view.findViewById(R.id.current_price);
    }

    /**
     * 展示价格
     */
    public void setupCurrentPrice(PriceNode.PriceItem currentPrice) {
        String price = processPrice(currentPrice);
        // Blank covers a null item as well as null or empty text. INVISIBLE hides the price but
        // keeps its layout space.
        if (StringUtils2.isBlank(price)) {
            currentPriceView.setVisibility(View.INVISIBLE);
        } else {
            price = PriceFormatter.formatPrice(price);
            // The limit is half the screen width less 10dp, minus 95dp. For example, 1080px wide
            // at density 3 gives (1080 - 30) / 2 - 285 = 240px.
            int priceMaxWidht = (int) ((CommonUtils.screen_width - 10.0F * CommonUtils.screen_density) / 2.0F - 95.0F * CommonUtils.screen_density);
            float priceMaxSize = 40.0F * CommonUtils.screen_density;
            // The text size is reset to the maximum before measuring, because getDesiredTextSize
            // shrinks this view's own paint and an earlier call would otherwise start it smaller.
            currentPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceMaxSize);
            SpannableStringBuilder builder = getPriceSpannableStringBuilder(price, getDesiredTextSize(currentPriceView, price, priceMaxWidht, priceMaxSize));
            currentPriceView.setText(builder);
            currentPriceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示原价
     */
    public void setupOriginPrice(ArrayList<PriceNode.PriceItem> desc) {
        // 原价
        if (desc == null || desc.isEmpty()) {
            // An empty or null list leaves the view unchanged, whereas blank text hides it.
            return;
        }
        PriceNode.PriceItem originPrice = desc.get(0);
        String price = originPrice.priceText;
        if (StringUtils2.isBlank(price)) {
            originPriceView.setVisibility(View.INVISIBLE);
        } else {
            // For example, "99.00" becomes "¥99.00 " before it is measured.
            price = "\u00a5" + price + " ";

            // The limit is 60dp, e.g. 180px at density 3, so the text must measure at most 150px
            // after the fixed 30px margin.
            int priceMaxWidht = (int) (60.0F * CommonUtils.screen_density);
            float priceMaxSize = 16.0F * CommonUtils.screen_density;
            originPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceMaxSize);
            SpannableStringBuilder builder = getPriceSpannableStringBuilder(price, getDesiredTextSize(originPriceView, price, priceMaxWidht, priceMaxSize));

            originPriceView.setText(builder);
            originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originPriceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shrinks the view's paint in place by one density unit (1dp) per step until the measured
     * width is at most priceMaxWidth minus 30px. It then returns that size capped at priceMaxSize.
     * A null view returns priceMaxSize unchanged.
     */
    public static float getDesiredTextSize(TextView priceView, String price, int priceMaxWidth, float priceMaxSize) {
        if (priceView != null) {
            TextPaint paint = priceView.getPaint();

            // 判断文字宽度是否超过最大宽度
            while (paint.measureText(price) > priceMaxWidth - 30) {

                // 每次将文字大小减小 1dp
                paint.setTextSize(paint.getTextSize() - CommonUtils.screen_density);

                getDesiredTextSize(priceView, price, priceMaxWidth, priceMaxSize);
            }

            // The cap applies when the paint started above priceMaxSize and no shrinking was
            // needed.
            if (paint.getTextSize() > priceMaxSize) {
                return priceMaxSize;
            }

            return paint.getTextSize();
        }

        return priceMaxSize;
    }

    public static SpannableStringBuilder getPriceSpannableStringBuilder(String price, float priceSize) {

        SpannableStringBuilder builder = new SpannableStringBuilder(price);

        // 分离两种大小的字体
        if (!price.contains(".")) {
            builder.setSpan(
                    new AbsoluteSizeSpan((int) priceSize),
                    0, price.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0, price.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        } else {
            builder.setSpan(
                    new AbsoluteSizeSpan((int) priceSize),
                    0, price.indexOf("."),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0, price.indexOf("."),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // INCLUSIVE_INCLUSIVE makes text inserted at either end of the fraction range take the
            // smaller size too.
            builder.setSpan(
                    new AbsoluteSizeSpan((int) priceSize * 22 / 40),
                    price.indexOf("."), price.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return builder;
    }

    /**
     * 只取价格最左边的数字部分
     */
    public static String processPrice(PriceNode.PriceItem priceItem) {
        if (priceItem == null) {
            return null;
        }

        String priceStr = priceItem.priceText;

        if (TextUtils.isEmpty(priceStr)) {
            return priceStr;
        }

        int i = -1;
        for (int index = 0; index < priceStr.length(); index++) {
            char c = priceStr.charAt(index);
            if ((c >= '0' && c <= '9') || c == '.') {
                i = index;
            } else {
                break;
            }
        }

        String priceText;
        if (i != -1) {
            priceText = priceStr.substring(0, i + 1).trim();
        } else {
            priceText = priceStr;
        }
        return priceText;
    }
}
