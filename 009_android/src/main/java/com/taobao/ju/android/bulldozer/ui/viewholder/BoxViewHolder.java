/*
 * Recycler view holder that renders a JSON block by handing it to a lazily created BoxsysBlock.
 * The block is attached inside the holder's own item view.
 */
package com.taobao.ju.android.bulldozer.ui.viewholder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.model.Page;
import com.taobao.ju.android.bulldozer.model.Section;
import com.taobao.ju.android.common.box.extra.BoxsysBlock;

public class BoxViewHolder extends RecyclerView.ViewHolder {

    private BoxsysBlock boxsysBlock;
    private JSONObject bindObject;

    public BoxViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Page page, Section section, JSONObject jsonObject) {
        if (boxsysBlock == null) {
            boxsysBlock = new BoxsysBlock();
        }
        // Rebinding is skipped for the same object instance, so a recycled holder given the
        // identical JSON is not rebuilt. A null object leaves the last rendered content in place.
        if (jsonObject != null && jsonObject != bindObject) {
            bindObject = jsonObject;
            try {
                Bundle bundle = new Bundle();
                bundle.putString("location", jsonObject.getString("location"));
                bundle.putString("version", "1.0");
                // The item view must be a ViewGroup because the block is added into it. The
                // "location" field and a fixed version go in the bundle, and the "model" object is
                // passed as data.
                boxsysBlock.addToPage((ViewGroup) this.itemView, bundle, true, jsonObject.getJSONObject("model"));
            } catch (Exception e) {
            }
        }
    }
}
