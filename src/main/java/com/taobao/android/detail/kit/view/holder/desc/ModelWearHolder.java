/*
 * Shows a titled horizontal list built from desc.itemModels. The views are found once in the
 * constructor, and createView returns that same container. shouldHide always returns false, so
 * this check never hides the block.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.android.detail.kit.R;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.adapter.desc.ModelWearAdapter;
import com.taobao.android.detail.kit.view.holder.desc.common.RecyclerLineLayoutManager;
import com.taobao.android.detail.sdk.vmodel.desc.AttrListDesc;

/**
 * Holder for the model wear section of the description.
 */
public class ModelWearHolder extends AbstractDescHolder<AttrListDesc> {
    private LinearLayout container;
    private TextView titleView;
    private RecyclerView wearList;

    public ModelWearHolder(Activity activity) {
        super(activity);
        container = (LinearLayout) View.inflate(activity,
                R.layout.detail_desc_model_wear, null);
        titleView = (TextView) container.findViewById(R.id.container_title);
        wearList = (RecyclerView) container.findViewById(R.id.wear_dataColumn);
    }

    @Override
    protected View createView(AttrListDesc desc) {
        return container;
    }

    @Override
    protected void updateView(AttrListDesc desc) {
        titleView.setText(desc.title);
        // 按照行方向布局
        RecyclerLineLayoutManager manager = new RecyclerLineLayoutManager(activity);
        // HORIZONTAL makes the entries scroll sideways in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        wearList.setLayoutManager(manager);
        wearList.setAdapter(new ModelWearAdapter(activity, desc.itemModels));
    }

    @Override
    protected boolean shouldHide(AttrListDesc desc) {
      return false;
    }
}
