/*
 * Price text component for type price that renders an optional prefix and a numeric string as
 * HTML, shrinking everything except the integer part. bindingData reads preText and the bound
 * value from the data manager and sets the formatted Spanned text on the view; extendOreoAttrs
 * does nothing for this type.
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

/**
 * Oreo改写的customer componentView
 */
public class OreoCmpWeappPrice extends WeAppTextView implements OreoCmpExtendInterface {

    public static final String TYPE = "price";

    public OreoCmpWeappPrice(Activity context, WeAppComponentDO configurableViewDO, View parentView, WeAppEngine engine, Map<String, Object> initData)
    {
        super(context, configurableViewDO, parentView, engine, initData);
    }

    /**
     * 扩展类气质属性
     */
    @Override
    public void extendOreoAttrs(){
    }

    /**
     * 动态数据设置
     */
    @Override
    protected void bindingData(){
        // The base bindingData is not called, so only the price text is bound here; views that are
        // not a TextView get nothing.
        if(TextView.class.isInstance(view)){
            TextView temp = (TextView)view;

            //支持前缀字符串预留拓展
            String preText = mDataManager.getStringFromDataBinding("preText");
            String value = mDataManager.getValueFromDataBinding();

            temp.setText(formatPrice(preText, value));
        }
    }

    /**
     * Example: an empty preText and the value 12.50 give a small symbol, a plain 12, then a small
     * .50. The value .5 gives 0 followed by a small .5, and 99 has no point, so it is appended
     * whole. If both inputs are empty, the result is empty text.
     */
    protected Spanned formatPrice(String preText, String value){
        StringBuilder builder = new StringBuilder(32);
        if(!TextUtils.isEmpty(preText)){
            builder.append("<small>")
                    .append(preText)
                    .append("</small>");
        }
        if(!TextUtils.isEmpty(value)){
            builder.append("<small>\uffe5</small>");
            //处理小数点
            int iPoint = value.indexOf(".");
            if(iPoint != -1){
                String intPrice = value.substring(0, iPoint);
                if(TextUtils.isEmpty(intPrice)){
                    intPrice = "0";
                }
                builder.append(intPrice);
                // The decimal part starts at the point itself, so it includes the dot and is drawn
                // small.
                String decPrice = value.substring(iPoint);
                if(!TextUtils.isEmpty(decPrice)){
                    builder.append("<small>")
                            .append(decPrice)
                            .append("</small>");
                }
            }else{
                builder.append(value);
            }
        }
        return Html.fromHtml(builder.toString());
    }
}
