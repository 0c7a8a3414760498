/*
 * Supplies one box row to the sectioned homepage list. The constructor sets up a single model for
 * lazy loading at a fixed location on a 375 by 244 page. That model is returned for every
 * position, and makeDirty flags that same model object as dirty.
 */
package com.taobao.ju.android.homepage.section;

import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.homepage.ViewTypes;
import com.taobao.ju.android.homepage.model.boxlist.Response;
import com.taobao.ju.android.homepage.recycler.Section;

public class FooterBoxSection extends Section {

    private static String location = "JU_MAIN_ALL_BOTTOM";
    private Response.Model model = new Response.Model();

    public FooterBoxSection() {
        model.lazyload = true;
        model.location = location;
        model.pageWidth = 375;
        model.pageHeight = 244;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public ViewType getViewType(int i) {
        return ViewTypes.getBox(model);
    }

    @Override
    public Object getItem(int i) {
        return model;
    }

    public void makeDirty() {
        model.isDirty = true;
    }
}
