/*
 * Drives the cart's bottom charge bar: a select-all checkbox, the total price with fee and
 * discount memos, a submit button with the checked count, delete/favourite/share buttons in edit
 * mode, and an optional stack of cross-shop promotion rows above the bar. onViewCreated caches
 * every child view and registers this holder as the listener, so it must run before onBind. onBind
 * stores the BottomChargeComponent in mBottomChargeComponent, and the click and checked-change
 * handlers read it later. User actions become CartEvents on mEventCenter plus UserTracker events.
 * Submission goes through charge(), which enforces the engine's check limit and validation before
 * the submit event is posted.
 */
package com.alibaba.android.cart.kit.holder;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.cart.kit.ResourceIds;
import com.alibaba.android.cart.kit.component.BottomChargeComponent;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartCountService;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.core.EditMode;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.android.cart.kit.extra.submit.ExtraSubmitCallback;
import com.alibaba.android.cart.kit.protocol.data.DataStore;
import com.alibaba.android.cart.kit.protocol.navi.NaviRouter;
import com.alibaba.android.cart.kit.protocol.widget.WidgetFactory;
import com.alibaba.android.cart.kit.track.TrackEventBuilder;
import com.alibaba.android.cart.kit.track.UserTracker;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.utils.ChargePriceUtils;
import com.alibaba.android.cart.kit.utils.ExtrasUtils;
import com.alibaba.android.cart.kit.utils.ImageLayoutUtils;
import com.alibaba.android.cart.kit.utils.ImageUtils;
import com.alibaba.android.cart.kit.utils.ItemUtils;
import com.alibaba.android.cart.kit.utils.LayoutUtils;
import com.alibaba.android.cart.kit.utils.NetworkChecker;
import com.alibaba.android.cart.kit.utils.StyleUtils;
import com.alibaba.android.cart.kit.venus.CartCallbackHandler;
import com.alibaba.android.cart.kit.view.IconFontTextView;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CrossShopPromotion;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;
import com.taobao.wireless.trade.mcart.sdk.co.biz.FooterCheckComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupCommitData;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PayComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.utils.CheckResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves as both the click listener and the checked-change listener for every control
 * it registers in onViewCreated, so onClick and onCheckedChanged dispatch on the view or the
 * checkbox state.
 */
public class BottomChargeViewHolder extends ViewHolder<View, BottomChargeComponent> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Raw anonymous factory: create() delegates to createViewHolder, which always passes
     * BottomChargeComponent.class as the component class to the constructor.
     */
    public static final IViewHolderFactory<View, BottomChargeComponent, BottomChargeViewHolder> FACTORY = new IViewHolderFactory() {

        @Override
        public ViewHolder create(Context context, BaseCartCore cartCore) {
            return createViewHolder(context, cartCore);
        }

        public BottomChargeViewHolder createViewHolder(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> cartCore) {
            return new BottomChargeViewHolder(context, cartCore, BottomChargeComponent.class);
        }

    };

    /**
     * Holds the promotion rows built by generateDynamicPromotionItemView; it is cleared and hidden
     * together with the split line whenever promotions are not shown, so rows from an earlier bind
     * never remain.
     */
    protected ViewGroup mDynamicPromotionContainer;
    protected View mDynamicPromotionSplitLine;
    /**
     * Its height is reset to 50dp on every non-empty bind and may then be enlarged by
     * detectChargePromotionSpaceExceed when the discount text needs a second line.
     */
    protected ViewGroup mChargeBarContainer;
    /**
     * The real checkbox carries the state and fires onCheckedChanged; mIconCheckboxCharge is a
     * separate text icon kept in step with it through setIconChecked.
     */
    protected CheckBox mCheckboxCharge;
    protected TextView mIconCheckboxCharge;
    protected TextView mCheckboxLabel;
    protected TextView mTextViewPriceLabel;
    protected TextView mTextViewPrice;
    /**
     * Fee memo (post title) and discount memo; which of the two is visible, and with what text,
     * depends on the branch chosen in step 2 of onBind.
     */
    protected TextView mTextViewExtraFeeMemo;
    protected TextView mTextViewDiscountMemo;
    protected Button mButtonCharge;

    /**
     * Edit-mode actions: they are visible only when the edit mode is not NON, and each of them is
     * routed through onClick by view id.
     */
    protected View mViewCartShare;
    protected View mViewAddFavourite;
    protected View mViewDelete;

    /**
     * Wraps the normal-mode price area; detectChargePromotionSpaceExceed only measures anything
     * while this layout is VISIBLE, that is, in EditMode.NON.
     */
    protected ViewGroup mLayoutNormalStatus;

    /**
     * Last component passed to onBind; it stays null until the first bind, and onCheckedChanged
     * returns early in that case.
     */
    protected BottomChargeComponent mBottomChargeComponent = null;
    /**
     * Looked up once in the constructor; onBind calls support() on it in the non-TSM branch, so
     * the service is expected to be registered on the core.
     */
    protected CartCallbackHandler mVenusManager;

    public BottomChargeViewHolder(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> coreEngine, Class<? extends BottomChargeComponent> componentClass) {
        super(context, coreEngine, componentClass, BottomChargeViewHolder.class);

        // mEngine and the other base fields are set by the super call, which is why the service
        // lookup goes through the constructor argument directly.
        mVenusManager = coreEngine.getService(CartCallbackHandler.class);
    }

    @Override
    public View onCreateView(@Nullable ViewGroup parent) {
        // attachToRoot is false, so the parent only provides layout params and the caller adds the
        // view itself.
        return mLayoutInflater.inflate(ResourceIds.LayoutRes.ack_bottom_charge_view, parent, false);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        mDynamicPromotionSplitLine = view.findViewById(ResourceIds.IdRes.view_dynamic_promotions_top_line);
        mDynamicPromotionContainer = (ViewGroup) view.findViewById(ResourceIds.IdRes.layout_dynamic_promotions_container);
        mChargeBarContainer = (ViewGroup) view.findViewById(ResourceIds.IdRes.layout_bottom_charge_bar_container);
        mCheckboxCharge = (CheckBox) view.findViewById(ResourceIds.IdRes.checkbox_charge);
        mIconCheckboxCharge = (TextView) view.findViewById(ResourceIds.IdRes.icon_checkbox_charge);
        mCheckboxLabel = (TextView) view.findViewById(ResourceIds.IdRes.textview_cart_check_all);
        mTextViewPriceLabel = (TextView) view.findViewById(ResourceIds.IdRes.tv_bottom_charge_closingcost_label);
        mTextViewPrice = (TextView) view.findViewById(ResourceIds.IdRes.tv_charge_closingcost_price);
        mTextViewExtraFeeMemo = (TextView) view.findViewById(ResourceIds.IdRes.tv_bottom_charge_extra_fee_memo);
        mTextViewDiscountMemo = (TextView) view.findViewById(ResourceIds.IdRes.tv_bottom_charge_discount_memo);
        mButtonCharge = (Button) view.findViewById(ResourceIds.IdRes.button_cart_charge);
        mViewDelete = view.findViewById(ResourceIds.IdRes.tv_cart_delete);
        mViewAddFavourite = view.findViewById(ResourceIds.IdRes.tv_cart_fav);
        mViewCartShare = view.findViewById(ResourceIds.IdRes.tv_cart_share);

        mLayoutNormalStatus = (ViewGroup) view.findViewById(ResourceIds.IdRes.layout_normal_status);

        // Button background and opaque white text (ARGB 0xFFFFFFFF) are set in code; onApplyStyle
        // later applies the "bottomCharge_submit" style to the same button.
        final Drawable bg = mContext.getResources().getDrawable(ResourceIds.DrawableRes2.ack_bg_gradient_orange_b);
        mButtonCharge.setBackgroundDrawable(bg);
        mButtonCharge.setTextColor(0xFFFFFFFF);

        mViewDelete.setOnClickListener(this);
        mViewAddFavourite.setOnClickListener(this);
        mViewCartShare.setOnClickListener(this);
        // The checkbox reports through onCheckedChanged, and a tap on the label is routed in
        // onClick to toggle the checkbox, so both end up on the same path.
        mCheckboxCharge.setOnCheckedChangeListener(this);

        mButtonCharge.setOnClickListener(this);
        mCheckboxLabel.setOnClickListener(this);
    }

    @Override
    protected void onBind(BottomChargeComponent data) {
        mBottomChargeComponent = data;

        // Used only for the visibility decision below: an empty cart (goodsCount() == 0) hides the
        // bar even if a footer component exists.
        CartCountService cartCountService = mEngine.getService(CartCountService.class);

        /**
         * 判断是否需要显示结算条
         * 1. 空购物车不需要
         * 2. 获取组件不存在的时候不需要
         */
        if (mBottomChargeComponent.getFooterComponent() == null || cartCountService.goodsCount() == 0) {
            // The parent is hidden too so that its container takes no space; both the parent and
            // the root are made visible again on the next non-empty bind, which a recycled view
            // relies on.
            if (mRootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mRootView.getParent()).setVisibility(View.GONE);
            }
            mRootView.setVisibility(View.GONE);

            return;
        }

        if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).setVisibility(View.VISIBLE);
        }
        mRootView.setVisibility(View.VISIBLE);

        // NON is normal mode: the price area is shown and the three edit buttons are hidden. Any
        // other mode hides the promotions and the price area and shows delete and favourite.
        if (mBottomChargeComponent.getEditMode() == EditMode.NON) {
            mLayoutNormalStatus.setVisibility(View.VISIBLE);

            mViewAddFavourite.setVisibility(View.GONE);
            mViewDelete.setVisibility(View.GONE);
            mViewCartShare.setVisibility(View.GONE);
        } else {
            //编辑状态,底部的动态营销促销信息不显示
            mDynamicPromotionSplitLine.setVisibility(View.GONE);
            mDynamicPromotionContainer.setVisibility(View.GONE);
            mDynamicPromotionContainer.removeAllViews();

            mLayoutNormalStatus.setVisibility(View.GONE);
            mViewAddFavourite.setVisibility(View.VISIBLE);
            mViewDelete.setVisibility(View.VISIBLE);
            // Defaults to an empty string; with no URL the share button stays hidden, otherwise
            // the URL is stored as the view tag, and onClick forwards v.getTag() with the share
            // event.
            String shareUrl = DataStore.get("share_source", "share_url", "");
            if (TextUtils.isEmpty(shareUrl)) {
                mViewCartShare.setVisibility(View.GONE);
            } else {
                mViewCartShare.setVisibility(View.VISIBLE);
                mViewCartShare.setTag(shareUrl);

                // The screen width is passed through dp2px and compared to 320; at or below that
                // the delete button is given a 58dp width. Nothing here resets that width on wider
                // screens.
                int screenWidthDp = LayoutUtils.dp2px(mContext, LayoutUtils.screenWidth(mContext));
                if (screenWidthDp <= 320) {
                    ViewGroup.LayoutParams params = mViewDelete.getLayoutParams();
                    params.width = LayoutUtils.dp2px(mContext, 58);
                    mViewDelete.setLayoutParams(params);
                }
            }
        }

        // Non-null here because of the early return at the top of onBind, which is why the steps
        // below dereference it without checks.
        final FooterCheckComponent footerComponent = mBottomChargeComponent.getFooterComponent();

        // restore normal
        resetChargeBarDefaultHeight();

        //编辑所有也不显示动态营销促销信息
        if (EditMode.EDIT_ALL != mBottomChargeComponent.getEditMode()) {
            // step 0:
            // 判断是否要展示 cross shop promotions
            // 当网络可用币种唯一时，展示底部动态营销促销信息。
            if (footerComponent != null && NetworkChecker.available(mContext) && !footerComponent.getPay().isMultipleCurrencySymbol() && footerComponent.getDynamicCrossShopPromotions() != null && footerComponent.getDynamicCrossShopPromotions().size() > 0) {

                // remove first
                mDynamicPromotionContainer.removeAllViews();
                mDynamicPromotionSplitLine.setVisibility(View.VISIBLE);
                mDynamicPromotionContainer.setVisibility(View.VISIBLE);

                // try to render new data
                final List<CrossShopPromotion> promotions = footerComponent.getDynamicCrossShopPromotions();
                // Row height: a single promotion gets a minimum of 40dp, while two or more get
                // 28dp each; for example, 3 promotions give three rows of 28dp.
                int eachHeight = LayoutUtils.dp2px(mContext, 40);
                int promotionsSize = promotions.size();
                if (promotionsSize > 1) {
                    eachHeight = LayoutUtils.dp2px(mContext, 28);
                }

                // Rows whose title is empty come back as null and are skipped, so the container
                // can be visible yet empty when every title is empty.
                for (int index = 0; index < promotionsSize; ++index) {
                    View item = generateDynamicPromotionItemView(promotions.get(index), eachHeight);
                    if (item != null) {
                        mDynamicPromotionContainer.addView(item);
                    }
                }
            } else {
                // 不显示，并且吧已有的信息移除，避免展示老的
                mDynamicPromotionSplitLine.setVisibility(View.GONE);
                mDynamicPromotionContainer.setVisibility(View.GONE);
                mDynamicPromotionContainer.removeAllViews();
            }

            // step 1:
            // 默认不垂直居中
            setChargeLineVerticalGravity(false);

            // step 2:
            // 渲染价格 和 免邮和立减的title
            if (footerComponent != null && footerComponent.getPay() != null) {
                PayComponent payComponent = footerComponent.getPay();;
                String priceTitle = payComponent.getPriceTitle();
                String currencySymbol = payComponent.getCurrencySymbol();

                if (!TextUtils.isEmpty(priceTitle)) {
                    // The price view is re-rendered only when the normalized title from
                    // LayoutUtils.delZeroAndDot differs from the text it already shows, which
                    // avoids redundant redraws on rebinds.
                    String currentPrice = mTextViewPrice.getText().toString();
                    String realPriceTitle = LayoutUtils.delZeroAndDot(priceTitle);
                    if (realPriceTitle != null && !realPriceTitle.equals(currentPrice)) {
                        ChargePriceUtils.renderBottomChargePrice(mTextViewPrice, realPriceTitle, currencySymbol);
                    }
                }

                // There are three mutually exclusive layouts: the TSM source, a
                // CartCallbackHandler that reports support(), and the plain fallback. Each one
                // sets the memo visibility, color and style on its own.
                if(mEngine.comesFromTSM()){
                    mTextViewExtraFeeMemo.setVisibility(View.GONE);
                    mTextViewDiscountMemo.setTextColor(mContext.getResources().getColor(ResourceIds.ColorRes.ack_text_accessory));
                    StyleUtils.renderSingleView(mTextViewDiscountMemo, "bottomCharge_discountMemoMkt");

                    // Without a TSM total discount only the discount memo is used, and it shows
                    // the post title. With one, the discount memo shows the discount and the fee
                    // memo shows the post title in parentheses, for example a post title "X"
                    // becomes " (X)", or an empty string if there is none.
                    if (TextUtils.isEmpty(payComponent.getTsmTotalDiscount())) {
                        mTextViewDiscountMemo.setVisibility(View.VISIBLE);
                        LayoutUtils.setTextViewText(mTextViewDiscountMemo, payComponent.getPostTitle());
                    }
                    else{
                        autoScaleChargeButtonWidth();

                        mTextViewExtraFeeMemo.setVisibility(View.VISIBLE);
                        mTextViewDiscountMemo.setVisibility(View.VISIBLE);
                        LayoutUtils.setTextViewText(mTextViewDiscountMemo, payComponent.getTsmTotalDiscount());
                        String postTitle = TextUtils.isEmpty(payComponent.getPostTitle()) ? "" : " (" + payComponent.getPostTitle() + ")";
                        LayoutUtils.setTextViewText(mTextViewExtraFeeMemo, postTitle);
                    }
                }
                //1、VenusIntegrated 接入
                //判断是否符合VenusIntegrated 条件，接入
                else if (mVenusManager.support()) {
                    autoScaleChargeButtonWidth();

                    // For multiple currencies or when offline, the fee memo is hidden in this
                    // path, although the empty-discount case below makes it visible again.
                    if (payComponent.isMultipleCurrencySymbol() || !NetworkChecker.available(mContext)) {
                        //多币种情况下不驶入免邮费信息等
                        mTextViewExtraFeeMemo.setVisibility(View.GONE);
                    } else {
                        mTextViewExtraFeeMemo.setVisibility(View.VISIBLE);
                    }

                    mTextViewDiscountMemo.setVisibility(View.GONE);
                    mTextViewDiscountMemo.setTextColor(mContext.getResources().getColor(ResourceIds.ColorRes.ack_orange_2));
                    StyleUtils.renderSingleView(mTextViewDiscountMemo, "bottomCharge_discountMemo");
                    LayoutUtils.setTextViewText(mTextViewExtraFeeMemo, payComponent.getPostTitle());

                    // A non-empty total discount title is shown in the discount memo. Otherwise
                    // the line is centered and only the fee memo is shown; calling
                    // autoScaleChargeButtonWidth again is harmless because it only sets a fixed
                    // width.
                    final String discount = payComponent.getTotalDiscountTitle();

                    if (!TextUtils.isEmpty(discount)) {
                        mTextViewDiscountMemo.setVisibility(View.VISIBLE);
                        mTextViewDiscountMemo.setText(discount);
                    } else {
                        autoScaleChargeButtonWidth();
                        setChargeLineVerticalGravity(true);
                        mTextViewExtraFeeMemo.setVisibility(View.VISIBLE);
                        mTextViewDiscountMemo.setVisibility(View.GONE);
                        LayoutUtils.setTextViewText(mTextViewExtraFeeMemo, payComponent.getPostTitle());
                    }
                } else {
                    //2、非VenusIntegrated 接入
                    autoScaleChargeButtonWidth();
                    setChargeLineVerticalGravity(true);
                    mTextViewExtraFeeMemo.setVisibility(View.VISIBLE);
                    mTextViewDiscountMemo.setTextColor(mContext.getResources().getColor(ResourceIds.ColorRes.ack_orange_2));
                    StyleUtils.renderSingleView(mTextViewDiscountMemo, "bottomCharge_discountMemo");

                    // Discount tips are shown only if at least one goods item is checked and the
                    // tips are non-empty; otherwise the memo is hidden and its text cleared, so
                    // old tips do not remain.
                    List<CartComponent> goodsItems = ItemUtils.getCheckedGoodsItems(mEngine.getCartFrom());
                    if (goodsItems != null && goodsItems.size() > 0 && !TextUtils.isEmpty(payComponent.getDiscountTips())) {
                        mTextViewDiscountMemo.setVisibility(View.VISIBLE);
                        mTextViewDiscountMemo.setText(payComponent.getDiscountTips());
                    } else {
                        mTextViewDiscountMemo.setVisibility(View.GONE);
                        mTextViewDiscountMemo.setText("");
                    }
                    LayoutUtils.setTextViewText(mTextViewExtraFeeMemo, payComponent.getPostTitle());
                }
            }

            // step 3:
            // 检测免邮和立减的空间是否一行能放开，如果放不开，隐藏全选文字
            boolean error = detectChargePromotionSpaceExceed(footerComponent.getPay());
            mCheckboxLabel.setVisibility(error ? View.GONE : View.VISIBLE);
        }

        // step 4:
        // 绑定数据
        if (footerComponent.getQuantity() != null) {
            if (footerComponent.getQuantity().getValue() > 0) {
                mButtonCharge.setText(mContext.getResources().getString(ResourceIds.StringRes.ack_charge_with_count, footerComponent.getQuantity().getValue() + ""));
                mButtonCharge.setClickable(true);
            } else {
                mButtonCharge.setText(mContext.getResources().getString(ResourceIds.StringRes.ack_charge_with_count, "0"));
            }
        } else {
            mButtonCharge.setText(ResourceIds.StringRes.ack_charge);
            mButtonCharge.setClickable(false);
        }

        if (footerComponent.getCheckAll() != null) {
            if (footerComponent.getCheckAll().isChecked()) {
                // The listener is removed while the state is set from the model, so this
                // programmatic change does not fire onCheckedChanged, which would post tracking
                // and check events and write back to the model. It is restored right after.
                // Without a check-all component the checkbox keeps its previous state.
                mCheckboxCharge.setOnCheckedChangeListener(null);

                mCheckboxCharge.setChecked(true);
                setIconChecked(true);

                mCheckboxCharge.setOnCheckedChangeListener(this);
                // Accessibility text describes what a tap would do: "取消全选" (deselect all) when
                // checked, "全选" (select all) when not.
                mCheckboxCharge.setContentDescription("取消全选");
            } else {
                mCheckboxCharge.setOnCheckedChangeListener(null);

                mCheckboxCharge.setChecked(false);
                setIconChecked(false);
                mCheckboxCharge.setContentDescription("全选");

                mCheckboxCharge.setOnCheckedChangeListener(this);
            }
        }
    }

    /**
     * Returns null when the promotion has no title; the caller skips null rows. The row is
     * inflated without a parent, so its root gets no layout params from the container. A color
     * that fails to parse falls back to opaque white (0xffffffff).
     */
    private View generateDynamicPromotionItemView(final CrossShopPromotion promotion, int eachHeight) {
        View itemView = null;

        if (!TextUtils.isEmpty(promotion.getTitle())) {
            itemView = LayoutInflater.from(mContext).inflate(ResourceIds.LayoutRes.ack_bottom_dynamic_cross_shop_promotion, null);

            LinearLayout dynamicPromotionContainer = (LinearLayout) itemView.findViewById(ResourceIds.IdRes.layout_root_dynamic_promotion);
            ImageView icon = (ImageView) itemView.findViewById(ResourceIds.IdRes.iv_dynamic_promotion_item_icon);
            TextView title = (TextView) itemView.findViewById(ResourceIds.IdRes.tv_dynamic_promotion_item_text);

            LinearLayout layoutNext = (LinearLayout) itemView.findViewById(ResourceIds.IdRes.layout_dynamic_promotion_gather_order);
            TextView nextTitle = (TextView) itemView.findViewById(ResourceIds.IdRes.tv_dynamic_promotion_next_title);
            IconFontTextView rightArrow = (IconFontTextView) itemView.findViewById(ResourceIds.IdRes.icon_dynamic_promotion_right_arrow);

            dynamicPromotionContainer.setMinimumHeight(eachHeight);
            if (!TextUtils.isEmpty(promotion.getColor())) {
                int bgColor = ImageUtils.parseColor(promotion.getColor(), 0xffffffff);
                dynamicPromotionContainer.setBackgroundColor(bgColor);
            }

            ImageLayoutUtils.setImageViewLayout(icon, promotion.getIcon());
            title.setText(promotion.getTitle());

            // The "next" link is shown only when both its title and its URL are non-empty. The URL
            // is copied into a final local so that the click listener can open it later through
            // NaviRouter.
            if (!TextUtils.isEmpty(promotion.getNextTitle()) && !TextUtils.isEmpty(promotion.getUrl())) {
                layoutNext.setVisibility(View.VISIBLE);
                nextTitle.setText(promotion.getNextTitle());

                final String url = promotion.getUrl();
                layoutNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NaviRouter.openUrl(mContext, url, null);
                    }
                });


            } else {
                layoutNext.setVisibility(View.GONE);
            }

            StyleUtils.renderSingleView(icon, "bottomCharge_dynamic_promotion_rule");
            StyleUtils.renderSingleView(title, "bottomCharge_dynamic_promotion_title");
            StyleUtils.renderSingleView(nextTitle, "bottomCharge_dynamic_promotion_next_title");
            StyleUtils.renderSingleView(rightArrow, "bottomCharge_dynamic_promotion_next_title_arrow");
        }

        return itemView;
    }

    /**
     * Decides whether the select-all label must give way. Available width = screen width − (button
     * width + button left margin + checkbox width + label width). Example: 1080 − (300+20+60+100)
     * = 600px. A 650px discount is ≥ 600, so the method returns true; since 650 plus 2dp (6px at
     * 3x) is not above 600+100, the bar keeps its height. Only normal mode and a single currency
     * are measured; otherwise the result is false.
     */
    private boolean detectChargePromotionSpaceExceed(PayComponent payComponent) {
        boolean isOneLine = false;
        if (mLayoutNormalStatus != null && mLayoutNormalStatus.getVisibility() == View.VISIBLE) {
            final int offsetWidth = LayoutUtils.dp2px(mContext, 2);
            String fees = payComponent.getPostTitle();
            String discount = payComponent.getTotalDiscountTitle();
            // For the TSM source, the TSM total discount is measured instead of the total discount
            // title, matching the text onBind put into the discount memo.
            if(mEngine.comesFromTSM()){
                discount = payComponent.getTsmTotalDiscount();
            }

            if (!payComponent.isMultipleCurrencySymbol()) {

                int justifyMargin = ((RelativeLayout.LayoutParams) mButtonCharge.getLayoutParams()).leftMargin;
                int justAvailableWidth = LayoutUtils.screenWidth(mContext);
                // Measured widths come from the last layout pass, so they are zero before these
                // views were first measured.
                justAvailableWidth -= (mButtonCharge.getMeasuredWidth() + justifyMargin + mCheckboxCharge.getMeasuredWidth() + mCheckboxLabel.getMeasuredWidth());

                Rect discountRect = LayoutUtils.getTextContentRect(mTextViewDiscountMemo.getPaint(), discount);
                int discountWidth = discountRect == null ? 0 : discountRect.width();
                if (discountWidth >= justAvailableWidth) {
                    isOneLine = true;
                    // When the discount does not fit even after reclaiming the label's width plus
                    // 2dp, the bar is made taller by the text's height so the memo can wrap to a
                    // second line.
                    if (discountWidth + offsetWidth > justAvailableWidth + mCheckboxLabel.getMeasuredWidth()) {
                        int discountHeight = discountRect == null ? 0 : discountRect.height();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mChargeBarContainer.getLayoutParams();
                        layoutParams.height += discountHeight;
                        mChargeBarContainer.setLayoutParams(layoutParams);
                    }
                }

                Rect feeRect = LayoutUtils.getTextContentRect(mTextViewExtraFeeMemo.getPaint(), fees);
                int feesWidth = feeRect == null ? 0 : feeRect.width();

                int margin = ((RelativeLayout.LayoutParams) mTextViewExtraFeeMemo.getLayoutParams()).rightMargin;

                // The fee memo shares the row with the price, so its right margin, the price label
                // width and the rendered price text width are subtracted too. Continuing the
                // example: 600 − (10+80+200) = 310px.
                justAvailableWidth -= margin;
                justAvailableWidth -= mTextViewPriceLabel.getMeasuredWidth();

                // 计算当前总价
                Rect priceRect = LayoutUtils.getTextContentRect(mTextViewPrice.getPaint(), ExtrasUtils.get(mTextViewPrice.getText()));
                int textViewPriceWidth = (priceRect == null ? 0 : priceRect.width());
                justAvailableWidth -= textViewPriceWidth;

                // A fee memo at or above the remaining width is hidden if even the label's width
                // would not make room; otherwise it stays visible and the label is hidden.
                // Example: 350+6 ≥ 310+100 is false, so the memo stays and the method returns
                // true.
                if (feesWidth >= justAvailableWidth) {
                    if (feesWidth + offsetWidth >= justAvailableWidth + mCheckboxLabel.getMeasuredWidth()) {
                        mTextViewExtraFeeMemo.setVisibility(View.GONE);
                    } else {
                        isOneLine = true;
                        mTextViewExtraFeeMemo.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        return isOneLine;
    }

    private void resetChargeBarDefaultHeight() {
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) mChargeBarContainer.getLayoutParams());
        // 50dp is the baseline height that detectChargePromotionSpaceExceed grows from.
        layoutParams.height = LayoutUtils.dp2px(mContext, 50);
        mChargeBarContainer.setLayoutParams(layoutParams);
    }

    /**
     * In RelativeLayout a rule value of 0 removes CENTER_VERTICAL and TRUE adds it; the params
     * object is changed in place.
     */
    private void setChargeLineVerticalGravity(boolean isCenter) {
        if (mTextViewPriceLabel != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTextViewPriceLabel.getLayoutParams();
            if (isCenter) {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            } else {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            }
        }
    }

    private void autoScaleChargeButtonWidth() {
        int screenWidth = LayoutUtils.screenWidth(mContext);
        // When the raw screen width is at or below 720, the submit button is narrowed to 80dp to
        // leave room for the memos; on wider screens the width is left unchanged.
        if (screenWidth <= 720) {
            ViewGroup.LayoutParams layoutParams = mButtonCharge.getLayoutParams();
            layoutParams.width = LayoutUtils.dp2px(mContext, 80);
            mButtonCharge.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onApplyStyle() {
        // The base styling runs first, so the named styles applied below for each control are
        // applied after it.
        super.onApplyStyle();

        StyleUtils.renderSingleView(mButtonCharge, "bottomCharge_submit");
        StyleUtils.renderSingleView(mViewCartShare, "bottomCharge_share");
        StyleUtils.renderSingleView(mViewAddFavourite, "bottomCharge_addFav");
        StyleUtils.renderSingleView(mViewDelete, "bottomCharge_delete");
        StyleUtils.renderSingleView(mTextViewPrice, "bottomCharge_price");
        StyleUtils.renderSingleView(mIconCheckboxCharge, "bottomCharge_checkBox");
        StyleUtils.renderSingleView(mDynamicPromotionSplitLine, "bottomCharge_dynamicPromotionSplitLine");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.IdRes.button_cart_charge) {
            // A null result means charge() already handled the tap (toast, group-charge dialog
            // event, or no engine), so nothing is submitted.
            List<CartItem> cartItems = charge();

            if (null != cartItems) {
                Map<String, String> extParams = new HashMap<>();
                ExtraSubmitCallback submitCallback = mEngine.getService(ExtraSubmitCallback.class);
                if (null != submitCallback) {
                    // The extra parameters are filled only when an ExtraSubmitCallback is
                    // registered and reports support(); otherwise the tracking event gets an empty
                    // map.
                    if (submitCallback.support()) {
                        //Itemid Shopid Source
                        StringBuilder itemId = new StringBuilder();
                        StringBuilder shopId = new StringBuilder();

                        try {
                            // Joins ids with commas and then deletes the trailing comma, for
                            // example items (1, shop 10) and (2, shop 20) give "1,2" and "10,20".
                            // charge() returns only non-empty lists, so there is always a comma to
                            // remove.
                            for (CartItem cartItem : cartItems) {
                                itemId.append(cartItem.getItemId()).append(",");
                                shopId.append(cartItem.getShopId()).append(",");
                            }
                            itemId.deleteCharAt(itemId.length() - 1);
                            shopId.deleteCharAt(shopId.length() - 1);

                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        extParams.put("Itemid", itemId.toString());
                        extParams.put("Shopid", shopId.toString());

                        Map<String, String> sourceBizParams = submitCallback.parseSourceMeta(mEngine.getContext());
                        // Uses promotionBusinessId from the parsed source meta when present,
                        // otherwise a single space.
                        if (sourceBizParams != null && sourceBizParams.get("promotionBusinessId") != null) {
                            extParams.put("Source", sourceBizParams.get("promotionBusinessId"));
                        } else {
                            extParams.put("Source", " ");
                        }
                    }
                }

                // The submit event is posted before the tracking event, and both carry the same
                // validated item list.
                mEventCenter.postEvent(CartEvent.Builder
                        .of(CartEventType.EVENT_BIZ_SUBMIT, mEngine)
                        .putParam(cartItems)
                        .build());

                UserTracker.postEvent(TrackEventBuilder.Builder
                        .page(mEngine, UserTrackKey.UT_CHARGE_GOTO_SUBMIT)
                        .putParam(cartItems)
                        .putExtraByMap(extParams)
                        .build());
            }
        } else if (v.getId() == ResourceIds.IdRes.textview_cart_check_all) {
            // Toggling the checkbox fires onCheckedChanged, so a tap on the label behaves exactly
            // like a tap on the box.
            mCheckboxCharge.setChecked(!mCheckboxCharge.isChecked());
        } else if (v.getId() == ResourceIds.IdRes.tv_cart_delete) {
            List<CartComponent> goodsComponents = ItemUtils.getCheckedGoodsItems(mEngine.getCartFrom());

            if (goodsComponents != null && goodsComponents.size() > 0) {
                // isCombo is always false from this button; the delete event carries the checked
                // goods components as its parameter.
                mEventCenter.postEvent(CartEvent.Builder
                        .of(CartEventType.EVENT_BIZ_DELETE, mEngine)
                        .putParam(goodsComponents)
                        .putExtraByKeyValue("isCombo", false)
                        .build());
                UserTracker.postEvent(TrackEventBuilder.Builder
                        .page(mEngine, UserTrackKey.UT_CHARGE_EDIT_STATUS_DELETE_BUTTON_CLICK)
                        .putParam(goodsComponents)
                        .build());
            } else {
                WidgetFactory.showToast(mContext, ResourceIds.StringRes.ack_msg_select_none, Toast.LENGTH_SHORT);
            }
        } else if (v.getId() == ResourceIds.IdRes.tv_cart_fav) {
            List<CartComponent> goodsComponents = ItemUtils.getCheckedGoodsItems(mEngine.getCartFrom());

            if (goodsComponents != null && goodsComponents.size() > 0) {
                mEventCenter.postEvent(CartEvent.Builder
                        .of(CartEventType.EVENT_BIZ_ADD_FAVOURITE, mEngine)
                        .putParam(goodsComponents)
                        .build());
                UserTracker.postEvent(TrackEventBuilder.Builder
                        .page(mEngine, UserTrackKey.UT_CHARGE_ADD_TO_FAVORITE)
                        .putParam(goodsComponents)
                        .build());
            } else {
                WidgetFactory.showToast(mContext, ResourceIds.StringRes.ack_msg_select_none, Toast.LENGTH_SHORT);
            }
        } else if (v.getId() == ResourceIds.IdRes.tv_cart_share) {
            List<CartComponent> goodsComponents = ItemUtils.getCheckedGoodsItems(mEngine.getCartFrom());

            if (goodsComponents != null && goodsComponents.size() > 0) {
                // The share URL comes from the tag set in onBind, so this path relies on onBind
                // having made the button visible with a non-empty URL.
                mEventCenter.postEvent(CartEvent.Builder
                        .of(CartEventType.EVENT_BIZ_SHARE_GOODS, mEngine)
                        .putParam(goodsComponents)
                        .putExtraByKeyValue("share_url", v.getTag())
                        .build());
                UserTracker.postEvent(TrackEventBuilder.Builder
                        .page(mEngine, UserTrackKey.UT_CHARGE_GOTO_SHARE)
                        .putParam(goodsComponents)
                        .putExtraByKeyValue("share_url", v.getTag())
                        .build());
            } else {
                WidgetFactory.showToast(mContext, ResourceIds.StringRes.ack_msg_select_none, Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // no components, no reason to go on.
        if (mBottomChargeComponent == null || mBottomChargeComponent.getFooterComponent() == null) {
            return;
        }

        setIconChecked(isChecked);

        FooterCheckComponent footer = mBottomChargeComponent.getFooterComponent();
        if (isChecked) {
            if (!footer.getCheckAll().isChecked()) {
                // do track
                UserTracker.postEvent(TrackEventBuilder.Builder
                        .page(mEngine, UserTrackKey.UT_CHARGE_ALL_CHECKBOX_CHECKED)
                        .build());

                footer.getCheckAll().setChecked(true, true);
            }
        } else {
            if (footer.getCheckAll().isChecked()) {
                // do track
                UserTracker.postEvent(TrackEventBuilder.Builder
                        .page(mEngine, UserTrackKey.UT_CHARGE_ALL_CHECKBOX_UNCHECK)
                        .build());

                footer.getCheckAll().setChecked(false, true);
            }
        }

        List<CartComponent> goodsComponents = ItemUtils.getCheckedGoodsItems(mEngine.getCartFrom());

        mEventCenter.postEvent(CartEvent.Builder
                .of(CartEventType.EVENT_BIZ_CHECK, mEngine)
                .putParam(goodsComponents)
                .build());
    }

    /**
     * The icon's selected state and its glyph, from an HTML character entity, are switched
     * together so that the icon matches the checkbox.
     */
    private void setIconChecked(boolean checked) {
        if (checked) {
            mIconCheckboxCharge.setSelected(true);
            mIconCheckboxCharge.setText(Html.fromHtml("&#xe618;"));
        } else {
            mIconCheckboxCharge.setSelected(false);
            mIconCheckboxCharge.setText(Html.fromHtml("&#xe617;"));
        }
    }

    /**
     * Always posts UT_CHARGE_PAY first. Then it returns the checked valid items only if there are
     * some, their count is within getCheckMax() and either validation passes or the cart is in an
     * edit mode. Every other outcome returns null after showing a toast or posting the
     * group-charge event. Example: with a max of 50 and 51 checked items, a toast naming 50 is
     * shown.
     */
    private List<CartItem> charge() {
        UserTracker.postEvent(TrackEventBuilder.Builder.page(mEngine, UserTrackKey.UT_CHARGE_PAY).putParam(mBottomChargeComponent).build());

        // The engine is looked up per cart source; if there is none, the method returns null
        // without any message.
        CartEngine engine = CartEngine.getInstance(mEngine.getCartFrom());
        if (engine != null) {
            List<CartItem> cartItems = engine.getAllCheckedValidItemComponents();

            int size = cartItems == null ? 0 : cartItems.size();

            if (size > 0) {
                int max = engine.getCheckMax();
                // 判断上限
                if (size > max) {
                    String customMaxTip = mContext.getString(ResourceIds.StringRes.ack_charge_max_tips, max);
                    WidgetFactory.showToast(mContext, customMaxTip, Toast.LENGTH_SHORT);
                } else {
                    CheckResult result = engine.checkSubmitItems();
                    // A null CheckResult counts as passing. A failed check in normal mode opens
                    // the group-charge flow with the engine's GroupCommitData instead of
                    // submitting; in edit modes the items are returned despite the failure.
                    if (result != null && !result.isSuccess() && mBottomChargeComponent.getEditMode() == EditMode.NON) {
                        GroupCommitData commitData = engine.getGroupCommitData();

                        mEventCenter.postEvent(CartEvent.Builder
                                .of(CartEventType.EVENT_BIZ_SHOW_GROUP_CHARGE, mEngine)
                                .putParam(commitData)
                                .build());

                        // 代表验证不通过，且非编辑状态
                        // track
                        UserTracker.postEvent(TrackEventBuilder.Builder
                                .page(mEngine, UserTrackKey.UT_CHARGE_GOTO_GROUP_SUBMIT)
                                .putParam(commitData)
                                .build());

                    } else {
                        // valid now
                        return cartItems;
                    }
                }
            } else {
                WidgetFactory.showToast(mContext, ResourceIds.StringRes.ack_msg_select_none, Toast.LENGTH_SHORT);
            }
        }

        return null;
    }
}
