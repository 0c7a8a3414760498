/*
 * Inflates the filter layout once when constructed and keeps the root view together with two
 * LinearLayouts found inside it. One is the menu bar; the other is the selection window that
 * CspuFilterController takes as its windowLayout. Both are public fields and also exposed through
 * getters.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tmall.wireless.search.R;

public class CspuFilterLayout {
    private Context context;
    public LinearLayout menuBarLayout;
    public LinearLayout window;
    View root;

    public CspuFilterLayout(Context context) {
        this.context = context;
        initRoot();
    }

    public void initRoot() {
        // Inflating with a null parent means layout params on the XML root are not applied to
        // root.
        root = LayoutInflater.from(context).inflate(R.layout.tm_search_cspu_filter_layout, null);
        menuBarLayout = ((LinearLayout) root.findViewById(R.id.tm_search_cspu_filter_show_layout));
        window = ((LinearLayout) root.findViewById(R.id.tm_search_cspu_filter_select_layout));
    }

    public LinearLayout getMenuLayout() {
        return menuBarLayout;
    }

    public LinearLayout getWindow() {
        return window;
    }

    public View getRoot() {
        return root;
    }
}
