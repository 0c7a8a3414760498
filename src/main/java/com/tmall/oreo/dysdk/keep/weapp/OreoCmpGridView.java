/*
 * Grid component for type grid that, after base construction, reads horizontal and vertical item
 * spacing from the style binding manager, converts each value through getSize and applies it to
 * the underlying GridView.
 */
package com.tmall.oreo.dysdk.keep.weapp;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.defaults.WeAppGridView;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.tmall.oreo.dysdk.weapp.OreoWeappStyleBindingManager;

import java.util.Map;

/**
 * Oreo改写的customer componentView
 */
public class OreoCmpGridView extends WeAppGridView {

    public static final String TYPE = "grid";

    protected OreoWeappStyleBindingManager mOreoStyleManager;

    public OreoCmpGridView(Activity context, WeAppComponentDO configurableViewDO, View parentView, WeAppEngine engine, Map<String, Object> initData)
    {
        super(context, configurableViewDO, parentView, engine, initData);
        //oreo定制气质属性支持
        if (GridView.class.isInstance(view)) {
            GridView tmp = (GridView) view;
            mOreoStyleManager = new OreoWeappStyleBindingManager(this);
            int temph = (int) mOreoStyleManager.getHorizontalSpacing();
            // A negative value keeps the GridView's existing spacing, while zero is applied. The
            // float is cast to int before getSize, so 2.7 becomes 2.
            if (temph >= 0) {
                temph = getSize(temph);
                tmp.setHorizontalSpacing(temph);
            }
            int tempv = (int) mOreoStyleManager.getVerticalSpacing();
            if (tempv >= 0) {
                tempv = getSize(tempv);
                tmp.setVerticalSpacing(tempv);
            }
        }
    }
}
