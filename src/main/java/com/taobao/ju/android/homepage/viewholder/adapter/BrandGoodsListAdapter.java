/*
 * A RecyclerView adapter that shows one brand's goods as a row of square cells, followed by one
 * trailing "more" cell. setData stores the brand, a bundle holding the pager position and category
 * name, and the row's list-position info. getItemCount and getItemViewType map each position below
 * the goods count to a goods cell and the position after it to the more cell. Both holder types
 * scale their 90-unit sizes by the ratio passed to the constructor. On click, each holder records
 * a tracking event built from the stored bundle and positions, then navigates with that event's
 * spm value.
 */
package com.taobao.ju.android.homepage.viewholder.adapter;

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

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuBrandSummary;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.PriceFormaterUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a goods cell; onCreateViewHolder treats any type other than TYPE_GOOD like
     * TYPE_MORE.
     */
    public static final int TYPE_GOOD = 0;
    public static final int TYPE_MORE = 1;

    /**
     * The brand shown by this row; while it is null, getItemCount reports 0, so nothing is bound.
     */
    private JuBrandSummary mItem;
    /**
     * After setData this is the brand's own blockItems list, not a copy, or a fresh empty list
     * when the brand has no items.
     */
    private List<JuItemSummary> mItems = new ArrayList<>();
    Context context;

    private RecyclerDataMap.ItemInfo mItemInfo;
    private Bundle mBundle;
    /**
     * Scale factor passed to every holder, which multiplies its base size of 90 by it; a ratio of
     * 2.0 gives 180-pixel cells.
     */
    private float mHaploidSize;

    public BrandGoodsListAdapter(Context context, float ratio) {
        this.context = context;
        this.mHaploidSize = ratio;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (type) {
        case TYPE_GOOD:
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jhs_home_brand_goods_item,
                    viewGroup, false);
            // Holders get the adapter's context rather than the parent view's; that context is
            // used for dip conversion and for navigation on click.
            holder = new BrandGoodsListViewHolder(context, view, mHaploidSize);
            break;
        case TYPE_MORE:
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jhs_home_brand_goods_more,
                    viewGroup, false);
            holder = new MoreGoodsViewHolder(context, view, mHaploidSize);
            break;
        default:
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jhs_home_brand_goods_more,
                    viewGroup, false);
            holder = new MoreGoodsViewHolder(context, view, mHaploidSize);
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast below depends on getItemViewType using the same "position < mItems.size()"
        // test, so goods positions always receive a BrandGoodsListViewHolder. mItem is
        // dereferenced without a check, which relies on getItemCount returning 0 while mItem is
        // null.
        if (mItems != null) {
            if (mItems.size() > position) {
                if (mItem.baseInfo != null && mItem.baseInfo.activityStatus != null) {
                    ((BrandGoodsListViewHolder) viewHolder)
                            .bind(mItem, mItems.get(position), mItem.baseInfo.activityStatus.equals("blank"),
                                    position, mBundle, mItemInfo);
                } else {
                    ((BrandGoodsListViewHolder) viewHolder).bind(mItem, mItems.get(position), false, position,
                            mBundle, mItemInfo);
                }
            } else {
                ((MoreGoodsViewHolder) viewHolder).bind(mItem, mBundle, mItemInfo);
            }
        }
    }

    /**
     * With 3 goods the count is 4: positions 0 to 2 are goods and position 3 is the more cell.
     * With no goods the count is 1, so only the more cell shows.
     */
    @Override
    public int getItemCount() {
        if (mItem == null || mItems == null) {
            return 0;
        }
        // goods cells plus one trailing "more" cell
        return mItems.size() > 0 ? mItems.size() + 1 : 1;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // bind only sets a picture when the item has a non-empty picUrlNew. Clearing the URL here
        // stops a reused cell from keeping the previous item's image when its new item has none.
        if (holder instanceof BrandGoodsListViewHolder &&
                ((BrandGoodsListViewHolder) holder).mGoodsPic != null) {
            ((BrandGoodsListViewHolder) holder).mGoodsPic.setImageUrl(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mItems != null && position < mItems.size()) {
            return TYPE_GOOD;
        } else {
            return TYPE_MORE;
        }
    }

    /**
     * Only replaces the stored state and does not notify observers, so the caller has to refresh
     * the RecyclerView afterwards.
     */
    public void setData(JuBrandSummary data, Bundle bundle, RecyclerDataMap.ItemInfo itemDetail) {
        mItem = data;
        mBundle = bundle;
        mItemInfo = itemDetail;
        // The goods list takes the new data's block items when it has any; otherwise it becomes
        // an empty list.
        if (mItem != null && mItem.extend != null
                && mItem.extend.blockItems != null
                && mItem.extend.blockItems.size() > 0) {
            mItems = mItem.extend.blockItems;
        } else {
            mItems = new ArrayList<>();
        }
    }

    public JuBrandSummary getData() {
        return mItem;
    }

    /**
     * After setData, mItems is the same list object as the brand's blockItems, so it is dropped
     * rather than cleared, leaving that list in the data model untouched.
     */
    public void clearData() {
        // mItem becomes null, so getItemCount returns 0 until setData is called again.
        this.mItem = null;
        this.mItems = new ArrayList<>();
    }

    /**
     * The trailing cell of the row: it draws nothing from the data and, on click, opens the
     * brand's jump URL.
     */
    public static class MoreGoodsViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private View mRoot;
        private FrameLayout mBg;

        private Context context;
        private JuBrandSummary mItem;
        private RecyclerDataMap.ItemInfo mItemInfo;
        private Bundle mBundle;
        private float mHaploidSize;

        public MoreGoodsViewHolder(Context context, View itemView, float ratio) {
            super(itemView);
            this.context = context;
            this.mRoot = itemView;
            this.mHaploidSize = ratio;
            this.mRoot.setOnClickListener(this);
            initView();
        }

        /**
         * Sizes the background frame to a square of 90 scaled units.
         */
        private void initView() {
            mBg = (FrameLayout) mRoot.findViewById(R.id.jhs_fl_bg);
            RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) mBg.getLayoutParams();
            bgLayoutParams.height = getSizeByHaploid(90);
            bgLayoutParams.width = getSizeByHaploid(90);
            mBg.setLayoutParams(bgLayoutParams);
        }

        /**
         * Only stores the references that onClick and the tracking call read; no view is updated.
         */
        private void bind(JuBrandSummary data, Bundle bundle, RecyclerDataMap.ItemInfo itemDetail) {
            mItem = data;
            mBundle = bundle;
            mItemInfo = itemDetail;
        }

        @Override
        public void onClick(View v) {
            if (v == mRoot) {
                // Tracking runs first because its builder supplies the spm value appended to the
                // jump URL.
                JParamBuilder builder = addUTClickPointForABrand(mItem, mRoot);

                // The click is still tracked when there is no jump URL; only the navigation is
                // skipped.
                if (mItem != null && mItem.baseInfo != null &&
                        !TextUtils.isEmpty(mItem.baseInfo.wlJumpUrl)) {
                    JuNavigator.from(context).toUri(SpmUtil.addSpm(mItem.baseInfo.wlJumpUrl,
                            builder.getSpm()));
                }
            }
        }

        /**
         * Missing bundle values default to pager position 0 and an empty category name. mItemInfo
         * and item are dereferenced directly, so bind must have run with non-null values before a
         * click.
         */
        private JParamBuilder addUTClickPointForABrand(JuBrandSummary item, View v) {
            Integer pagerPos = mBundle != null ? mBundle.getInt("pagerPos") : 0;
            String categoryName = mBundle != null ? mBundle.getString("categoryName") : "";
            int inListPosition = mItemInfo.inListPosition;

            JParamBuilder builder = JParamBuilder.make(UTCtrlParam.JRT_LIST)
                    .add(ParamType.PARAM_TITLE.getName(), categoryName)
                    .add(ParamType.PARAM_PAGER_POS.getName(), pagerPos)
                    .add(ParamType.PARAM_POS.getName(), inListPosition)
                    .add(ParamType.PARAM_ITEM_TYPE.getName(), item.general != null ?
                            item.general.mixType : null)
                    .add(ParamType.PARAM_BRAND_NAME.getName(), item.baseInfo != null ?
                            item.baseInfo.blockType : null)
                    .add(ParamType.PARAM_BRAND_ID.getName(), item.baseInfo != null ?
                            item.baseInfo.brandId : null)
                    .add(JUT.updateNextAndGetClickParams(item.trackParams));

            JUT.click(v, builder, false);
            if (item.baseInfo != null) {
                // Appending "" turns brandId into a String for the cache, whatever its declared
                // type is.
                JUT.cacheClickedBrandId(item.baseInfo.brandId + "");
            }
            JuLog.d("track", "click : " + builder);
            return builder;
        }
        
        /**
         * The product is truncated toward zero: a ratio of 1.33 gives 119.7, stored as 119.
         */
        private int getSizeByHaploid(int size) {
            return (int) (mHaploidSize * size);
        }
    }

    /**
     * One goods cell: a square picture with the activity price and the original price, opening the
     * item on click.
     */
    public static class BrandGoodsListViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private LinearLayout mRootView;
        private JuImageView mGoodsPic;
        private TextView mNewPrice;
        private TextView mOriginPrice;

        private View mRoot;
        private Context context;
        private int position;
        private JuBrandSummary parentItem;
        private JuItemSummary mItem;
        private Bundle mBundle;
        private RecyclerDataMap.ItemInfo mItemInfo;

        private float mHaploidSize;

        /**
         * This constructor sets neither the context nor the scale and does not run initView, so
         * its view fields stay null.
         */
        public BrandGoodsListViewHolder(View itemView) {
            super(itemView);
        }

        public BrandGoodsListViewHolder(Context context, View itemView, float ratio) {
            super(itemView);
            this.context = context;
            this.mRoot = itemView;
            this.mRoot.setOnClickListener(this);
            this.mHaploidSize = ratio;
            initView();
        }

        /**
         * Stores the parent brand, the item and its index within the row so that onClick and the
         * tracking call can read them later.
         */
        private void bind(JuBrandSummary parentItem, JuItemSummary item, boolean isBlank, int position,
                         Bundle bundle, RecyclerDataMap.ItemInfo itemDetail) {
            this.parentItem = parentItem;
            this.mItem = item;
            this.position = position;
            this.mBundle = bundle;
            this.mItemInfo = itemDetail;

            if (item != null && item.baseinfo != null &&
                    !TextUtils.isEmpty(item.baseinfo.picUrlNew)) {
                mGoodsPic.setImageUrl(item.baseinfo.picUrlNew);
            }

            // Without price data, both price views show the same placeholder text that the setters
            // use for an empty price.
            if (item != null && item.price != null) {
                setNewPrice(item.price.actPrice);
                setOriginPrice(item.price.origPrice);
            } else {
                mNewPrice.setText("加载中");
                mOriginPrice.setText("加载中");
            }
        }

        /**
         * The picture is a square of 90 scaled units drawn with FIT_XY. The outer container is 2
         * dp wider and 26 dp taller than the picture. With ratio 2.0 the picture is 180 px and the
         * container is 180 px plus 2 dp wide.
         */
        private void initView() {
            mRootView = (LinearLayout) mRoot.findViewById(R.id.jhs_ll_goods);
            mGoodsPic = (JuImageView) mRoot.findViewById(R.id.jhs_iv_goods_pic);
            mNewPrice = (TextView) mRoot.findViewById(R.id.jhs_tv_new_price);
            mOriginPrice = (TextView) mRoot.findViewById(R.id.jhs_tv_old_price);
            LinearLayout.LayoutParams picLayoutParams = (LinearLayout.LayoutParams) mGoodsPic.getLayoutParams();
            picLayoutParams.height = getSizeByHaploid(90);
            picLayoutParams.width = getSizeByHaploid(90);
            mGoodsPic.setLayoutParams(picLayoutParams);
            mGoodsPic.setScaleType(ImageView.ScaleType.FIT_XY);
            mGoodsPic.requestLayout();

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
            layoutParams.height = getSizeByHaploid(90) + HardwareUtil.dip2px(context, 26);
            layoutParams.width = getSizeByHaploid(90) + HardwareUtil.dip2px(context, 2);
            mRootView.setLayoutParams(layoutParams);
            mRootView.requestLayout();
        }
        
        private int getSizeByHaploid(int size) {
            return (int) (mHaploidSize * size);
        }

        /**
         * Builds "¥" plus the formatted price and shrinks the currency sign, and any decimal part,
         * to 0.83 of the text size. For a formatted "19.90", price_pre is "19" and price_suffix is
         * ".90". The spans then cover characters 0 to 1 and 3 to 6 of "¥19.90".
         */
        private void setNewPrice(String price) {

            String price_pre = "";
            String price_suffix = "";

            if (TextUtils.isEmpty(price)) {
                mNewPrice.setText("加载中");
            } else {

                String prices = PriceFormaterUtil.formatPrice(price);
                // Only the first two parts of the split are used; without a dot, price_suffix
                // stays empty and only the sign is shrunk.
                if (prices.contains(".")) {
                    price_pre = prices.split("\\.")[0];
                    price_suffix = "." + prices.split("\\.")[1];
                }

                if (TextUtils.isEmpty(price_suffix)) {
                    SpannableString spanString_noSuffix = new SpannableString("¥" + prices);
                    RelativeSizeSpan sizeSpan2_noSuffix = new RelativeSizeSpan(0.83f);
                    spanString_noSuffix.setSpan(sizeSpan2_noSuffix, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mNewPrice.setText(spanString_noSuffix);
                } else {
                    SpannableString spanString_HasSuffix = new SpannableString(
                            "¥" + price_pre + price_suffix);
                    RelativeSizeSpan sizeSpan1_HasSuffix = new RelativeSizeSpan(0.83f);
                    spanString_HasSuffix.setSpan(sizeSpan1_HasSuffix, 0, 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    RelativeSizeSpan sizeSpan2_HasSuffix = new RelativeSizeSpan(0.83f);
                    spanString_HasSuffix.setSpan(sizeSpan2_HasSuffix, 1 + price_pre.length(),
                            1 + price_pre.length() + price_suffix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mNewPrice.setText(spanString_HasSuffix);
                }
            }
        }

        /**
         * Reads mItem.price, so this must run after bind has stored mItem, as bind does.
         */
        private void setOriginPrice(String price) {
            if (TextUtils.isEmpty(price)) {
                mOriginPrice.setText("加载中");
            } else if (!TextUtils.isEmpty(mItem.price.actPrice)) {

                String actPrice = PriceFormaterUtil.formatPrice(mItem.price.actPrice);
                String origPrice = PriceFormaterUtil.formatPrice(price);
                // When the formatted prices match, the view shows a fixed label instead of a
                // struck-through price. Clearing the flags here also drops anti-aliasing.
                if (actPrice.equals(origPrice)) {
                    mOriginPrice.setText("限量");
                    // Paint flags are set on every path that shows a price because holders are
                    // reused. Without this, a strikethrough from a previous item would stay on the
                    // label.
                    mOriginPrice.getPaint().setFlags(0);
                } else {
                    mOriginPrice.setText(origPrice);
                    mOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }

            } else {
                // When there is no activity price to compare with, the raw original price is shown
                // struck through, without formatting.
                mOriginPrice.setText(price);
                mOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until bind has supplied an item with baseinfo and the constructor
            // has set a context.
            if (v == mRoot && mItem != null && context != null && mItem.baseinfo != null) {

                String itemId = null, juId = null;
                if (mItem.baseinfo.itemId != null) {
                    itemId = mItem.baseinfo.itemId;
                }
                if (mItem.baseinfo.juId != null) {
                    juId = mItem.baseinfo.juId;
                }

                // The tracking call runs before navigation because the builder's spm is forwarded
                // to the next page in the extras.
                JParamBuilder builder = addUTClickPointForNGoods(mItem, itemId, juId);

                // An item with a juItemUrl opens that URI with the spm and track params. Otherwise
                // the item detail page opens by itemId, with the ju and item ids also passed in
                // the extras.
                if (mItem.extend != null && !TextUtils.isEmpty(mItem.extend.juItemUrl)) {
                    Bundle b = new Bundle();
                    b.putString(ParamType.PARAM_SPM_URL.getName(), builder.getSpm());
                    b.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(),
                            JUT.updateNextAndGetSerializableDetailExposeParams(mItem.trackParams));
                    JuNavigator.from(context).withExtras(b).toUri(mItem.extend.juItemUrl);
                } else {
                    Bundle b = new Bundle();
                    b.putString("ju_id", juId);
                    b.putString("item_id", itemId);
                    b.putString(ParamType.PARAM_SPM_URL.getName(), builder == null ? "0.0.0.0" : builder.getSpm());
                    b.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(),
                            JUT.updateNextAndGetSerializableDetailExposeParams(mItem.trackParams));
                    JuNavigator.from(context).withExtras(b).toDetail(itemId, b);
                }
            }
        }

        /**
         * position is the cell's index inside this brand row (sub position), while inListPosition
         * is the row's position in the outer list. parentItem and mItemInfo are dereferenced, so
         * both must have come from bind.
         */
        private JParamBuilder addUTClickPointForNGoods(JuItemSummary item, String itemId, String juId) {
            Integer pagerPos = mBundle != null ? mBundle.getInt("pagerPos") : 0;
            String categoryName = mBundle != null ? mBundle.getString("categoryName") : "";
            int inListPosition = mItemInfo.inListPosition;

            JParamBuilder builder = JParamBuilder.make(UTCtrlParam.JRT_LIST)
                    .add(ParamType.PARAM_TITLE.getName(), categoryName)
                    .add(ParamType.PARAM_ITEM_ID.getName(), itemId)
                    .add(ParamType.PARAM_JU_ID.getName(), juId)
                    .add(ParamType.PARAM_ITEM_TYPE.getName(), parentItem.general != null ?
                            parentItem.general.mixType : null)
                    .add(ParamType.PARAM_SUB_POS.getName(), position)
                    .add(ParamType.PARAM_PAGER_POS.getName(), pagerPos)
                    .add(ParamType.PARAM_POS.getName(), inListPosition)
                    .add(ParamType.PARAM_BRAND_ID.getName(), parentItem.baseInfo != null ?
                            parentItem.baseInfo.activityId : null)
                    .add(ParamType.PARAM_TAG.getName(), item.extend != null ? item.extend.fwType:null)
                    .add(JUT.updateNextAndGetClickParams(item.trackParams));

            JUT.click(itemView, builder, false);
            JuLog.d("track", "click : " + builder);
            // The clicked item id is cached after the click event is sent, even when it is null.
            JUT.cacheClickedItemId(itemId);
            return builder;
        }
    }
}
