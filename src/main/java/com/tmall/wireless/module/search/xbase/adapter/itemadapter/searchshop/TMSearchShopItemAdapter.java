/*
 * Binds one shop search result into a list item view. findView looks up and caches the views and
 * attaches one shared click listener; bindData then fills them from a ShopSearchDataObject on each
 * bind, so findView must run first. Up to three product slots are filled from data.items. Brand
 * (KA) shops also get a background image, light text colors, a slogan and a one-time exposure
 * event. Clicks are dispatched by view id to ITMUIEventListener.onTrigger codes, with each view's
 * tag as the payload, and some clicks also commit tracking events.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchshop;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.TMDeviceUtil;
import com.tmall.wireless.module.search.dataobject.ShopSearchDataObject;
import com.tmall.wireless.module.search.dataobject.ShopSearchDataObjectUtWrapper;
import com.tmall.wireless.module.search.ui.SingleLineLayout;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.ShopIntroductionBean;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.ui.feature.customShape.TMRoundCornerViewFeature;
import com.tmall.wireless.ui.widget.TMImageView;

/**
 * 搜索结果中，店铺的item
 */
public class TMSearchShopItemAdapter extends BaseItemAdapter<ShopSearchDataObject> {

    /**
     * 店铺内商品信息使用的辅助类，商品图片imageview，商品价格textview，外层布局Layout
     */
    private static class ProductItemHolder {
        /**
         * Views of one product slot, found by index from the three parallel id arrays.
         */
        public FrameLayout layout;
        public TMImageView image;
        public TextView text;

        /**
         * Hides or shows the image, the price and their container together.
         */
        public void setVisibility(int visibility) {
            image.setVisibility(visibility);
            text.setVisibility(visibility);
            layout.setVisibility(visibility);
        }

        /**
         * Hides the slot when the image url or the price text is empty; otherwise it loads both
         * but leaves visibility unchanged, so the caller sets VISIBLE first.
         */
        public void fill(String imageUrl, String price) {
            if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(price)) {
                setVisibility(View.GONE);
            } else {
                image.setImageUrl(imageUrl);
                text.setText(price);
            }
        }
    }

    /**
     * Tag of each product image, so the product-click trigger 105 receives both the shop and the
     * tapped product.
     */
    public static class ShopAndItemWrapper {
        public ShopSearchDataObject shop;
        public ShopSearchDataObject.TMShopItem item;

        public ShopAndItemWrapper(ShopSearchDataObject shop, ShopSearchDataObject.TMShopItem item) {
            this.shop = shop;
            this.item = item;
        }
    }

    // 用户UI点击事件的监听
    public ITMUIEventListener mListener;

    // 店铺背景图
    private TMImageView mShopBackgroundImageView;
    // 店铺背景图上方的,透明的,便于控制文字颜色的蒙层
    private View mShopBackgroudImageMask;

    // 店铺名称
    private TextView mShopTitleTextView;
    // 店铺标语
    private TextView mSloganTextView;
    // 店铺标语布局
    private ViewGroup mSloganLayout;
    // 标语里面的icon
    private TMImageView mSloganIconImageView;
    // 店铺总关注人数
    private TextView mShopTotalAttentionTextView;
    // 品牌介绍
    private TextView mKnowAboutShopTextView;

    // 促销信息
    private SingleLineLayout mPromotionLayout;

    // 进入店铺按钮
    private Button mEnterShopBtn;
    // 提供3个商品图片的ImageView
    private int mProductImageViewIds[] = { R.id.tm_search_shop_item_product_img_1, R.id.tm_search_shop_item_product_img_2,
            R.id.tm_search_shop_item_product_img_3 };
    // 提供3个商品价格的TextView
    // 与mProductImageViewIds中的ImageView对应
    private int mProductPriceTextViewIds[] = { R.id.tm_search_shop_item_product_price_1, R.id.tm_search_shop_item_product_price_2,
            R.id.tm_search_shop_item_product_price_3 };
    // 提供3个外层布局的id
    private int mProductLayoutIds[] = { R.id.tm_search_shop_item_product_layout_1, R.id.tm_search_shop_item_product_layout_2,
            R.id.tm_search_shop_item_product_layout_3 };

    // 3个商品的holder
    private ProductItemHolder mProductItemArray[] = new ProductItemHolder[mProductImageViewIds.length];

    // 找到店铺内所有宝贝和找到相似店铺的文字描述
    private TextView mSearchInShopTextView;
    /**
     * Shown only when the result has a non-empty similarShop value.
     */
    private TextView mSimilarShopTextView;

    /**
     * Whole content area; a click here sends the same trigger as the enter-shop button.
     */
    private ViewGroup mContentLayout;

    protected TMSearchShopItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        // The listener is fetched once when views are found; if it is null, the click listener
        // ignores every click.
        mListener = mManager.getTriger(ITMUIEventListener.class);

        mShopBackgroundImageView = (TMImageView) view.findViewById(R.id.tm_search_shop_item_bg_img);
        mShopBackgroudImageMask = view.findViewById(R.id.tm_search_shop_item_bg_mask);

        mShopTitleTextView = (TextView) view.findViewById(R.id.tm_search_result_shop_title);

        mShopTotalAttentionTextView = (TextView) view.findViewById(R.id.tm_search_shop_fans_number);

        mEnterShopBtn = (Button) view.findViewById(R.id.tm_search_shop_item_enter_shop_btn);

        mSloganLayout = (ViewGroup) view.findViewById(R.id.tm_search_shop_item_slogan_layout);
        mSloganIconImageView = (TMImageView) view.findViewById(R.id.tm_search_shop_item_slogan_icon);
        mSloganTextView = (TextView) view.findViewById(R.id.tm_search_shop_item_slogan_text);

        mKnowAboutShopTextView = (TextView) view.findViewById(R.id.tm_search_shop_item_about_shop);
        mPromotionLayout = (SingleLineLayout) view.findViewById(R.id.tm_search_shop_item_promotion);

        mShopBrandLogoImageView = (TMImageView) view.findViewById(R.id.tm_search_shop_brand_logo);
        // One rounded-corner feature with a 2dp radius is shared by the brand logo and all three
        // product images.
        TMRoundCornerViewFeature trcvFeature = new TMRoundCornerViewFeature();
        trcvFeature.setRadius(TMDeviceUtil.dp2px(view.getContext(), 2.0f));
        mShopBrandLogoImageView.addFeature(trcvFeature);

        mContentLayout = (ViewGroup) view.findViewById(R.id.tm_search_shop_item_content_layout);

        mContentLayout.setOnClickListener(mShopItemClickListener);
        // Slot i takes the i-th id from each of the three arrays, so the arrays must keep the same
        // length and order; the holder array is sized from the image id array.
        int len = mProductImageViewIds.length;
        for (int i = 0; i < len; i++) {
            ProductItemHolder productHolder = new ProductItemHolder();
            productHolder.image = (TMImageView) view.findViewById(mProductImageViewIds[i]);
            productHolder.image.addFeature(trcvFeature);
            productHolder.text = (TextView) view.findViewById(mProductPriceTextViewIds[i]);
            productHolder.layout = (FrameLayout) view.findViewById(mProductLayoutIds[i]);
            mProductItemArray[i] = productHolder;
            // Only the image of a slot is clickable, not its price or layout.
            productHolder.image.setOnClickListener(mShopItemClickListener);
        }

        mSimilarShopTextView = (TextView) view.findViewById(R.id.tm_search_shop_item_find_similar_shop);
        mSearchInShopTextView = (TextView) view.findViewById(R.id.tm_search_shop_item_search_in_shop);

        mSimilarShopTextView.setOnClickListener(mShopItemClickListener);
        mSearchInShopTextView.setOnClickListener(mShopItemClickListener);

        mEnterShopBtn.setOnClickListener(mShopItemClickListener);
        mKnowAboutShopTextView.setOnClickListener(mShopItemClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_view_shop_item;
    }

    @Override
    public void bindData(ShopSearchDataObject data, int position) {
        mShopBrandLogoImageView.setImageUrl(data.picurl);
        mShopTitleTextView.setText(data.title);
        mShopTotalAttentionTextView.setText(data.attention);
        // The tags carry the data to the click listener, which passes them to onTrigger.
        mEnterShopBtn.setTag(data);
        mContentLayout.setTag(data);

        // KA shops show a background image and mask behind the title, so they use the white color
        // set; other shops use the black set.
        if (isKAShop(data)) {
            mShopTitleTextView.setTextColor(Color.WHITE);
            mShopTotalAttentionTextView.setTextColor(mContext.getResources().getColor(R.color.tm_search_shop_item_sub_title_color_white));
        } else {
            mShopTitleTextView.setTextColor(mContext.getResources().getColor(R.color.tm_search_shop_item_title_color_black));
            mShopTotalAttentionTextView.setTextColor(mContext.getResources().getColor(R.color.tm_search_shop_item_sub_title_color_black));
        }
        IconListUtil.parseIcons(mContext, mPromotionLayout, data.iconList, 15, 3);
        fillProduct(data);

        // An empty or null query becomes "", so the formatted text never contains "null".
        String query = "";
        if (!TextUtils.isEmpty(data.query)) {
            query = data.query;
        }
        String searchInShopText = String.format(mContext.getResources().getString(R.string.tm_search_shop_find_all_product), query);
        mSearchInShopTextView.setText(searchInShopText);
        mSearchInShopTextView.setTag(data);

        if (TextUtils.isEmpty(data.similarShop)) {
            mSimilarShopTextView.setVisibility(View.GONE);
        } else {
            mSimilarShopTextView.setTag(data);
            mSimilarShopTextView.setVisibility(View.VISIBLE);
        }

        // Runs last and handles the background, slogan, brand-intro link and exposure tracking for
        // KA shops.
        fillKABrandInfo(data, position);
    }

    /**
     * One listener for every clickable view, mapping ids to triggers. The enter-shop button and
     * the content layout send 104, similar shop 113, brand intro 114, search in shop 115 and a
     * product image 105. Similar shop, brand intro and search in shop also commit a click event.
     */
    private View.OnClickListener mShopItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The payload is the view's tag: a ShopSearchDataObject for most views, a
                // ShopAndItemWrapper for product images.
                Object dataObject = v.getTag();
                int id = v.getId();

                if (id == R.id.tm_search_shop_item_enter_shop_btn || id == R.id.tm_search_shop_item_content_layout) {
                    mListener.onTrigger(104, dataObject);
                } else if (id == R.id.tm_search_shop_item_find_similar_shop) {
                    mListener.onTrigger(113, dataObject);
                    // addUt casts the tag to ShopSearchDataObject, so these views must be tagged
                    // with the shop data.
                    addUt("SimilarShop", (ShopSearchDataObject) dataObject, "other", "sr-srp-similarShop");
                } else if (id == R.id.tm_search_shop_item_about_shop) {
                    mListener.onTrigger(114, dataObject);
                    addUt("ShopBrandIntro", (ShopSearchDataObject) dataObject, "other", "sr-srp-shopBrandIntro");
                } else if (id == R.id.tm_search_shop_item_search_in_shop) {
                    mListener.onTrigger(115, dataObject);
                    addUt("ShopClick", (ShopSearchDataObject) dataObject, "shop", "sr-srp-ShopAllitems");
                } else if (isProductImageId(id)) {
                    mListener.onTrigger(105, dataObject);
                }
            }
        }
    };

    /**
     * Linear scan over the three product image ids.
     */
    public boolean isProductImageId(int id) {// 是否是3个商品图片中的一个
        for (int i = 0; i < mProductImageViewIds.length; i++) {
            if (id == mProductImageViewIds[i])
                return true;
        }
        return false;
    }

    /**
     * Builds click tracking from the click type, the combo, the shop uid and hasBrandBg (1 for KA
     * shops, 0 otherwise), then commits it under the shop's rn.
     */
    public void addUt(String eventId, ShopSearchDataObject shop, String clickType, String combo) {
        UtParams ut = UtParams.create().putUt("click_type", clickType).putUt("combo", combo).putUt("click_id", shop.uid)
                .putUt("hasBrandBg", isKAShop(shop) ? 1 : 0);
        TMSearchUtUtil.commitClickEvent(eventId, shop.rn, ut);
    }

    private boolean isKAShop(ShopSearchDataObject shop) {
        return shop.isKaShop();
    }

    /**
     * Brand logo view, found in findView, rounded with the shared corner feature and bound from
     * data.picurl.
     */
    private TMImageView mShopBrandLogoImageView;

    /**
     * For non-KA shops it hides the slogan, background and mask, then returns. KA shops show the
     * background and report exposure, and show the slogan only when introductionBean has text.
     */
    private void fillKABrandInfo(ShopSearchDataObject data, int pos) {
        if (!isKAShop(data)) {
            // 如果不是KA店铺
            mSloganLayout.setVisibility(View.GONE);
            mShopBackgroundImageView.setVisibility(View.GONE);
            mShopBackgroudImageMask.setVisibility(View.GONE);
            return;
        }

        // KA店铺，显示背景
        mShopBackgroundImageView.setVisibility(View.VISIBLE);
        // The mask is shown and hidden together with the background image.
        mShopBackgroudImageMask.setVisibility(View.VISIBLE);
        mShopBackgroundImageView.setImageUrl(data.shopBackgroundPic);
        // Exposure is reported before the slogan checks, so it is sent even for KA shops without a
        // slogan.
        addExposureUt(data, pos);

        // 设置标语
        ShopIntroductionBean introductionBean = data.shopIntroductionBean;
        if (introductionBean == null || TextUtils.isEmpty(introductionBean.text)) {
            mSloganLayout.setVisibility(View.GONE);
            return;
        }

        // 添加icon和标语
        mSloganLayout.setVisibility(View.VISIBLE);
        // type selects the slogan background: 2 and 3 have their own drawables, and any other
        // value uses the default.
        if (introductionBean.type == 2) {
            // 品牌背书背景
            mSloganLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tm_search_shop_item_endorsement_bg));
        } else if (introductionBean.type == 3) {
            // 天猫活动日背景
            mSloganLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tm_search_shop_item_tmall_day_bg));
        } else {
            // 默认标语背景
            mSloganLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tm_search_shop_item_slogan_bg));
        }

        // icon
        if (!TextUtils.isEmpty(introductionBean.icon)) {
            // Auto sizing is turned off and the old image is cleared with a null url before the
            // new icon url is loaded.
            mSloganIconImageView.setSkipAutoSize(true);
            mSloganIconImageView.setImageUrl(null);
            mSloganIconImageView.setImageUrl(introductionBean.icon);
        }

        // 标语
        mSloganTextView.setText(introductionBean.text);

        // 关于品牌
        if (TextUtils.isEmpty(introductionBean.introductionUrl)) {
            mKnowAboutShopTextView.setVisibility(View.GONE);
        } else {
            // The tag is set here because the 114 trigger and addUt read the shop data from it.
            mKnowAboutShopTextView.setOnClickListener(mShopItemClickListener);
            mKnowAboutShopTextView.setTag(data);
            mKnowAboutShopTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the HasBrandBg exposure event with the query, seller uid and list position, only for
     * ShopSearchDataObjectUtWrapper instances.
     */
    private void addExposureUt(ShopSearchDataObject data, int pos) {
        if (ShopSearchDataObjectUtWrapper.class.isInstance(data)) {
            ShopSearchDataObjectUtWrapper utWrapper = (ShopSearchDataObjectUtWrapper) data;
            // The flag lives on the data object, so re-binding the same data object does not send
            // the event again.
            if (!utWrapper.isExposeUtAdded()) {
                utWrapper.setExposeUtAdded(true);
                UtParams ut = UtParams.create().putUt("q", data.query).putUt("seller_id", data.uid).putUt("pos", pos);
                TMSearchUtUtil.commitEvent2201("SearchResult", "HasBrandBg", ut);
            }
        }
    }

    private void fillProduct(ShopSearchDataObject data) {
        // 加载3个商品图片
        ShopSearchDataObject.TMShopItem[] items = data.items;
        // With no products, all slots are hidden and the method returns.
        if (items == null || items.length == 0) {
            for (ProductItemHolder holder : mProductItemArray) {
                holder.setVisibility(View.GONE);
            }
            return;
        }

        // Slots beyond the number of items are hidden. For example, two items fill slots 0 and 1
        // and hide slot 2, and items past the third are ignored.
        int len = mProductItemArray.length;
        for (int i = 0; i < len; i++) {
            ProductItemHolder holder = mProductItemArray[i];
            if (i < items.length) {// 没超过items的长度，正常加载数据
                // VISIBLE is set before fill because fill only ever hides, and a slot may have
                // been hidden by an earlier bindData call.
                holder.setVisibility(View.VISIBLE);
                ShopSearchDataObject.TMShopItem item = items[i];
                holder.image.setTag(new ShopAndItemWrapper(data, item));

                // The escaped prefix makes priceText non-empty even when price is null, so fill
                // hides the slot only for an empty picture url.
                String priceText = "\uffe5" + item.price;
                holder.fill(item.pic, priceText);
            } else {
                holder.setVisibility(View.GONE);
            }
        }
    }
}
