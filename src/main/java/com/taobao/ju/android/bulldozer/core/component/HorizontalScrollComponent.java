/*
 * Wraps a HorizontalScrollView with hidden scroll bars as a ViewComponent whose children come from
 * the definition's "components" array. build prepares the view, then createChildren places the
 * children side by side in one row. Each child is built through ComponentFactory, attached to the
 * row, registered with addChild and only then created. Style and data keys are ignored.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Horizontally scrolling container with no scroll bars. Children are built without repeat support.
 */
public class HorizontalScrollComponent extends ViewComponent<HorizontalScrollView> {


    /**
     * Private, so instances come only from build, which configures the view first.
     */
    private HorizontalScrollComponent(Context context, HorizontalScrollView view, JSONObject definition) {
        super(context, view, definition);
    }

    /**
     * Left empty, so no style key has any effect here.
     */
    @Override
    public void onSetStyle(String key, String value) {

    }

    /**
     * Left empty, so no data key has any effect here.
     */
    @Override
    public void onSetData(String key, String value) {

    }

    @Override
    public void createChildren() {
        try {
            JSONArray components = definition.getJSONArray("components");
            if(components!=null) {
                // HorizontalScrollView accepts only one direct child, so the children go into
                // a single horizontal row inside it.
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                view.addView(row);
                for (int i = 0; i < components.size(); i++) {
                    JSONObject child = components.getJSONObject(i);
                    // -2 is wrap content in both directions, so each child keeps its own size.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                    ViewComponent component = ComponentFactory.build(context, child);
                    row.addView(component.getView(), params);
                    addChild(component);
                    component.create();
                }
            }
        } catch (Exception e) {
            // An exception from any child stops the loop, and children already added stay in the
            // row.
            e.printStackTrace();
        }
    }

    public static HorizontalScrollComponent build(Context context, JSONObject definition) {
        HorizontalScrollView view = new HorizontalScrollView(context);
        view.setVerticalScrollBarEnabled(false);
        view.setHorizontalScrollBarEnabled(false);
        // fillViewport stretches a narrower child to the visible width.
        view.setFillViewport(true);
        return new HorizontalScrollComponent(context, view, definition);
    }
}
