/*
 * Binds one search-result item row: the image, a title with an optional leading icon, several icon
 * and description strips, a price or multi-SKU block, the shop link, sales, an endorsement badge
 * and a pk/cart action button. findView looks up every view once, wires the shared click,
 * SKU-click and long-click listeners, and attaches one strip adapter per SingleLineLayout.
 * bindData then shows or hides each block for the current item and feeds the strip adapters. Rows
 * are recycled, so views are tagged with the item being bound, and an asynchronous title icon
 * checks that tag before it applies. dispatchTrigger and dispatchActionFeature are package-private
 * hooks that forward events to listeners taken from mManager.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.SingleLineLayout;
import com.tmall.wireless.module.search.ui.TMSearchIconFont;
import com.tmall.wireless.module.search.ui.TMSearchMultiSkuLayout;
import com.tmall.wireless.module.search.ui.mutitext.IconImageSpan;
import com.tmall.wireless.module.search.ui.mutitext.TitlePreIconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter.DescListAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter.IconListAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter.SmallIconListAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter.StandardCatListAdapter;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xutils.TMSearchStringUtils;
import com.tmall.wireless.mui.TMIconFontTextView;
import com.tmall.wireless.search.R;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.Arrays;
import java.util.HashMap;

public class SearchResultItemAdapter extends BaseItemAdapter<SearchItemDO> {

    private ITMUIEventListener uiEventListener;
    private ActionFeatureListener actionFeatureListener;

    private ViewGroup containerView;
    private TMImageView itemImage;
    /**
     * Package-private; its tag holds the item most recently bound, which the title-icon callback
     * compares against before it writes.
     */
    TextView titleText;
    private SingleLineLayout topIconList, commonIconList;
    private SingleLineLayout descList;
    private SingleLineLayout standardCatList;
    private SingleLineLayout bottomIconList, benefitIconList;
    private FrameLayout mainContent;
    private TextView priceText;
    private TextView originalPriceText;
    private TextView soldNumText;
    private TMIconFontTextView shopButton;
    private FrameLayout multiSkuLayout;
    private LinearLayout priceLayout;
    TMSearchMultiSkuLayout multiSkuInfo;
    TMImageView multiSkuExpandButton;
    private FrameLayout endorsementLayout;
    private TMSearchIconFont actionButton;

    /**
     * Each strip keeps one adapter for the life of this row adapter; bindData only swaps the list
     * each adapter shows.
     */
    private SmallIconListAdapter topIconAdapter = new SmallIconListAdapter();
    private IconListAdapter commonIconAdapter = new IconListAdapter();
    private DescListAdapter descAdapter = new DescListAdapter();
    private StandardCatListAdapter standardCatAdapter = new StandardCatListAdapter();
    private SmallIconListAdapter bottomIconAdapter = new SmallIconListAdapter();
    private SmallIconListAdapter benefitIconAdapter = new SmallIconListAdapter();

    /**
     * This single instance serves the container, the multi-SKU expand button, the shop button and
     * the action button.
     */
    private OnClickListener itemClickListener = new SearchResultClickListener(this);

    private OnClickListener skuClickListener = new SearchResultSkuClickListener(this);

    private OnLongClickListener itemLongClickListener = new SearchResultLongClickListener(this);

    public SearchResultItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        // Both listeners are fetched once and only when mManager exists. If they stay null,
        // dispatchTrigger and dispatchActionFeature drop the events.
        if (uiEventListener == null && mManager != null) {
            uiEventListener = mManager.getTriger(ITMUIEventListener.class);
        }

        if (actionFeatureListener == null && mManager != null) {
            actionFeatureListener = mManager.getTriger(ActionFeatureListener.class);
        }

        Resources res = view.getResources();

        // item
        containerView = (ViewGroup) view.findViewById(R.id.tm_search_result_list_item_container);
        containerView.setOnClickListener(itemClickListener);
        containerView.setOnLongClickListener(itemLongClickListener);

        // TitleImage
        itemImage = (TMImageView) view.findViewById(R.id.tm_search_result_item_image);

        // Title
        titleText = (TextView) view.findViewById(R.id.tm_search_result_item_title);

        // top icon list
        topIconList = (SingleLineLayout) view.findViewById(R.id.tm_search_result_item_top_icon_list);
        // The divider is transparent, so it only acts as a gap: 1dp wide with 2dp padding between
        // the small top icons.
        topIconList.setDividerEnable(true);
        topIconList.setDividerColor(Color.TRANSPARENT);
        topIconList.setDividerPadding(view.getResources().getDimensionPixelSize(R.dimen
                .tm_search_2dp));
        topIconList.setDividerWidth(view.getResources().getDimensionPixelSize(R.dimen.tm_search_1dp));
        topIconList.setAdapter(topIconAdapter);

        // 主体内容布局
        mainContent = (FrameLayout) view.findViewById(R.id.tm_search_result_item_main_content);

        // 通用图标列表
        commonIconList = (SingleLineLayout) view.findViewById(R.id.tm_search_result_item_common_icon_list);
        // Unlike the transparent strips, these dividers are drawn, 9dp tall in the common-icon
        // divider colour with 3dp padding.
        commonIconList.setDividerEnable(true);
        commonIconList.setDividerHeight(res.getDimensionPixelSize(R.dimen.tm_search_9dp));
        commonIconList.setDividerColor(res.getColor(R.color
                .tm_search_result_item_common_icon_divider_color));
        commonIconList.setDividerPadding(view.getResources().getDimensionPixelSize(R.dimen
                .tm_search_3dp));
        commonIconList.setAdapter(commonIconAdapter);

        // desc list
        descList = (SingleLineLayout) view.findViewById(R.id.tm_search_result_item_desc_list);
        descList.setDividerEnable(true);
        descList.setDividerColor(Color.TRANSPARENT);
        // A transparent 10dp divider spaces the description entries apart.
        descList.setDividerWidth(view.getResources().getDimensionPixelSize(R.dimen.tm_search_10dp));
        descList.setAdapter(descAdapter);

        // standardCat list
        standardCatList = (SingleLineLayout) view.findViewById(R.id.tm_search_result_item_api_standard_cat_list);
        standardCatList.setDividerEnable(true);
        // A visible divider, 24dp tall with no padding, separates the standard category entries.
        standardCatList.setDividerColor(res.getColor(R.color.tm_search_color_divider));
        standardCatList.setDividerHeight(res.getDimensionPixelSize(R.dimen.tm_search_24dp));
        standardCatList.setDividerPadding(0);
        standardCatList.setAdapter(standardCatAdapter);

        // Price 优惠价格
        priceText = (TextView) view.findViewById(R.id.tm_search_result_item_price);
        // Price 原价格（中间有条线划掉）
        originalPriceText = (TextView) view.findViewById(R.id.tm_search_result_item_original_price);
        // The OR keeps the TextView's existing paint flags and adds strike-through, so the
        // original price is drawn crossed out.
        originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        priceLayout = (LinearLayout) view.findViewById(R.id.tm_search_result_item_price_layout);

        // Multi Sku Info
        multiSkuLayout = (FrameLayout) view.findViewById(R.id.tm_search_result_item_multi_sku_layout);
        multiSkuInfo = (TMSearchMultiSkuLayout) view.findViewById(R.id.tm_search_result_item_multi_sku_info);
        // SKU taps go to their own listener, while the expand button below shares the whole-item
        // listener.
        multiSkuInfo.setSkuClickListener(skuClickListener);
        multiSkuExpandButton = (TMImageView) view.findViewById(R.id.tm_search_result_item_multi_sku_expand_btn);
        multiSkuExpandButton.setOnClickListener(itemClickListener);

        // bottom icon list
        bottomIconList = (SingleLineLayout) view.findViewById(R.id.tm_search_result_item_bottom_icon_list);
        bottomIconList.setDividerEnable(true);
        bottomIconList.setDividerWidth(view.getResources().getDimensionPixelSize(R.dimen.tm_search_5dp));
        bottomIconList.setDividerColor(Color.TRANSPARENT);
        bottomIconList.setAdapter(bottomIconAdapter);

        // benefit icon list
        benefitIconList = (SingleLineLayout) view.findViewById(R.id.tm_search_result_item_benefit_icon_list);
        benefitIconList.setDividerEnable(true);
        benefitIconList.setDividerWidth(view.getResources().getDimensionPixelSize(R.dimen.tm_search_5dp));
        benefitIconList.setDividerColor(Color.TRANSPARENT);
        benefitIconList.setAdapter(benefitIconAdapter);

        // endorsement
        endorsementLayout = (FrameLayout) view.findViewById(R.id.tm_search_result_item_endorsement_layout);

        // 进入店铺
        shopButton = (TMIconFontTextView) view.findViewById(R.id.tm_search_result_item_shop);
        shopButton.setOnClickListener(itemClickListener);

        // 底部销量
        soldNumText = (TextView) view.findViewById(R.id.tm_search_result_item_sold_num);

        // No listener is set here; bindShopCartButton attaches one, and it runs only when the
        // config switch is on.
        actionButton = (TMSearchIconFont) view.findViewById(R.id.tm_search_result_item_action_btn);
        SingleLineLayout bottomIconListAndSales = (SingleLineLayout) view.findViewById(R.id
                .tm_search_result_item_bottom_icon_list_and_sales);
        // Aligns the bottom icon strip and the sales text along their bottom edges.
        bottomIconListAndSales.setVerticalGravity(Gravity.BOTTOM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_result_item_v_740;
    }

    @Override
    public void bindData(SearchItemDO data, int position) {
        itemImage.setImageUrl(data.picUrl);
        titleText.setText(data.title);
        // Identity marker for the asynchronous title-icon callback further down.
        titleText.setTag(data);

        MarginLayoutParams mainContentParams = (MarginLayoutParams) mainContent.getLayoutParams();

        containerView.setTag(data);
        // topMargin is rewritten on every bind: 0 when the top icon strip is shown, 12dp when it
        // is gone, so a recycled row never keeps the previous item's margin.
        if (data.topIconList != null && data.topIconList.isEmpty() == false) {
            topIconList.setVisibility(View.VISIBLE);
            topIconAdapter.setList(data.topIconList);

            mainContentParams.topMargin = 0;
        } else {
            topIconList.setVisibility(View.GONE);

            mainContentParams.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_12dp);
        }

        if (data.commonIconList != null && data.commonIconList.isEmpty() == false) {
            commonIconList.setVisibility(View.VISIBLE);
            commonIconAdapter.setList(data.commonIconList);
        } else {
            commonIconList.setVisibility(View.GONE);
        }

        if (data.recommendDesc != null && data.recommendDesc.isEmpty() == false) {
            descList.setVisibility(View.VISIBLE);
            descAdapter.setList(data.recommendDesc);
        } else {
            descList.setVisibility(View.GONE);
        }

        // This field is an array, unlike the other strip lists, so Arrays.asList wraps it as a
        // fixed-size list for the adapter.
        if (null != data.apiStandardCatItemList && data.apiStandardCatItemList.length > 0) {
            standardCatList.setVisibility(View.VISIBLE);
            standardCatAdapter.setList(Arrays.asList(data.apiStandardCatItemList));
        } else {
            standardCatList.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.shopName)) {
            // The shop name is inserted into the tm_search_go_to_shop_string format. The button is
            // tagged with the item, like the container.
            String shopName = String.format(mContext.getResources().getString(R.string.tm_search_go_to_shop_string), data.shopName);
            shopButton.setText(shopName);
            shopButton.setVisibility(View.VISIBLE);
            shopButton.setTag(data);
        } else {
            shopButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.selled)) {
            soldNumText.setText(data.selled);
            soldNumText.setVisibility(View.VISIBLE);
        } else {
            soldNumText.setVisibility(View.GONE);
        }

        // The multi-SKU block and the single price layout are exclusive; exactly one of them is
        // visible after this if/else.
        if (data.skuInfoList != null && data.skuInfoList.isEmpty() == false) {
            // 显示多sku
            multiSkuLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);

            multiSkuInfo.setItemData(data);
            multiSkuInfo.setDefaultShowCount(data.skuInfoDefaultCount);
            // In this branch the bottom icons and sales text go to the SKU layout, and
            // bottomIconList and its adapter are left as they were.
            multiSkuInfo.updateData(data.skuInfoList, data.bottomIconList, data.selled);

            // The expand button appears only when the SKU layout reports more entries than its
            // default show count allows.
            if (multiSkuInfo.needExpand()) {
                multiSkuExpandButton.setVisibility(View.VISIBLE);

                MarginLayoutParams multiSkuExpandBtnParams = (MarginLayoutParams) multiSkuExpandButton.getLayoutParams();

                // This uses a bare null check with ||, so a non-null but empty bottomIconList also
                // adds the 4dp bottom margin.
                if (data.bottomIconList != null || !TextUtils.isEmpty(data.selled)) {
                    multiSkuExpandBtnParams.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_4dp);
                }
            } else {
                multiSkuExpandButton.setVisibility(View.GONE);
            }
        } else {
            // 显示单sku
            priceLayout.setVisibility(View.VISIBLE);
            multiSkuLayout.setVisibility(View.GONE);

            // The price is always set in this branch; the original price below is shown only when
            // it is non-empty.
            priceText.setText(TMSearchStringUtils.decoratePrice(TMSearchStringUtils.subZeroAndDot(data.price)));

            if (!TextUtils.isEmpty(data.originalPrice)){
                originalPriceText.setText(TMSearchStringUtils.decoratePrice(TMSearchStringUtils.subZeroAndDot(data.originalPrice)));
                originalPriceText.setVisibility(View.VISIBLE);
            } else {
                originalPriceText.setVisibility(View.GONE);
            }

            if (data.bottomIconList != null && data.bottomIconList.isEmpty() == false) {
                bottomIconList.setVisibility(View.VISIBLE);
                bottomIconAdapter.setList(data.bottomIconList);
            } else {
                bottomIconList.setVisibility(View.GONE);
            }
        }

        // The bitmap arrives through a callback, possibly after this row has been rebound to
        // another item. onFailed does nothing, which leaves the plain title set earlier.
        TitlePreIconListUtil.getTitlePreIconBitmap(mContext, data.titlePreIconList, 12, 5, new TitlePreIconListUtil.ParseLisenter() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // If the row was rebound, the tag now holds a different item, and applying this
                // icon would put it on the wrong title.
                if (titleText.getTag() != data) {
                    return;
                }
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                // Target height is 14dp in pixels minus 4, and the width keeps the aspect ratio
                // with integer division. For example, 14dp = 42px gives dpHeight 38; a 120x40
                // bitmap then gives dpWidth 38*120/40 = 114, so both scales are 0.95.
                int dpHeight = SearchResultItemAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_14dp) - 4;
                int dpWidth = dpHeight * bitmapWidth / bitmapHeight;

                float scaleWidth = (float) dpWidth / bitmapWidth;
                float scaleHeight = (float) dpHeight / bitmapHeight;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);

                // Passing the matrix with filtering on produces a scaled, smoothed copy of the
                // source bitmap.
                Bitmap retBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

                IconImageSpan icon = new IconImageSpan(SearchResultItemAdapter.this.mContext, retBitmap, 1);

                // Index 0, the 'x', is only a placeholder the span draws the icon over; the space
                // keeps a gap before the title.
                String head = "x ";
                SpannableString spannableString = new SpannableString(head + data.title);

                // 用图标替换标题前的占位字符
                spannableString.setSpan(icon, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SearchResultItemAdapter.this.titleText.setText(spannableString);
            }
        });

        if (data.benefitIconList != null && data.benefitIconList.isEmpty() == false) {
            benefitIconList.setVisibility(View.VISIBLE);
            benefitIconAdapter.setList(data.benefitIconList);
        } else {
            benefitIconList.setVisibility(View.GONE);
        }

        // The badge shows only when the icon and the text are both non-empty; the background and
        // colours are optional extras.
        if (data.endorsement != null && !TextUtils.isEmpty(data.endorsement.icon) && !TextUtils.isEmpty(data.endorsement.text)) {
            endorsementLayout.setVisibility(View.VISIBLE);
            ((TMImageView) endorsementLayout.findViewById(R.id.tm_search_result_item_endorsement_img)).setImageUrl(data.endorsement.icon);
            ((TextView) endorsementLayout.findViewById(R.id.tm_search_result_item_endorsement_desc)).setText(data.endorsement.text);
            if (!TextUtils.isEmpty(data.endorsement.bg)) {
                ((TMImageView) endorsementLayout.findViewById(R.id.tm_search_result_item_endorsement_bg)).setImageUrl(data.endorsement.bg);
            }
            // textColor colours both the text and the divider. The dividerColor check runs
            // afterwards, so it overrides the divider colour when present. Color.parseColor throws
            // IllegalArgumentException for a string it can't parse.
            if (!TextUtils.isEmpty(data.endorsement.textColor)) {
                ((TextView) endorsementLayout.findViewById(R.id.tm_search_result_item_endorsement_desc)).setTextColor(Color.parseColor(data.endorsement.textColor));
                endorsementLayout.findViewById(R.id.tm_search_result_item_endorsement_divider).setBackgroundColor(Color.parseColor(data.endorsement.textColor));
            }

            if (!TextUtils.isEmpty(data.endorsement.dividerColor)) {
                endorsementLayout.findViewById(R.id.tm_search_result_item_endorsement_divider).setBackgroundColor(Color.parseColor(data.endorsement.dividerColor));
            }
        } else {
            endorsementLayout.setVisibility(View.GONE);
        }

        // pk&加入购物车
        BizConfigAdapter config = AdapterFactoryLoader.getAdapter(BizConfigAdapter.class);
        if (null != config && config.searchCellPkBtnSwitch()) {
            bindShopCartButton(data);
        }
        //log
        HashMap<String, String> infoMap = new HashMap<>();
        // Exposure log keyed by item id and rn; HashMap accepts null values here if either field
        // is missing.
        infoMap.put("item_id", data.itemId);
        infoMap.put("rn", data.rn);
        commitExposureEvent(infoMap);
    }

    /**
     * With no listener from mManager, the event is silently dropped.
     */
    void dispatchTrigger(int eventType, Object data) {
        if (uiEventListener != null) {
            uiEventListener.onTrigger(eventType, data);
        }
    }

    /**
     * The cast runs before the null check, so data must be a SearchItemDO even when no listener
     * exists. "pk" maps to action 0 and "cart" to action 1; any other featureIcon is ignored.
     */
    void dispatchActionFeature(View v, Object data) {
        SearchItemDO item = (SearchItemDO) data;
        if (null != actionFeatureListener) {
            if (TextUtils.equals("pk", item.featureIcon)) {
                actionFeatureListener.actionFeatureClick(0, v, data);
            } else if (TextUtils.equals("cart", item.featureIcon)) {
                actionFeatureListener.actionFeatureClick(1, v, data);
            }
        }
    }

    /**
     * The button is tagged and wired on every call, but is visible only for featureIcon "cart" or
     * "pk". Each of those branches sets its own text, background and text colour.
     */
    private void bindShopCartButton(SearchItemDO data) {
        actionButton.setTag(data);
        actionButton.setOnClickListener(itemClickListener);

        if ("cart".equals(data.featureIcon)) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.tm_search_shopping_cart_new);
            actionButton.setBackgroundResource(R.drawable.tm_search_red_oval_bg);
            actionButton.setTextColor(Color.WHITE);
        } else if ("pk".equals(data.featureIcon)) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.tm_search_icon_pk);
            actionButton.setBackgroundResource(R.drawable.tm_search_pk_oval_bg);
            actionButton.setTextColor(Color.parseColor("#ff999999"));
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }
}
