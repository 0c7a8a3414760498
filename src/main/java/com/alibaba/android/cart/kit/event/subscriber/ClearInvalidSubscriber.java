/*
 * Asks the user to confirm clearing a list of cart components and, on confirmation, sends a
 * type-707 request through CartRequestModule. handleEvent stores the event's engine and its
 * context in fields first, because the dialog callbacks and the inner CleanInvalidListener read
 * those fields later, after the event call has returned. The dialog text prefers configured
 * priority-buy tips when any component qualifies, and falls back to string resources. On success
 * the listener may clear the cached cart queries and then rebuilds the cart; on any error it shows
 * the server message if there is one and refreshes.
 */
package com.alibaba.android.cart.kit.event.subscriber;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.cart.kit.R;
import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.core.ICartAdapter;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.PriorityBuyUtils;
import com.alibaba.android.cart.kit.module.CartRequestModule;
import com.alibaba.android.cart.kit.protocol.widget.IACKAlertDialog;
import com.alibaba.android.cart.kit.protocol.widget.WidgetFactory;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.track.TrackEventBuilder;
import com.alibaba.android.cart.kit.track.UserTracker;
import com.alibaba.android.cart.kit.utils.NetworkChecker;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.business.BusinessResult;
import com.taobao.wireless.trade.mcart.sdk.co.service.ServiceError;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.List;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * event:清除invalid
 */
public class ClearInvalidSubscriber extends AbsEventSubscriber {

    /**
     * Set from the engine in handleEvent; used for the network check, the toasts and the
     * application context in the success callback.
     */
    private Activity                                                                   activity;
    /**
     * Cart core of the most recently handled event, shared by the dialog callbacks and
     * CleanInvalidListener; each new event overwrites it.
     */
    private BaseCartCore<? extends ICartAdapter, ? extends ICartAdapterView<?>> engine;

    /**
     * Returns SUCCESS whenever the param is non-null, even if the list turns out empty and no
     * dialog appears, so the result only says the event was taken.
     */
    @Override
    protected EventResult handleEvent(CartEvent event) {
        EventResult eventResult = EventResult.FAILURE;
        if (event.getParam() != null) {
            engine = event.getEngine();
            activity = engine.getContext();

            // Unchecked cast: the param must be a List of CartComponent, and any other non-null
            // type throws ClassCastException here.
            List<CartComponent> items = (List<CartComponent>) event.getParam();
            showClearInvalidDialog(activity, items);

            eventResult = EventResult.SUCCESS;
        }
        return eventResult;
    }

    /**
     * Only builds and shows the dialog; no request is sent until the positive button is clicked.
     */
    private void showClearInvalidDialog(Activity activity, List<CartComponent> items) {
        // A null or empty list shows nothing and tracks nothing, yet handleEvent still reports
        // success.
        if (items == null || items.size() == 0) return;

        String title = null;
        String msg = null;
        boolean isPriorityBuyItem = false;// 是否有抢购直降商品
        // Stops at the first priority-buy component, so one such component among many is enough to
        // switch the wording.
        for (CartComponent component : items) {
            // 判断当前组件是不是抢购、直降的组件
            if (PriorityBuyUtils.isPriorityBuyItem(component)) {
                isPriorityBuyItem = true;
                break;
            }
        }
        // Both tips come from the CartEngine instance for this cart's source; either may come back
        // empty, which the checks below handle.
        if(isPriorityBuyItem) {
            title = CartEngine.getInstance(engine.getCartFrom()).getDeleteTipsOfTitlePriorityBuy();
            msg = CartEngine.getInstance(engine.getCartFrom()).getDeleteTipsOfContentPriorityBuy();
        }
        // Title and message fall back independently: a configured title with an empty configured
        // message shows that title with ack_dialog_clear_invalid_message.
        if (TextUtils.isEmpty(title)) {
            title = activity.getString(R.string.ack_dialog_clear_invalid_title);
        }
        if (TextUtils.isEmpty(msg)) {
            msg = activity.getString(R.string.ack_dialog_clear_invalid_message);
        }

        final IACKAlertDialog ackAlertDialog = WidgetFactory.newAlertDialog(activity);
        ackAlertDialog.setTitle(title);
        ackAlertDialog.setMessage(msg);
        ackAlertDialog.setPositiveName(R.string.ack_ensure);
        ackAlertDialog.setNegativeName(R.string.ack_cancel);
        // These callbacks run later, on click, and read the engine and activity fields rather than
        // the method arguments.
        ackAlertDialog.setOnAlertListener(new IACKAlertDialog.AlertClickListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                super.onPositiveClick(dialog);
                if (NetworkChecker.available(ClearInvalidSubscriber.this.activity)) {
                    // 707: request type for deleting invalid items
                    CartRequestModule requestModule = new CartRequestModule(engine, 707, new CleanInvalidListener(engine.getCartFrom()));
                    requestModule.request(items);
                } else {
                    // Offline, no request is sent and the cart stays as it is.
                    WidgetFactory.showToast(ClearInvalidSubscriber.this.activity, R.string.ack_msg_network_error, Toast.LENGTH_SHORT);
                }
                // Placed after the branch, so the submit click is tracked even when the network
                // check fails.
                UserTracker.postEvent(TrackEventBuilder.Builder.page(engine, UserTrackKey.UT_CLEAR_ALL_INVALID_DIALOG_SUBMIT_CLICK).putParam(items).build());
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                super.onNegativeClick(dialog);
                // Cancelling only records the click; the items stay in the cart.
                UserTracker.postEvent(TrackEventBuilder.Builder.page(engine, UserTrackKey.UT_CLEAR_ALL_INVALID_DIALOG_CANCEL_CLICK).putParam(items).build());
            }
        });
        ackAlertDialog.show();

    }

    /**
     * Receives the result of the 707 request; the cache and pre-success hooks are left empty, so
     * only the final success and error outcomes act.
     */
    private class CleanInvalidListener extends AbsCartModule.CartTradeModuleListener {

        public CleanInvalidListener(CartFrom cartFrom) {
            super(cartFrom);
        }

        @Override
        public void onCachedBefore(MtopCacheEvent event, BaseOutDo baseOutDo, Object o) {

        }

        @Override
        public void onCachedExt(MtopCacheEvent event, BaseOutDo baseOutDo, Object o, BusinessResult businessResult) {

        }

        @Override
        public void onSuccessBefore(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object o) {

        }

        /**
         * Cached cart queries are removed, when the engine allows it, before rebuild(true) runs,
         * so the cache no longer holds the cleared items when the cart is rebuilt.
         */
        @Override
        public void onSuccessExt(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object o, BusinessResult businessResult) {
            // 清空失效商品后，清除购物车缓存
            if (CartEngine.getInstance(cartFrom).allowClearCache()) {
                CartEngine.getInstance(cartFrom).removeAllCartQueryCache(activity.getApplicationContext());
            }
            engine.rebuild(true);
        }

        /**
         * Business errors and system errors below go through the same handling.
         */
        @Override
        public void onErrorExt(int requestType, MtopResponse response, Object o, ServiceError serviceError) {
            handleError(serviceError);
        }

        @Override
        public void onSystemErrorExt(int requestType, MtopResponse response, Object o, ServiceError serviceError) {
            handleError(serviceError);
        }

        /**
         * A toast appears only for a non-empty server message, but refresh runs in every case, so
         * the cart view is redrawn even when no message is shown.
         */
        private void handleError(ServiceError serviceError) {
            if (serviceError != null && !TextUtils.isEmpty(serviceError.getErrorMessage())) {
                WidgetFactory.showToast(activity, serviceError.getErrorMessage(), Toast.LENGTH_SHORT);
            }

            engine.refresh();
        }
    }
}
