/*
 * Binds a JuBrandSummary to a brand card showing a background picture, a status line, a sold or
 * remind count, a promotion bar, a corner mark and a horizontal goods list. Every size comes from
 * mHaploidSize, the screen width divided by 375, so the card scales from a 375-wide design. bind
 * stores the item in mItem, then fills the picture, status texts, promotion and goods list in
 * turn. onViewRecycled clears what those steps may have set, so a reused holder shows nothing
 * stale. A click on the root sends a tracking event and opens the brand's jump URL with tracking
 * parameters and an SPM appended.
 */
package com.taobao.ju.android.common.widget.recycler.viewholder;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuBrandSummary;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.viewholder.adapter.BrandGoodsListAdapter;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.ju.track.server.JTrackParams;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 混批入口N品牌坑子type－1
 */

public class BrandHorizontalNViewHolder extends BaseViewHolder<JuBrandSummary> implements View.OnClickListener{

    /**
     * The item view. onClick acts only on clicks from this view and ignores any other view.
     */
    protected final View mRoot;
    private RelativeLayout mRootView;
    private JuImageView mBackgroundPic;
    private RecyclerView mRecyclerView;
    private BrandGoodsListAdapter mBrandGoodsListAdapter;

    private TextView mPromotion;
    private JuImageView mCornerMark;
    private TextView mSold;
    private TextView mLeft;
    private LinearLayoutManager mLinearLayoutManager;
    private View mSeparator;
    //默认尺寸是基于屏宽375px，按屏宽比例整体适配
    private float mHaploidSize;

    public BrandHorizontalNViewHolder(Context context, View itemView, RecyclerView.RecycledViewPool recycledPool){
        super(context,itemView);
        mRoot = itemView;
        mRoot.setOnClickListener(this);
        // Example: a 1080-pixel-wide screen gives 2.88, so a 150-unit design size becomes 432
        // pixels. This must be set before initView, which sizes the views from it.
        mHaploidSize = DisplayUtils.getScreenWidth(context) / 375.f;
        initView(recycledPool);
    }

    /**
     * mItem is set first because every set* step reads mItem rather than the argument.
     */
    @Override
    public void bind(JuBrandSummary data, int position) {
        this.mItem = data;
        setBackgroundPic();
        setTip();
        setCoupon();
        setData();
    }

    /**
     * Looks up the views once and fixes their sizes. The goods list uses the pool passed in, so
     * cards built with the same pool share recycled goods item views.
     */
    private void initView(RecyclerView.RecycledViewPool recycledPool) {
        //N品牌坑体RelativeLayout布局（id-jhs_rl_background）
        mRootView = (RelativeLayout) mRoot.findViewById(R.id.jhs_rl_background);
        //N品牌坑体背景图(375*150)；id-jhs_brand_n_bg
        mBackgroundPic = (JuImageView) mRoot.findViewById(R.id.jhs_brand_n_bg);
        RelativeLayout.LayoutParams backgroundPicLayoutParams = (RelativeLayout.LayoutParams) mBackgroundPic.getLayoutParams();
        // The background is 375x150 design units, which is 1080x432 pixels at a factor of 2.88.
        // FIT_XY stretches the image to exactly that box.
        backgroundPicLayoutParams.width = getSizeByHaploid(375);
        backgroundPicLayoutParams.height = getSizeByHaploid(150);
        mBackgroundPic.setLayoutParams(backgroundPicLayoutParams);
        mBackgroundPic.setScaleType(ImageView.ScaleType.FIT_XY);
        mBackgroundPic.requestLayout();
        //N品牌横滑列表RV（id-jhs_rv_goods_list）
        mRecyclerView = (RecyclerView) mRoot.findViewById(R.id.jhs_rv_goods_list);
        RelativeLayout.LayoutParams recyclerViewLayoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // The top margin equals the background height, so the goods list starts right below the
        // picture.
        recyclerViewLayoutParams.setMargins(0,getSizeByHaploid(150),0,0);
        mRecyclerView.setLayoutParams(recyclerViewLayoutParams);
        mRecyclerView.requestLayout();
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setRecycledViewPool(recycledPool);
        // The adapter gets the same scale factor, so goods cells scale with the card.
        mBrandGoodsListAdapter = new BrandGoodsListAdapter(mContext, mHaploidSize);
        mRecyclerView.setAdapter(mBrandGoodsListAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //判断是否滚动到底部
                    if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                        JuUserTrack.click(mRecyclerView, TrackBuilder.make(UTCtrlParam.JRT_BRANDN_SCROLL)
                                .add(ParamType.PARAM_SPM.getName(), "a240c.7662935.BrandN.dEnd"), true);
                    }else{
                        JuUserTrack.click(mRecyclerView, TrackBuilder.make(UTCtrlParam.JRT_BRANDN_SCROLL)
                                .add(ParamType.PARAM_SPM.getName(), "a240c.7662935.BrandN.dScroll"), true);
                    }
                }
            }
        });

        //N品牌坑体提醒促销bar
        mPromotion = (TextView) mRoot.findViewById(R.id.jhs_tv_home_brand_n_promotion);
        //N品牌坑体角标
        mCornerMark = (JuImageView) mRoot.findViewById(R.id.jhs_iv_home_brand_n_corner_mark);
        // The corner mark is boxed 14dp high, with 0 passed as the width to setBoxDimen.
        mCornerMark.setBoxDimen(0, DisplayUtils.dip2px(mContext, 14));
        //N品牌坑体已售人数
        mSold = (TextView) mRoot.findViewById(R.id.jhs_tv_home_brand_n_sold);
        //N品牌坑体时间状态提示语
        mLeft = (TextView) mRoot.findViewById(R.id.jhs_tv_home_brand_n_left);
        //已售数量和状态描述之间的分割线
        mSeparator = mRoot.findViewById(R.id.jhs_home_brand_n_separator);
        //整个N品牌坑体布局高度＝240（按比例适配）＋65dp
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
        // Example: at a factor of 2.88 this is 691 pixels (240 * 2.88 = 691.2, truncated) plus
        // 65dp converted to pixels. The cast requires the card to be a direct child of a
        // RecyclerView.
        layoutParams.height = getSizeByHaploid(240)+ DisplayUtils.dip2px(mContext,65);
        mRootView.setLayoutParams(layoutParams);
        mRootView.requestLayout();
    }

    /**
     * Replaces the picture only when a non-empty URL is present. Otherwise the image from the last
     * bind, or the cleared one after recycling, stays.
     */
    private void setBackgroundPic() {
        if (mItem != null && mItem.materials != null) {
            if(!TextUtils.isEmpty(mItem.materials.newBrandEnterImgUrl)) {
                mBackgroundPic.setImageUrl(mItem.materials.newBrandEnterImgUrl);
            }
        }
    }

    /**
     * An activityStatus of "blank" colors the status line with the green resource and takes the
     * remind-count path. Any other status uses the fixed ARGB value and the sold-count path. mSold
     * is emptied when baseInfo, the status or remind is missing. On the blank path, a remindNum of
     * 0 or less leaves mSold as it was.
     */
    private void setTip() {
        if(mItem != null && mItem.baseInfo != null && !TextUtils.isEmpty(mItem.baseInfo.activityStatus)){
            mLeft.setTextColor(mItem.baseInfo.activityStatus.equals("blank") ? mContext.getResources().getColor(R.color.jhs_c_green) : 0xFFFD5D26);
            if(mItem.remind != null) {
                // A null or empty timeRemind shows as empty text.
                mLeft.setText(TextUtils.isEmpty(mItem.remind.timeRemind) ? "" : mItem.remind.timeRemind);
                if(mItem.baseInfo.activityStatus.equals("blank")){
                    if(mItem.remind.remindNum > 0){
                        //已选购的人数
                        mSeparator.setVisibility(View.VISIBLE);
                        // Only the digits of the count are colored: for a remindNum of 128 the
                        // span covers characters 0 to 3, and the fixed suffix keeps the default
                        // color.
                        SpannableString span = new SpannableString(mItem.remind.remindNum + "\u4eba\u60f3\u4e70");
                        span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.jhs_c_green)), 0, String.valueOf(mItem.remind.remindNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mSold.setText(span);
                    }
                }else {
                    if(mItem.remind.soldCount <= 0){
                        mSold.setText("");
                    }else{
                        //已售数量
                        mSeparator.setVisibility(View.VISIBLE);
                        // Same digit-only coloring as the remind count, with the fixed ARGB color.
                        // A soldCount of 7 colors only character 0.
                        SpannableString span = new SpannableString(mItem.remind.soldCount + "\u4ef6\u5df2\u552e");
                        span.setSpan(new ForegroundColorSpan(0xFFFD5D26), 0, String.valueOf(mItem.remind.soldCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mSold.setText(span);
                    }
                }
            }else{
                mSold.setText("");
            }
        }else{
            mSold.setText("");
        }
    }

    /**
     * The promotion bar's visibility changes only when price exists. The corner mark takes the
     * first flowAct icon, passing null for an empty icon, and is left unchanged when the list is
     * missing or empty.
     */
    private void setCoupon() {
        if(mItem != null && mItem.price != null){
            if(!TextUtils.isEmpty(mItem.price.promotion)){
                mPromotion.setVisibility(View.VISIBLE);
                mPromotion.setText(mItem.price.promotion);
            }else{
                mPromotion.setVisibility(View.GONE);
            }
        }
        if(mItem != null && mItem.promotion != null && mItem.promotion.flowAct != null && mItem.promotion.flowAct.size()>0){
            mCornerMark.setImageUrl(TextUtils.isEmpty(mItem.promotion.flowAct.get(0).icon) ?null:mItem.promotion.flowAct.get(0).icon);
        }
    }

    /**
     * Rebinds the goods list only when needed. If both the adapter's current data and the new item
     * carry baseInfo, the list is reset only when the brandId values differ by !=, so the same
     * brand keeps its scroll position. In every other non-null case the list is reset. A null item
     * clears the adapter.
     */
    private void setData() {
        if(mItem != null ){
            if(mBrandGoodsListAdapter.getData()!=null && mBrandGoodsListAdapter.getData().baseInfo!=null && mItem.baseInfo!=null){
                if(mItem.baseInfo.brandId!=mBrandGoodsListAdapter.getData().baseInfo.brandId) {
                    mBrandGoodsListAdapter.setData(mItem, mItemInfo);
                    //数据更换后强制列表回到最前
                    mRecyclerView.scrollToPosition(0);
                    mBrandGoodsListAdapter.notifyDataSetChanged();
                }
            }else{
                mBrandGoodsListAdapter.setData(mItem, mItemInfo);
                //数据更换后强制列表回到最前
                mRecyclerView.scrollToPosition(0);
                mBrandGoodsListAdapter.notifyDataSetChanged();
            }
        }else{
            mBrandGoodsListAdapter.clearData();
            mRecyclerView.scrollToPosition(0);
            mBrandGoodsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if(v == mRoot) {
            TrackBuilder clickPoint= addUTClickPointForABrand(mItem,mRoot);
            if (mItem != null && mItem.baseInfo != null && !TextUtils.isEmpty(mItem.baseInfo.wlJumpUrl)) {
                String url = addUrlParams(JTrackParams.getDetailExposeParams(mItem.trackParams), mItem.baseInfo.wlJumpUrl);
                url = SpmUtil.addSpm(url, clickPoint != null?clickPoint.getSpm() : "0.0.0.0");
                JuNavigator.from(mContext).toUri(url);
            }
        }
    }

    /**
     * The builder comes from mItem, while the cached brand id comes from data. onClick passes
     * mItem for both. The returned builder supplies the SPM for the jump URL.
     */
    private TrackBuilder addUTClickPointForABrand(JuBrandSummary data, View view) {
        TrackBuilder ctrlParam = null;
        if (mItem != null)
            ctrlParam =mItem.getClickBuilder();
        JuUserTrack.click(view, ctrlParam, false);
        if (data != null && data.baseInfo != null){
            JuUserTrack.cacheClickedBrandId(data.baseInfo.brandId);
        }
        Logger.d("track","click : " + ctrlParam);
        return ctrlParam;
    }

    @Override
    public void onViewRecycled() {
        // Several bind paths leave a view unchanged. Without this reset, a reused holder would
        // show the previous item's images, separator, promotion bar or texts.
        super.onViewRecycled();
        if(mBackgroundPic != null){
            mBackgroundPic.setImageUrl(null);
        }
        if(mCornerMark != null){
            mCornerMark.setImageUrl(null);
        }
        if(mSeparator != null){
            mSeparator.setVisibility(View.GONE);
        }
        if(mPromotion != null){
            mPromotion.setVisibility(View.GONE);
        }
        if(mSold != null){
            mSold.setText("");
        }
        if(mLeft != null){
            mLeft.setText("");
        }
    }


    /**
     * The cast truncates toward zero, e.g. 240 at 2.88 gives 691.
     */
    private int getSizeByHaploid(int size){
        return (int) (size * mHaploidSize);
    }

    /**
     * Appends every map entry as key=value without encoding. The URI is re-parsed after each
     * append, so the first entry uses ? when the URL has no query and later entries use &.
     * Example: "jump?id=7" with {k=v} gives "jump?id=7&k=v". Entries follow the map's iteration
     * order. A null or empty map returns the URL unchanged.
     */
    public static String addUrlParams(Map<String, String> urlParam, String url) {
        if (urlParam == null || urlParam.size() == 0)
            return url;
        Uri oldUri = Uri.parse(url);
        if (oldUri == null)
            return "";
        Set<String> keySet = urlParam.keySet();
        Iterator<String> iter = keySet.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            String value = urlParam.get(key);
            String oldUrl = oldUri.toString();
            if (TextUtils.isEmpty(oldUri.getQuery())) {
                oldUrl += ("?" + key + "=" + value);
                Uri newUri = Uri.parse(oldUrl);
                oldUri = newUri;
            } else {
                oldUrl += ("&" + key + "=" + value);
                Uri newUri = Uri.parse(oldUrl);
                oldUri = newUri;
            }
        }
        return oldUri.toString();
    }
}
