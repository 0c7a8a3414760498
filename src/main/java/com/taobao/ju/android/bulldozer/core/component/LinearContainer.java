/*
 * Lays out configured child components in a LinearLayout of the given orientation. createChildren
 * reads the components array and builds each child through ComponentFactory. It attaches the
 * child's view, registers the child, and then calls create on it. Alignment styles are mapped to
 * gravity through ViewUtils2, and data values are ignored.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.core.ViewUtils2;

public class LinearContainer extends Component2<LinearLayout> {
    private LinearContainer(Context context, LinearLayout view, JSONObject config, int direction) {
        super(context, view, config);
        view.setOrientation(direction);
        // Baseline alignment is turned off so children of different heights are not shifted to
        // line up their text.
        view.setBaselineAligned(false);
    }

    @Override
    public void onSetStyle(String name, String value) {
        if (name.equals("horizontal-align") && !TextUtils.isEmpty(value)) {
            view.setHorizontalGravity(ViewUtils2.getAlign(value));
        } else if (name.equals("vertical-align") && !TextUtils.isEmpty(value)) {
            view.setVerticalGravity(ViewUtils2.getAlign(value));
        }
    }

    @Override
    public void onSetData(String name, String value) {

    }

    @Override
    public void createChildren() {
        try {
            JSONArray children = config.getJSONArray("components");
            for (int i = 0; i < children.size(); i++) {
                JSONObject childConfig = children.getJSONObject(i);
                // A child with repeat is built max times, each copy given its own index, e.g. max
                // 3 yields three copies indexed 0 to 2; a repeat without max yields none.
                int count = 1;
                if (childConfig.containsKey("repeat")) {
                    count = childConfig.getJSONObject("repeat").getIntValue("max");
                }
                for (int j = 0; j < count; j++) {
                    //宽度高度自适应
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    Component2 child = ComponentFactory.build(context, childConfig);
                    if (childConfig.containsKey("repeat")) {
                        //设置index
                        child.setRepeatIndex(j);
                    }
                    // The child's view is attached and the child registered before create runs on
                    // it.
                    view.addView(child.view, layout);
                    addChild(child);
                    child.create();
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing components array, is logged and stops adding further
            // children, while those already added stay.
            e.printStackTrace();
        }
    }

    public static LinearContainer build(Context context, JSONObject config, int direction) {
        return new LinearContainer(context, new LinearLayout(context), config, direction);
    }

}
