/*
 * Binds a single vertical brand card. bind shows the entry image, a promotion row only when a
 * promotion text exists, and sold information whose wording and color depend on whether the
 * activity has started. The whole card is the click target, and onClick sends a tracking event,
 * then opens the activity URL with the event's SPM appended. onViewRecycled passes a null image
 * URL so a reused holder starts without the old image.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.RatioLayout;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.utils.ArthUtil;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtil;

/**
 * 竖版品牌入会.
 * 205:297
 */
public class BrandVerticalViewHolder extends BaseViewHolder<JuItemSummary> implements View.OnClickListener {
    public final static double MAX_RADIO = ArthUtil.div(205, 297);
    private final RatioLayout mRoot;
    private final JuImageView mVerticalBrandImg;
    private final LinearLayout mPromotionLayout;
    private final TextView mPromotion;
    private final TextView mTimeRemind;
    private final TextView mSoldCount;
    private final int mScreenWidth;

    public BrandVerticalViewHolder(Context context, View itemView) {
        super(context, itemView);
        // The item view must be a RatioLayout, or the cast throws. It is kept so onClick can
        // compare the clicked view against it.
        mRoot = (RatioLayout) itemView;
        mRoot.updateRatio(1, 1, HardwareUtil.dip2px(context,92));
        mVerticalBrandImg = (JuImageView) itemView.findViewById(R.id.jhs_home_vertical_brand_img);
        mPromotionLayout = (LinearLayout) itemView.findViewById(R.id.jhs_home_ll_promotion);
        mPromotion = (TextView) itemView.findViewById(R.id.jhs_home_tv_promotion);
        mTimeRemind = (TextView) itemView.findViewById(R.id.jhs_home_time_remind);
        mSoldCount = (TextView) itemView.findViewById(R.id.jhs_home_sold_count);
        mScreenWidth = HardwareUtil.getScreenWidth(context);
        // Only the root gets the listener, so taps anywhere on the card arrive as clicks on mRoot.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(JuItemSummary juItemSummary, int position) {

        if (juItemSummary.materials != null && StringUtil.isNotEmpty(juItemSummary.materials.brandEnterImgUrlV40)) {
            // Without an image URL the drawable is cleared, so a recycled card does not keep the
            // previous brand's picture.
            mVerticalBrandImg.setImageUrl(juItemSummary.materials.brandEnterImgUrlV40);
        } else {
            mVerticalBrandImg.setImageDrawable(null);
        }

        // The row is shown only when baseInfo, price and a non-empty promotion are all present; in
        // every other case it is hidden.
        if (juItemSummary.baseInfo != null && juItemSummary.price != null && StringUtil.isNotEmpty(juItemSummary.price.promotion)) {
            final String promotion = juItemSummary.price.promotion;
            mPromotion.setText(promotion);
            mPromotionLayout.setVisibility(View.VISIBLE);
        } else {
            mPromotionLayout.setVisibility(View.GONE);
        }

        //售出数量和描述
        setupSoldInfo(juItemSummary);

    }

    /**
     * An activityStatus of "0" counts as not started. Any other value, including a missing
     * baseInfo, counts as started, which covers sold-out items. A null item leaves every view
     * untouched.
     */
    private void setupSoldInfo(JuItemSummary juItemSummary) {
        boolean soldStatus = true;
        if (juItemSummary != null) {
            if (juItemSummary.baseInfo != null && "0".equals(juItemSummary.baseInfo.activityStatus)) {
                // 未开始
                soldStatus = false;
            } else {
                // 已开始（包括卖完）
                soldStatus = true;
            }
            // A null timeRemind clears the earlier text; the color below is always set.
            if (juItemSummary.remind != null && juItemSummary.remind.timeRemind != null) {
                mTimeRemind.setText(juItemSummary.remind.timeRemind);
            } else {
                mTimeRemind.setText("");
            }

            // 已开始
            if (soldStatus) {
                mTimeRemind.setTextColor(mContext.getResources().getColor(R.color.jhs_c_main));
                // soldCount must parse as an int, or parseInt throws NumberFormatException. A
                // count of 0 or less falls through to the fixed prompt text.
                if (juItemSummary.remind != null && !TextUtils.isEmpty(juItemSummary.remind.soldCount) && Integer.parseInt(juItemSummary.remind.soldCount) > 0) {
                    String soldCountDesc = String.valueOf(juItemSummary.remind.soldCount) + mContext.getResources().getString(R.string.jhs_home_item_sold_desc);
                    // The count is joined with the string resource and colored in the main color
                    // by changeSoldCountDescColor.
                    changeSoldCountDescColor(mSoldCount, soldCountDesc, mContext.getResources().getColor(R.color.jhs_c_main));
                } else {
                    mSoldCount.setText("赶紧下单");
                }
            } else {  // 未开始(预览)
                mTimeRemind.setTextColor(Color.parseColor("#26a96d"));
                // Before the start, remindNum is shown instead of soldCount, following the same
                // parse and positive-value rule.
                if (juItemSummary.remind != null && !TextUtils.isEmpty(juItemSummary.remind.remindNum) && Integer.parseInt(juItemSummary.remind.remindNum) > 0) {
                    String soldCountDesc = String.valueOf(juItemSummary.remind.remindNum) + "人想买";
                    changeSoldCountDescColor(mSoldCount, soldCountDesc, Color.parseColor("#26a96d"));
                } else {
                    mSoldCount.setText("即将开抢");
                }
            }

            // Shown whenever an item is present, whichever text branch was taken.
            mSoldCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Colors every character except the last three and leaves the trailing three in the view's
     * default color. For example, "12人想买" has five characters, so the span covers 0 to 2 and only
     * "12" is colored. If the text is null, empty or shorter than three characters, the view is
     * not changed.
     */
    public void changeSoldCountDescColor(TextView tv, String desc, int color) {
        if (tv == null || StringUtil.isEmpty(desc) || desc.length() < 3) {
            return;
        } else {
            SpannableStringBuilder style = new SpannableStringBuilder(desc);
            style.setSpan(new ForegroundColorSpan(color), 0, desc.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Any exception thrown by setText is caught and ignored, and the view keeps its
            // earlier text.
            try {
                tv.setText(style);
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void onClick(View view) {
        // The root is the only view wired to this listener, and this check limits the action to
        // it.
        if (view == mRoot) {
            // The click is tracked before the URL is checked, so it is logged even when no page
            // opens.
            JParamBuilder builder = addUTClickPoint(mItem, itemView);
            if (mItem != null && mItem.baseInfo != null && StringUtil.isNotEmpty(mItem.baseInfo.activityUrl)) {
                JuNav.from(view.getContext()).toUri(SpmUtil.addSpm(mItem.baseInfo.activityUrl,builder.getSpm()));
            }
        }
    }

    /**
     * Reads itemId, juId, mixType and trackParams from item directly, so item must not be null.
     * Page defaults come from mBundle as in the other holders. The click is sent first, then the
     * brand id is cached when an activityId exists, and the builder is returned for its SPM.
     */
    private JParamBuilder addUTClickPoint(JuItemSummary item, View view) {
        final Integer pagerPos = mBundle != null ? mBundle.getInt("pagerPos") : 0;
        final String cateName = mBundle != null ? mBundle.getString("categoryName") : "";
        final int position = mItemInfo.inListPosition;
        JParamBuilder builder = JParamBuilder.make(UTCtrlParam.JRT_LIST)
                .add(ParamType.PARAM_TITLE.getName(), cateName)
                .add(ParamType.PARAM_ITEM_ID.getName(), item.itemId)
                .add(ParamType.PARAM_JU_ID.getName(), item.juId)
                .add(ParamType.PARAM_ITEM_TYPE.getName(), item.mixType)
                .add(ParamType.PARAM_PAGER_POS.getName(), pagerPos)
                .add(ParamType.PARAM_POS.getName(), position)
                .add(ParamType.PARAM_BRAND_ID.getName(), item.baseInfo != null ? item.baseInfo.activityId : null)
                //附带参数
                .add(JUT.updateNextAndGetClickParams(item.trackParams));
        JUT.click(view, builder, false);
        if(item.baseInfo != null && item.baseInfo.activityId != null) {
            JUT.cacheClickedBrandId(item.baseInfo.activityId + "");
        }
        JuLog.d("track", "click : " + builder);
        return builder;
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if (mVerticalBrandImg != null) {
            // A null URL is set after the base class handles recycling, so the reused view does
            // not keep the previous brand's image.
            mVerticalBrandImg.setImageUrl(null);
        }
    }

}
