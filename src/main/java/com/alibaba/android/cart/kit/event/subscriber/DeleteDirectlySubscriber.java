/*
 * Deletes cart items with no confirmation dialog when a delete event carries one CartItem or a
 * List of them. A single item is expanded by ItemUtils.getItemDeleteList and sent as request type
 * 707 if it is invalid or matches isOldJhsPreheatItem and has a title, otherwise as 702; a list
 * param is always sent as 702. handleEvent must store the engine and activity first, because
 * deleteItems and DeleteListener read those fields. On success the listener may clear cached cart
 * queries and rebuilds; on error it shows any message and refreshes.
 */
package com.alibaba.android.cart.kit.event.subscriber;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.cart.kit.R;
import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.core.ICartAdapter;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.module.CartRequestModule;
import com.alibaba.android.cart.kit.protocol.widget.WidgetFactory;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.track.TrackEventBuilder;
import com.alibaba.android.cart.kit.track.UserTracker;
import com.alibaba.android.cart.kit.utils.ItemUtils;
import com.alibaba.android.cart.kit.utils.NetworkChecker;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;
import com.taobao.wireless.trade.mcart.sdk.co.business.BusinessResult;
import com.taobao.wireless.trade.mcart.sdk.co.service.ServiceError;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.List;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * event:删除
 */
public class DeleteDirectlySubscriber extends AbsEventSubscriber {
    /**
     * Set from the engine in handleEvent; used for the network check, the toasts and the
     * application context on success.
     */
    private Activity activity;
    /**
     * Cart core of the latest event, shared with DeleteListener's callbacks and overwritten by
     * each new event.
     */
    private BaseCartCore<? extends ICartAdapter, ? extends ICartAdapterView<?>> engine;

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_MESSAGE = "key_message";

    /**
     * SUCCESS for any non-null param; a param that is neither CartItem nor List is ignored but
     * still reported as success.
     */
    @Override
    protected EventResult handleEvent(CartEvent event) {
        EventResult eventResult = EventResult.FAILURE;
        if (event.getParam() != null) {
            engine = event.getEngine();
            activity = engine.getContext();

            if (event.getParam() instanceof CartItem) {
                deleteItem((CartItem) event.getParam());
            } else if (event.getParam() instanceof List) {
                // Elements must be CartItem; passing false means a list is never treated as
                // invalid and always goes out as 702.
                List<CartItem> items = (List<CartItem>) event.getParam();
                deleteItems(activity, items, false);
            }
            eventResult = EventResult.SUCCESS;
        }
        return eventResult;
    }

    /**
     * Works out the request type for one item and deletes the list of items returned for it, which
     * may be more than the item itself.
     */
    protected void deleteItem(CartItem item) {
        if (item == null) return;

        boolean isInvalid = false;
        // Both parts are needed: an invalid item with a null title stays isInvalid false and is
        // sent as 702.
        if ((ItemUtils.isInvalidItem(item) || ItemUtils.isOldJhsPreheatItem(item)) && item.getTitle() != null) {
            isInvalid = true;
        }
        List<CartItem> itemList = ItemUtils.getItemDeleteList(item);
        deleteItems(activity, itemList, isInvalid);
    }

    /**
     * 删除商品集合【真实的删除逻辑】
     */
    protected void deleteItems(Activity context, List<CartItem> selectedList, boolean isInvalid) {
        // A null or empty list or a null context returns silently, with no request and no
        // tracking.
        if (selectedList == null || selectedList.size() < 1 || context == null) {
            return;
        }

        int itemSum = selectedList.size();
        if (itemSum == 0) {
            WidgetFactory.showToast(context, R.string.ack_msg_select_none, Toast.LENGTH_SHORT);
            return;
        }

        // 702: plain delete, 707: delete invalid items
        int requestType = 702;
        if (isInvalid) {
            requestType = 707;
        }

        // Checks the activity field, while the guard above used the context argument; handleEvent
        // passes the same object for both.
        if (NetworkChecker.available(activity)) {
            DeleteListener deleteListener = new DeleteListener(engine.getCartFrom());
            CartRequestModule requestModule = new CartRequestModule(engine, requestType, deleteListener);
            requestModule.request(selectedList);
        } else {
            WidgetFactory.showToast(activity, R.string.ack_msg_network_error, Toast.LENGTH_SHORT);
        }

        // Tracked after the branch, so the submit event is recorded even when offline; no item
        // list is attached here.
        UserTracker.postEvent(TrackEventBuilder.Builder.page(engine, UserTrackKey.UT_DELETE_DIALOG_SUBMIT_BUTTON_CLICK).build());
    }


    /**
     * Handles the result of the 702 or 707 request; the cache and pre-success hooks are empty, so
     * only the final outcomes act.
     */
    private class DeleteListener extends AbsCartModule.CartTradeModuleListener {

        public DeleteListener(CartFrom cartFrom) {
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
         * Cache removal, when the engine allows it, comes before rebuild(true), so the cached cart
         * queries no longer hold the deleted items.
         */
        @Override
        public void onSuccessExt(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object o, BusinessResult businessResult) {
            // 清空购物车缓存
            if (CartEngine.getInstance(cartFrom).allowClearCache()) {
                CartEngine.getInstance(cartFrom).removeAllCartQueryCache(activity.getApplicationContext());
            }
            engine.rebuild(true);
        }

        @Override
        public void onErrorExt(int requestType, MtopResponse response, Object o, ServiceError serviceError) {
            handleError(serviceError);

        }

        @Override
        public void onSystemErrorExt(int requestType, MtopResponse response, Object o, ServiceError serviceError) {
            handleError(serviceError);
        }

        /**
         * The toast appears only for a non-empty message, but refresh always runs so the cart view
         * is redrawn after any failure.
         */
        private void handleError(ServiceError serviceError) {
            if (serviceError != null && !TextUtils.isEmpty(serviceError.getErrorMessage())) {
                WidgetFactory.showToast(activity, serviceError.getErrorMessage(), Toast.LENGTH_SHORT);
            }

            engine.refresh();
        }
    }
}
