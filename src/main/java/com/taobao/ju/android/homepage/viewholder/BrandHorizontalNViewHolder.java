/*
 * Renders one brand card in a list. The card has a full-width background picture, a status and
 * sales line, promotion text, a corner badge, and a horizontal RecyclerView of the brand's goods
 * fed by a BrandGoodsListAdapter. All fixed sizes scale from a 375-unit design width through
 * mHaploidSize. bind stores the item and then runs four setters, each of which tolerates missing
 * sub-objects. onViewRecycled resets the views that some setter paths leave untouched. A click on
 * the card logs a tracking event and opens the brand's jump URL.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuBrandSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.viewholder.adapter.BrandGoodsListAdapter;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtil;

public class BrandHorizontalNViewHolder extends BaseViewHolder<JuBrandSummary> implements View.OnClickListener {

    protected final View mRoot;

    private FrameLayout mRootView;
    private RelativeLayout mRL;
    private JuImageView mBackgroundPic;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private BrandGoodsListAdapter mBrandGoodsListAdapter;
    /**
     * Pixels per design unit, computed as screen width divided by 375. For example, a
     * 750-pixel-wide screen gives 2.0.
     */
    private float mHaploidSize;
    private TextView mPromotion;
    private JuImageView mCornerMark;
    private TextView mSold;
    private TextView mLeft;
    private View mSeparator;

    public BrandHorizontalNViewHolder(Context context, View itemView, RecyclerView.RecycledViewPool pool) {
        super(context, itemView);
        mRoot = itemView;
        mRoot.setOnClickListener(this);
        // This is computed before initView, which sizes the views with it.
        mHaploidSize = HardwareUtil.getScreenWidth(context) / 375.0f;
        initView(pool);
    }

    @Override
    public void bind(JuBrandSummary juBrandSummary, int position) {
        // mItem is assigned before the setters, because each one reads mItem rather than taking a
        // parameter.
        mItem = juBrandSummary;

        setBackgroundPic();
        setTip();
        setCoupon();
        setData();
    }

    private void initView(RecyclerView.RecycledViewPool pool) {
        mRootView = (FrameLayout) mRoot.findViewById(R.id.jhs_fl_root);
        mRL = (RelativeLayout) mRoot.findViewById(R.id.jhs_rl_background);
        mBackgroundPic = (JuImageView) mRoot.findViewById(R.id.jhs_brand_n_bg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBackgroundPic.getLayoutParams();
        // On a 750-pixel screen this makes the picture 750 by 300 pixels, spanning the full width.
        layoutParams.width = getSizeByHaploid(375);
        layoutParams.height = getSizeByHaploid(150);
        mBackgroundPic.setLayoutParams(layoutParams);
        mBackgroundPic.setScaleType(ImageView.ScaleType.FIT_XY);
        mBackgroundPic.requestLayout();
        mRecyclerView = (RecyclerView) mRoot.findViewById(R.id.jhs_rv_goods_list);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // The top margin equals the picture height, so the goods list begins just below the
        // background picture.
        layoutParams2.setMargins(0, getSizeByHaploid(150), 0, 0);
        mRecyclerView.setLayoutParams(layoutParams2);
        mRecyclerView.requestLayout();
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The pool comes from the caller, so the horizontal lists of different cards can share
        // recycled goods views.
        mRecyclerView.setRecycledViewPool(pool);
        mBrandGoodsListAdapter = new BrandGoodsListAdapter(mContext, mHaploidSize);
        mRecyclerView.setAdapter(mBrandGoodsListAdapter);
        mPromotion = (TextView) mRoot.findViewById(R.id.jhs_tv_home_brand_n_promotion);
        mCornerMark = (JuImageView) mRoot.findViewById(R.id.jhs_iv_home_brand_n_corner_mark);
        mCornerMark.setBoxDimen(0, HardwareUtil.dip2px(mContext, 14));
        mSold = (TextView) mRoot.findViewById(R.id.jhs_tv_home_brand_n_sold);
        mLeft = (TextView) mRoot.findViewById(R.id.jhs_tv_home_brand_n_left);
        mSeparator = mRoot.findViewById(R.id.jhs_home_brand_n_separator);

        // The cast requires this FrameLayout to carry RecyclerView layout params, meaning it is
        // the item view that the outer list holds.
        RecyclerView.LayoutParams layoutParams3 = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
        // The height is 240 design units plus 65 dp. On a 750-pixel screen that is 480 pixels plus
        // the converted 65 dp.
        layoutParams3.height = getSizeByHaploid(240) + HardwareUtil.dip2px(mContext, 65);
        mRootView.setLayoutParams(layoutParams3);
        mRL.requestLayout();
        mRootView.requestLayout();
    }

    private void setBackgroundPic() {
        if (mItem != null && mItem.materials != null && !TextUtils.isEmpty(mItem.materials.newBrandEnterImgUrl)) {
            mBackgroundPic.setImageUrl(mItem.materials.newBrandEnterImgUrl);
        }
    }

    private void setTip() {
        if (mItem != null && mItem.baseInfo != null && !TextUtils.isEmpty(mItem.baseInfo.activityStatus)) {
            // The countdown text is green when activityStatus equals "blank" and the fixed ARGB
            // color otherwise. Any other status, or an empty one, skips this whole branch.
            mLeft.setTextColor(mItem.baseInfo.activityStatus.equals("blank") ? mContext.getResources().getColor(R.color.jhs_c_green) : 0xFFFD5D26);

            if (mItem.remind != null) {
                mLeft.setText(TextUtils.isEmpty(mItem.remind.timeRemind) ? "" : mItem.remind.timeRemind);
                if (mItem.baseInfo.activityStatus.equals("blank")) {
                    // For "blank" status only the remind count is shown, and only when positive.
                    // mSeparator is made visible here and hidden again only in onViewRecycled.
                    if (mItem.remind.remindNum > 0) {
                        SpannableString span;
                        mSeparator.setVisibility(View.VISIBLE);
                        span = new SpannableString(mItem.remind.remindNum + "人想买");
                        // The span covers only the digits of the number. A remindNum of 128 colors
                        // characters 0 to 3, leaving the suffix in the default color.
                        span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.jhs_c_green)), 0, String.valueOf(mItem.remind.remindNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mSold.setText(span);
                    }

                } else {
                    // For any other status the sold count is shown with its digits in the fixed
                    // color. A count of zero or less clears the text.
                    if (mItem.remind.soldCount > 0) {
                        SpannableString span;
                        mSeparator.setVisibility(View.VISIBLE);
                        span = new SpannableString(mItem.remind.soldCount + "件已售");
                        span.setSpan(new ForegroundColorSpan(0xFFFD5D26), 0, String.valueOf(mItem.remind.soldCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mSold.setText(span);
                    } else {
                        mSold.setText("");
                    }
                }
            } else {
                mSold.setText("");
            }
        } else {
            mSold.setText("");
        }
    }

    private void setCoupon() {
        if (mItem != null && mItem.price != null) {
            if (!TextUtils.isEmpty(mItem.price.promotion)) {
                mPromotion.setVisibility(View.VISIBLE);
                mPromotion.setText(mItem.price.promotion);
            } else {
                mPromotion.setVisibility(View.GONE);
            }
        }

        if (mItem != null && mItem.promotion != null && mItem.promotion.flowAct != null && mItem.promotion.flowAct.size() > 0) {
            // Only the first flow activity's icon is used, and an empty icon clears the badge.
            // With no flow activities the badge keeps whatever it showed before, which
            // onViewRecycled resets to none.
            mCornerMark.setImageUrl(TextUtils.isEmpty(mItem.promotion.flowAct.get(0).icon)?null:mItem.promotion.flowAct.get(0).icon);
        }
    }

    private void setData() {
        if (mItem != null) {
            // When both the adapter's data and the item carry baseInfo, the adapter is reset only
            // if the brand id differs. Rebinding the same brand therefore keeps its horizontal
            // scroll position instead of jumping back to the start.
            if (mBrandGoodsListAdapter.getData() != null && mBrandGoodsListAdapter.getData().baseInfo != null && mItem.baseInfo != null) {
                if (mItem.baseInfo.brandId != mBrandGoodsListAdapter.getData().baseInfo.brandId) {
                    mBrandGoodsListAdapter.setData(mItem, mBundle, mItemInfo);
                    mRecyclerView.scrollToPosition(0);
                    mBrandGoodsListAdapter.notifyDataSetChanged();
                }
            } else {
                // Missing data on either side always triggers a reset and a scroll back to the
                // first goods item.
                mBrandGoodsListAdapter.setData(mItem, mBundle, mItemInfo);
                mRecyclerView.scrollToPosition(0);
                mBrandGoodsListAdapter.notifyDataSetChanged();
            }
        } else {
            // A null item empties the goods list, so a recycled card does not show the previous
            // brand's goods.
            mBrandGoodsListAdapter.clearData();
            mRecyclerView.scrollToPosition(0);
            mBrandGoodsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mRoot) {
            // Tracking runs before the URL check, so every card click is logged even when there is
            // no jump URL.
            JParamBuilder juParamBuilder = addUTClickPointForABrand(mItem, mRoot);
            if (mItem != null && mItem.baseInfo != null && !TextUtils.isEmpty(mItem.baseInfo.wlJumpUrl)) {
                // The spm from the tracking builder is appended to the jump URL, which links the
                // navigation to the logged click.
                JuNavigator.from(mContext).toUri(SpmUtil.addSpm(mItem.baseInfo.wlJumpUrl, juParamBuilder.getSpm()));
            }
        }
    }

    /**
     * The brand-name key carries baseInfo.blockType, and the item type is null when general is
     * missing. mItemInfo must be set, because its position is read without a null check.
     */
    private JParamBuilder addUTClickPointForABrand(JuBrandSummary juBrandSummary,  View view) {
        Integer pagerPos = mBundle!=null?mBundle.getInt("pagerPos"):0;
        String categoryName = mBundle!=null?mBundle.getString("categoryName"):"";
        int inListPosition = mItemInfo.inListPosition;
        JParamBuilder juParamBuilder = JParamBuilder
                .make(UTCtrlParam.JRT_LIST)
                .add(ParamType.PARAM_TITLE.getName(), categoryName)
                .add(ParamType.PARAM_PAGER_POS.getName(), pagerPos)
                .add(ParamType.PARAM_ITEM_TYPE.getName(), juBrandSummary.general != null ? juBrandSummary.general.mixType : null)
                .add(ParamType.PARAM_POS.getName(), inListPosition)
                .add(ParamType.PARAM_BRAND_NAME.getName(), juBrandSummary.baseInfo != null ? juBrandSummary.baseInfo.blockType : null)
                .add(ParamType.PARAM_BRAND_ID.getName(), juBrandSummary.baseInfo != null ? juBrandSummary.baseInfo.brandId : null)
                .add(JUT.updateNextAndGetClickParams(juBrandSummary.trackParams));
        JUT.click(view, juParamBuilder, false);
        if (juBrandSummary.baseInfo != null)
            JUT.cacheClickedBrandId("" + juBrandSummary.baseInfo.brandId);
        JuLog.d("track", "click : " + juParamBuilder);
        return juParamBuilder;
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if (mBackgroundPic != null)
            mBackgroundPic.setImageUrl(null);
        if (mCornerMark != null)
            mCornerMark.setImageUrl(null);
        if (mSeparator != null)
            mSeparator.setVisibility(View.GONE);
        if (mPromotion != null)
            mPromotion.setVisibility(View.GONE);
        if (mSold != null)
            mSold.setText("");
        if (mLeft != null)
            mLeft.setText("");
    }

    /**
     * Scales a design-unit size to pixels, truncating toward zero. With mHaploidSize 2.0, 150
     * becomes 300.
     */
    private int getSizeByHaploid(int size) {
        return (int) (mHaploidSize * size);
    }
}
