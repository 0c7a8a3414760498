/*
 * Binds a full-width activity or channel banner. bind loads the item's picUrl into a top-cropping
 * image view, or clears the image when the URL is empty. The whole card is the click target;
 * onClick sends a tracking event that carries the item's href, then opens that href with the
 * event's SPM appended.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.ImageViewTopCrop;
import com.taobao.ju.android.common.widget.RatioLayout;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtil;

/**
 * 通栏活动和频道.
 */
public class EventActivityAndChannelViewHolder extends BaseViewHolder<JuItemSummary> implements View.OnClickListener {
    private final RatioLayout mRoot;
    private ImageViewTopCrop mIvActivityChannel;
    private final int mScreenWidth;

    public EventActivityAndChannelViewHolder(Context context, View itemView) {
        super(context, itemView);
        // The item view must be a RatioLayout, or this cast throws.
        mRoot = (RatioLayout) itemView;
        mRoot.updateRatio(1, 1, HardwareUtil.dip2px(context,92));
        mIvActivityChannel = (ImageViewTopCrop) itemView
                .findViewById(R.id.jhs_home_iv_activity_channel);
        mScreenWidth = HardwareUtil.getScreenWidth(context);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(JuItemSummary juItemSummary, int position) {
        // A null item leaves the image as it was, while an empty picUrl clears it.
        if (juItemSummary != null) {
            if (StringUtil.isNotEmpty(juItemSummary.picUrl)) {
                mIvActivityChannel.setImageUrl(juItemSummary.picUrl);
            } else {
                mIvActivityChannel.setImageDrawable(null);
            }
        }
    }

    /**
     * Unlike the brand holders, this sends no brand id and sends the item's href as the URL
     * parameter. Without a bundle, the pager position defaults to 0 and the category name to an
     * empty string. The event is fired on itemView, and the builder is returned so onClick can
     * read its SPM.
     */
    private JParamBuilder addUTClickPoint(JuItemSummary item) {
        final Integer pagerPos = mBundle != null ? mBundle.getInt("pagerPos") : 0;
        final String cateName = mBundle != null ? mBundle.getString("categoryName") : "";
        final int position = mItemInfo.inListPosition;
        JParamBuilder builder = JParamBuilder.make(UTCtrlParam.JRT_LIST)
                .add(ParamType.PARAM_TITLE.getName(), cateName)
                .add(ParamType.PARAM_ITEM_TYPE.getName(), item.mixType)
                .add(ParamType.PARAM_PAGER_POS.getName(), pagerPos)
                .add(ParamType.PARAM_POS.getName(), position)
                .add(ParamType.PARAM_URL.getName(), item.href)
                //附带参数
                .add(JUT.updateNextAndGetClickParams(item.trackParams));
        JUT.click(itemView, builder, false);
        JuLog.d("track", "click : " + builder);
        return builder;
    }

    @Override
    public void onClick(View v) {
        // The click is tracked before the href check, so it is logged even when nothing opens.
        // A card bound with no item does nothing. The SPM is added to the href before navigation.
        if (mItem == null) {
            return;
        }
        JParamBuilder builder = addUTClickPoint(mItem);
        if (mItem != null && StringUtil.isNotEmpty(mItem.href)) {
            JuNav.from(mContext).toUri(SpmUtil.addSpm(mItem.href, builder.getSpm()));
        }
    }
}
