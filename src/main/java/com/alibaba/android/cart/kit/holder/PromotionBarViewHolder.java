/*
 * Shows a promotion bar row for cross-shop promotions. It combines a background, an optional icon,
 * a cross-shop title, a promotion title and a next-title label. bindData stores the component in
 * the promotion field and draws every part from it. The click handler on the cross-store area
 * reads that same field. When a link is present, it posts a tracking event with the promotion
 * source id and then a promotion-list event carrying the component. The background uses either a
 * remote image or colors parsed from the component. When parsing fails, a sentinel fallback picks
 * the case.
 */
package com.alibaba.android.cart.kit.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.cart.kit.ResourceIds;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.android.cart.kit.extra.promotion.PromotionService;
import com.alibaba.android.cart.kit.protocol.image.ImageLoader2;
import com.alibaba.android.cart.kit.protocol.image.ImageOptions;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.track.TrackEventBuilder;
import com.alibaba.android.cart.kit.track.UserTracker;
import com.alibaba.android.cart.kit.utils.ImageLayoutUtils;
import com.alibaba.android.cart.kit.utils.ImageUtils;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent;
import com.taobao.wireless.trade.mcart.sdk.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class PromotionBarViewHolder extends ViewHolder {

    /**
     * Passed to ImageUtils.parseColor as the fallback. A result equal to it is treated as no
     * usable color when choosing between a gradient, a solid color and white.
     */
    protected static final int INVALID_COLOR = 291;

    public static final IViewHolderFactory<View, PromotionComponent, PromotionBarViewHolder> FACTORY =
            new IViewHolderFactory<View, PromotionComponent, PromotionBarViewHolder>() {
                @Override
                public PromotionBarViewHolder create(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
                    return new PromotionBarViewHolder(context, engine, PromotionComponent.class);
                }
            };

    protected ImageView iconView;
    protected TextView crossShopTitleView;
    protected TextView promotionTitleView;
    protected TextView promotionNextTitleView;
    protected ImageView backgroundView;
    protected View crossStoreView;
    protected View promotionContentContainer;
    protected PromotionComponent promotion = null;
    protected View containerView;
    private String url;

    public PromotionBarViewHolder(@NonNull Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine, Class<?> clazz) {
        super(context, engine, clazz);
    }

    @Override
    protected View onCreateView(@Nullable ViewGroup container) {
        return mLayoutInflater.inflate(ResourceIds.LayoutRes.ack_list_item_promotion_bar, null);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        // The root view is cached here; the click guard and bindData use it to test and toggle the
        // row's visibility.
        containerView = getView();
        iconView = (ImageView) getView().findViewById(ResourceIds.IdRes.image_view_icon);
        crossStoreView = containerView.findViewById(ResourceIds.IdRes.ll_cross_store_view);
        crossShopTitleView = (TextView) containerView.findViewById(ResourceIds.IdRes.tv_cross_shop_title);
        promotionTitleView = (TextView) containerView.findViewById(ResourceIds.IdRes.textview_promotion);
        promotionNextTitleView = (TextView) containerView.findViewById(ResourceIds.IdRes.tv_next_title);
        backgroundView = (ImageView) containerView.findViewById(ResourceIds.IdRes.image_view_background);
        promotionContentContainer = containerView.findViewById(ResourceIds.IdRes.promotion_content_container);
        // Only the cross-store area receives the listener.
        crossStoreView.setOnClickListener(clickListener);
    }

    @Override
    protected void onBind(Object data) {
        bindData((PromotionComponent) data);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The click needs the row visible, the cross-store area as its source, a bound
            // promotion and a non-blank URL read directly from that promotion. Otherwise it does
            // nothing.
            if (containerView.getVisibility() == View.VISIBLE && v.getId() == ResourceIds.IdRes.ll_cross_store_view
                    && promotion != null && !StringUtils.isBlank(promotion.getUrl())) {

                Map<String, String> ext = new HashMap<>();
                PromotionService promotionService = mEngine.getService(PromotionService.class);
                Map<String, String> sourceKvMap = promotionService.parseSourceMeta(mEngine.getContext());
                // A missing map or a missing promotionBusinessId entry gives a single-space
                // Source, as in the folding bar.
                ext.put("Source", (sourceKvMap != null && sourceKvMap.get("promotionBusinessId") != null ? sourceKvMap.get("promotionBusinessId") : " "));
                UserTracker.postEvent(TrackEventBuilder.PageBuilder.page(mEngine, UserTrackKey.UC_CROSS_SHOP_SHOW_PROMOTION)
                        .putExtraByMap(ext)
                        .build());

                // The tracking event is posted first, then the promotion-list event carrying the
                // bound component.
                mEventCenter.postEvent(CartEvent.Builder.of(CartEventType.EVENT_BIZ_CROSS_SHOP_PROMOTION_LIST, mEngine)
                        .putParam(promotion)
                        .build());
            }
        }
    };

    protected void bindData(PromotionComponent data) {
        // The component is stored before the null check, so a null bind also clears it and later
        // clicks fail the guard.
        promotion = data;
        if (promotion == null) {
            containerView.setVisibility(View.GONE);
        } else {
            // background and container
            String bgPic = promotion.getBackgroundPic();
            // With a background image, the image is loaded into backgroundView and the content
            // container is set to opaque white. The color fields are then ignored.
            if (!StringUtils.isBlank(bgPic)) {
                backgroundView.setVisibility(View.VISIBLE);
                ImageOptions option = new ImageOptions.Builder().setBizId(97).build();
                ImageLoader2.loadImage(bgPic, backgroundView, option);
                promotionContentContainer.setBackgroundColor(0xFFFFFFFF);
            } else {
                backgroundView.setVisibility(View.GONE);
                String leftbg, rightbg;
                leftbg = promotion.getBackgroundLeftColor();
                rightbg = promotion.getBackgroundRightColor();
                // Both side colors use the sentinel as their fallback, so each either parses or
                // equals INVALID_COLOR.
                int leftColor = ImageUtils.parseColor(leftbg, INVALID_COLOR);
                int rightColor = ImageUtils.parseColor(rightbg, INVALID_COLOR);

                // Four cases follow. If both colors parse, the container gets a left-to-right
                // gradient from left to right. If only one parses, that color fills the container.
                // If neither parses, the container is opaque white.
                if (leftColor != INVALID_COLOR && rightColor != INVALID_COLOR) {
                    int startColor = leftColor;
                    int endColor = rightColor;
                    int[] colors = new int[] { startColor, endColor };
                    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    drawable.setShape(GradientDrawable.RECTANGLE);// 设置矩形
                    drawable.setCornerRadius(0f);// 设置四个角弧度
                    promotionContentContainer.setBackgroundDrawable(drawable);
                } else if (leftColor != INVALID_COLOR && rightColor == INVALID_COLOR) {
                    promotionContentContainer.setBackgroundColor(leftColor);
                } else if (leftColor == INVALID_COLOR && rightColor != INVALID_COLOR) {
                    promotionContentContainer.setBackgroundColor(rightColor);
                } else {
                    promotionContentContainer.setBackgroundColor(0xFFFFFFFF);
                }
            }
            // icon
            String pic = data.getPic();
            if (!StringUtils.isBlank(pic)) {
                iconView.setVisibility(View.VISIBLE);
                // The icon URL is handed to ImageLayoutUtils together with the view; a blank URL
                // just hides the icon.
                ImageLayoutUtils.setImageViewLayout(iconView, pic);
            } else {
                iconView.setVisibility(View.GONE);
            }

            // text view cross to other shops
            String crossShopTitle = promotion.getCrossShopTitle();
            if (!StringUtils.isBlank(crossShopTitle)) {
                crossShopTitleView.setVisibility(View.VISIBLE);
                crossShopTitleView.setText(crossShopTitle);
            } else {
                crossShopTitleView.setVisibility(View.GONE);
            }
            // All three text views read the same font color. The two titles fall back to
            // 0xFF999999 when it does not parse, while the next-title label below falls back to
            // 0xFF333333.
            String color = promotion.getFontColor();
            int textColor = 0xFF999999;
            textColor = ImageUtils.parseColor(color, textColor);
            crossShopTitleView.setTextColor(textColor);

            // text view promotion title
            String promotionTitle = promotion.getTitle();
            if (!StringUtils.isBlank(promotionTitle)) {
                promotionTitleView.setVisibility(View.VISIBLE);
                promotionTitleView.setText(promotionTitle);
            } else {
                promotionTitleView.setVisibility(View.GONE);
            }
            String promColor = promotion.getFontColor();
            int promTextColor = 0xFF999999;
            promTextColor = ImageUtils.parseColor(promColor, promTextColor);
            promotionTitleView.setTextColor(promTextColor);

            // next title, url
            url = promotion.getUrl();
            String nextTitle = promotion.getNextTitle();
            // A blank next title becomes the fixed default label.
            if (StringUtils.isBlank(nextTitle)) {
                nextTitle = "去领取";
            }
            // The label shows only when the promotion has a URL. Otherwise it is set to an empty
            // string, which also clears any text left from an earlier bind.
            if (!StringUtils.isBlank(url)) {
                promotionNextTitleView.setText(nextTitle);
            } else {
                promotionNextTitleView.setText("");
            }
            color = promotion.getFontColor();
            textColor = 0xff333333;
            textColor = ImageUtils.parseColor(color, textColor);
            promotionNextTitleView.setTextColor(textColor);

            // The row is made visible last, after the background, icon and texts are all set.
            containerView.setVisibility(View.VISIBLE);
        }
    }

}
