/*
 * A full-span RecyclerView cell that shows a view built by BoxFactory from the item's "model"
 * object and the section's spm. The constructor sets fixed layout params once, and bind replaces
 * the hosted child only when it is given a different JSON instance.
 */
package com.taobao.ju.android.bulldozer.ui.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.bulldozer.model.Page;
import com.taobao.ju.android.bulldozer.model.Section;
import com.taobao.ju.android.bulldozer.ui.box.BoxFactory;

public class BoxViewHolder extends RecyclerView.ViewHolder{
    private JSONObject object;
    public BoxViewHolder(Context context) {
        super(new LinearLayout(context));
        itemView.setMinimumHeight(1);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams((int) ColorParser.pixels(context,"750"),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
    }

    public void bind(Page page, Section section, JSONObject json) {
        // This is an identity check, not equals, so binding the same object again rebuilds
        // nothing.
        if (object != json) {
            object = json;
            JSONObject model = object.getJSONObject("model");
            String pageSpm = section.spm;
            // Throws if the item has no "model" is not guaranteed; getJSONObject can return null
            // here, and the result is handed to BoxFactory as it is.
            View view = BoxFactory.build(itemView.getContext(), model,pageSpm);
            // When the factory returns null, the previously hosted view stays in the cell.
            if (view != null) {
                ((ViewGroup) itemView).removeAllViews();
                ((ViewGroup) itemView).addView(view);
            }
        }
    }
}
