/*
 * Shows a folding bar row with a title and an optional next title, and turns a tap on its unfold
 * area into an unfold request. bindData keeps the last non-null component in foldingData and fills
 * the texts. The click handler checks the base class's mData to see whether the bound component is
 * still folded. If it is, the handler first posts a tracking event carrying foldingData and any
 * promotion source id. It then posts the cross-shop unfold event, also carrying foldingData. The
 * two posts happen in that order within one click.
 */
package com.alibaba.android.cart.kit.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.cart.kit.ResourceIds;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.android.cart.kit.extra.promotion.PromotionService;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.track.TrackEventBuilder;
import com.alibaba.android.cart.kit.track.UserTracker;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GenericComponent;
import com.taobao.wireless.trade.mcart.sdk.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class FoldingBarViewHolder extends ViewHolder {

    public static final IViewHolderFactory<View, GenericComponent, FoldingBarViewHolder> FACTORY =
            new IViewHolderFactory<View, GenericComponent, FoldingBarViewHolder>() {
                @Override
                public FoldingBarViewHolder create(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
                    return new FoldingBarViewHolder(context, engine, GenericComponent.class);
                }
            };

    protected TextView titleView;
    protected TextView nextTitleView;
    protected View unfoldView;
    protected View unfoldTextContainer;
    protected GenericComponent foldingData;

    public FoldingBarViewHolder(@NonNull Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine, Class<?> clazz) {
        // Uses the three-argument base constructor, unlike the holders above, which also pass
        // their own class.
        super(context, engine, clazz);
    }

    @Override
    protected View onCreateView(@Nullable ViewGroup container) {
        return mLayoutInflater.inflate(ResourceIds.LayoutRes.ack_list_item_folding_bar, container, false);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        unfoldView = getView().findViewById(ResourceIds.IdRes.ll_unfold_view);
        titleView = (TextView) getView().findViewById(ResourceIds.IdRes.text_view_more);
        nextTitleView = (TextView) getView().findViewById(ResourceIds.IdRes.tv_next_title);
        unfoldTextContainer = getView().findViewById(ResourceIds.IdRes.ll_unfold_text_container);
        // Only the unfold area is clickable; the title views have no listener.
        unfoldView.setOnClickListener(unfoldClickListener);
    }

    @Override
    protected void onBind(Object data) {
        bindData((GenericComponent) data);
    }

    private final View.OnClickListener unfoldClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // All four conditions must hold: the row is visible, the tap is on the unfold area,
            // data is bound, and the bound component reports itself folded. A bar that is already
            // unfolded therefore ignores taps.
            if (getView().getVisibility() == View.VISIBLE && v.getId() == ResourceIds.IdRes.ll_unfold_view
                    && mData != null && ((GenericComponent) mData).isFolded()) {

                // When there is no PromotionService or it does not support the context, no Source
                // entry is added and the tracking event carries an empty extras map.
                Map<String, String> ext = new HashMap<>();
                PromotionService promotionService = mEngine.getService(PromotionService.class);
                if (promotionService != null && promotionService.support()) {
                    Map<String, String> sourceKvMap = promotionService.parseSourceMeta(mEngine.getContext());
                    // Falls back to a single space when the map or its promotionBusinessId entry
                    // is missing. For example, a map holding promotionBusinessId=X gives Source=X,
                    // while a null map gives Source=" ".
                    ext.put("Source", (sourceKvMap != null && sourceKvMap.get("promotionBusinessId") != null ? sourceKvMap.get("promotionBusinessId") : " "));
                }
                UserTracker.postEvent(TrackEventBuilder.PageBuilder.page(mEngine, UserTrackKey.UC_CROSS_SHOP_UNFOLD_BAR)
                        .putParam(foldingData)
                        .putExtraByMap(ext)
                        .build());

                mEventCenter.postEvent(CartEvent.Builder.of(CartEventType.EVENT_BIZ_CROSS_SHOP_UNFOLD, mEngine)
                        .putParam(foldingData)
                        .build());

            }
        }
    };

    /**
     * A null component hides the row but leaves foldingData pointing at the previously bound
     * component.
     */
    protected void bindData(GenericComponent data) {
        if (data == null) {
            getView().setVisibility(View.GONE);
        } else {
            foldingData = data;
            // text view more
            String title = data.getTitle();
            if (StringUtils.isBlank(title)) {
                // A blank or null title is replaced by one space, so the title view is always
                // given a non-blank string.
                title = " ";
            }
            titleView.setText(title);
            // next title
            String nextTitle = data.getNextTitle();
            // The next-title container is shown only for a non-blank next title. Otherwise the
            // whole container is hidden, not just the text.
            if (!StringUtils.isBlank(nextTitle)) {
                nextTitleView.setText(nextTitle);
                unfoldTextContainer.setVisibility(View.VISIBLE);
            } else {
                unfoldTextContainer.setVisibility(View.GONE);
            }
            // The row is made visible only after all its content is set.
            getView().setVisibility(View.VISIBLE);
        }
    }
}
