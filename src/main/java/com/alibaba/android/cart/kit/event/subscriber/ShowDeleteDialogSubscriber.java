/*
 * Shows the long-press dialog for a cart item cell with delete and add-to-favourites actions, plus
 * find-similar for invalid items that have a title. Each action becomes a cart event posted on the
 * engine's event bus. handleEvent stores the engine, its activity, the item cell and the bus in
 * fields before calling showDialog, and the shared clickListener reads those fields when a button
 * is tapped, so they hold the values of the latest event. getItemRecommendUrl supplies the base
 * URL for the similar-items event from the cart engine's control parameters.
 */
package com.alibaba.android.cart.kit.event.subscriber;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.cart.kit.CartGlobal;
import com.alibaba.android.cart.kit.ResourceIds;
import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.core.ICartAdapter;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.PriorityBuyUtils;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.android.cart.kit.model.ItemCell;
import com.alibaba.android.cart.kit.protocol.widget.IACKCustomDialog;
import com.alibaba.android.cart.kit.protocol.widget.WidgetFactory;
import com.alibaba.android.cart.kit.track.TrackEventBuilder;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.track.UserTracker;
import com.alibaba.android.cart.kit.utils.ExtrasUtils;
import com.alibaba.android.cart.kit.utils.ItemUtils;
import com.alibaba.android.cart.kit.utils.MapBuilder;
import com.alibaba.android.cart.kit.utils.UrlUtils;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.event.EventBusInstance;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;
import com.taobao.wireless.trade.mcart.sdk.engine.CartContext;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 长按删除对话框 subscriber
 *
 */
public class ShowDeleteDialogSubscriber extends AbsEventSubscriber {
    /**
     * These fields are set by handleEvent for each event and read later by showDialog and the
     * click listener.
     */
    private Activity activity;
    private IACKCustomDialog dialog;
	private ItemCell cartItem;
	private EventBusInstance eventCenter;
	private BaseCartCore<? extends ICartAdapter, ? extends ICartAdapterView<?>> engine;
    @Override
    protected EventResult handleEvent(CartEvent event) {

        EventResult eventResult = EventResult.FAILURE;

		if (event.getParam() != null) {
			engine = event.getEngine();
			activity = engine.getContext();
			// The parameter is cast to ItemCell without a check, so a non-null parameter of
			// another type throws here.
			cartItem = (ItemCell) event.getParam();
			eventCenter = event.getEngine().getService(EventBusInstance.class);
			showDialog();
			eventResult = EventResult.SUCCESS;
		}
    	
        return eventResult;
    }

    /*
     * 设置长按删除对话框
     */
    private void showDialog() {
    	
    	//是否可以找相似
    	boolean unableFindSimiler = !(ItemUtils.isInvalidItem(cartItem.getItemComponent())
                && cartItem.getItemComponent().getTitle() != null);
    	
        // The similar-items button is shown for an invalid item with a title and wired to the
        // shared listener. Every other item hides it.
        dialog = WidgetFactory.newCustomDialog(activity);
    	
        // The content is inflated without a parent, so these params, full width and wrap-content
        // height, are passed to setContentView to size it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getRealDialog().setContentView(LayoutInflater.from(activity)
                .inflate(ResourceIds.LayoutRes.ack_dialog_delete_and_find_similar, null), params);
        // GONE removes the button from the layout rather than only hiding it.
        if(unableFindSimiler){
        	dialog.getRealDialog().findViewById(ResourceIds.IdRes.button_similarity).setVisibility(View.GONE);
        } else {
        	dialog.getRealDialog().findViewById(ResourceIds.IdRes.button_similarity).setVisibility(View.VISIBLE);
        	dialog.getRealDialog().findViewById(ResourceIds.IdRes.button_similarity).setOnClickListener(clickListener);
        }
        
        // Delete and favourite are wired for every item, and all buttons share one listener that
        // branches on the view id.
        dialog.getRealDialog().findViewById(ResourceIds.IdRes.tv_delete).setOnClickListener(clickListener);
        dialog.getRealDialog().findViewById(ResourceIds.IdRes.button_favorite).setOnClickListener(clickListener);
        
        dialog.show();
        
    }
    
    /**
     * Each tap posts the event for the tapped button and then dismisses the dialog. The delete
     * branch returns before dismissing when the cell or its item component is null.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.getId() == ResourceIds.IdRes.button_similarity) {
            	String itemRecommendUrl = getItemRecommendUrl();
				// The query parameters are appended straight after the configured URL, so any "?"
				// or "&" separator has to be part of that URL. When no URL is configured, the
				// value stays null or empty.
				if (!TextUtils.isEmpty(itemRecommendUrl)) {
					StringBuilder url = new StringBuilder(itemRecommendUrl);
					// Uri.encode escapes the item's recommendation parameter id so it can sit
					// inside the query string.
					url.append("ttid=").append(ExtrasUtils.get(CartGlobal.INSTANCE.getTtid())).append("&").append(
							"invalidItems=")
							.append(Uri.encode(cartItem.getItemComponent().getItemRecParamId()))
							.append("&").append(UrlUtils.Params.goToSimilarFromInvalidGoods());
					itemRecommendUrl = url.toString();
				}
				// The show-similar event is posted even when no URL was found, with that null or
				// empty value as its parameter.
				CartEvent event = CartEvent.Builder
						.of(CartEventType.EVENT_BIZ_SHOW_SIMILAR, engine)
						.putParam(itemRecommendUrl)
						.build();
				eventCenter.postEvent(event);

				{//UT
					// The tracking event records the cell and the final URL that was sent.
					TrackEventBuilder.Builder builder = TrackEventBuilder.Builder.page(engine, UserTrackKey.UT_GOODS_GOTO_SIMILAR)
							.putParam(cartItem)
							.putExtraByKeyValue("url", itemRecommendUrl);
					UserTracker.postEvent(builder.build());
				}

            } else if (view.getId() == ResourceIds.IdRes.tv_delete) {
				if (cartItem == null) {
					return;
				}

				CartItem component = cartItem.getItemComponent();
				if (component == null) { return; }

                // Both delete event types carry the same extras, with isCombo always true.
                Map<String, Object> bizDataBundle = MapBuilder.builder()
                        .add("isCombo", true)
                        .make();

				CartEvent bizEvent;
				// Priority-buy items go through EVENT_BIZ_DELETE, and every other item uses
				// EVENT_BIZ_DELETE_DIRECTLY, with the same parameter and extras.
				if (PriorityBuyUtils.isPriorityBuyItem(component)) {
					// 急速购买删除
					bizEvent = CartEvent.Builder.of(CartEventType.EVENT_BIZ_DELETE, engine)
							.putParam(component)
							.putExtraByMap(bizDataBundle)
							.build();
				} else {
					// 没有二次确认的删除
					bizEvent = CartEvent.Builder.of(CartEventType.EVENT_BIZ_DELETE_DIRECTLY, engine)
							.putParam(component)
							.putExtraByMap(bizDataBundle)
							.build();
				}
				eventCenter.postEvent(bizEvent);

				{//UT
					// This is the same test that shows the similar-items button. Here it picks the
					// tracking key for invalid or normal goods.
					boolean isInvalidItem = ItemUtils.isInvalidItem(cartItem.getItemComponent())
							&& cartItem.getItemComponent().getTitle()!= null;
					TrackEventBuilder.Builder builder = TrackEventBuilder.Builder.page(engine,
							isInvalidItem ?
									UserTrackKey.UT_DELETE_INVALID_GOODS_ON_LONG_CLICK_DIALOG:
									UserTrackKey.UT_DELETE_GOODS_ON_LONG_CLICK_DIALOG)
							.putParam(cartItem.getItemComponent());
					UserTracker.postEvent(builder.build());
				}

            } else if (view.getId() == ResourceIds.IdRes.button_favorite) {
				// The favourite event takes a list, so the single component is wrapped in a
				// one-element list.
				List<CartItem> list =new ArrayList<>();
				list.add(cartItem.getItemComponent());
				CartEvent event = CartEvent.Builder
						.of(CartEventType.EVENT_BIZ_ADD_FAVOURITE, engine)
						.putParam(list)
						.build();
				eventCenter.postEvent(event);
            }
            dialog.dismiss();
        }
    };
    
    /**
     * Looks up the cart engine for this engine's cart source and returns its itemRecommendUrl
     * control parameter. It returns null when the context, the control parameters or the key is
     * missing.
     */
    public String getItemRecommendUrl() {
        String itemRecommendUrl = null;
		CartContext cartContext = CartEngine.getInstance(engine.getCartFrom()).getContext();

        if (cartContext != null) {
			JSONObject controlParas = cartContext.getControlParas();
            if (controlParas != null && controlParas.containsKey("itemRecommendUrl")) {
                itemRecommendUrl = controlParas.getString("itemRecommendUrl");
            }
        }
        return itemRecommendUrl;
    }

}
