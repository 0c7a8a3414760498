/*
 * Binds a brand's "more" row. When the BrandModel reports a positive item count, the text view
 * shows a formatted string with the brand name and count, and the progress view is hidden;
 * otherwise only the progress view shows. Each bind attaches a BrandMoreClickListener. The
 * tracking helpers send a click event built from the adapter's arguments and the brand's track
 * params.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.StringUtils2;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerViewHolder;
import com.taobao.ju.android.ui.item.recycler.model.BrandMoreItem;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * 品牌加载更多模块
 */
public class BrandMoreViewHolder extends BaseRecyclerViewHolder<BrandMoreItem> {
    View mProgressBar;
    TextView mItemView;

    public BrandMoreViewHolder(BaseRecyclerAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.mProgressBar = itemView.findViewById(R.id.jhs_loading_progress);
        this.mItemView = (TextView)itemView.findViewById(R.id.jhs_item_view);
    }

    @Override
    public void setupData(BaseRecyclerAdapter adapter, BrandMoreItem mo, int position) {
        final BrandModel brandModel = mo.brandModel;
        // Stays 0 when brandModel is null, so a missing model takes the loading branch.
        int itemsCount = 0;
        if (brandModel != null) {
            itemsCount = brandModel.itemCount;
        }
        if (itemsCount > 0) {
            // Default label, used when the brand name is null or empty.
            String name = "更多品牌";
            if (brandModel != null && !StringUtils2.isEmpty(brandModel.name)) {
                name = brandModel.name;
            }

            // Example: name "X" and itemCount 12 fill the first two format arguments of the
            // jhs_brand_more resource in that order; a specifier incompatible with those types
            // makes String.format throw.
            mItemView.setText(String.format(getContext().getResources().getString(R.string.jhs_brand_more), name,
                itemsCount));
            mItemView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        } else {
            mItemView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindItemAction(final View convertView, final BaseRecyclerAdapter adapter, final BrandMoreItem BrandMoreItem,
        final int position) {
        // Attached on every bind, replacing the previous row's listener on a recycled view.
        convertView.setOnClickListener(new BrandMoreClickListener(this, BrandMoreItem, adapter));
    }

    /**
     * 加载品牌更多模块的点击打点
     */
    final void addUTClickPoint(final View convertView, BaseRecyclerAdapter adapter, final BrandMoreItem BrandMoreItem) {
        // Sends a click event on the given view with the parameters built below; unlike the brand
        // row helper, it returns nothing.
        final JParamBuilder builder = createUTParamBuilder(adapter, BrandMoreItem);
        TrackFacade.click(convertView, builder);
    }

    private JParamBuilder createUTParamBuilder(BaseRecyclerAdapter adapter, final BrandMoreItem BrandMoreItem) {
        final Integer positionInViewPager = adapter.getArgumentsAs("positionInViewPager", Integer.class);
        final String categoryName = adapter.getArgumentsAs("categoryName", String.class);

        JParamBuilder param =
            JParamBuilder.make(UTCtrlParam.JRT_LIST_BRAND_MORE)
                .add(ParamType.PARAM_TITLE.getName(), categoryName)
                .add(ParamType.PARAM_PAGER_POS.getName(), positionInViewPager)
                .add(TrackFacade.updateNextAndGetClickParams(BrandMoreItem.brandModel != null ? BrandMoreItem.brandModel.trackParams
                    : null));
        return param;
    }

}
