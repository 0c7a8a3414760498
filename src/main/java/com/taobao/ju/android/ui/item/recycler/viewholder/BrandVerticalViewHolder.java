/*
 * Binds a JuItemSummary to a grid cell that shows a vertical brand image. A promotion line and a
 * sold or remind-count line are filled only when the cell is narrow enough. The constructor fixes
 * the cell to the shared item size from ItemSizes. setupData loads the image at that size,
 * compares the width-to-height ratio with MAX_RADIO and, when below it, fills the promotion and
 * calls setupSoldInfo. bindItemAction attaches a click listener that receives this holder, and
 * addUTClickPoint builds tracking parameters from the adapter's arguments and reports the click.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.android.sdk.util.ArithUtil;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.util.StringUtils2;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.ui.item.recycler.adapter.TodayRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerViewHolder;
import com.taobao.ju.android.ui.item.recycler.layout.ItemSizes;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

/**
 * 竖图品牌
 */
public class BrandVerticalViewHolder extends BaseRecyclerViewHolder<JuItemSummary> {

	public static final String TAG = "BrandVerticalViewHolder";
	/**
	 * Width-to-height threshold of about 0.69; only cells whose ratio is below it get the
	 * promotion and sold lines filled.
	 */
	public static final double MAX_RADIO = ArithUtil.div(205.0, 297.0);
	private JuImageView mVerticalBrandImg;
	private LinearLayout mPromotionLayout;
	private TextView mPromotion; // 促销文案
	private TextView mTimeRemind;
	private TextView mSoldCount;
	private RelativeLayout mLayoutVerticalBrand;
	private int mItemWidth, mItemHeight;

	public BrandVerticalViewHolder(BaseRecyclerAdapter adapter, View view) {
		super(adapter, view);
		// never runs; only keeps a reference to Verifier
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}

		mLayoutVerticalBrand = (RelativeLayout) view.findViewById(R.id.jhs_rlytItem);
		mVerticalBrandImg = (JuImageView) view.findViewById(R.id.jhs_vertical_brand_img);
		mPromotionLayout = (LinearLayout) view.findViewById(R.id.jhs_ll_promotion);
		mPromotion = (TextView)view.findViewById(R.id.jhs_tv_promotion);
		mTimeRemind = (TextView) view.findViewById(R.id.jhs_time_remind);
		mSoldCount = (TextView) view.findViewById(R.id.jhs_sold_count);

		// Read once per holder and reused both for the layout params and for the image size suffix
		// in setupData.
		mItemWidth = ItemSizes.getItemWidth(getContext());
        mItemHeight = ItemSizes.getItemHeight(getContext());
		// The cast requires the view to already carry GridLayoutManager params; any other params
		// type throws ClassCastException.
		GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) mLayoutVerticalBrand.getLayoutParams();
        lp.width = mItemWidth;
        lp.height = mItemHeight;
        mLayoutVerticalBrand.setLayoutParams(lp);
	}

	@Override
	public void setupData(BaseRecyclerAdapter adapter, JuItemSummary item, int position) {
		if (item != null) {
			if (item.materials != null && StringUtils2.isNotEmpty(item.materials.brandEnterImgUrlV40)) {
			    // The size and quality suffix is appended to the URL so the image is requested at
			    // the cell's pixel size.
			    mVerticalBrandImg.setImageUrl(item.materials.brandEnterImgUrlV40 + ImageUrlHelper.getImageSizeAndQuality(mItemWidth, mItemHeight));
			} else {
		         // Clearing the drawable keeps a recycled holder from showing the previous item's
		         // image.
		         mVerticalBrandImg.setImageDrawable(null);
		    }
			// Example: a 200x320 cell gives 0.625, below the threshold, so the extra lines are
			// filled; a 300x400 cell gives 0.75, and only the promotion layout is hidden.
			if(ArithUtil.div(mItemWidth, mItemHeight) < MAX_RADIO){
				// The promotion shows only when baseInfo and price are both present and the
				// promotion text is non-empty.
				if(item.baseInfo != null && item.price != null && StringUtils2.isNotEmpty(item.price.promotion)){
					 mPromotion.setText(item.price.promotion);
					 mPromotionLayout.setVisibility(View.VISIBLE);
				}else{
					mPromotionLayout.setVisibility(View.GONE);
				}
				setupSoldInfo(adapter, item);
			}else{
				mPromotionLayout.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Chooses colours and texts by whether the activity has started: only an activityStatus of "0"
	 * counts as not started, and a missing baseInfo counts as started. Started items show the sold
	 * count in the main colour, and not-started items show the remind count in the not-started
	 * colour. Each count is parsed as an int and used only when it is above zero; otherwise a
	 * fixed fallback text is shown.
	 */
	private void setupSoldInfo(BaseRecyclerAdapter adapter, JuItemSummary item) {
	    boolean isStart = true;
        if (item.baseInfo != null && "0".equals(item.baseInfo.activityStatus)) {
            isStart = false;
        }
        
        // The time text is replaced only when timeRemind is non-null.
        if (item != null && item.remind != null && item.remind.timeRemind != null) {
            mTimeRemind.setText(item.remind.timeRemind);
        }
        if (isStart) {
            mTimeRemind.setTextColor(adapter.getContext().getResources().getColor(R.color.jhs_c_main));
            if (item != null && item.remind != null && !TextUtils.isEmpty(item.remind.soldCount) && Integer.parseInt(item.remind.soldCount) > 0) {
                // The count is followed by the localized sold description, and
                // changeSoldCountDescColor leaves that text's last three characters uncoloured.
                String soldDesc = item.remind.soldCount + adapter.getContext().getResources().getString(R.string.jhs_item_sold_desc);
                //设置"购买"不同颜色
                changeSoldCountDescColor(mSoldCount, soldDesc, adapter.getContext().getResources().getColor(R.color.jhs_c_main));
            } else {
                mSoldCount.setText("赶紧下单");
            }
        } else {

            mTimeRemind.setTextColor(adapter.getContext().getResources().getColor(R.color.jhs_detail_jhs_not_start));

            if (item != null && item.remind != null && !TextUtils.isEmpty(item.remind.remindNum) && Integer.parseInt(item.remind.remindNum) > 0) {
                // Example: remindNum "12" gives "12人想买", and the coloured span covers only "12".
                String soldDesc = item.remind.remindNum + "人想买";
                changeSoldCountDescColor(mSoldCount, soldDesc, adapter.getContext().getResources().getColor(R.color.jhs_detail_jhs_not_start));
            } else {
                mSoldCount.setText("即将开抢");
            }
        }
        
        // The sold line is made visible on every path through this method.
        mSoldCount.setVisibility(View.VISIBLE);
    }
	
	/**
	 * Colours every character except the last three, so the number stands out from a
	 * three-character suffix; a 5-character text gets a span over [0, 2). A null view, an empty
	 * text or a text shorter than three characters leaves the view unchanged.
	 */
	public void changeSoldCountDescColor(TextView soldCountView, String soldDesc, int color) {

        if(soldCountView != null && !StringUtils2.isEmpty(soldDesc) && soldDesc.length() >= 3){
            SpannableStringBuilder ssb = new SpannableStringBuilder(soldDesc);
            ssb.setSpan(new ForegroundColorSpan(color), 0, soldDesc.length()-3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A failure from setText is logged instead of thrown, so binding continues.
            try{
                soldCountView.setText(ssb);
            }catch (Exception e){
                Logger2.e(TAG,e.toString(),e);
            }
        }
    }

	@Override
	public void bindItemAction(View itemView, BaseRecyclerAdapter adapter, JuItemSummary item, int position) {
		// 绑定单个Item上的点击事件的代码在这里
		itemView.setOnClickListener(new BrandVerticalClickListener(this, adapter, position, item, itemView));
	}

	/**
	 * Builds the tracking parameters, reports the click on tracedView and returns the same builder
	 * to the caller.
	 */
	final JParamBuilder addUTClickPoint(BaseRecyclerAdapter adapter, int position, JuItemSummary item, View tracedView) {
		JParamBuilder paramBuilder = createUTParamBuilder(adapter, position, item);
		TrackFacade.click(tracedView, paramBuilder);
		return paramBuilder;
	}

	private JParamBuilder createUTParamBuilder(BaseRecyclerAdapter adapter, int position, JuItemSummary item) {
		// Both adapter arguments go into the builder exactly as returned, with no null check.
		Integer pagePosition = adapter.getArgumentsAs("positionInViewPager", Integer.class);

		// position among the list items, without header and brand rows
		int actualPosition = position;
		// Example: position 10 with 1 header, 4 brand rows and 1 brand-more row gives 10 - (1 + 4
		// + 1) = 4; other adapters keep the raw position.
		if (adapter instanceof TodayRecyclerAdapter) {
			int headerViewsCount = adapter.getHeaderViewsCount();
			actualPosition -= (headerViewsCount + ((TodayRecyclerAdapter) adapter).getBrandDataSize()
					+ ((TodayRecyclerAdapter) adapter).getBrandMoreSize());
		}
		String title = adapter.getArgumentsAs("categoryName", String.class);
        // A null item is tolerated here, because every item-derived value falls back to null. The
        // click params returned by TrackFacade.updateNextAndGetClickParams are merged in after the
        // named fields, and setAsPreSpm is called last.
        JParamBuilder paramBuilder = JParamBuilder.make(UTCtrlParam.JRT_LIST)
                .add(ParamType.PARAM_TITLE.getName(), title)
                .add(ParamType.PARAM_ITEM_ID.getName(),item != null ? item.itemId : null)
                .add(ParamType.PARAM_JU_ID.getName(),item != null ? item.juId : null)
                .add(ParamType.PARAM_ITEM_TYPE.getName(),item != null ? item.mixType : null)
                .add(ParamType.PARAM_PAGER_POS.getName(), pagePosition)
                .add(ParamType.PARAM_POS.getName(), actualPosition)
                .add(ParamType.PARAM_BRAND_ID.getName(),item != null && item.baseInfo != null ? item.baseInfo.activityId : null)
				.add(TrackFacade.updateNextAndGetClickParams(item != null ? item.trackParams : null))
				.setAsPreSpm();
		return paramBuilder;
	}
}
