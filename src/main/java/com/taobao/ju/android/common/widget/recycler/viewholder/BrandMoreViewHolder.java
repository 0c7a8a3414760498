/*
 * Renders one tappable row that shows how many more brands there are, and hides the row when there
 * are none. Tapping the row calls the item's more-click callback and then sends a click tracking
 * event. onClick and the tracking code read the inherited mItem and mBundle, not the item passed
 * to bind. A tap therefore does nothing until mItem holds an item with a callback. The two update
 * methods recolor the row after it has been bound.
 */
package com.taobao.ju.android.common.widget.recycler.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.model.BrandMoreItem;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;

public class BrandMoreViewHolder extends BaseViewHolder<BrandMoreItem> implements
        View.OnClickListener {
    private TextView mItemView;

    public BrandMoreViewHolder(Context context, View itemView) {
        super(context, itemView);
        mItemView = (TextView) itemView.findViewById(R.id.jhs_item_view);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(BrandMoreItem item, int position) {
        // A count of zero or below hides the row with GONE, so it takes no space. For example,
        // moreCount 5 shows the label ending in "(5)".
        if (item.moreCount > 0) {
            mItemView.setText(String.format("\u2022\u2022\u2022 更多品牌 (%s)", item.moreCount));
            mItemView.setVisibility(View.VISIBLE);
        } else {
            mItemView.setVisibility(View.GONE);
        }
    }

    private void addUTClickPoint(View v, BrandMoreItem item) {
        TrackBuilder2 builder = null;
        // The item's own prebuilt click builder takes priority. A new builder is only assembled
        // when there is no item or its builder is null.
        if (mItem != null) {
            builder = mItem.getClickBuilder();
        }
        if (builder == null) {
            // With no bundle, the page position is 0 and the page type is empty, which selects the
            // JRT param. The tab name is also empty. With a bundle that lacks a pagetype key, the
            // default "jrt" applies.
            Integer showIndex = mBundle != null ? mBundle.getInt("pagerPos") : 0;
            String pageType = mBundle != null ? mBundle.getString("pagetype", "jrt") : "";
            String tabName = mBundle != null ? mBundle.getString("categoryName") : "";
            UTCtrlParam param = UTCtrlParam.JRT_LIST_BRAND_MORE;
            // Only the exact page type "jt" switches to the JT control param.
            if ("jt".equals(pageType)) {
                param = UTCtrlParam.JT_LIST_BRAND_MORE;
            }
            // The brand's track params go through updateNextAndGetClickParams. Null is passed when
            // the item has no brandModel.
            builder = TrackBuilder2.make(param)
                    .add(ParamType.PARAM_TITLE.getName(), tabName)
                    .add(ParamType.PARAM_PAGER_POS.getName(), showIndex)
                    .add(JuUserTrack.updateNextAndGetClickParams((item.brandModel != null) ? (item.brandModel.trackParams) : (null)));
        }
        JuUserTrack.click(v, builder, true);
        Logger.d("track", "click : " + builder);
    }

    @Override
    public void onClick(View v) {
        // The callback runs before tracking. With no callback, nothing is tracked either.
        if (mItem != null && mItem.mOnMoreClick != null) {
            mItem.mOnMoreClick.onBrandMoreClick();
            addUTClickPoint(v, mItem);
        }
    }

    public void updateBgColor(int color) {
        if (mItemView != null) {
            // Only a GradientDrawable background is recolored. Any other background type is left
            // as it is.
            if (mItemView.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) mItemView.getBackground()).setColor(color);
            }
        }
    }

    public void updateTextColor(int color) {
        if (mItemView != null) {
            mItemView.setTextColor(color);
        }
    }
}
