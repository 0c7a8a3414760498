/*
 * Builds a FrameLayout container whose children come from the config's "components" array. Each
 * child is made through ComponentFactory, so frames can nest. A child with a "repeat" object is
 * built "max" times, and each copy gets its index for bind to use. Styles and data for the frame
 * itself are handled entirely by the base class.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class FrameComponent extends Component2<FrameLayout> {

    private FrameComponent(Context context, FrameLayout view, JSONObject config) {
        super(context, view, config);
    }

    @Override
    public void onSetStyle(String key, String value) {

    }

    @Override
    public void onSetData(String key, String value) {

    }

    @Override
    public void createChildren() {
        // Each child is added to the layout before create() runs, so applyStyle finds
        // FrameLayout.LayoutParams on it and can change size, margins and "align" gravity on them
        // directly.
        try {
            JSONArray child = config.getJSONArray("components");
            if (child != null) {
                for (int i = 0; i < child.size(); i++) {
                    JSONObject childObj = child.getJSONObject(i);
                    int repeatNum = 1;
                    if (childObj.containsKey("repeat")) {
                        JSONObject repeatObj = childObj.getJSONObject("repeat");
                        // fastjson's getIntValue gives 0 when "max" is absent, and a count of 0
                        // means this entry yields no children at all.
                        repeatNum = repeatObj.getIntValue("max");
                    }
                    for (int rp = 0; rp < repeatNum; rp++) {
                        FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        Component2 comp = ComponentFactory.build(context, childObj);
                        if (childObj.containsKey("repeat")) {
                            // Copies get indices 0 to max-1, which bind uses to pick their array
                            // element. Children that are not repeated keep the default of -1.
                            comp.setRepeatIndex(rp);
                        }
                        view.addView(comp.getView(), clp);
                        addChild(comp);
                        comp.create();
                    }
                }
            }
        } catch (Exception e) {
            // A failure stops processing the remaining entries, but children already added stay in
            // the layout and in the child list.
            e.printStackTrace();
        }
    }

    public static FrameComponent build(Context context, JSONObject config) {
        return new FrameComponent(context, new FrameLayout(context), config);
    }

}
