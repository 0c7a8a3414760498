/*
 * Renders a numeric price string as a currency symbol followed by the number. The symbol and the
 * part from the decimal point onward are each scaled by their own size ratio. setText keeps each
 * view's raw text in a weak map so that the attribute setters can replay it through rerender. Text
 * that is not numeric is left as the superclass set it. applyDefaultProperty switches the view to
 * a bundled bold price font.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.dinamic.constructor.DTextViewConstructor;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

/**
 * A single instance is registered for all price views, so currency, ratios and text are shared by
 * every view it serves. Each attribute setter re-renders using the text last set on that view.
 */
public class PriceView extends DTextViewConstructor {

    private String currency = "¥";
    private float currencySizeRatio = 1F, decimalSizeRatio = 1F;

    private String text = "";
    /**
     * Weak keys let a view's entry disappear once the view is no longer referenced elsewhere.
     * rerender skips any view that has no entry.
     */
    private final Map<TextView, String> viewTexts = new WeakHashMap<>();

    @Override
    public View initializeView(String viewClassName, Context context, AttributeSet attrs) {
        return new TextView(context);
    }

    @Override
    public void setAttributes(View view, Map<String, Object> viewAttributes, ArrayList<String> animationAttributes, com.taobao.android.dinamic.a.a dinamicContext) {
        super.setAttributes(view, viewAttributes, animationAttributes, dinamicContext);
        TextView applyTextView = (TextView) view;

        // The setters run in this order: currency, then currency ratio, then decimal ratio, each
        // rerendering at once. A ratio value must parse as a float, or Float.parseFloat throws out
        // of setAttributes.
        if (animationAttributes.contains("dCurrency")) {
            setAttrCurrency(applyTextView, (String) viewAttributes.get("dCurrency"));
        }
        if (animationAttributes.contains("dCurrencyRadio")) {
            setAttrCurrencyRadio(applyTextView, (String) viewAttributes.get("dCurrencyRadio"));
        }
        if (animationAttributes.contains("dDecimalRadio")) {
            setAttrDecimalRadio(applyTextView, (String) viewAttributes.get("dDecimalRadio"));
        }

    }

    @Override
    public void setText(TextView view, String text) {
        super.setText(view, text);
        this.text = text;
        viewTexts.put(view, text);
        // Example: with currency "¥" and text "12.50", ss is "¥12.50" (length 6). The currency
        // ratio covers [0,1), and the dot at index 2 of the text starts the decimal span at 3, so
        // ".50" uses decimalSizeRatio.
        if (isNumeric(this.text)) {
            SpannableString ss = new SpannableString(currency + text);
            ss.setSpan(new RelativeSizeSpan(currencySizeRatio), 0, currency.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (text.contains(".")) {
                int dotPosition = text.indexOf(".");
                ss.setSpan(new RelativeSizeSpan(decimalSizeRatio), dotPosition + currency.length(), ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            view.setText(ss);
        }
    }

    public void setAttrCurrency(TextView view, String currency) {
        this.currency = currency;
        rerender(view);
    }

    private void rerender(TextView view) {
        String viewText = viewTexts.get(view);
        if (viewText != null) {
            setText(view, viewText);
        }
    }

    public void setAttrCurrencyRadio(TextView view, String radio) {
        this.currencySizeRatio = Float.parseFloat(radio);
        rerender(view);
    }

    public void setAttrDecimalRadio(TextView view, String radio) {
        this.decimalSizeRatio = Float.parseFloat(radio);
        rerender(view);
    }

    @Override
    public void applyDefaultProperty(View view, Map<String, Object> attributes, com.taobao.android.dinamic.a.a dinamicContext) {
        super.applyDefaultProperty(view, attributes, dinamicContext);
        TextView priceView = (TextView) view;
        Typeface priceFont = null;
        try {
            // priceFont is always null at this point, so the font is loaded from assets on every
            // call. If loading or setting it throws, the view keeps its current typeface.
            priceFont = priceFont == null ? Typeface.createFromAsset(priceView.getContext().getAssets(), "fonts/tmall_price_font_bold.ttf") : priceFont;
            priceView.setTypeface(priceFont);
        } catch (Exception e) {

        }
        priceView.setIncludeFontPadding(false);
    }

    /**
     * Accepts an optional minus, digits, an optional dot and more digits. "12", "-3.5" and "12."
     * match, while ".5", "1,000" and "" do not. The pattern is compiled on each call.
     */
    public static boolean isNumeric(String str) {
        return !TextUtils.isEmpty(str) && Pattern.compile("-?[0-9]+\\.?[0-9]*").matcher(str).matches();
    }

}
