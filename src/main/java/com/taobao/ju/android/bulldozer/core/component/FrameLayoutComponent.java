/*
 * Container component backed by a FrameLayout, whose children come from the "components" array and
 * are stacked in the frame. Children are positioned by their margins and their "align" gravity.
 * Instances are made only through the static build factory, and Component.create calls
 * createChildren after the frame's own style has been set.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class FrameLayoutComponent extends Component<FrameLayout> {
    private FrameLayoutComponent(Context context, FrameLayout view, JSONObject component) {
        super(context, view, component);
    }

    @Override
    public void createChildren() {
        // A child with a "repeat" block is created "max" times, and each copy records its index so
        // that bind can pick its element; a missing "max" reads as 0 and creates no copy. Each
        // view is added with FrameLayout params before its create runs, so setStyle edits those
        // params and "align" can set gravity. A JSONException stops the remaining children.
        try {
            JSONArray components = mComponent.getJSONArray("components");
            if (components != null) {
                for (int i = 0; i < components.size(); i++) {
                    JSONObject childComponent = components.getJSONObject(i);
                    int repeatSize = 1;
                    if (childComponent.containsKey("repeat")) {
                        JSONObject repeatObject = childComponent.getJSONObject("repeat");
                        repeatSize = repeatObject.getIntValue("max");
                    }
                    for (int index = 0; index < repeatSize; index++) {
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        Component frameLayoutComponet = ComponentFactory.build(mContext, childComponent);
                        if (childComponent.containsKey("repeat")) {
                            frameLayoutComponet.repeatIndex = index;
                        }
                        mView.addView(frameLayoutComponet.getView(), lp);
                        addChildComponet(frameLayoutComponet);
                        frameLayoutComponet.create();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSetStyle(String key, String value) {

    }

    @Override
    public void onSetData(String key, String value) {

    }

    public static FrameLayoutComponent build(Context context,JSONObject component){
        return new FrameLayoutComponent(context, new FrameLayout(context),component);
    }
}
