/*
 * A grid component that, after the base constructor builds the view, reads horizontal and vertical
 * spacing from the style attributes and applies them to the view when it is a GridView.
 */
package com.tmall.oreo.dysdk.keep.weapp;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.defaults.WeAppGridView;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.tmall.oreo.dysdk.weapp.StyleAttributeReader;

import java.util.Map;

public class GridViewComponent extends WeAppGridView {
    public static final String TYPE = "grid";
    protected StyleAttributeReader styleManager;
    public GridViewComponent(Activity ctx, WeAppComponentDO wacdo, View rootView, WeAppEngine engine, Map<String, Object> cachePool){
        super(ctx, wacdo, rootView, engine, cachePool);
        // The style reader is only created inside this branch, so styleManager stays null when the
        // view is not a GridView.
        if(GridView.class.isInstance(view)){
            GridView gridView = (GridView) view;
            styleManager = new StyleAttributeReader(this);
            // The spacing is truncated to int. A negative value means unset and leaves the
            // GridView's own spacing, while 0 or more is passed through getSize. For example, 0
            // still sets the spacing to getSize(0).
            int horizontalSpacing = (int) styleManager.getHorizontalSpacing();
            if(horizontalSpacing>=0){
                gridView.setHorizontalSpacing(getSize(horizontalSpacing));
            }
            int verticalSpacing = (int) styleManager.getVerticalSpacing();
            if(verticalSpacing>=0){
                gridView.setVerticalSpacing(getSize(verticalSpacing));
            }

        }
    }

}
