/*
 * Binds one goods search result to a list-style row. findView looks up every child view once,
 * attaches the shared click, SKU-click and long-click listeners, and gives each single-line icon
 * or text row its own adapter. bindData then fills those views for each item and shows or hides
 * every optional row depending on whether its data is present. findView must run before bindData,
 * because bindData uses the fields it sets. Taps become numbered events on the ITMUIEventListener
 * or feature clicks on the ActionFeatureListener, both taken from mManager, and each bind ends by
 * committing an exposure event with the item id and rn.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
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
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.Arrays;
import java.util.HashMap;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * A recycled holder keeps the previous item's view state, so the optional rows below set their
 * visibility in both branches rather than only when data is present.
 */
public class TMSearchListItemHolderV740 extends BaseItemAdapter<GoodsSearchDataObject> {
    /**
     * Resolved in findView and left null when mManager is null, in which case notifyEventListener
     * drops every event.
     */
    private ITMUIEventListener mEventListener;
    /**
     * Resolved like mEventListener; when it stays null, notifyActionListener does nothing.
     */
    private ActionFeatureListener mFeatureListener;
    private ViewGroup mContainer;
    private TMImageView mProductImageView;
    public TextView mProductTitleView;

    private LinearLayout mPriceLayout; // 单sku的信息

    private TextView mPriceView;
    private TextView mOriginalPrice;

    private FrameLayout mMultiSkuLayout; // 多sku的信息
    public TMSearchMultiSkuLayout mMultiSkuInfo;
    public TMImageView mMultiSkuExpandBtn;

    private TMIconFontTextView mShopTextView;
    private TextView mSoldNumView;
    private TMSearchIconFont mItemActionBtn; // pk、加购等按钮

    // 头部一行图标列表信息
    private SingleLineLayout mTopIconListLayout;
    /**
     * Each single-line row keeps its own adapter for the holder's lifetime and bindData only swaps
     * the list through setList; the top, bottom and benefit rows share the adapter class but not
     * the instance, so their lists stay separate.
     */
    private SmallIconListAdapter mTopIconListAdapter = new SmallIconListAdapter();

    private FrameLayout mMainContentLayout; // 图片以外的信息区域

    // 主要信息列表
    private SingleLineLayout mCommonIconListLayout;
    private IconListAdapter mCommonIconListAdapter = new IconListAdapter();

    // 推荐语列表
    private SingleLineLayout mDescListLayout;
    private DescListAdapter mDescListAdapter = new DescListAdapter();

    // 标准类目列表
    private SingleLineLayout mStandardCatListLayout;
    private StandardCatListAdapter mStandardCatListSingleLineAdapter = new StandardCatListAdapter();

    // 底部一行图标列表信息
    private SingleLineLayout mBottomIconListLayout;
    private SmallIconListAdapter mBottomIconListAdapter = new SmallIconListAdapter();

    // 底部品质卡标列表
    private SingleLineLayout mBenefitIconListLayout;
    private SmallIconListAdapter mBenefitIconListAdapter = new SmallIconListAdapter();
    private FrameLayout mItemEndorsementLayout;

    /**
     * One listener serves the container, shop text, action button and expand button and dispatches
     * on view id; the container and shop views are tagged with the bound item, so that item is
     * what their events carry.
     */
    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.tm_search_result_list_item_container) {
                notifyEventListener(101, v.getTag());
            } else if (id == R.id.tm_search_result_item_shop) {
                notifyEventListener(109, v.getTag());
            } else if (id == R.id.tm_search_result_item_action_btn) {
                // The action button's tag is set in fillActionButton, and notifyActionListener
                // casts it to GoodsSearchDataObject.
                notifyActionListener(v, v.getTag());
            } else if (id == R.id.tm_search_result_item_multi_sku_expand_btn) {
                // Expanding lasts for the rest of the bind: the button hides itself, and only a
                // later bindData shows it again when needExpand returns true.
                mMultiSkuInfo.expandSku();
                mMultiSkuExpandBtn.setVisibility(GONE);
            }
        }
    };

    /**
     * sku点击
     */
    private OnClickListener mSkuClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Forwards whatever tag the clicked SKU view carries; findView registers this listener
            // on the multi-SKU layout through setSkuClickListener.
            notifyEventListener(110, v.getTag());
        }
    };

    /**
     * Only the item container handles long presses. Returning true for it consumes the press, so
     * Android does not also deliver a click; false for any other view lets default handling
     * continue.
     */
    private OnLongClickListener mOnLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            int id = view.getId();
            boolean handle = false;

            if (id == R.id.tm_search_result_list_item_container) {
                notifyEventListener(2104, view.getTag());
                handle = true;
            }

            return handle;
        }
    };

    public TMSearchListItemHolderV740(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        // Each listener is looked up only while its field is still null, so a later findView keeps
        // the ones already found.
        if (mEventListener == null && mManager != null) {
            mEventListener = mManager.getTriger(ITMUIEventListener.class);
        }
        if (mFeatureListener == null && mManager != null) {
            mFeatureListener = mManager.getTriger(ActionFeatureListener.class);
        }
        Resources resources = view.getResources();
        mContainer = view.findViewById(R.id.tm_search_result_list_item_container);
        mContainer.setOnClickListener(mClickListener);
        mContainer.setOnLongClickListener(mOnLongClickListener);

        mProductImageView = view.findViewById(R.id.tm_search_result_item_image);
        mProductTitleView = view.findViewById(R.id.tm_search_result_item_title);

        // top icon list
        mTopIconListLayout = view.findViewById(R.id.tm_search_result_item_top_icon_list);
        // Transparent dividers act purely as spacing between icons; only the common icon row and
        // the standard category row draw a visible divider color.
        mTopIconListLayout.setDividerEnable(true);
        mTopIconListLayout.setDividerColor(Color.TRANSPARENT);
        mTopIconListLayout.setDividerPadding(view.getResources().getDimensionPixelSize(R.dimen.tm_search_2dp));
        mTopIconListLayout.setDividerWidth(view.getResources().getDimensionPixelSize(R.dimen.tm_search_1dp));
        mTopIconListLayout.setAdapter(mTopIconListAdapter);

        mMainContentLayout = view.findViewById(R.id.tm_search_result_item_main_content);
        mCommonIconListLayout = view.findViewById(R.id.tm_search_result_item_common_icon_list);
        mCommonIconListLayout.setDividerEnable(true);
        mCommonIconListLayout.setDividerHeight(resources.getDimensionPixelSize(R.dimen.tm_search_9dp));
        mCommonIconListLayout.setDividerColor(resources.getColor(R.color.tm_search_result_item_common_icon_divider_color));
        mCommonIconListLayout.setDividerPadding(view.getResources().getDimensionPixelSize(R.dimen.tm_search_6dp));
        mCommonIconListLayout.setAdapter(mCommonIconListAdapter);

        // 推荐语
        mDescListLayout = view.findViewById(R.id.tm_search_result_item_desc_list);
        mDescListLayout.setDividerEnable(true);
        mDescListLayout.setDividerColor(Color.TRANSPARENT);
        mDescListLayout.setDividerWidth(view.getResources().getDimensionPixelSize(R.dimen.tm_search_10dp));
        mDescListLayout.setAdapter(mDescListAdapter);

        // API mStandardCatListSingleLineAdapter
        mStandardCatListLayout = view.findViewById(R.id.tm_search_result_item_api_standard_cat_list);
        mStandardCatListLayout.setDividerEnable(true);
        mStandardCatListLayout.setDividerColor(resources.getColor(R.color.tm_search_color_divider));
        mStandardCatListLayout.setDividerHeight(resources.getDimensionPixelSize(R.dimen.tm_search_24dp));
        mStandardCatListLayout.setDividerPadding(0);
        mStandardCatListLayout.setAdapter(mStandardCatListSingleLineAdapter);

        mPriceView = view.findViewById(R.id.tm_search_result_item_price);
        mOriginalPrice = view.findViewById(R.id.tm_search_result_item_original_price);
        // OR-ing in the flag adds the strike-through while keeping the paint flags the TextView
        // already has.
        mOriginalPrice.setPaintFlags(mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        mPriceLayout = view.findViewById(R.id.tm_search_result_item_price_layout);

        mMultiSkuLayout = view.findViewById(R.id.tm_search_result_item_multi_sku_layout);
        mMultiSkuInfo = view.findViewById(R.id.tm_search_result_item_multi_sku_info);
        mMultiSkuInfo.setSkuClickListener(mSkuClickListener);
        mMultiSkuExpandBtn = view.findViewById(R.id.tm_search_result_item_multi_sku_expand_btn);
        mMultiSkuExpandBtn.setOnClickListener(mClickListener);

        mBottomIconListLayout = view.findViewById(R.id.tm_search_result_item_bottom_icon_list);
        mBottomIconListLayout.setDividerEnable(true);
        mBottomIconListLayout.setDividerWidth(view.getResources().getDimensionPixelSize(R.dimen.tm_search_5dp));
        mBottomIconListLayout.setDividerColor(Color.TRANSPARENT);
        mBottomIconListLayout.setAdapter(mBottomIconListAdapter);

        mBenefitIconListLayout = view.findViewById(R.id.tm_search_result_item_benefit_icon_list);
        mBenefitIconListLayout.setDividerEnable(true);
        mBenefitIconListLayout.setDividerWidth(view.getResources().getDimensionPixelSize(R.dimen.tm_search_5dp));
        mBenefitIconListLayout.setDividerColor(Color.TRANSPARENT);
        mBenefitIconListLayout.setAdapter(mBenefitIconListAdapter);

        mItemEndorsementLayout = view.findViewById(R.id.tm_search_result_item_endorsement_layout);

        mShopTextView = view.findViewById(R.id.tm_search_result_item_shop);
        mShopTextView.setOnClickListener(mClickListener);
        mSoldNumView = view.findViewById(R.id.tm_search_result_item_sold_num);
        mItemActionBtn = view.findViewById(R.id.tm_search_result_item_action_btn);

        // This layout is looked up only to set bottom vertical gravity, so its children line up
        // along their bottom edges; no field keeps a reference to it.
        SingleLineLayout bottomIconsAndSalesLayout = view.findViewById(R.id.tm_search_result_item_bottom_icon_list_and_sales);
        bottomIconsAndSalesLayout.setVerticalGravity(Gravity.BOTTOM);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that findView looks up; a missing id yields null, and
        // the first setter called on it throws.
        return R.layout.tm_search_result_item_v_740;
    }

    @Override
    public void bindData(GoodsSearchDataObject item, int position) {
        // The plain title is set first; the prefix-icon callback below may later replace it with
        // an icon-prefixed version.
        mProductImageView.setImageUrl(item.picUrl);
        mProductTitleView.setText(item.title);
        // The existing params object is changed in place, and both branches below assign topMargin
        // so a recycled row never keeps the previous item's margin.
        MarginLayoutParams mainContentLayoutParams = (MarginLayoutParams) mMainContentLayout.getLayoutParams();
        mContainer.setTag(item);

        // top icon list
        if (item.topIconList == null || item.topIconList.isEmpty()) {
            mTopIconListLayout.setVisibility(GONE);
            // Without a top icon row, the main content is pushed down by the 12dp dimension; with
            // one, the row takes that space and the margin drops to 0.
            mainContentLayoutParams.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_12dp);
        } else {
            mTopIconListLayout.setVisibility(VISIBLE);
            mTopIconListAdapter.setList(item.topIconList);
            mainContentLayoutParams.topMargin = 0;
        }

        // common icon list
        if (item.commonIconList == null || item.commonIconList.isEmpty()) {
            mCommonIconListLayout.setVisibility(GONE);
        } else {
            mCommonIconListLayout.setVisibility(VISIBLE);
            mCommonIconListAdapter.setList(item.commonIconList);
        }

        // 推荐语
        if (item.recommendDesc == null || item.recommendDesc.isEmpty()) {
            mDescListLayout.setVisibility(GONE);
        } else {
            mDescListLayout.setVisibility(VISIBLE);
            mDescListAdapter.setList(item.recommendDesc);
        }

        // API mStandardCatListSingleLineAdapter
        if (null == item.apiStandardCatItemList || item.apiStandardCatItemList.length <= 0) {
            mStandardCatListLayout.setVisibility(GONE);
        } else {
            mStandardCatListLayout.setVisibility(VISIBLE);
            // Arrays.asList wraps the array in a fixed-size List backed by it, because the adapter
            // takes a List; an empty or null array hides the row instead.
            mStandardCatListSingleLineAdapter.setList(Arrays.asList(item.apiStandardCatItemList));
        }

        // shop
        if (!TextUtils.isEmpty(item.shopName)) {
            // The resource string is a format pattern with the shop name as its argument; tagging
            // the view with the item lets a shop tap report it.
            String goToShopTitle = String.format(mContext.getResources().getString(R.string.tm_search_go_to_shop_string), item.shopName);
            mShopTextView.setText(goToShopTitle);
            mShopTextView.setVisibility(VISIBLE);
            mShopTextView.setTag(item);
        } else {
            mShopTextView.setVisibility(GONE);
        }

        // 销量
        if (!TextUtils.isEmpty(item.selled)) {
            mSoldNumView.setText(item.selled);
            mSoldNumView.setVisibility(VISIBLE);
        } else {
            mSoldNumView.setVisibility(GONE);
        }

        // 价格区域
        if (item.skuInfoList != null && !item.skuInfoList.isEmpty()) { // 多sku信息
            mMultiSkuLayout.setVisibility(VISIBLE);
            mPriceLayout.setVisibility(GONE);

            mMultiSkuInfo.setItemData(item);
            mMultiSkuInfo.setDefaultShowCount(item.skuInfoDefaultCount);
            // In this branch bottomIconList and selled go to the SKU layout, and
            // mBottomIconListLayout's visibility is not touched.
            mMultiSkuInfo.updateData(item.skuInfoList, item.bottomIconList, item.selled);

            // needExpand is read after setDefaultShowCount and updateData, so it reflects this
            // item's SKU data.
            if (mMultiSkuInfo.needExpand()) {
                // 有需要展开项时才显示展开按钮
                mMultiSkuExpandBtn.setVisibility(VISIBLE);
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mMultiSkuExpandBtn.getLayoutParams();
                // The test is for null rather than empty, so a non-null but empty bottomIconList
                // still sets the 4dp bottom margin; when neither condition holds, the margin is
                // left as it was.
                if (null != item.bottomIconList || !TextUtils.isEmpty(item.selled)) {
                    marginLayoutParams.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_4dp);
                }

            } else {
                // 不需要的话隐藏占位
                mMultiSkuExpandBtn.setVisibility(GONE);
            }
        } else { // 单sku信息
            mPriceLayout.setVisibility(VISIBLE);
            mMultiSkuLayout.setVisibility(GONE);

            // Unlike the original price below, the price is written with no empty check.
            mPriceView.setText(TMSearchStringUtils.decoratePrice(TMSearchStringUtils.subZeroAndDot((item.price))));

            if (!TextUtils.isEmpty(item.originalPrice)) {
                mOriginalPrice.setText(TMSearchStringUtils.decoratePrice(TMSearchStringUtils.subZeroAndDot(item.originalPrice)));
                mOriginalPrice.setVisibility(VISIBLE);
            } else {
                mOriginalPrice.setVisibility(GONE);
            }

            // bottom icon list
            if (item.bottomIconList == null || item.bottomIconList.isEmpty()) {
                mBottomIconListLayout.setVisibility(GONE);
            } else {
                mBottomIconListLayout.setVisibility(VISIBLE);
                mBottomIconListAdapter.setList(item.bottomIconList);
            }
        }

        // The callback captures item and writes into mProductTitleView, so on success it replaces
        // the title set at the start of this method.
        TitlePreIconListUtil.getTitlePreIconBitmap(mContext, item.titlePreIconList, 12, 5, new TitlePreIconListUtil.ParseLisenter() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                // The target height is the 14dp dimension in pixels minus 4; for example, at 3x
                // density that is 42 - 4 = 38.
                int destHeight = mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_14dp) - 4;
                // x and y keep the icon's aspect ratio at destHeight. Example: a 50x30 bitmap with
                // destHeight 38 gives width*destHeight/height = 1900/30 = 63 after integer
                // division, so x = 63/50 = 1.26 while y = 38/30 ≈ 1.267.
                float x = (float) (width * destHeight / height) / width;
                float y = (float) destHeight / height;

                Matrix matrix = new Matrix();
                matrix.postScale(x, y); // 长和宽放大缩小的比例
                Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                IconImageSpan span = new IconImageSpan(mContext, newbm, 1);
                // The span covers index 0 to 1, so the image is drawn in place of the leading x,
                // and the space keeps a gap before the title.
                SpannableString string = new SpannableString("x " + item.title);
                string.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                mProductTitleView.setText(string);
            }

            @Override
            public void onFailed() {

            }
        });

        // benefit_icon_list
        if (item.benefitIconList == null || item.benefitIconList.isEmpty()) {
            mBenefitIconListLayout.setVisibility(GONE);
        } else {
            mBenefitIconListLayout.setVisibility(VISIBLE);
            mBenefitIconListAdapter.setList(item.benefitIconList);
        }

        // The endorsement block needs both icon and text; background, text color and divider color
        // are optional extras.
        if (item.endorsement == null ||
                TextUtils.isEmpty(item.endorsement.icon) ||
                        TextUtils.isEmpty(item.endorsement.text)) {
            mItemEndorsementLayout.setVisibility(GONE);
        } else {
            mItemEndorsementLayout.setVisibility(VISIBLE);
            ((TMImageView) mItemEndorsementLayout.findViewById(R.id.tm_search_result_item_endorsement_img)).setImageUrl(item.endorsement.icon);
            ((TextView) mItemEndorsementLayout.findViewById(R.id.tm_search_result_item_endorsement_desc)).setText(item.endorsement.text);
            if (!TextUtils.isEmpty(item.endorsement.bg)) {
                ((TMImageView) mItemEndorsementLayout.findViewById(R.id.tm_search_result_item_endorsement_bg)).setImageUrl(item.endorsement.bg);
            }
            // textColor colors both the description and the divider; dividerColor is applied
            // afterwards, so when both are set the divider takes dividerColor. Color.parseColor
            // throws IllegalArgumentException for a string it cannot parse.
            if (!TextUtils.isEmpty(item.endorsement.textColor)) {
                ((TextView) mItemEndorsementLayout.findViewById(R.id.tm_search_result_item_endorsement_desc)).setTextColor(Color.parseColor(item.endorsement.textColor));
                mItemEndorsementLayout.findViewById(R.id.tm_search_result_item_endorsement_divider).setBackgroundColor(Color.parseColor(item.endorsement.textColor));
            }
            if (!TextUtils.isEmpty(item.endorsement.dividerColor)) {
                mItemEndorsementLayout.findViewById(R.id.tm_search_result_item_endorsement_divider).setBackgroundColor(Color.parseColor(item.endorsement.dividerColor));
            }
        }

        // action button
        BizConfigAdapter bizConfigAdapter = AdapterProvider.getAdapter(BizConfigAdapter.class);
        // The action button is filled only when BizConfigAdapter is available and its switch is
        // on; otherwise bindData never touches the button's tag, listener or visibility.
        if (bizConfigAdapter != null && bizConfigAdapter.searchCellPkBtnSwitch()) {
            fillActionButton(item);
        }

        // A new map is built and commitExposureEvent is called on every bind, including rebinding
        // the same item.
        HashMap<String, String> trackParam = new HashMap<>();
        trackParam.put("item_id", item.itemId);
        trackParam.put("rn", item.rn);
        commitExposureEvent(trackParam);
    }

    /**
     * Events are dropped when findView found no listener.
     */
    public void notifyEventListener(int event, Object obj) {
        if (mEventListener != null) {
            mEventListener.onTrigger(event, obj);
        }
    }

    /**
     * obj must be a GoodsSearchDataObject, as set on the action button's tag. "pk" maps to action
     * 0 and "cart" to 1; any other featureIcon, including null, sends nothing.
     */
    public void notifyActionListener(View view, Object obj) {
        GoodsSearchDataObject dataObject = (GoodsSearchDataObject) obj;
        if (mFeatureListener != null) {
            if (TextUtils.equals("pk", dataObject.featureIcon)) {
                mFeatureListener.actionFeatureClick(0, view, obj);
            } else if (TextUtils.equals("cart", dataObject.featureIcon)) {
                mFeatureListener.actionFeatureClick(1, view, obj);
            }
        }
    }

    /**
     * The tag and listener are set before the look is chosen, so even a hidden button carries the
     * current item. "cart" and "pk" each get their own text, background and text color, and any
     * other featureIcon hides the button.
     */
    private void fillActionButton(GoodsSearchDataObject dataObject) {
        mItemActionBtn.setTag(dataObject);
        mItemActionBtn.setOnClickListener(mClickListener);
        if ("cart".equals(dataObject.featureIcon)) {
            mItemActionBtn.setVisibility(VISIBLE);
            mItemActionBtn.setText(R.string.tm_search_shopping_cart_new);
            mItemActionBtn.setBackgroundResource(R.drawable.tm_search_red_oval_bg);
            mItemActionBtn.setTextColor(Color.WHITE);
        } else if ("pk".equals(dataObject.featureIcon)) {
            mItemActionBtn.setVisibility(VISIBLE);
            mItemActionBtn.setText(R.string.tm_search_icon_pk);
            mItemActionBtn.setBackgroundResource(R.drawable.tm_search_pk_oval_bg);
            mItemActionBtn.setTextColor(Color.parseColor("#ff999999"));
        } else {
            mItemActionBtn.setVisibility(GONE);
        }
    }
}
