/*
 * Places configured child components in a horizontally scrolling view with scroll bars hidden.
 * createChildren builds each child through ComponentFactory and adds it to one inner horizontal
 * row. It then registers the child and calls create on it. A missing components array leaves the
 * scroll view empty, and style and data values are ignored.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ScrollContainer2 extends Component2<HorizontalScrollView> {
    
    private ScrollContainer2(Context context, HorizontalScrollView view, JSONObject config) {
        super(context, view, config);
    }
    
    @Override
    public void createChildren() {
        try {
            JSONArray childConfigs = config.getJSONArray("components");
            if (null != childConfigs) {
                // A HorizontalScrollView accepts only one direct child, so the children
                // are laid out in a single horizontal row inside it.
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                // The row wraps its content so it can grow wider than the viewport and scroll.
                view.addView(row, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                for (int i = 0; i < childConfigs.size(); i++) {
                    JSONObject oneConfig = childConfigs.getJSONObject(i);
                    // Children of the row take LinearLayout params.
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    Component2 child = ComponentFactory.build(context, oneConfig);
                    row.addView(child.getView(), layout);
                    addChild(child);
                    child.create();
                }
            }
        } catch (Exception e) {
            // An exception partway through keeps the children already added and skips the rest.
            e.printStackTrace();
        }
    }
    
    @Override
    public void onSetStyle(String name, String value) {}

    @Override
    public void onSetData(String name, String value) {}

    public static ScrollContainer2 build(Context context, JSONObject config) {
    	HorizontalScrollView scrollview = new HorizontalScrollView(context);
    	scrollview.setVerticalScrollBarEnabled(false);
    	scrollview.setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the row to the viewport width when its content is narrower.
        scrollview.setFillViewport(true);
        return new ScrollContainer2(context, scrollview, config);
    }
}
