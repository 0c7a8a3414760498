/*
 * Renders template prices in a TextView: numeric text gets a currency symbol in front, and the
 * symbol and the fractional part are drawn at relative sizes. setAttributes reads dCurrency,
 * dCurrencyRadio and dDecimalRadio. Each setter stores its value on the instance and re-runs
 * setText with the raw text kept for that view, so spans are rebuilt from the unformatted string
 * and not from the already prefixed one. The default-property step loads a bold price font from
 * assets.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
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

public class PriceTextViewConstructor extends DTextViewConstructor {

    private static final String ATTR_CURRENCY       = "dCurrency";
    private static final String ATTR_CURRENCY_RADIO = "dCurrencyRadio";
    private static final String ATTR_DECIMAL_RADIO  = "dDecimalRadio";


    /**
     * This is the last raw text set on any view; each attribute setter rebuilds the spans from the
     * raw text kept per view. The other fields live on this constructor instance, not on the
     * view, so a view whose data omits an attribute uses the value last set here.
     */
    private String mOriginString = "";
    /**
     * Weak keys let an entry go once its TextView is no longer referenced elsewhere.
     */
    private final Map<TextView, String> mOriginStrings = new WeakHashMap<TextView, String>();

    private String mCurrency = "¥";
    private float mCurrencyRadio = 1.0f;
    private float mDecimalRadio = 1.0f;

    @Override
    public View initializeView(String s, Context context, AttributeSet attrs) {
        return new TextView(context);
    }
    @Override
    public void setAttributes(View view, Map<String, Object> attrDataMap, ArrayList<String> keys, com.taobao.android.dinamic.a.a context) {
        super.setAttributes(view, attrDataMap, keys, context);

        TextView priceTextView = (TextView) view;
        String strTemp;
        // Each attribute that is present triggers its own rebuild, so a view with all three is
        // formatted three times, and only the last pass sees every value.
        if (keys.contains(ATTR_CURRENCY)) {
            strTemp = (String)attrDataMap.get(ATTR_CURRENCY);
            setAttrCurrency(priceTextView, strTemp);
        }
        if (keys.contains(ATTR_CURRENCY_RADIO)) {
            strTemp = (String)attrDataMap.get(ATTR_CURRENCY_RADIO);
            setAttrCurrencyRadio(priceTextView, strTemp);
        }
        if (keys.contains(ATTR_DECIMAL_RADIO)) {
            strTemp = (String)attrDataMap.get(ATTR_DECIMAL_RADIO);
            setAttrDecimalRadio(priceTextView, strTemp);
        }
    }

    @Override
    public void setText(TextView view, String text) {
        super.setText(view, text);
        mOriginString = text;
        mOriginStrings.put(view, text);

        // Text such as "12-15" or "abc" fails this check and stays as super.setText left it, with
        // no symbol.
        if (!isNumeric(mOriginString)) {
            return;
        }
        //设置货币符号字体尺寸
        int spanStart = 0;
        int spanEnd   = mCurrency.length();
        // Example: with "¥" and "12.50" the string is "¥12.50", and the currency span covers index
        // 0 to 1.
        SpannableString spannableString = new SpannableString(mCurrency + mOriginString);
        spannableString.setSpan(new RelativeSizeSpan(mCurrencyRadio), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置小数部分字体尺寸
        if (mOriginString.contains(".")) {
            int currentPos = mOriginString.indexOf(".");
            // For "12.50" the dot is at index 2 of the raw text, so the span runs from 3 to 6 and
            // covers ".50", dot included.
            spanStart = mCurrency.length() + currentPos;
            spanEnd = spannableString.length();
            spannableString.setSpan(new RelativeSizeSpan(mDecimalRadio), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        view.setText(spannableString);
    }

    public void setAttrCurrency(TextView view, String text) {
        mCurrency = text;
        setText(view, originOf(view));
    }

    private String originOf(TextView view) {
        // A view that was never given text yields "", which fails isNumeric, so the setters leave
        // that view with empty text.
        return mOriginStrings.containsKey(view) ? mOriginStrings.get(view) : "";
    }

    public void setAttrCurrencyRadio(TextView view, String text) {
        mCurrencyRadio = Float.parseFloat(text);
        setText(view, originOf(view));
    }
    public void setAttrDecimalRadio(TextView view, String text) {
        mDecimalRadio = Float.parseFloat(text);
        setText(view, originOf(view));
    }

    @Override
    public void applyDefaultProperty(View view, Map<String, Object> map, com.taobao.android.dinamic.a.a context) {

        super.applyDefaultProperty(view, map, context);
        TextView textView = (TextView) view;

        Typeface tf = null;
        // If loading the asset throws, the exception is swallowed and the typeface stays as it
        // was; font padding is still turned off below.
        try {
            if (null == tf) {
                tf = Typeface.createFromAsset(view.getContext().getAssets(),
                        "fonts/tmall_price_font_bold.ttf");
            }
            textView.setTypeface(tf);
        } catch (Exception e) {
        }

        textView.setIncludeFontPadding(false);
    }

    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Accepts an optional minus, at least one digit, an optional dot and further digits: "12",
        // "-3." and "12.50" match, while ".5", "1,000" and "" do not.
        Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*");
        return pattern.matcher(str).matches();
    }
}
