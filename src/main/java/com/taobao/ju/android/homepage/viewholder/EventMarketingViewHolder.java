/*
 * Shows one marketing banner image for a list item and opens the item's link when the banner is
 * tapped. The constructor fixes the card's proportions and makes the whole root the click target,
 * while bind only swaps the picture. A click builds and sends a list tracking event from the
 * bundle's pager position and category name, the card's list position and the item's tracking
 * params. The spm from that event is then appended to the item's href before navigating.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.RatioLayout;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtil;

/**
 * 活动营销图片显示
 *
 */
public class EventMarketingViewHolder extends BaseViewHolder<JuItemSummary> implements View.OnClickListener{

    private final JuImageView mIvEventMarketing;
    private final RatioLayout mRoot;


    public EventMarketingViewHolder(Context context, View itemView) {
        super(context, itemView);
        mRoot = (RatioLayout) itemView;
        mIvEventMarketing = (JuImageView) itemView.findViewById(R.id.jhs_home_iv_event_marketing);
        // Passes 375 and 150 to the layout's ratio, a 2.5 to 1 proportion, with 0 as the third
        // argument.
        mRoot.updateRatio(375,150,0);
        mRoot.setOnClickListener(this);
    }

    @Override
    public void bind(JuItemSummary item, int position) {
        // A null item changes nothing, so a recycled view keeps whatever image it showed before.
        if(item!=null) {
            if (StringUtil.isNotEmpty(item.picUrl)) {
                mIvEventMarketing.setImageUrl(item.picUrl);
            } else {
                // Clearing the drawable stops a recycled view from showing the previous item's
                // picture when this item has no URL.
                mIvEventMarketing.setImageDrawable(null);
            }
        }
    }

    /**
     * Sends the click event and returns the builder so onClick can read its spm for the navigation
     * URL.
     */
    private JParamBuilder addUTClickPoint(JuItemSummary item, View v) {
        // Without a bundle the pager position falls back to 0 and the category name to an empty
        // string.
        Integer pagerPos = mBundle != null ? mBundle.getInt("pagerPos") : 0;
        String categoryName = mBundle != null ? mBundle.getString("categoryName") : "";
        int pos = mItemInfo.inListPosition;
        // The item's own tracking params are merged in last, after the fixed title, type, pager
        // position, position and URL fields.
        JParamBuilder jParamBuilder = JParamBuilder.make(UTCtrlParam.JRT_LIST).
                add(ParamType.PARAM_TITLE.getName(), categoryName).
                add(ParamType.PARAM_ITEM_TYPE.getName(), item.mixType).
                add(ParamType.PARAM_PAGER_POS.getName(), pagerPos).
                add(ParamType.PARAM_POS.getName(), pos).
                add(ParamType.PARAM_URL.getName(), item.href).
                add(JUT.updateNextAndGetClickParams(item.trackParams));
        JUT.click(v, jParamBuilder, false);
        JuLog.d("track", "click : " + jParamBuilder);
        return jParamBuilder;
    }

    @Override
    public void onClick(View v) {
        // Tracking runs first so its spm can be added to the href before navigating. A card bound
        // with no item does nothing.
        if (mItem == null) {
            return;
        }
        JParamBuilder spmParaBuilder = addUTClickPoint(mItem, itemView);
        if (mItem != null && StringUtil.isNotEmpty(mItem.href)) {
            // Nothing is opened when href is empty, though the click has already been tracked.
            JuNav.from(mContext).toUri(SpmUtil.addSpm(mItem.href, spmParaBuilder.getSpm()));
        }
    }
}
