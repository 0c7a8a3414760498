/*
 * Builds a horizontally scrolling container from a JSON description. build sets up a
 * HorizontalScrollView and wraps it; createChildren then reads the "components" array, builds each
 * entry through ComponentFactory, adds it to a single horizontal row inside the scroll view,
 * registers it as a child and calls its create method. Style and data keys are ignored by this
 * class.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * Horizontally scrolling container for the components listed under "components".
 */
public class ScrollComponent extends Component<HorizontalScrollView> {

    private ScrollComponent(Context context, HorizontalScrollView view, JSONObject component) {
        super(context, view, component);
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
            JSONArray components = mComponent.getJSONArray("components");
            // Without a "components" array no row is added, so the scroll view stays empty.
            if(components!=null){
                LinearLayout row = new LinearLayout(mContext);
                row.setOrientation(LinearLayout.HORIZONTAL);
                mView.addView(row);
                for(int i = 0 ; i < components.size() ; i++){
                    JSONObject childComponent = components.getJSONObject(i);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    Component child = ComponentFactory.build(mContext, childComponent);
                    // HorizontalScrollView accepts only one direct child, so children go into
                    // a single horizontal row.
                    row.addView(child.getView(), lp);
                    addChildComponet(child);
                    // Each child is already attached and registered when its create method runs.
                    child.create();
                }
            }
        } catch (JSONException e) {
            // A JSONException ends the loop early; children added before it stay in the row.
            e.printStackTrace();
        }
    }

    /**
     * The constructor is private, so this is how other code obtains the component, with the view
     * already set up.
     */
    public static ScrollComponent build(Context context, JSONObject component) {
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        // Both scroll bars are hidden.
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        // Stretches a child narrower than the viewport to fill its width.
        scrollView.setFillViewport(true);
        return new ScrollComponent(context, scrollView, component);
    }
}
