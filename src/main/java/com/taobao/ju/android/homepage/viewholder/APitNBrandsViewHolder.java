/*
 * Binds a four-tile brand grid in which entries 0 to 3 of the item's groupBlocks fill the
 * top-left, top-right, bottom-left and bottom-right tiles. Each tile gets a logo, a brand name
 * taken from one slash-separated part, and either a promotion text or a time-remind text. The tile
 * items from the last bind are kept in fields. onClick tells the tiles apart by the clicked
 * container's id, sends a tracking event for that brand and opens its activity URL with the
 * event's SPM appended. Tracking also reads mBundle and mItemInfo, which come from the base
 * holder.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.RatioJuImageView;
import com.taobao.ju.android.common.widget.RatioLayout;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtil;

/**
 * 品牌N宫格
 */
public class APitNBrandsViewHolder extends BaseViewHolder<JuItemSummary> implements View.OnClickListener {

    /**
     * Per tile, the Logo view shows the brand logo, the Pic text view shows the brand name, and
     * the Text view shows the promotion or time-remind line.
     */
    private RatioJuImageView mLeftUpLogo;
    private TextView mLeftUpPic, mLeftUpText;
    private RatioJuImageView mRightUpLogo;
    private TextView mRightUpPic, mRightUpText;
    private RatioJuImageView mLeftDownLogo;
    private TextView mLeftDownPic, mLeftDownText;
    private RatioJuImageView mRightDownLogo;
    private TextView mRightDownPic, mRightDownText;
    /**
     * Set by the init methods during bind and read by onClick, so a tap always acts on the data
     * bound most recently.
     */
    private JuItemSummary mLeftUpItem, mRightUpItem, mLeftDownItem, mRightDownItem;

    public APitNBrandsViewHolder(Context context, View itemView) {
        super(context, itemView);
        // The item view must be a RatioLayout, or this cast throws ClassCastException.
        RatioLayout ratioLayout = (RatioLayout) itemView;
        ratioLayout.updateRatio(1, 1, HardwareUtil.dip2px(context,92));

        mLeftUpLogo = (RatioJuImageView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_logo1);
        mLeftUpPic = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_pic1);
        mLeftUpText = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_text1);
        // Draws the promotion or remind line in fake bold through the paint; the same is done for
        // every tile.
        mLeftUpText.getPaint().setFakeBoldText(true);
        // The listener goes on each tile's container, not on the logo or the texts, so onClick
        // receives one of the four container ids.
        itemView.findViewById(R.id.jhs_home_a_pit_n_brand_rl1).setOnClickListener(this);

        mRightUpLogo = (RatioJuImageView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_logo2);
        mRightUpPic = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_pic2);
        mRightUpText = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_text2);
        mRightUpText.getPaint().setFakeBoldText(true);
        itemView.findViewById(R.id.jhs_home_a_pit_n_brand_rl2).setOnClickListener(this);

        mLeftDownLogo = (RatioJuImageView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_logo3);
        mLeftDownPic = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_pic3);
        mLeftDownText = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_text3);
        mLeftDownText.getPaint().setFakeBoldText(true);
        itemView.findViewById(R.id.jhs_home_a_pit_n_brand_rl3).setOnClickListener(this);

        mRightDownLogo = (RatioJuImageView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_logo4);
        mRightDownPic = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_pic4);
        mRightDownText = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_text4);
        mRightDownText.getPaint().setFakeBoldText(true);
        itemView.findViewById(R.id.jhs_home_a_pit_n_brand_rl4).setOnClickListener(this);
    }

    @Override
    public void bind(JuItemSummary juItemSummary, int position) {
        initLeftUp();
        initRightUp();
        initLeftDown();
        initRightDown();
    }

    private void initLeftUp() {
        // Entry 0 is the top-left tile, and the other init methods use entries 1, 2 and 3 in the
        // same way.
        mLeftUpItem = mItem.groupBlocks.get(0);

        // Each view is written only when its data is present; otherwise it keeps whatever it
        // showed before.
        if (mLeftUpItem.materials != null) {
            mLeftUpLogo.setImageUrl(mLeftUpItem.materials.brandLogoUrl);
        }
        if(mLeftUpItem.baseInfo != null && !TextUtils.isEmpty(mLeftUpItem.baseInfo.brandName)) {
            setBrandName(mLeftUpPic, mLeftUpItem.baseInfo.brandName);
        }

        // A non-empty promotion wins over timeRemind. If both are missing, the text view is left
        // unchanged.
        if(mLeftUpItem.price != null && !StringUtil.isEmpty(mLeftUpItem.price.promotion)) {
            mLeftUpText.setText(mLeftUpItem.price.promotion);
        } else if (mLeftUpItem.remind != null && !StringUtil.isEmpty(mLeftUpItem.remind.timeRemind)) {
            mLeftUpText.setText(mLeftUpItem.remind.timeRemind);
        }
    }

    private void initRightUp() {
        // Same steps as initLeftUp, applied to entry 1 and the top-right views.
        mRightUpItem = mItem.groupBlocks.get(1);

        if (mRightUpItem.materials != null) {
            mRightUpLogo.setImageUrl(mRightUpItem.materials.brandLogoUrl);
        }
        if(mRightUpItem.baseInfo != null && !TextUtils.isEmpty(mRightUpItem.baseInfo.brandName)) {
            setBrandName(mRightUpPic, mRightUpItem.baseInfo.brandName);
        }

        if(mRightUpItem.price != null && !StringUtil.isEmpty(mRightUpItem.price.promotion)) {
            mRightUpText.setText(mRightUpItem.price.promotion);
        } else if (mRightUpItem.remind != null && !StringUtil.isEmpty(mRightUpItem.remind.timeRemind)) {
            mRightUpText.setText(mRightUpItem.remind.timeRemind);
        }
    }

    private void initLeftDown() {
        mLeftDownItem = mItem.groupBlocks.get(2);

        if (mLeftDownItem.materials != null) {
            mLeftDownLogo.setImageUrl(mLeftDownItem.materials.brandLogoUrl);
        }
        if(mLeftDownItem.baseInfo != null && !TextUtils.isEmpty(mLeftDownItem.baseInfo.brandName)) {
            setBrandName(mLeftDownPic, mLeftDownItem.baseInfo.brandName);
        }

        if(mLeftDownItem.price != null && !StringUtil.isEmpty(mLeftDownItem.price.promotion)) {
            mLeftDownText.setText(mLeftDownItem.price.promotion);
        } else if (mLeftDownItem.remind != null && !StringUtil.isEmpty(mLeftDownItem.remind.timeRemind)) {
            mLeftDownText.setText(mLeftDownItem.remind.timeRemind);
        }
    }

    private void initRightDown() {
        mRightDownItem = mItem.groupBlocks.get(3);

        if (mRightDownItem.materials != null) {
            mRightDownLogo.setImageUrl(mRightDownItem.materials.brandLogoUrl);
        }
        if(mRightDownItem.baseInfo != null && !TextUtils.isEmpty(mRightDownItem.baseInfo.brandName)) {
            setBrandName(mRightDownPic, mRightDownItem.baseInfo.brandName);
        }

        if(mRightDownItem.price != null && !StringUtil.isEmpty(mRightDownItem.price.promotion)) {
            mRightDownText.setText(mRightDownItem.price.promotion);
        } else if (mRightDownItem.remind != null && !StringUtil.isEmpty(mRightDownItem.remind.timeRemind)) {
            mRightDownText.setText(mRightDownItem.remind.timeRemind);
        }
    }

    /**
     * Shows the part after the first slash when it is non-empty, otherwise the part before it. For
     * example, "A/B" gives "B", "A//B" gives "A", "/B" gives "B", and "A" gives "A".
     */
    private void setBrandName(TextView textView, String brandName) {
        // String.split drops trailing empty strings, so "A/" splits to ["A"] and takes the
        // single-part branch, showing "A".
        String[] info = brandName.split("/");
        if(info.length > 1) {
            if(info.length > 1) {
                if(!TextUtils.isEmpty(info[1])) {
                    textView.setText(info[1]);
                } else {
                    textView.setText(info[0]);
                }
            }
        } else {
            textView.setText(info[0]);
        }
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until the holder has an item and a context.
        if (mItem == null || mContext == null) {
            return;
        }

        final int key = v.getId();
        if (key == R.id.jhs_home_a_pit_n_brand_rl1) {
            // The tap is tracked before the URL is checked, so it is logged even when nothing
            // opens. The tile number 1 to 4 is sent as the brand position.
            JParamBuilder builder = handleUTClickPoint(mItem, itemView, mLeftUpItem, 1);
            if(mLeftUpItem != null && mLeftUpItem.baseInfo != null && !TextUtils.isEmpty(mLeftUpItem.baseInfo.activityUrl)) {
                // The SPM from the same builder is appended to the activity URL, so the opened
                // page matches the tracked click.
                JuNav.from(mContext).toUri(SpmUtil.addSpm(mLeftUpItem.baseInfo.activityUrl, builder.getSpm()));
            }
        } else if (key == R.id.jhs_home_a_pit_n_brand_rl2) {
            JParamBuilder builder = handleUTClickPoint(mItem, itemView, mRightUpItem, 2);
            if(mRightUpItem != null && mRightUpItem.baseInfo != null && !TextUtils.isEmpty(mRightUpItem.baseInfo.activityUrl)) {
                JuNav.from(mContext).toUri(SpmUtil.addSpm(mRightUpItem.baseInfo.activityUrl, builder.getSpm()));
            }
        } else if (key == R.id.jhs_home_a_pit_n_brand_rl3) {
            JParamBuilder builder = handleUTClickPoint(mItem, itemView, mLeftDownItem, 3);
            if(mLeftDownItem != null && mLeftDownItem.baseInfo != null && !TextUtils.isEmpty(mLeftDownItem.baseInfo.activityUrl)) {
                JuNav.from(mContext).toUri(SpmUtil.addSpm(mLeftDownItem.baseInfo.activityUrl, builder.getSpm()));
            }
        } else if (key == R.id.jhs_home_a_pit_n_brand_rl4) {
            JParamBuilder builder = handleUTClickPoint(mItem, itemView, mRightDownItem, 4);
            if(mRightDownItem != null && mRightDownItem.baseInfo != null && !TextUtils.isEmpty(mRightDownItem.baseInfo.activityUrl)) {
                JuNav.from(mContext).toUri(SpmUtil.addSpm(mRightDownItem.baseInfo.activityUrl, builder.getSpm()));
            }
        }
    }

    /**
     * Builds the click parameters from the category name, the card's mixType, its pager and list
     * positions, the tile number, and the brand's activityId. It then merges in the item's track
     * parameters, sends the click event and returns the builder so the caller can read its SPM.
     */
    private JParamBuilder handleUTClickPoint(JuItemSummary item, View view, JuItemSummary brandItem, int pos) {
        // Without a bundle, the pager position falls back to 0 and the category name to an empty
        // string.
        final Integer pagerPos = mBundle != null ? mBundle.getInt("pagerPos") : 0;
        final String cateName = mBundle != null ? mBundle.getString("categoryName") : "";
        final int position = mItemInfo.inListPosition;
        JParamBuilder jParamBuilder =  JParamBuilder.make(UTCtrlParam.JRT_LIST)
                .add(ParamType.PARAM_TITLE.getName(), cateName)
                .add(ParamType.PARAM_ITEM_TYPE.getName(), item != null ? item.mixType : 1)
                .add(ParamType.PARAM_PAGER_POS.getName(), pagerPos)
                .add(ParamType.PARAM_POS.getName(), position)
                .add(ParamType.PARAM_BRAND_POS.getName(), pos)
                .add(ParamType.PARAM_BRAND_ID.getName(), brandItem != null && brandItem.baseInfo != null ? brandItem.baseInfo.activityId : null)
                .add(JUT.updateNextAndGetClickParams(item != null ? item.trackParams : null));
        JuLog.d("track", "click : " + jParamBuilder);
        // The event is sent first, and the brand id is cached afterwards only when an activityId
        // exists.
        JUT.click(view, jParamBuilder, false);
        if(brandItem != null && brandItem.baseInfo != null && brandItem.baseInfo.activityId != null) {
            // Concatenating with "" turns the activityId into its String form for the cache.
            JUT.cacheClickedBrandId(brandItem.baseInfo.activityId + "");
        }
        return jParamBuilder;
    }

}
