/*
 * Arranges child components in a LinearLayout whose orientation is fixed when it is built. Its
 * style keys set horizontal or vertical gravity through ColorParser.getAlign, and data keys are
 * ignored. createChildren reads the "components" array and builds each entry through
 * ComponentFactory, either once or "repeat.max" times. Each copy is tagged with its repeatIndex,
 * then added as a wrap-content view, registered as a child and created, in that order.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.core.ColorParser;

public class LinearLayoutComponent extends Component<LinearLayout> {

    private LinearLayoutComponent(Context context, LinearLayout view, JSONObject component, int orientation) {
        super(context, view, component);
        view.setOrientation(orientation);
        // Children are not aligned on their text baselines, so mixed children line up by gravity
        // alone.
        view.setBaselineAligned(false);
    }

    @Override
    public void onSetStyle(String key, String value) {
        // Empty values are ignored and leave the current gravity unchanged.
        if(key.equals("horizontal-align") && !TextUtils.isEmpty(value)){
            mView.setHorizontalGravity(ColorParser.getAlign(value));
        }else if(key.equals("vertical-align") && !TextUtils.isEmpty(value)){
            mView.setVerticalGravity(ColorParser.getAlign(value));
        }
    }

    @Override
    public void onSetData(String key, String value) {

    }

    @Override
    public void createChildren() {
        try {
            JSONArray components = mComponent.getJSONArray("components");
            if (components == null) {
                return;
            }
            for (int i = 0; i < components.size(); i++) {
                JSONObject childComponent = components.getJSONObject(i);
                int size=1;
                if(childComponent.containsKey("repeat")){
                    // With fastjson's getIntValue, a "repeat" object without "max" yields 0, so
                    // that entry produces no children.
                    size = childComponent.getJSONObject("repeat").getIntValue("max");
                }
                for (int j = 0; j < size; j++) {
                    // Each copy gets its own wrap-content params object.
                    LinearLayout.LayoutParams lp = new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    Component child = ComponentFactory.build(mContext, childComponent);
                    if(childComponent.containsKey("repeat")){
                        child.repeatIndex = j;
                    }
                    mView.addView(child.mView, lp);
                    addChildComponet(child);
                    // create runs only after the child's view is in this layout and the child is
                    // registered.
                    child.create();
                }
            }
        } catch (JSONException e) {
            // A malformed entry stops the loop, and children already added remain in place.
            e.printStackTrace();
        }
    }

    public static LinearLayoutComponent build(Context context, JSONObject component, int orientation) {
        return new LinearLayoutComponent(context, new LinearLayout(context), component, orientation);
    }
}
