/*
 * Binds a JuItemSummary to a fixed-size grid cell that shows one top-cropped picture for an
 * activity or channel, and tracks clicks on it. The constructor sizes the cell from ItemSizes, and
 * setupData loads picUrl at that size. bindItemAction runs the base binding before attaching an
 * EventActivityClickListener that receives this holder. addUTClickPoint builds the tracking
 * parameters from the adapter's arguments and the item, then reports the click.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.android.sdk.util.StringUtils2;
import com.taobao.ju.android.common.widget.ImageViewTopCrop;
import com.taobao.ju.android.ui.item.recycler.adapter.TodayRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerViewHolder;
import com.taobao.ju.android.ui.item.recycler.layout.ItemSizes;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

/**
 * 活动与频道公用展示区
 */
public class EventActivityAndChannelViewHolder extends BaseRecyclerViewHolder<JuItemSummary> {

    private ImageViewTopCrop mIvActivityChannel;  //活动或者频道
    private RelativeLayout mLayoutActivityChannel;
    private int mItemWidth, mItemHeight;

    public EventActivityAndChannelViewHolder(BaseRecyclerAdapter adapter, View view) {
        super(adapter, view);
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }

        mLayoutActivityChannel = (RelativeLayout) view.findViewById(R.id.jhs_rlytItem);
        mIvActivityChannel = (ImageViewTopCrop) view.findViewById(R.id.jhs_iv_activity_channel);

        mItemWidth = ItemSizes.getItemWidth(getContext());
        mItemHeight = ItemSizes.getItemHeight(getContext());
        // The cast requires GridLayoutManager params on the view; width and height are the shared
        // item size, so this cell lines up with the other grid cells.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) mLayoutActivityChannel.getLayoutParams();
        lp.width = mItemWidth;
        lp.height = mItemHeight;
        mLayoutActivityChannel.setLayoutParams(lp);
    }

    @Override
    public void setupData(BaseRecyclerAdapter adapter, JuItemSummary item, int position) {
        if (item != null) {
            if (StringUtils2.isNotEmpty(item.picUrl)) {
                // The suffix from ImageUrlHelper requests an image sized to the cell.
                mIvActivityChannel.setImageUrl(item.picUrl + ImageUrlHelper.getImageSizeAndQuality(mItemWidth, mItemHeight));
            } else {
                // Clearing the drawable stops a recycled view from keeping the last picture; a
                // null item leaves the view untouched.
                mIvActivityChannel.setImageDrawable(null);
            }
        }

    }

    @Override
    public void bindItemAction(View itemView, BaseRecyclerAdapter adapter, JuItemSummary item, int position) {
        // The base binding runs first, and the listener set below replaces any click listener it
        // may have put on itemView.
        super.bindItemAction(itemView, adapter, item, position);

        // 绑定单个Item上的点击事件的代码在这里
        itemView.setOnClickListener(new EventActivityClickListener(this, adapter, position, item, itemView));

    }

    final JParamBuilder addUTClickPoint(BaseRecyclerAdapter adapter, int position, JuItemSummary item, View tracedView) {
        JParamBuilder paramBuilder = createUTParamBuilder(adapter, position, item);
        TrackFacade.click(tracedView, paramBuilder);
        return paramBuilder;
    }

    private JParamBuilder createUTParamBuilder(BaseRecyclerAdapter adapter, int position, JuItemSummary item) {
        Integer pagePosition = adapter.getArgumentsAs("positionInViewPager", Integer.class);

        // position among the list items, without header and brand rows
        int actualPosition = position;
        // Subtracting headers, brand rows and the brand-more row turns the adapter position into a
        // position among list items; for example, 7 - (2 + 3 + 1) = 1.
        if (adapter instanceof TodayRecyclerAdapter) {
            int headerViewsCount = adapter.getHeaderViewsCount();
            actualPosition -= (headerViewsCount + ((TodayRecyclerAdapter) adapter).getBrandDataSize()
                    + ((TodayRecyclerAdapter) adapter).getBrandMoreSize());
        }
        String title = adapter.getArgumentsAs("categoryName", String.class);
        // Item fields are read directly here, so the item must be non-null; the item's href is
        // tracked as the URL parameter.
        JParamBuilder paramBuilder = JParamBuilder.make(UTCtrlParam.JRT_LIST)
                .add(ParamType.PARAM_TITLE.getName(), title)
                .add(ParamType.PARAM_ITEM_TYPE.getName(),item.mixType)
                .add(ParamType.PARAM_PAGER_POS.getName(), pagePosition)
                .add(ParamType.PARAM_POS.getName(), actualPosition)
                .add(ParamType.PARAM_URL.getName(), item.href)
                .add(TrackFacade.updateNextAndGetClickParams(item.trackParams))
                .setAsPreSpm();
        return paramBuilder;
    }
}
