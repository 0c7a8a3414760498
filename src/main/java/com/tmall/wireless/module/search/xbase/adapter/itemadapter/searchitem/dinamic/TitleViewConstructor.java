/*
 * Builds a bold title TextView for templates, limited to two lines with an ellipsis at the end.
 * When the dIconList attribute is present, its JSON array is parsed into IconMultiBean objects.
 * These are handed to TitlePreIconListUtil.getTitlePreIconBitmap together with a
 * TitleIconParseListener built from this constructor and the view.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.android.dinamic.constructor.DTextViewConstructor;
import com.tmall.wireless.module.search.ui.mutitext.TitlePreIconListUtil;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TitleViewConstructor extends DTextViewConstructor {

    private static final String ATTR_ICONLIST = "dIconList";

    @Override
    public View initializeView(String s, Context context, AttributeSet attrs) {
        // Line limit, ellipsis and bold type are set once when the view is created, not on each
        // binding.
        TextView view = new TextView(context);
        view.setMaxLines(2);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return view;
    }
    @Override
    public void setAttributes(View view, Map<String, Object> attrDataMap, ArrayList<String> keys, com.taobao.android.dinamic.a.a context) {
        super.setAttributes(view, attrDataMap, keys, context);

        TextView titleView = (TextView) view;
        Object objTemp;
        if (keys.contains(ATTR_ICONLIST)) {
            objTemp = attrDataMap.get(ATTR_ICONLIST);
            setIconList(titleView, (JSONArray) objTemp);
        }
    }

    private void setIconList(TextView titleView, JSONArray jsonArray) {
        // A null or empty array returns early and leaves the view as the base setAttributes left
        // it.
        if (jsonArray == null || jsonArray.size() <= 0) {
            return;
        }
        List<IconMultiBean> iconMultiBeanList = JSON.parseArray(jsonArray.toJSONString(), IconMultiBean.class);
        TitlePreIconListUtil.getTitlePreIconBitmap(titleView.getContext(), iconMultiBeanList, 12, 5, new TitleIconParseListener(this, titleView));
    }
}
