/*
 * Binds a JuItemSummary to a full-screen-width marketing banner whose height keeps a 375:150
 * ratio, and tracks clicks on it. The constructor sizes the banner once, and setupData loads
 * picUrl unchanged. bindItemAction runs the base binding before attaching an
 * EventMarketingClickListener that receives this holder. addUTClickPoint builds the tracking
 * parameters and reports the click on the given view.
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
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.StringUtils2;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.ui.item.recycler.adapter.TodayRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerViewHolder;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

/**
 * 营销活动
 */
public class EventMarketingViewHolder extends BaseRecyclerViewHolder<JuItemSummary> {

    private JuImageView mIvEventMarketing;
    private RelativeLayout mLayoutEventMarketing;

    public EventMarketingViewHolder(BaseRecyclerAdapter adapter, View view) {
        super(adapter, view);
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }

        mLayoutEventMarketing = (RelativeLayout) view.findViewById(R.id.jhs_layout_event_marketing);
        mIvEventMarketing = (JuImageView) view.findViewById(R.id.jhs_iv_event_marketing);

        // The cast requires GridLayoutManager params on the banner layout.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) mLayoutEventMarketing.getLayoutParams();
        lp.width = DisplayUtils.getScreenWidth(getContext());
        // Multiplying before dividing keeps precision, since 150 / 375 alone is zero in integer
        // arithmetic; a 1080-pixel screen gives 1080 * 150 / 375 = 432.
        lp.height = (lp.width * 150) / 375;
        mLayoutEventMarketing.setLayoutParams(lp);
    }

    @Override
    public void setupData(BaseRecyclerAdapter adapter, JuItemSummary item, int position) {
        if (item != null) {
            if (StringUtils2.isNotEmpty(item.picUrl)) {
                // The URL gets no size suffix, unlike the fixed-size grid cells.
                mIvEventMarketing.setImageUrl(item.picUrl);
            } else {
                // A recycled banner with no picture is cleared; a null item changes nothing.
                mIvEventMarketing.setImageDrawable(null);
            }
        }

    }

    @Override
    public void bindItemAction(View itemView, BaseRecyclerAdapter adapter, JuItemSummary item, int position) {
        super.bindItemAction(itemView, adapter, item, position);
        // 绑定单个Item上的点击事件的代码在这里
        itemView.setOnClickListener(new EventMarketingClickListener(this, adapter, position, item, itemView));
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
        // Only a TodayRecyclerAdapter discounts headers, brand rows and the brand-more row;
        // position 5 with 1 header, 2 brand rows and 1 brand-more row tracks as 1.
        if (adapter instanceof TodayRecyclerAdapter) {
            int headerViewsCount = adapter.getHeaderViewsCount();
            actualPosition -= (headerViewsCount + ((TodayRecyclerAdapter) adapter).getBrandDataSize()
                    + ((TodayRecyclerAdapter) adapter).getBrandMoreSize());
        }
        String title = adapter.getArgumentsAs("categoryName", String.class);
        // The item must be non-null here, while title and pagePosition are added as the adapter
        // returns them.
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
