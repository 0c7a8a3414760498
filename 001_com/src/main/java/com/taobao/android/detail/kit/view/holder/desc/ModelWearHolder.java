/*
 * Shows a titled, horizontally scrolling list of model-wear items. The constructor inflates the
 * layout once, and createView returns that same container. bindData calls bindWear, which sets the
 * title and attaches a horizontal RecyclerLineLayoutManager and a fresh ModelWearAdapter over the
 * model's itemModels. isInvalid always returns false, so every model is bound.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.view.adapter.desc.ModelWearAdapter;
import com.taobao.android.detail.kit.view.holder.desc.common.RecyclerLineLayoutManager;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.ModelWearViewModel;

public class ModelWearHolder extends BaseDescHolder {

    private LinearLayout container;
    private TextView titleView;
    private RecyclerView wearList;

    /**
     * create view and return
     *
     * @param viewModel
     * @return
     */
    @Override
    protected View createView(DescViewModel viewModel) {
        return getRootView((ModelWearViewModel) viewModel);
    }

    /**
     * bind data to view
     *
     * @param viewModel
     */
    @Override
    protected void bindData(DescViewModel viewModel) {
        bindWear((ModelWearViewModel) viewModel);
    }


    /**
     * 校验是否为不完整数据
     *
     * @param viewModel
     * @return
     */
    @Override
    protected boolean isInvalid(DescViewModel viewModel) {
        return isIncomplete((ModelWearViewModel) viewModel);
    }

    public ModelWearHolder(Activity activity) {
        super(activity);

        // The views are inflated and looked up once, so every bind updates the same RecyclerView.
        container = (LinearLayout) View.inflate(activity, ResourceIds.layout.detail_desc_model_wear, null);
        titleView = (TextView) container.findViewById(ResourceIds.id.container_title);
        wearList = (RecyclerView) container.findViewById(ResourceIds.id.wear_dataColumn);

    }

    /**
     * Get the root view
     *
     * @param viewModel
     * @return
     */
    protected View getRootView(ModelWearViewModel viewModel) {
        return container;
    }

    protected void bindWear(ModelWearViewModel viewModel) {

        String title = viewModel.title;
        // The title is set unconditionally, so a null title clears any previous text.
        titleView.setText(title);

        // Each bind creates a new layout manager and adapter, replacing the previous ones, instead
        // of updating existing data.
        RecyclerLineLayoutManager layoutManager = new RecyclerLineLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        wearList.setLayoutManager(layoutManager);

        ModelWearAdapter adapter = new ModelWearAdapter(context,
                viewModel.itemModels);

        wearList.setAdapter(adapter);
    }

    /**
     * Judge whether lack of main data
     *
     * @param viewModel
     * @return
     */
    protected boolean isIncomplete(ModelWearViewModel viewModel) {
        // Returns a constant false, so no ModelWearViewModel is treated as incomplete.
        return false;
    }

}
