/*
 * Binds one shop search result into a fixed row layout. findView runs first: it caches the row's
 * views and attaches one shared click listener to them. bindData then fills those cached views for
 * each item and position. Shop-level views carry the SearchItemSubtype as their tag, and product
 * images carry a ClickTag, so the listener reads the model straight from the clicked view. Items
 * whose isKaShop() is true get white title text, a background image with mask, an optional slogan
 * and a one-time exposure event; other items hide all of these.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.shopitem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.dataobject.BrandItem;
import com.tmall.wireless.module.search.dataobject.SearchItemSubtype;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.ui.SingleLineLayout;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.ShopIntroductionBean;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.ui.feature.customShape.TMRoundCornerViewFeature;
import com.tmall.wireless.ui.widget.TMImageView;

public class ShopItemAdapter extends BaseItemAdapter<SearchItemSubtype> {
    /**
     * Fetched from mManager in findView; the click listener drops every click while it is null.
     */
    ITMUIEventListener uiListener;

    private TMImageView bgImage;
    private View bgMask;
    private TMImageView brandLogo;
    private TextView titleView;
    private TextView fansView;
    private Button enterButton;
    private ViewGroup sloganLayout;
    private TMImageView sloganIcon;
    private TextView sloganText;
    private TextView aboutShopView;
    private SingleLineLayout promotionLayout;
    private ViewGroup contentLayout;

    private TextView similarShopView;
    private TextView searchInShopView;

    /**
     * The three id arrays are parallel: index i of each names the image, price and frame of
     * product slot i, and their shared length sets the number of slots.
     */
    private int[] productImageIds = new int[]{
            R.id.tm_search_shop_item_product_img_1,
            R.id.tm_search_shop_item_product_img_2,
            R.id.tm_search_shop_item_product_img_3};

    private int[] productPriceIds = new int[]{
            R.id.tm_search_shop_item_product_price_1,
            R.id.tm_search_shop_item_product_price_2,
            R.id.tm_search_shop_item_product_price_3};

    private int[] productLayoutIds = new int[]{
            R.id.tm_search_shop_item_product_layout_1,
            R.id.tm_search_shop_item_product_layout_2,
            R.id.tm_search_shop_item_product_layout_3};

    /**
     * Starts as nulls and is filled by findView, one entry per slot, so bindData must not run
     * before findView.
     */
    private ProductViews[] productViews = new ProductViews[productImageIds.length];

    /**
     * One listener instance serves every clickable view in the row and tells them apart by view
     * id.
     */
    private View.OnClickListener clickListener = new ShopItemClickListener(this);

    protected ShopItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View convertView) {
        uiListener = mManager.getTriger(ITMUIEventListener.class);
        bgImage = (TMImageView) convertView.findViewById(R.id.tm_search_shop_item_bg_img);
        bgMask = convertView.findViewById(R.id.tm_search_shop_item_bg_mask);
        titleView = (TextView) convertView.findViewById(R.id.tm_search_result_shop_title);
        fansView = (TextView) convertView.findViewById(R.id.tm_search_shop_fans_number);
        enterButton = (Button) convertView.findViewById(R.id.tm_search_shop_item_enter_shop_btn);
        sloganLayout = (ViewGroup) convertView.findViewById(R.id.tm_search_shop_item_slogan_layout);
        sloganIcon = (TMImageView) convertView.findViewById(R.id.tm_search_shop_item_slogan_icon);
        sloganText = (TextView) convertView.findViewById(R.id.tm_search_shop_item_slogan_text);
        aboutShopView = (TextView) convertView.findViewById(R.id.tm_search_shop_item_about_shop);
        promotionLayout = (SingleLineLayout) convertView.findViewById(R.id.tm_search_shop_item_promotion);
        brandLogo = (TMImageView) convertView.findViewById(R.id.tm_search_shop_brand_logo);
        // The same 2dp round-corner feature object is added to the brand logo and to each product
        // image.
        TMRoundCornerViewFeature feature = new TMRoundCornerViewFeature();
        feature.setRadius(DeviceScreenUtil.dp2px(convertView.getContext(), 2.0F));
        brandLogo.addFeature(feature);

        contentLayout = (ViewGroup) convertView.findViewById(R.id.tm_search_shop_item_content_layout);
        contentLayout.setOnClickListener(clickListener);

        int count = productImageIds.length;
        for (int i = 0; i < count; i++) {
            ProductViews productViews = new ProductViews();
            productViews.image = (TMImageView) convertView.findViewById(productImageIds[i]);
            productViews.image.addFeature(feature);
            productViews.priceView = (TextView) convertView.findViewById(productPriceIds[i]);
            productViews.layout = (FrameLayout) convertView.findViewById(productLayoutIds[i]);
            this.productViews[i] = productViews;

            // Only the image of each slot is clickable; its tag is set per item in bindProducts.
            productViews.image.setOnClickListener(clickListener);
        }

        similarShopView = (TextView) convertView.findViewById(R.id.tm_search_shop_item_find_similar_shop);
        searchInShopView = (TextView) convertView.findViewById(R.id.tm_search_shop_item_search_in_shop);
        similarShopView.setOnClickListener(clickListener);
        searchInShopView.setOnClickListener(clickListener);

        enterButton.setOnClickListener(clickListener);
        aboutShopView.setOnClickListener(clickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_view_shop_item;
    }

    @Override
    public void bindData(SearchItemSubtype data, int position) {
        // Tags set here let the listener pass the bound item on; product images and the about-shop
        // link get their tags in bindProducts and bindSlogan.
        brandLogo.setImageUrl(data.picurl);
        titleView.setText(data.title);
        fansView.setText(data.attention);
        enterButton.setTag(data);
        contentLayout.setTag(data);

        // Brand-background shops show white title text over their background image; others use the
        // dark color resources.
        if (isKaShopItem(data)) {
            titleView.setTextColor(0xFFFFFFFF);
            fansView.setTextColor(mContext.getResources().getColor(R.color.tm_search_shop_item_sub_title_color_white));
        } else {
            titleView.setTextColor(mContext.getResources().getColor(R.color.tm_search_shop_item_title_color_black));
            fansView.setTextColor(mContext.getResources().getColor(R.color.tm_search_shop_item_sub_title_color_black));
        }

        IconListUtil.parseIcons(mContext, promotionLayout, data.iconList, 15, 3);

        bindProducts(data);

        // A null or empty query becomes an empty string, so the formatted text never shows "null".
        String query = TextUtils.isEmpty(data.query) ? "" : data.query;
        String searchIntro = String.format(mContext.getResources().getString(R.string.tm_search_shop_find_all_product), query);
        searchInShopView.setText(searchIntro);
        searchInShopView.setTag(data);

        //recommender
        if (TextUtils.isEmpty(data.similarShop)) {
            // The similar-shop link appears only when similarShop is non-empty, and only then gets
            // its tag, since a hidden view receives no clicks.
            similarShopView.setVisibility(View.GONE);
        } else {
            similarShopView.setTag(data);
            similarShopView.setVisibility(View.VISIBLE);
        }

        // Runs last; for brand-background shops it also commits the exposure event with this
        // position.
        bindSlogan(data, position);
    }

    /**
     * True when id is one of the product image ids; the click listener uses it to recognise a
     * product tap.
     */
    boolean isProductImageId(int id) {
        boolean res = false;
        for (int vid : productImageIds) {
            if (id == vid) {
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * Sends a click event with the shop uid, subtype.rn and hasBrandBg as 1 or 0; subtype must not
     * be null, since its fields are read.
     */
    final void commitShopClick(String eventId, SearchItemSubtype subtype, String click_type, String combo) {
        UtParams params = UtParams.create()
                .putUt("click_type", click_type)
                .putUt("combo", combo)
                .putUt("click_id", subtype.uid)
                .putUt("hasBrandBg", isKaShopItem(subtype) ? 1 : 0);

        TMSearchUtUtil.commitClickEvent(eventId, subtype.rn, params);
    }

    private boolean isKaShopItem(SearchItemSubtype item) {
        return item.isKaShop();
    }

    /**
     * Non-brand shops hide the slogan, background image and mask and return early, so a reused row
     * view does not keep them visible from an earlier brand shop.
     */
    private void bindSlogan(SearchItemSubtype item, int pos) {
        if (!isKaShopItem(item)) {
            sloganLayout.setVisibility(View.GONE);
            bgImage.setVisibility(View.GONE);
            bgMask.setVisibility(View.GONE);
            return;
        }

        bgImage.setVisibility(View.VISIBLE);
        bgMask.setVisibility(View.VISIBLE);
        bgImage.setImageUrl(item.shopBackgroundPic);
        commitExposeEvent(item, pos);

        ShopIntroductionBean sloganBean = item.shopIntroductionBean;

        // A brand shop with no introduction bean or with empty text still shows its background,
        // but not the slogan box.
        if (sloganBean == null || TextUtils.isEmpty(sloganBean.text)) {
            sloganLayout.setVisibility(View.GONE);
            return;
        }
        sloganLayout.setVisibility(View.VISIBLE);


        // type 2：代言人 ；3:天猫日记
        if (sloganBean.type == 2) {
            sloganLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tm_search_shop_item_endorsement_bg));
        } else if (sloganBean.type == 3) {
            sloganLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tm_search_shop_item_tmall_day_bg));
        } else {
            sloganLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tm_search_shop_item_slogan_bg));
        }

        // The icon is loaded only for a non-empty URL, with auto-sizing turned off before the URL
        // is set.
        if (!TextUtils.isEmpty(sloganBean.icon)) {
            sloganIcon.setSkipAutoSize(true);
            sloganIcon.setImageUrl(null);
            sloganIcon.setImageUrl(sloganBean.icon);
        }
        sloganText.setText(sloganBean.text);
        // The about-shop link shows only when the bean has an introduction URL, and it carries the
        // whole item as its tag for the click event.
        if (TextUtils.isEmpty(sloganBean.introductionUrl)) {
            aboutShopView.setVisibility(View.GONE);
        } else {
            aboutShopView.setOnClickListener(clickListener);
            aboutShopView.setTag(item);
            aboutShopView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fires at most once per BrandItem. The flag is set on the item before the event is sent, so
     * rebinding the same item, for example after scrolling back to it, sends nothing new. Items
     * that are not a BrandItem never send it.
     */
    private void commitExposeEvent(SearchItemSubtype item, int pos) {
        if (BrandItem.class.isInstance(item)) {
            BrandItem brandItem = (BrandItem) item;
            if (!brandItem.isExposeUtAdded()) {

                brandItem.setExposeUtAdded(true);

                UtParams params = UtParams.create()
                        .putUt("q", item.query)
                        .putUt("seller_id", item.uid)
                        .putUt("pos", pos);

                TMSearchUtUtil.commitEvent2201("SearchResult", "HasBrandBg", params);
            }
        }
    }

    /**
     * Shows up to three product slots. Items beyond the third are ignored and unused slots are
     * hidden. For a null or empty array every slot is hidden.
     */
    private void bindProducts(SearchItemSubtype item) {
        SearchItemSubtype.ShopItem[] shopItems = item.items;
        if (shopItems == null || shopItems.length == 0) {
            for (ProductViews views : productViews) {
                views.setVisibility(View.GONE);
            }
            return;
        }
        int childCount = productViews.length;
        ProductViews childViews;
        SearchItemSubtype.ShopItem sItem;
        for (int i = 0; i < childCount; i++) {
            childViews = productViews[i];
            if (i < shopItems.length) {
                childViews.setVisibility(View.VISIBLE);
                sItem = shopItems[i];
                // The tag pairs the shop with this product, so the listener can report which
                // product was tapped.
                childViews.image.setTag(new ClickTag(item, sItem));
                // A price of 99 becomes "￥99"; because the prefix is always added, this string is
                // never empty, so bindProduct hides a slot only for an empty picture URL.
                String price = "￥" + sItem.price;
                childViews.bindProduct(sItem.pic, price);
            } else {
                childViews.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the three views of one product slot, so they can be shown, hidden and filled together.
     */
    private static class ProductViews {
        public TMImageView image;
        public TextView priceView;
        public FrameLayout layout;

        public void setVisibility(int visibility) {
            image.setVisibility(visibility);
            priceView.setVisibility(visibility);
            layout.setVisibility(visibility);
        }

        /**
         * Hides the whole slot when either value is empty, otherwise loads the picture and sets
         * the price; it never makes the slot visible, so bindProducts sets VISIBLE before calling
         * it.
         */
        public void bindProduct(String pic, String price) {
            if (TextUtils.isEmpty(pic) || TextUtils.isEmpty(price)) {
                setVisibility(View.GONE);
            } else {
                image.setImageUrl(pic);
                priceView.setText(price);
            }
        }
    }

    /**
     * Tag of a product image that carries both the shop and the product it shows; the listener
     * passes it unchanged to the product trigger.
     */
    public static class ClickTag {
        public SearchItemSubtype shop;
        public SearchItemSubtype.ShopItem item;

        public ClickTag(SearchItemSubtype shop, SearchItemSubtype.ShopItem item) {
            this.shop = shop;
            this.item = item;
        }
    }
}
