// Stand-in for the Dinamic template engine (a renderer, not in the tree; see b): the base of a view constructor: makes a
// template view and sets its default look; the engine calls its @DinamicAttr setters while binding.
package com.taobao.android.dinamic.dinamic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public class c {
    public View initializeView(String name, Context context, AttributeSet attributeSet) {
        return new View(context, attributeSet);
    }

    public void applyDefaultProperty(View view) {
    }

    public void applyDefaultProperty(View view, Map<String, Object> attributes, com.taobao.android.dinamic.a.a params) {
        applyDefaultProperty(view);
    }

    public void setAttributes(View view, Map<String, Object> attributes, ArrayList<String> changedAttributes, com.taobao.android.dinamic.a.a params) {
    }
}
