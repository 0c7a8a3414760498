/*
 * Builds a LinearLayout in the orientation passed to build and fills it with child components from
 * the definition's "components" array. A child that has a "repeat" object is built max times. The
 * style keys horizontal-align and vertical-align set the layout's gravity through
 * ColorParser.getAlign, and data keys are ignored.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.core.ColorParser;

public class LinearComponent extends ViewComponent<LinearLayout> {
    private LinearComponent(Context context, LinearLayout view, JSONObject definition, int direction) {
        super(context, view, definition);
        view.setOrientation(direction);
        // With baseline alignment off, children are not shifted to line up their text baselines.
        view.setBaselineAligned(false);
    }
    @Override
    public void onSetStyle(String key, String value) {
        // Empty values are skipped and leave the gravity as it was.
        if(key.equals("horizontal-align")&&!TextUtils.isEmpty(value)){
            view.setHorizontalGravity(ColorParser.getAlign(value));
        }else if(key.equals("vertical-align")&&!TextUtils.isEmpty(value)){
            view.setVerticalGravity(ColorParser.getAlign(value));
        }
    }

    @Override
    public void onSetData(String key, String value) {

    }

    @Override
    public void createChildren() {
        try {
            JSONArray components = definition.getJSONArray("components");
            // A missing components array throws here, and the catch below only prints it, so the
            // layout stays empty.
            for (int i = 0; i < components.size(); i++) {
                JSONObject child = components.getJSONObject(i);
                int repeat=1;
                if (child.containsKey("repeat")) {
                    repeat = child.getJSONObject("repeat").getIntValue("max");
                }
                for(int j=0;j<repeat;j++) {
                    // -2 is wrap_content for both width and height.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    ViewComponent component = ComponentFactory.build(context, child);
                    if (child.containsKey("repeat")) {
                        component.setRepeatIndex(j);
                    }
                    view.addView(component.view, params);
                    addChild(component);
                    component.create();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LinearComponent build(Context context, JSONObject definition, int direction) {
        return new LinearComponent(context, new LinearLayout(context), definition, direction);
    }

}
