/*
 * Builds a SingleLineLayout for icon rows and applies three template attributes to it: dIconList
 * becomes a list adapter, dIconGap the divider padding, and dDivider the divider colour. Only
 * attributes named in changedAttributes are applied, so untouched settings stay as last set on
 * that view. setDividerEnable(true) runs on every call, whatever changed.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.android.dinamic.dinamic.c;
import com.taobao.android.dinamic.property.g;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.ui.SingleLineLayout;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter.SmallIconListAdapter;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IconListView extends c {
    private static final String ICON_LIST = "dIconList";
    private static final String ICON_GAP = "dIconGap";
    private static final String DIVIDER = "dDivider";

    @Override
    public View initializeView(String viewClassName, Context context, AttributeSet attrs) {
        // The divider is transparent until dDivider asks for the coloured one.
        SingleLineLayout iconList = new SingleLineLayout(context);
        iconList.setDividerColor(Color.TRANSPARENT);
        return iconList;
    }

    @Override
    public void setAttributes(View view, Map<String, Object> attributes, ArrayList<String> changedAttributes, com.taobao.android.dinamic.a.a dinamicContext) {
        super.setAttributes(view, attributes, changedAttributes, dinamicContext);
        SingleLineLayout iconList = (SingleLineLayout) view;
        if (changedAttributes.contains(ICON_LIST)) {
            setIconList(iconList, (JSONArray) attributes.get(ICON_LIST));
        }
        if (changedAttributes.contains(ICON_GAP)) {
            setIconGap(iconList, (String) attributes.get(ICON_GAP));
        }
        if (changedAttributes.contains(DIVIDER)) {
            setDivider(iconList, (String)attributes.get(DIVIDER));
        }

        iconList.setDividerEnable(true);
    }

    private void setIconList(SingleLineLayout iconList, JSONArray arrayValue) {
        // A null or empty array returns early and keeps whatever adapter the layout already has.
        if (arrayValue == null || arrayValue.size() <= 0) {
            return;
        }

        // Each change builds a new adapter. The array is serialised back to JSON text and parsed
        // into IconMultiBean objects before setList.
        SmallIconListAdapter iconSmallListAdapter = new SmallIconListAdapter();
        List<IconMultiBean> iconBeanList = JSON.parseArray(arrayValue.toJSONString(), IconMultiBean.class);
        iconList.setAdapter(iconSmallListAdapter);
        iconSmallListAdapter.setList(iconBeanList);
    }

    private void setIconGap(SingleLineLayout iconList, String strValue) {
        // The pixel value from g.getPx is halved with integer division: 7 gives 3, and -1 gives 0.
        int iconGap = g.getPx(iconList.getContext(), strValue, -1)/2;
        iconList.setDividerPadding(iconGap);
    }

    private void setDivider(SingleLineLayout iconList, String strValue) {
        // Only the exact, case-sensitive string YES selects the resource colour. yes, null or
        // anything else makes the divider transparent.
        if ("YES".equals(strValue)) {
            iconList.setDividerColor(iconList.getResources().getColor(R.color.tm_search_result_item_common_icon_divider_color));
        }else {
            iconList.setDividerColor(Color.TRANSPARENT);
        }
    }

}
