/*
 * A text component that renders a price as HTML. An optional prefix and the currency sign are
 * shown small, the integer part at normal size, and the decimal part including its point small.
 * bindingData replaces the base binding instead of calling it, and extendOreoAttrs does nothing.
 */
package com.tmall.oreo.dysdk.keep.weapp;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.defaults.WeAppTextView;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;

import java.util.Map;

public class PriceComponent extends WeAppTextView implements OreoCmpExtendInterface  {
    public static final String TYPE = "price";
    public PriceComponent(Activity ctx, WeAppComponentDO wacdo, View rootView, WeAppEngine engine, Map<String, Object> cachePool){
        super(ctx, wacdo, rootView, engine, cachePool);
    }
    @Override
    public void extendOreoAttrs() {

    }

    @Override
    protected void bindingData() {
        // Only the prefix and the bound value reach the view; none of the base text binding runs.
        if (TextView.class.isInstance(view)) {
            TextView tv = (TextView) view;
            tv.setText(buildPriceText(mDataManager.getStringFromDataBinding("preText"), mDataManager.getValueFromDataBinding()));
        }
    }

    /**
     * An empty prefix and an empty value together give empty text.
     */
    protected Spanned buildPriceText(String preText, String value) {
        StringBuilder text = new StringBuilder(32);
        if (!TextUtils.isEmpty(preText)) {
            text.append("<small>").append(preText).append("</small>");
        }
        if (!TextUtils.isEmpty(value)) {
            text.append("<small>￥</small>");
            // For example, "12.50" splits into "12" and ".50", giving small currency sign, then
            // 12, then small .50. ".5" gets "0" as its integer part, and "12" has no point, so it
            // is appended whole.
            int point = value.indexOf(".");
            if (point != -1) {
                String integer = value.substring(0, point);
                text.append(TextUtils.isEmpty(integer) ? "0" : integer);

                String decimal = value.substring(point);
                if (!TextUtils.isEmpty(decimal)) {
                    text.append("<small>").append(decimal).append("</small>");
                }
            } else {
                text.append(value);
            }
        }
        // The built string is parsed as HTML, so the small tags become size spans in the result.
        return Html.fromHtml(text.toString());
    }
}
