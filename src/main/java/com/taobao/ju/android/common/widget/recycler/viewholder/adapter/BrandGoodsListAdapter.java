/*
 * Turns one brand summary into a row of goods cells followed by one trailing "more" cell that
 * opens the brand page. setData chooses the goods list from the brand's extend.blockItems.
 * getItemCount and getItemViewType derive positions from that list. onCreateViewHolder and
 * onBindViewHolder send positions below the list size to goods holders and the final position to
 * the more holder. Both holder types size their views from the haploid factor given at
 * construction. Both send a click tracking event before navigating and forward that event's spm to
 * the next page.
 */
package com.taobao.ju.android.common.widget.recycler.viewholder.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuBrandSummary;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap.ItemInfo;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PriceFormatter;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.spm.SpmUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to every holder. It is the context used for navigation and dp conversion, not the
     * parent's context used for inflating.
     */
    Context context;
    public final static int TYPE_GOOD = 0;
    public final static int TYPE_MORE = 1;

    private JuBrandSummary mItem;
    private ItemInfo mItemInfo;
    private List<JuItemSummary> mItems = new ArrayList<JuItemSummary>();
    /**
     * Scale factor that holders multiply by base sizes such as 90 to get pixel sizes. For example,
     * 2.0 gives 180 px.
     */
    private float mHaploidSize;

    public BrandGoodsListAdapter(Context context, float haploidSize) {
        this.context = context;
        this.mHaploidSize = haploidSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView;
        switch (viewType) {
            case TYPE_GOOD: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.jhs_recycler_brand_goods_item, parent, false);
                holder = new BrandGoodsListViewHolder(context, itemView, mHaploidSize);
                break;
            }
            case TYPE_MORE: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.jhs_recycler_brand_goods_more, parent, false);
                holder = new MoreGoodsViewHolder(context, itemView, mHaploidSize);
                break;

            }
            // Any unexpected view type falls back to the more cell.
            default: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.jhs_recycler_brand_goods_more, parent, false);
                holder = new MoreGoodsViewHolder(context, itemView, mHaploidSize);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // No list means nothing is bound.
        if (mItems == null) {
            return;
        }
        // Positions below the list size are goods and the one extra position is the more cell. The
        // casts rely on getItemViewType making the same split. Both inner branches bind
        // identically whatever the activity status is.
        if (mItems.size() > position) {
            if (mItem.baseInfo != null && mItem.baseInfo.activityStatus != null) {
                ((BrandGoodsListViewHolder) holder).bind(mItem, mItems.get(position), position,
                        mItemInfo);
            } else {
                ((BrandGoodsListViewHolder) holder).bind(mItem, mItems.get(position), position,
                        mItemInfo);
            }
        } else {
            ((MoreGoodsViewHolder) holder).bind(mItem, mItemInfo);
        }
    }

    @Override
    public int getItemCount() {
        // No brand gives 0 cells, and an empty goods list still gives 1 (just the more cell). With
        // 4 goods there are 5 cells, the last being the more cell.
        return mItem == null ? 0 : (mItems == null ? 0 : (mItems.size() > 0 ? mItems.size() + 1
                : 1));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only goods holders whose picture view exists have their image URL reset to null when
        // they are recycled.
        if ((holder instanceof BrandGoodsListViewHolder)
                && ((BrandGoodsListViewHolder) holder).mGoodsPic != null) {
            ((BrandGoodsListViewHolder) holder).mGoodsPic.setImageUrl(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This split must agree with onBindViewHolder, which casts holders using the same position
        // test.
        return (mItems != null && position < mItems.size()) ? TYPE_GOOD : TYPE_MORE;
    }

    public void setData(JuBrandSummary item, ItemInfo itemInfo) {
        // setData does not notify the adapter, so a caller that swaps brands has to trigger the
        // refresh itself.
        this.mItem = item;
        this.mItemInfo = itemInfo;
        // mItems takes the brand's list when its blockItems list is non-empty. Otherwise it
        // becomes an empty list.
        if (mItem != null && mItem.extend != null && mItem.extend.blockItems != null
                && mItem.extend.blockItems.size() > 0) {
            // From here mItems refers to the brand's own list, not a copy. clearData() drops
            // that reference and leaves the list inside the model untouched.
            this.mItems = mItem.extend.blockItems;
        } else {
            this.mItems = new ArrayList<JuItemSummary>();
        }
    }

    public JuBrandSummary getData() {
        return mItem;
    }

    public void clearData() {
        // With mItem null, getItemCount returns 0 however the list was left.
        mItem = null;
        mItems = new ArrayList<JuItemSummary>();
    }

    public static class BrandGoodsListViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        /**
         * The goods item, its parent brand, position and info are stored by bind and later read by
         * onClick and setOriginPrice.
         */
        private JuItemSummary mItem;
        private ItemInfo mItemInfo;
        private JuBrandSummary parentItem;
        private LinearLayout mRootView;
        private JuImageView mGoodsPic;
        private TextView mNewPrice;
        private TextView mOriginPrice;
        private int position;
        private Context context;
        private View mRoot;

        private float mHaploidSize;

        public BrandGoodsListViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * These assignments must come before initView, which reads mRoot, mHaploidSize and
         * context.
         */
        public BrandGoodsListViewHolder(Context context, View itemView, float haploidSize) {
            super(itemView);
            this.context = context;
            mRoot = itemView;
            mRoot.setOnClickListener(this);
            this.mHaploidSize = haploidSize;
            initView();
        }

        private void bind(JuBrandSummary parentItem, JuItemSummary item, int position,
                ItemInfo itemInfo) {
            this.parentItem = parentItem;
            this.mItem = item;
            this.position = position;
            this.mItemInfo = itemInfo;

            // The picture is only set when picUrlNew is non-empty. Otherwise this bind makes no
            // setImageUrl call.
            if (item != null && item.baseinfo != null && !TextUtils.isEmpty(item.baseinfo.picUrlNew)) {
                mGoodsPic.setImageUrl(item.baseinfo.picUrlNew);
            }

            if (item != null && item.price != null) {
                String newPrice = item.price.actPrice;
                String oldPrice = item.price.origPrice;
                setNewPrice(newPrice);
                setOriginPrice(oldPrice);
            } else {
                // Without price data, both labels show the loading text.
                mNewPrice.setText("加载中");
                mOriginPrice.setText("加载中");
            }
        }

        private void initView() {
            mRootView = (LinearLayout) mRoot.findViewById(R.id.jhs_ll_goods);
            mGoodsPic = (JuImageView) mRoot.findViewById(R.id.jhs_iv_goods_pic);
            mNewPrice = (TextView) mRoot.findViewById(R.id.jhs_tv_new_price);
            mOriginPrice = (TextView) mRoot.findViewById(R.id.jhs_tv_old_price);
            LinearLayout.LayoutParams imgLp = (LinearLayout.LayoutParams) mGoodsPic
                    .getLayoutParams();
            // The picture is a square of 90 times the haploid factor. The root adds 26 dp of
            // height and 2 dp of width on top. With factor 2, that is a 180 px square inside a
            // root 180 px plus 26 dp high.
            imgLp.height = getSizeByHaploid(90);
            imgLp.width = getSizeByHaploid(90);
            mGoodsPic.setLayoutParams(imgLp);
            mGoodsPic.setScaleType(ImageView.ScaleType.FIT_XY);
            mGoodsPic.requestLayout();
            // The root's params are cast to FrameLayout params, and the picture's params to
            // LinearLayout params. The layout must keep those parents, or the casts fail.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView
                    .getLayoutParams();
            layoutParams.height = getSizeByHaploid(90) + DisplayUtils.dip2px(context, 26);
            layoutParams.width = getSizeByHaploid(90) + DisplayUtils.dip2px(context, 2);
            mRootView.setLayoutParams(layoutParams);
            mRootView.requestLayout();
        }

        private int getSizeByHaploid(int num) {
            // The product is truncated toward zero. For example, 0.75 × 90 = 67.5 becomes 67.
            return (int) (mHaploidSize * num);
        }

        private void setNewPrice(String newPrice) {
            String before = "";
            String after = "";
            // An empty price shows the loading text and skips formatting and spans.
            if (TextUtils.isEmpty(newPrice)) {
                mNewPrice.setText("加载中");
                return;
            } else {
                String priceString = newPrice;
                priceString = PriceFormatter.formatPrice(priceString);
                // The formatted price is split on its first dot. For example, "12.5" gives before
                // "12" and after ".5". The text becomes "¥12.5" with the symbol and ".5" shrunk to
                // 83%. Without a dot, only the symbol is shrunk.
                if (priceString.contains(".")) {
                    before = priceString.split("\\.")[0];
                    after = "." + priceString.split("\\.")[1];
                }

                if (TextUtils.isEmpty(after)) {
                    SpannableString priceWithCurrency = new SpannableString("\u00a5" + priceString);// 人民币符号
                    priceWithCurrency.setSpan(new RelativeSizeSpan(0.83f), 0, 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mNewPrice.setText(priceWithCurrency);
                } else {
                    SpannableString priceWithCurrency = new SpannableString("\u00a5" + before
                            + after);// 人民币符号

                    priceWithCurrency.setSpan(new RelativeSizeSpan(0.83f), 0, 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The +1 skips the currency symbol at index 0, so the span covers exactly the
                    // decimal part.
                    priceWithCurrency.setSpan(new RelativeSizeSpan(0.83f), before.length() + 1,
                            before.length() + 1 + after.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mNewPrice.setText(priceWithCurrency);
                }
            }
        }

        private void setOriginPrice(String oldPrice) {
            if (TextUtils.isEmpty(oldPrice)) {
                mOriginPrice.setText("加载中");
            } else {
                // This reads mItem.price directly. bind only calls this after setting mItem and
                // checking that price is non-null.
                String actPrice = mItem.price.actPrice;
                if (!TextUtils.isEmpty(actPrice)) {
                    String stract = PriceFormatter.formatPrice(actPrice);
                    String strorig = PriceFormatter.formatPrice(oldPrice);
                    // When the formatted current and original prices match, the label shows 限量
                    // with no strike-through. Flags are set on every bind because the holder's
                    // Paint keeps whatever flags a previous bind left.
                    if (stract.equals(strorig)) {
                        mOriginPrice.setText("限量");
                        mOriginPrice.getPaint().setFlags(0);
                    } else {
                        mOriginPrice.setText(strorig);
                        mOriginPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } else {
                    // With no current price, the raw original price is shown unformatted, with
                    // strike-through.
                    mOriginPrice.setText(oldPrice);
                    mOriginPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (v == mRoot) {
                // A missing item, context or baseinfo makes the click do nothing, so the baseinfo
                // check below always passes.
                if (mItem == null || context == null || mItem.baseinfo == null) {
                    return;
                }
                String itemId = null;
                String juId = null;
                String sellerId = null;
                if (mItem.baseinfo != null) {
                    itemId = mItem.baseinfo.itemId != null ? mItem.baseinfo.itemId : null;
                    juId = mItem.baseinfo.juId != null ? mItem.baseinfo.juId : null;
                    sellerId = mItem.baseinfo.sellerId != null ? mItem.baseinfo.sellerId : null;
                }
                TrackBuilder2 builder = addUTClickPointForNGoods(mItem, itemId);
                // A non-empty juItemUrl is opened directly. Otherwise the detail page opens by
                // itemId, with extra ju_id and item_id keys.
                if (mItem.extend != null && !TextUtils.isEmpty(mItem.extend.juItemUrl)) {
                    Bundle extras = new Bundle();
                    extras.putString(ParamType.PARAM_SPM_URL.getName(), builder == null ? "0.0.0.0" : builder.getSpm());
                    extras.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), JuUserTrack.updateNextAndGetSerializableDetailExposeParams(mItem.trackParams));
                    extras.putString(ParamType.PARAM_SELLER_ID.getName(), sellerId);
                    JuNavigator.from(context).withExtras(extras).toUri(mItem.extend.juItemUrl);
                } else {
                    Bundle extras = new Bundle();
                    extras.putString("ju_id", juId);
                    extras.putString("item_id", itemId);
                    extras.putString(ParamType.PARAM_SPM_URL.getName(), builder == null ? "0.0.0.0" : builder.getSpm());
                    extras.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), JuUserTrack.updateNextAndGetSerializableDetailExposeParams(mItem.trackParams));
                    extras.putString(ParamType.PARAM_SELLER_ID.getName(), sellerId);
                    JuNavigator.from(context).withExtras(extras).toDetail(itemId, extras);
                }
            }
        }

        private TrackBuilder2 addUTClickPointForNGoods(JuItemSummary item, String itemId) {
            TrackBuilder2 builder = null;
            if (item != null) {
                builder = item.getClickBuilder();
            }
            // The click is reported even when the builder is null, and the item id is cached after
            // reporting.
            JuUserTrack.click(itemView, builder, false);
            Logger.d("track", "click : " + builder);
            JuUserTrack.cacheClickedItemId(itemId);
            return builder;
        }
    }

    public static class MoreGoodsViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        /**
         * The brand, set by bind. Its extend list is not used here, only its baseInfo and click
         * builder.
         */
        private JuBrandSummary mItem;
        private ItemInfo mItemInfo;
        private Context context;
        private View mRoot;
        private FrameLayout mBg;
        private float mHaploidSize;

        public MoreGoodsViewHolder(Context context, View itemView, float haploidSize) {
            super(itemView);
            this.context = context;
            mRoot = itemView;
            this.mHaploidSize = haploidSize;
            mRoot.setOnClickListener(this);
            initView();
        }

        private void initView() {
            mBg = (FrameLayout) mRoot.findViewById(R.id.jhs_fl_bg);
            // The background's params are cast to RelativeLayout params, then made a square of 90
            // times the haploid factor.
            RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) mBg.getLayoutParams();
            imgLp.height = getSizeByHaploid(90);
            imgLp.width = getSizeByHaploid(90);
            mBg.setLayoutParams(imgLp);
        }

        private void bind(JuBrandSummary item, ItemInfo itemInfo) {
            this.mItem = item;
            this.mItemInfo = itemInfo;
        }

        @Override
        public void onClick(View v) {
            if (v == mRoot) {
                // The click is tracked even when there is nowhere to go. Navigation only happens
                // for a non-empty wlJumpUrl, with the spm appended.
                TrackBuilder2 builder = addUTClickPointForABrand(mItem, mRoot);
                if (mItem != null && mItem.baseInfo != null && !TextUtils.isEmpty(mItem.baseInfo.wlJumpUrl)) {
                    JuNavigator.from(context).toUri(SpmUtil.addSpm(mItem.baseInfo.wlJumpUrl, builder == null ? "0.0.0.0" : builder.getSpm()));
                }
            }
        }

        private TrackBuilder2 addUTClickPointForABrand(JuBrandSummary item, View view) {
            TrackBuilder2 builder = null;
            if (item != null) {
                builder = item.getClickBuilder();
            }
            // These values are added to the builder from getClickBuilder: sub-position "more",
            // blockType under the brand-name key (null without baseInfo), and item type "1".
            if (builder != null) {
                builder.add(ParamType.PARAM_SUB_POS.getName(), "more");
                builder.add(ParamType.PARAM_BRAND_NAME.getName(),
                        item.baseInfo != null ? Integer.valueOf(item.baseInfo.blockType) : null);
                builder.add(ParamType.PARAM_ITEM_TYPE.getName(), "1");
            }
            JuUserTrack.click(view, builder, false);

            // The brand id is cached only when baseInfo is present.
            if (item != null && item.baseInfo != null) {
                JuUserTrack.cacheClickedBrandId(item.baseInfo.brandId);
            }
            Logger.d("track", "click : " + builder);
            return builder;
        }

        private int getSizeByHaploid(int num) {
            return (int) (mHaploidSize * num);
        }
    }
}
