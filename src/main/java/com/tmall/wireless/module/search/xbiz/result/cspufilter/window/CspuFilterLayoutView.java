/*
 * Inflates the search filter layout once, with no parent, when an instance is built and exposes
 * its root plus two inner LinearLayouts through public fields. The constructor runs initRoot, so
 * every field is set before any caller can read it.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.ju.android.R;

public class CspuFilterLayoutView {

    public LinearLayout menuBarLayout;
    public LinearLayout window;
    public View root;
    private Context context;

    public CspuFilterLayoutView(Context c) {
        context = c;
        initRoot();
    }

    public void initRoot() {
        root = LayoutInflater.from(context)
                .inflate(R.layout.tm_search_cspu_filter_layout, null);
        // Both lookups search the freshly inflated root, so they need that layout to contain these
        // ids; otherwise the fields are null.
        menuBarLayout = (LinearLayout) root
                .findViewById(R.id.tm_search_cspu_filter_show_layout);

        window = (LinearLayout) root
                .findViewById(R.id.tm_search_cspu_filter_select_layout);
    }

    public LinearLayout getMenuLayout() {
        return menuBarLayout;
    }
}
