/*
 * Builds a FrameLayout whose children come from the definition's "components" array, stacking the
 * child views at wrap-content size. A child with a "repeat" object is built max times, and each
 * copy is given its repeat index. The layout takes no style or data keys of its own.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class FrameComponent extends ViewComponent<FrameLayout> {

    private FrameComponent(Context context, FrameLayout view, JSONObject definition) {
        super(context, view, definition);
    }

    @Override
    public void onSetStyle(String key, String value) {

    }

    @Override
    public void onSetData(String key, String value) {

    }

    @Override
    public void createChildren() {
        try {
            JSONArray components = definition.getJSONArray("components");
            if (components != null) {
                for (int i = 0; i < components.size(); i++) {
                    JSONObject child = components.getJSONObject(i);
                    // A "repeat" object without max gives 0 through getIntValue, so that child is
                    // not built at all.
                    int repeat = 1;
                    if (child.containsKey("repeat")) {
                        repeat = child.getJSONObject("repeat").getIntValue("max");
                    }
                    for (int j = 0; j < repeat; j++) {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                        // Each copy is built on its own from the same child definition, so copies
                        // share no component instance.
                        ViewComponent component = ComponentFactory.build(context, child);
                        if (child.containsKey("repeat")) {
                            component.setRepeatIndex(j);
                        }
                        view.addView(component.getView(), params);
                        addChild(component);
                        // Each child is placed in the layout and added to the child list before
                        // create is called on it.
                        component.create();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure stops the building, and children added before it stay in place.
            e.printStackTrace();
        }
    }

    public static FrameComponent build(Context context, JSONObject definition){
        return new FrameComponent(context, new FrameLayout(context), definition);
    }
}
