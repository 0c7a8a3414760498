/*
 * Binds one banner image in a list and handles its clicks. bind sets or clears the picture. A
 * click logs a tracking event built from the item, mBundle and mItemInfo, then navigates to the
 * item's href with the tracking spm appended.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.RatioLayout;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.JuBannerItem;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtil;

/**
 * banner viewHolder
 */

public class BannerViewHolder extends BaseViewHolder<JuBannerItem> implements View.OnClickListener {

    private final JuImageView mIvEventMarketing;
    private final RatioLayout mRoot;

    public BannerViewHolder(Context context, View itemView) {
        super(context, itemView);
        // The cast requires the banner layout's root view to be a RatioLayout.
        mRoot = (RatioLayout) itemView;
        mIvEventMarketing = (JuImageView) itemView.findViewById(R.id.jhs_home_iv_event_marketing);

        // The root is given the 375-by-150 proportion, the same pair the brand holder uses for its
        // background picture.
        mRoot.updateRatio(375, 150, 0);
        mRoot.setOnClickListener(this);
    }

    @Override
    public void bind(final JuBannerItem juBannerItem, int position) {
        // A null item leaves the previous image in place.
        if (null != juBannerItem) {
            if (!TextUtils.isEmpty(juBannerItem.picUrl)) {
                mIvEventMarketing.setImageUrl(juBannerItem.picUrl);

            } else {
                // Clearing the image on an empty URL keeps a recycled holder from showing the
                // previous banner's picture.
                mIvEventMarketing.setImageDrawable(null);
            }
        }
    }

    /**
     * Reads pagerPos and categoryName from mBundle, defaulting to 0 and "" when there is no
     * bundle, and the list position from mItemInfo. The item type falls back to 3 when general is
     * missing. The returned builder also supplies the spm that onClick appends to the link.
     */
    private JParamBuilder addUTClickPoint(JuBannerItem juBannerTypeItem, View itemView) {
        Integer pagerPos = mBundle!=null?mBundle.getInt("pagerPos"):0;
        String categoryName = mBundle!=null?mBundle.getString("categoryName"):"";
        int inListPosition = mItemInfo.inListPosition;
        JParamBuilder paramBuilder = JParamBuilder
                .make(UTCtrlParam.JRT_LIST)
                .add(ParamType.PARAM_TITLE.getName(), categoryName)
                .add(ParamType.PARAM_ITEM_TYPE.getName(), juBannerTypeItem.general != null ? juBannerTypeItem.general.mixType : 3)
                .add(ParamType.PARAM_PAGER_POS.getName(), pagerPos)
                .add(ParamType.PARAM_POS.getName(), inListPosition)
                .add(ParamType.PARAM_URL.getName(), juBannerTypeItem.href)
                .add(JUT.updateNextAndGetClickParams(juBannerTypeItem.trackParams));
        JUT.click(itemView, paramBuilder, false);
        JuLog.d("track", "click : " + paramBuilder);
        return paramBuilder;
    }
    @Override
    public void onClick(View v) {
        // Tracking reads mItem's fields and runs before the href check, so every click on a non-null
        // item is tracked, including clicks with no link.
        JParamBuilder juParamBuilder = null != mItem ? addUTClickPoint(mItem, itemView) : null;
        if (null != mItem && StringUtil.isNotEmpty(mItem.href)) {
            // juParamBuilder cannot be null here, because the same non-null mItem check produced
            // it.
            JuNavigator.from(mContext).toUri(SpmUtil.addSpm(mItem.href, juParamBuilder.getSpm()));
        }
    }
}
