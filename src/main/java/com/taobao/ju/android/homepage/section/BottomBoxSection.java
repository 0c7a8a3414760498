/*
 * Presents one lazily loaded box model for a fixed bottom location as a one-row recycler section,
 * using that model both to pick the view type and as the row's item.
 */
package com.taobao.ju.android.homepage.section;

import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.homepage.RecyclerViewTypes;
import com.taobao.ju.android.homepage.model.boxlist.Response;
import com.taobao.ju.android.homepage.recycler.Section;

public class BottomBoxSection extends Section{

    private Response.Model model = new Response.Model();
    private static String location = "JU_MAIN_ALL_BOTTOM";

    public BottomBoxSection(){
        model.lazyload = true;
        model.location = location;
        model.pageWidth = 375;
        model.pageHeight = 244;
    }

    @Override
    public int getCount() {
        // With one row, every position and index resolve to the same model.
        return 1;
    }

    @Override
    public ViewType getViewType(int position) {
        return RecyclerViewTypes.getBox(model);
    }

    @Override
    public Object getItem(int index) {
        return model;
    }

    public void makeDirty(){
        // getItem returns this same model object, so holders of it see the flag.
        model.isDirty = true;
    }

}
