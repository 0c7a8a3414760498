/*
 * Shows a search result's SKU rows followed by a promotion row. updateData clears the layout, adds
 * one SingleLineLayout row for each SKU up to mDefaultShowCount, then adds the promotion row.
 * expandSku rebuilds the same way with every SKU. Each SKU row holds the current price, an
 * optional struck-through original price and an optional property name, separated by transparent
 * 5dp dividers that act as spacing. The click listener and item data are read while rows are
 * built, so they must be set before updateData or expandSku.
 */
package com.tmall.wireless.module.search.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.beans.SkuInfo;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xutils.TMSearchStringUtils;
import com.tmall.wireless.mui.TMIconFontTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TMSearchMultiSkuLayout extends LinearLayout {

    private List<SkuInfo> mSkuInfoList;
    private List<IconMultiBean> mPromotionList;
    private String mSales;
    private SearchItemDO mItemData;
    private View.OnClickListener mSkuClickListener;

    /**
     * Starts at 2; setDefaultShowCount changes it, and only later updateData calls use the new
     * value.
     */
    private int mDefaultShowCount = DEFAULT_SHOW_COUNT;
    private static final int DEFAULT_SHOW_COUNT = 2;

    public TMSearchMultiSkuLayout(Context context) {
        super(context);
    }

    public TMSearchMultiSkuLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSearchMultiSkuLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called with a non-null SKU list before needExpand or expandSku, which call size() on
     * mSkuInfoList.
     */
    public void updateData(List<SkuInfo> skuInfoList, List<IconMultiBean> promotionList, String sales) {
        removeAllViews();
        mSkuInfoList = skuInfoList;
        mPromotionList = promotionList;
        mSales = sales;
        showSkuInfo(mDefaultShowCount);

        showPromotion();
    }

    public void setDefaultShowCount(int defaultShowCount) {
        // Zero or negative counts are ignored and the previous value is kept.
        if (defaultShowCount > 0) {
            mDefaultShowCount = defaultShowCount;
        }
    }

    public boolean needExpand() {
        // True when some SKUs are hidden, for example 3 SKUs with the default of 2.
        return mSkuInfoList.size() > mDefaultShowCount;
    }

    public void expandSku() {
        // Rebuilds from scratch, so the old rows and the promotion row are removed and added again
        // in the same order.
        removeAllViews();
        showSkuInfo(mSkuInfoList.size());
        showPromotion();
    }

    public void setSkuClickListener(View.OnClickListener clickListener) {
        mSkuClickListener = clickListener;
    }

    public void setItemData(SearchItemDO itemData) {
        mItemData = itemData;
    }

    private void showSkuInfo(int showCount) {
        // A null or empty list adds no rows; the caller still adds the promotion row.
        if (mSkuInfoList != null && !mSkuInfoList.isEmpty()) {
            int showCountNow = getSkuCount(mSkuInfoList, showCount);
            for (int i = 0; i < showCountNow; ++i) {
                SkuInfo info = mSkuInfoList.get(i);

                View view = getSkuInfoView(info);
                LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every row gets a 4dp bottom margin and rows after the first also get a 4dp top
                // margin, so rows are 8dp apart.
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.tm_search_4dp);
                if (i > 0) {
                    params.topMargin = getResources().getDimensionPixelSize(R.dimen.tm_search_4dp);
                }
                params.gravity = Gravity.CENTER_VERTICAL;
                this.addView(view, params);
                // The tag map holds the item under key itemData and the SKU under key skuInfo for
                // the click listener.
                if (mSkuClickListener != null) {
                    Map map = new HashMap();
                    map.put("itemData", mItemData);
                    map.put("skuInfo", info);
                    view.setTag(map);

                    view.setOnClickListener(mSkuClickListener);
                }
            }
        }
    }

    private View getSkuInfoView(SkuInfo skuInfo) {
        SingleLineLayout layout = new SingleLineLayout(getContext());

        TextView priceNow = new TMIconFontTextView(getContext());
        // The price is trimmed with subZeroAndDot, then decorated for display.
        priceNow.setText(TMSearchStringUtils.decoratePrice(TMSearchStringUtils.subZeroAndDot(skuInfo.price)));
        priceNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.tm_search_13dp));
        priceNow.setTextColor(getResources().getColor(R.color.tm_search_result_item_price_red));
        layout.addView(priceNow);

        if (!TextUtils.isEmpty(skuInfo.originalPrice)) {
            TextView priceOrigin = new TMIconFontTextView(getContext());
            // ORs the strike-through flag into the existing paint flags rather than replacing
            // them.
            priceOrigin.setPaintFlags(priceOrigin.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceOrigin.setTextColor(getResources().getColor(R.color.tm_search_text_color_sub_title));
            priceOrigin.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.tm_search_10dp));
            // A fixed leading character, then the trimmed original price.
            priceOrigin.setText("\ue6ca" + TMSearchStringUtils.subZeroAndDot(skuInfo.originalPrice));
            layout.addView(priceOrigin);
        }

        if (!TextUtils.isEmpty(skuInfo.propertyName)) {
            TextView propertyName = new TextView(getContext());
            propertyName.setTextColor(getResources().getColor(R.color.tm_search_text_color_gray));
            propertyName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.tm_search_10dp));
            propertyName.setText(skuInfo.propertyName);
            layout.addView(propertyName);
        }
        // Dividers are enabled but transparent, so they leave 5dp gaps between the texts; vertical
        // padding is 10 raw pixels.
        layout.setDividerEnable(true);
        layout.setDividerColor(Color.TRANSPARENT);
        layout.setDividerWidth(getResources().getDimensionPixelSize(R.dimen.tm_search_5dp));
        layout.setPadding(0, 10, 0, 10);
        return layout;

    }

    private int getSkuCount(List<SkuInfo> skuInfoList, int showCount) {
        // For example, 5 SKUs with showCount 2 gives 2, and 1 SKU gives 1.
        return Math.min(skuInfoList.size(), showCount);
    }

    private void showPromotion() {
        // The outer row is always added, so with no promotions an empty row with a 4dp top margin
        // still follows the SKUs.
        SingleLineLayout layout = new SingleLineLayout(getContext());
        layout.setDividerEnable(true);
        layout.setDividerWidth(getResources().getDimensionPixelSize(R.dimen.tm_search_5dp));
        layout.setDividerColor(Color.TRANSPARENT);

        if (mPromotionList != null && !mPromotionList.isEmpty()) {
            SingleLineLayout promotionLayout = new SingleLineLayout(getContext());
            promotionLayout.setDividerEnable(true);
            promotionLayout.setDividerWidth(getResources().getDimensionPixelSize(R.dimen.tm_search_5dp));
            promotionLayout.setDividerColor(Color.TRANSPARENT);

            // IconListUtil fills the inner row from mPromotionList.
            IconListUtil.parseIcons(getContext(), promotionLayout, mPromotionList, 12, 0);

            layout.addView(promotionLayout);
        }

        // Matches the parent's height, unlike the wrap_content SKU rows.
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.tm_search_4dp);
        this.addView(layout, params);
    }

}
