/*
 * Builds a SingleLineLayout row of small icons for a template. setAttributes fills it from three
 * optional attributes. dIconList is a JSON array of icon data shown through a
 * SmallIconListAdapter. dIconGap gives a pixel value whose half becomes the divider padding.
 * dDivider chooses between a colored and a transparent divider. Dividers end up enabled on every
 * call but stay transparent unless dDivider is "YES".
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.ui.SingleLineLayout;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter.SmallIconListAdapter;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TMSOreoIconListViewConstructor extends com.taobao.android.dinamic.dinamic.c {

    private static final String ATTR_ICONLIST = "dIconList";
    private static final String ATTR_ICONGAP = "dIconGap";
    private static final String ATTR_DIVIDER = "dDivider";


    @Override
    public View initializeView(String s, Context context, AttributeSet attrs) {
        // The divider is transparent until dDivider asks for the colored one.
        SingleLineLayout singleLineLayout = new SingleLineLayout(context);
        singleLineLayout.setDividerColor(Color.TRANSPARENT);
        return singleLineLayout;
    }


    @Override
    public void setAttributes(View view, Map<String, Object> attrDataMap, ArrayList<String> keys, com.taobao.android.dinamic.a.a context) {
        super.setAttributes(view, attrDataMap, keys, context);

        SingleLineLayout singleLineLayout = (SingleLineLayout) view;
        Object objTemp;
        // Attributes are applied in list, gap, divider order, each only when its key is present;
        // their values are cast straight to JSONArray or String.
        if (keys.contains(ATTR_ICONLIST)) {
            objTemp = attrDataMap.get(ATTR_ICONLIST);
            setIconList(singleLineLayout, (JSONArray)objTemp);
        }
        if (keys.contains(ATTR_ICONGAP)) {
            objTemp = attrDataMap.get(ATTR_ICONGAP);
            setIconGap(singleLineLayout, (String)objTemp);
        }
        if (keys.contains(ATTR_DIVIDER)) {
            objTemp = attrDataMap.get(ATTR_DIVIDER);
            setDivider(singleLineLayout, (String)objTemp);
        }

        // This runs after the three attributes on every call.
        singleLineLayout.setDividerEnable(true);
    }

    private void setIconList(SingleLineLayout singleLineLayout, JSONArray jsonArray) {
        // A null or empty array leaves whatever adapter the layout already had.
        if (null != jsonArray && jsonArray.size() > 0) {
            SmallIconListAdapter smallIconListAdapter = new SmallIconListAdapter();
            // The array is written back to JSON text and parsed again to get typed IconMultiBean
            // objects.
            List<IconMultiBean> iconMultiBeanList = JSON.parseArray(jsonArray.toJSONString(), IconMultiBean.class);

            singleLineLayout.setAdapter(smallIconListAdapter);
            smallIconListAdapter.setList(iconMultiBeanList);
        }
    }

    private void setIconGap(SingleLineLayout singleLineLayout, String pxValue) {
        // The value getPx returns is halved with integer division, so 9 gives a padding of 4.
        singleLineLayout.setDividerPadding(com.taobao.android.dinamic.property.g.getPx(singleLineLayout.getContext(), pxValue, -1) / 2);
    }

    private void setDivider(SingleLineLayout singleLineLayout, String pxValue) {
        // The match is exact and case-sensitive: "yes", null or any other value gives a
        // transparent divider.
        if ("YES".equals(pxValue)) {
            singleLineLayout.setDividerColor(singleLineLayout.getResources().getColor(R.color.tm_search_result_item_common_icon_divider_color));
        } else {
            singleLineLayout.setDividerColor(Color.TRANSPARENT);
        }
    }
}
