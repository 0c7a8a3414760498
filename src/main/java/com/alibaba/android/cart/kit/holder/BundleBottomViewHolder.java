/*
 * Renders the footer of a shop bundle: a promotion line, an optional icon and a "next" button for
 * gathering an order (coudan). bindData stores the component and derives the text, icon and
 * coudanUrl from the shop's CoudanInfo, falling back to the first promotion title. It attaches
 * coudanClickListener only when a URL exists and posts exposure tracking. On click, the listener
 * reads the stored bundleComponent and coudanUrl and appends seller, items, fee, weight and an
 * optional message taken from the engine's collect info. It then opens the result expecting
 * REQUEST_CODE_TO_COUDAN.
 */
package com.alibaba.android.cart.kit.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.cart.kit.ResourceIds.ColorRes;
import com.alibaba.android.cart.kit.ResourceIds.IdRes;
import com.alibaba.android.cart.kit.ResourceIds.LayoutRes;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartRequestCodes;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.alibaba.android.cart.kit.model.BundleComponent;
import com.alibaba.android.cart.kit.protocol.navi.NaviRouter;
import com.alibaba.android.cart.kit.track.TrackEventBuilder;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.track.UserTracker;
import com.alibaba.android.cart.kit.utils.ExtrasUtils;
import com.alibaba.android.cart.kit.utils.ImageLayoutUtils;
import com.alibaba.android.cart.kit.utils.ImageUtils;
import com.alibaba.android.cart.kit.utils.StyleUtils;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ComponentCollectInfo;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CoudanInfo;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

public class BundleBottomViewHolder extends ViewHolder {

    /**
     * Every holder this factory builds is tied to BundleComponent data.
     */
    public static final IViewHolderFactory<View, BundleComponent, BundleBottomViewHolder> FACTORY = new IViewHolderFactory<View,
            BundleComponent, BundleBottomViewHolder>() {
        @Override
        public BundleBottomViewHolder create(Context context,
            BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
            return new BundleBottomViewHolder(context, engine, BundleComponent.class);
        }
    };

    /**
     * Kept from the last bind so the click listener can reach the shop and its coudan info.
     */
    protected BundleComponent bundleComponent = null;

    protected ImageView iconView;
    protected TextView nextTitleText;
    protected TextView nextIconText;
    protected TextView promotionText;
    protected View coudanView, gatherOrderButton;
    /**
     * Taken from the engine once at construction. It selects the CartEngine instance for collect
     * info and decides which exposure events are skipped.
     */
    private CartFrom cartFrom;

    @Override
    protected void onBind(Object data) {
        bindData((BundleComponent) data);
    }

    /**
     * 拼单url
     */
    private String coudanUrl;

    public BundleBottomViewHolder(@NonNull Context context, BaseCartCore engine, Class dataClass) {
        super(context, engine, dataClass, BundleBottomViewHolder.class);
        this.cartFrom = engine.getCartFrom();
    }

    @Override
    protected View onCreateView(@Nullable ViewGroup parent) {
        return mLayoutInflater.inflate(LayoutRes.ack_listview_item_bundlebottom, parent, false);
    }

    @Override
    protected void onViewCreated(@NonNull View convertView) {
        this.iconView = (ImageView) mRootView.findViewById(IdRes.image_view_icon);
        this.coudanView = mRootView.findViewById(IdRes.rl_coudan_view);

        this.promotionText = (TextView) mRootView.findViewById(IdRes.textview_promotion);
        this.gatherOrderButton = mRootView.findViewById(IdRes.button_gather_order);
        // The title and arrow text live inside the button view, so they are looked up from it
        // rather than from the root.
        this.nextTitleText = (TextView) gatherOrderButton.findViewById(IdRes.tv_next_title);
        this.nextIconText = (TextView) gatherOrderButton.findViewById(IdRes.icon_allow);
    }

    @Override
    protected void onApplyStyle() {
        StyleUtils.renderSingleView(coudanView, "bundleBottom_coudanView");
        StyleUtils.renderSingleView(promotionText, "bundleBottom_textviewPromotion");
        StyleUtils.renderSingleView(nextTitleText, "bundleBottom_next");
        StyleUtils.renderSingleView(nextIconText, "bundleBottom_next");
        StyleUtils.renderSingleView(gatherOrderButton, "bundleBottom_buttonGatherOrder");
    }

    /**
     * Grey by default. When a next title exists, it uses the "textColor" style attribute of
     * bundleBottom_next, with orange as the fallback when that attribute is missing or unparsable.
     * Only the arrow text is recoloured.
     */
    private void setNextTextColor(boolean hasValue) {
        int color = mContext.getResources().getColor(ColorRes.ack_G_black_light_5);

        if (hasValue) {
            int value = mContext.getResources().getColor(ColorRes.ack_orange_1);
            color = ImageUtils.parseColor(
                StyleUtils.getViewStyleAttribute("bundleBottom_next", "textColor"),
                value);
        }

        if (nextIconText != null) {
            nextIconText.setTextColor(color);
        }

    }

    /**
     * 点击事件监听
     */
    private final View.OnClickListener coudanClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Taps count only while the button is shown, which bindData allows only when coudanUrl
            // is non-empty.
            if (gatherOrderButton.getVisibility() == View.VISIBLE) {
                // 点击区域
                if (v.getId() == IdRes.rl_coudan_view) {

                    final StringBuilder urlBuilder = new StringBuilder();
                    // Parameters are appended straight after coudanUrl with no separator, so the
                    // URL must already end with "?" or "&". Example: "x?" becomes
                    // "x?seller_id=1&aucs=...&fee=...&weight=...".
                    urlBuilder.append(coudanUrl);
                    ShopComponent shopComponent = bundleComponent.getShopComponent();

                    if (shopComponent != null) {
                        // When no collect info is found for the shop, nothing is opened and
                        // nothing is tracked.
                        ComponentCollectInfo componentCollectInfo = CartEngine.getInstance(cartFrom).getComponentCollectInfoByBundleId(shopComponent);

                        if (componentCollectInfo != null) {
                            urlBuilder.append("seller_id=");
                            urlBuilder.append(componentCollectInfo.getSellerId());

                            urlBuilder.append("&aucs=");
                            urlBuilder.append(componentCollectInfo.getAucs());

                            urlBuilder.append("&fee=");
                            urlBuilder.append(componentCollectInfo.getSumPrice());

                            urlBuilder.append("&weight=");
                            urlBuilder.append(componentCollectInfo.getSumWeight());

                            // The message is appended as is, and only when the coudan title is
                            // non-empty.
                            if (bundleComponent != null &&
                                bundleComponent.getShopComponent() != null &&
                                bundleComponent.getShopComponent().getCoudan() != null &&
                                !TextUtils.isEmpty(bundleComponent.getShopComponent().getCoudan().getTitle())) {
                                urlBuilder.append("&message=").append(bundleComponent.getShopComponent().getCoudan().getTitle());
                            }

                            String url = urlBuilder.toString();
                            // Opened for a result so the caller can react to
                            // REQUEST_CODE_TO_COUDAN when the user returns.
                            NaviRouter.openUrlForResult(mContext, url, CartRequestCodes.REQUEST_CODE_TO_COUDAN, null);

                            // TSM carts and shop carts report the click under different tracking
                            // keys.
                            if (mEngine.comesFromTSM()) {
                                UserTracker.postEvent(
                                    TrackEventBuilder.Builder
                                        .page(mEngine, UserTrackKey.UT_TSM_COUDAN_CLICK)
                                        .putParam(shopComponent)
                                        .putExtraByKeyValue("url", url)
                                        .build());
                            } else {
                                UserTracker.postEvent(
                                    TrackEventBuilder.Builder
                                        .page(mEngine, UserTrackKey.UT_SHOP_COUDAN_CLICK)
                                        .putParam(shopComponent)
                                        .putExtraByKeyValue("url", url)
                                        .build());
                            }

                        }
                    }

                }
            }
        }
    };

    protected void bindData(BundleComponent data) {
        this.bundleComponent = data;
        // A null component hides the whole row. The earlier coudanUrl and listener are left
        // untouched.
        if (bundleComponent == null) {
            mRootView.setVisibility(View.GONE);
        } else {

            // Reset on each bind so a recycled holder never keeps the previous shop's URL.
            coudanUrl = null;
            boolean titleSet = false;
            CoudanInfo coudan = null;
            PromotionComponent promotion = null;

            ShopComponent shopComponent = bundleComponent.getShopComponent();

            if (shopComponent != null) {
                coudan = shopComponent.getCoudan();
                // The button's tag is set only when a shop component exists. Otherwise it keeps
                // any earlier value.
                gatherOrderButton.setTag("shopid=" + shopComponent.getShopId());
            }

            promotion = bundleComponent.getPromotionComponent();

            // Text priority: coudan subtitle (which marks titleSet), then coudan title, then
            // hidden. Without coudan, the first promotion title passes through ExtrasUtils.get.
            if (coudan != null) {

                promotionText.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(coudan.getSubTitle())) {
                    titleSet = true;
                    promotionText.setText(coudan.getSubTitle());
                } else if (!TextUtils.isEmpty(coudan.getTitle())) {
                    promotionText.setText(coudan.getTitle());
                } else {
                    promotionText.setVisibility(View.GONE);
                }

            } else if (promotion != null && promotion.getTitles() != null && promotion.getTitles().size() > 0) {
                String title = (String) promotion.getTitles().get(0);
                promotionText.setText(ExtrasUtils.get(title));
                promotionText.setVisibility(View.VISIBLE);
            } else {
                promotionText.setVisibility(View.GONE);
            }

            if (coudan != null) {

                String pic = coudan.getPic();

                if (!TextUtils.isEmpty(pic)) {
                    iconView.setVisibility(View.VISIBLE);
                    ImageLayoutUtils.setImageViewLayout(iconView, pic);
                } else {
                    iconView.setVisibility(View.GONE);
                }

                // The URL follows the text shown: a displayed subtitle links to getSubUrl, and
                // otherwise getUrl is used.
                if (titleSet) {
                    coudanUrl = coudan.getSubUrl();
                } else {
                    coudanUrl = coudan.getUrl();
                }

                if (!TextUtils.isEmpty(coudanUrl)) {
                    // The listener is attached only when there is a URL and removed otherwise, so
                    // a reused holder never keeps a stale target.
                    coudanView.setOnClickListener(coudanClickListener);
                    boolean hasNextTitle = false;
                    String nextTitle = coudan.getNextTitle();
                    if (!TextUtils.isEmpty(nextTitle)) {
                        hasNextTitle = true;
                        nextTitleText.setText(nextTitle);
                    } else {
                        nextTitleText.setText("");
                    }
                    // An empty next title still shows the button, just with the grey arrow colour.
                    setNextTextColor(hasNextTitle);
                    gatherOrderButton.setVisibility(View.VISIBLE);

                    // The "_Show-poolorder" exposure is skipped for carts coming from TSM.
                    if (!mEngine.comesFromTSM()) {
                        UserTracker.postEvent(
                            TrackEventBuilder.Builder
                                .page(mEngine, UserTrackKey.UT_SHOP_COUDAN_EXPOSURE)
                                .putParam(shopComponent)
                                .putExtraByKeyValue("sign", "_Show-poolorder").build()
                        );
                    }

                } else {
                    coudanView.setOnClickListener(null);
                    gatherOrderButton.setVisibility(View.GONE);

                    // The "_Show-discount" exposure is skipped only for the two native TSM cart
                    // sources. This check differs from the comesFromTSM check used above.
                    if(cartFrom!=CartFrom.TSM_NATIVE_TAOBAO && cartFrom!=CartFrom.TSM_NATIVE_TMALL){
                        UserTracker.postEvent(
                            TrackEventBuilder.Builder
                                .page(mEngine, UserTrackKey.UT_SHOP_COUDAN_EXPOSURE)
                                .putParam(shopComponent)
                                .putExtraByKeyValue("sign", "_Show-discount").build()
                        );
                    }
                }
            } else {
                // Without coudan info there is neither a button nor an icon. Any promotion text
                // set above stays visible.
                gatherOrderButton.setVisibility(View.GONE);
                iconView.setVisibility(View.GONE);
            }

            mRootView.setVisibility(View.VISIBLE);
        }
    }
}
