/*
 * Deletes cart items only after the user confirms, for a delete event whose param is one CartItem
 * or a List. handleEvent reads an optional isCombo Boolean and optional title and message
 * overrides from the event extras. It then either expands a single item with
 * ItemUtils.getItemDeleteList or takes the list as given, and hands it to showDeleteDialog. Dialog
 * text is chosen in three layers: default resource strings, then configured priority-buy tips,
 * then the overrides from extras. The request goes out only on the positive click, as 707 for a
 * qualifying invalid single item and 702 otherwise; DeleteListener then rebuilds, or toasts and
 * refreshes.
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
import com.alibaba.android.cart.kit.utils.ExtrasUtils;
import com.alibaba.android.cart.kit.utils.ItemUtils;
import com.alibaba.android.cart.kit.utils.NetworkChecker;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;
import com.taobao.wireless.trade.mcart.sdk.co.business.BusinessResult;
import com.taobao.wireless.trade.mcart.sdk.co.service.ServiceError;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * event:删除[需要弹框确认]
 */
public class DeleteSubscriber extends AbsEventSubscriber {
    /**
     * Set from the engine in handleEvent; read later by the dialog callbacks and DeleteListener,
     * after the event call has returned.
     */
    private Activity activity;
    /**
     * Cart core of the latest event, shared across the dialog callbacks and DeleteListener and
     * overwritten by each new event.
     */
    private BaseCartCore<? extends ICartAdapter, ? extends  ICartAdapterView<?>> engine;

    /**
     * Extras keys whose values override the dialog title and message; they are applied only when
     * non-empty.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_MESSAGE = "key_message";

    @Override
    protected EventResult handleEvent(CartEvent event) {
        EventResult eventResult = EventResult.FAILURE;
        // SUCCESS for any non-null param, even one that is neither CartItem nor List and so is
        // ignored.
        if(event.getParam()!=null){
            engine = event.getEngine();
            activity = engine.getContext();

            // 是否是套餐删除
            boolean isCombo = false;
            // Only a value stored as a Boolean counts; a String "true" under isCombo leaves
            // isCombo false.
            Map<String, Object> extras = event.getExtras();
            if (extras != null) {
                Object combo = extras.get("isCombo");
                if (combo != null && combo instanceof Boolean) {
                    isCombo = Boolean.parseBoolean(combo.toString());
                }
            }

            String title = null, msg = null;
            if(event.getExtras()!= null){
                // Overrides are read here but applied in showDeleteDialog, where empty values are
                // skipped and the computed text is kept.
                title = ExtrasUtils.get(event.getExtras().get(KEY_TITLE));
                msg = ExtrasUtils.get(event.getExtras().get(KEY_MESSAGE));
            }

            if(event.getParam() instanceof CartItem){
                deleteItem((CartItem) event.getParam(),isCombo,title,msg);
            }else if(event.getParam() instanceof List){
                List<CartItem> items = (List<CartItem>)event.getParam();
                // A list param is passed with isInvalid false, so it is always sent as 702
                // whatever its items are.
                showDeleteDialog(activity, items, false, isCombo,title,msg);
            }
            eventResult = EventResult.SUCCESS;
        }
        return eventResult;
    }



    /**
     * Decides whether a single item counts as invalid, expands it into the list to delete and
     * passes the combo flag and overrides through unchanged.
     */
    protected void deleteItem(CartItem item ,boolean isCombo,String titleFromKey,String msgFromKey) {
        if (item == null) return;

        boolean isInvalid = false;
        // Needs both an invalid or old-preheat item and a non-null title; an invalid item with a
        // null title is sent as 702.
        if ((ItemUtils.isInvalidItem(item) || ItemUtils.isOldJhsPreheatItem(item)) && item.getTitle() != null) {
            isInvalid = true;
        }
        // The dialog counts the expanded list, so one tapped item can produce the plural message
        // if the list holds several items.
        List<CartItem> itemList = ItemUtils.getItemDeleteList(item);
        showDeleteDialog(activity,itemList,isInvalid, isCombo,titleFromKey,msgFromKey);
    }



    /**
     * 删除商品集合【真实的删除逻辑】
     */
    protected void showDeleteDialog(Activity context, final List<CartItem> selectedList,
                                  final boolean isInvalid, boolean isCombo,String titleFromKey,String msgFromKey) {
        // A null or empty list or a null context shows nothing, so nothing is tracked and nothing
        // is deleted.
        if (selectedList == null || selectedList.size() < 1 || context == null) {
            return;
        }

        int itemSum = selectedList.size();
        if(itemSum==0){
            WidgetFactory.showToast(context,R.string.ack_msg_select_none,Toast.LENGTH_SHORT);
            return;
        }

        String title = this.activity.getString(R.string.ack_tip_title);
        // Examples: 3 items that are not a combo give ack_delete_n_confirm formatted with "3"; 3
        // items in a combo give ack_delete_combo_confirm; 1 item gives ack_delete_confirm whatever
        // isCombo is.
        String msg = (itemSum>1)
                ? (isCombo ? context.getString(R.string.ack_delete_combo_confirm)
                        : String.format(context.getString(R.string.ack_delete_n_confirm), String.valueOf(itemSum)))
                : context.getString(R.string.ack_delete_confirm);
        // 抢购、直降商品删除,使用下载配置文案
        boolean isPriorityBuyItem = false;
        // Stops at the first priority-buy item; one such item switches the whole dialog to the
        // configured tips.
        for (CartItem cartItem : selectedList){
            if (PriorityBuyUtils.isPriorityBuyItem(cartItem)){
                isPriorityBuyItem = true;
                break;
            }
        }
        // Configured tips replace both defaults as returned by the CartEngine instance for this
        // cart's source.
        if (isPriorityBuyItem){
            title = CartEngine.getInstance(engine.getCartFrom()).getDeleteTipsOfTitlePriorityBuy();
            msg = CartEngine.getInstance(engine.getCartFrom()).getDeleteTipsOfContentPriorityBuy();
        }

        // Non-empty overrides from extras win over both the defaults and the configured tips, and
        // each applies on its own.
        if(!TextUtils.isEmpty(titleFromKey)) title = titleFromKey;
        if(!TextUtils.isEmpty(msgFromKey)) msg = msgFromKey;


        final String finalTitle = title;
        final String finalMsg = msg;
        IACKAlertDialog ackAlertDialog = WidgetFactory.newAlertDialog(context);
        ackAlertDialog.setMessage(finalMsg);
        ackAlertDialog.setTitle(finalTitle);
        ackAlertDialog.setPositiveName(R.string.ack_ensure);
        ackAlertDialog.setNegativeName(R.string.ack_cancel);
        // The request type and network check are left until the click, so cancelling sends
        // nothing.
        ackAlertDialog.setOnAlertListener(new IACKAlertDialog.AlertClickListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                super.onPositiveClick(dialog);

                // 702: plain delete, 707: delete invalid items
                int requestType = 702;
                // isInvalid and selectedList are final parameters so this callback can capture
                // them.
                if (isInvalid) {
                    requestType = 707;
                }

                if(NetworkChecker.available(activity)) {
                    DeleteListener deleteListener = new DeleteListener(engine.getCartFrom());
                    CartRequestModule requestModule = new CartRequestModule(engine, requestType, deleteListener);
                    // A new DeleteListener is made for each confirmed click and receives the
                    // result for this list.
                    requestModule.request(selectedList);
                }else {
                    WidgetFactory.showToast(activity,R.string.ack_msg_network_error,Toast.LENGTH_SHORT);
                }

                // Tracked after the branch with the list attached, so a confirmation is recorded
                // even when offline.
                UserTracker.postEvent(TrackEventBuilder.Builder.page(engine,UserTrackKey.UT_DELETE_DIALOG_SUBMIT_BUTTON_CLICK).putParam(selectedList).build());
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                super.onNegativeClick(dialog);
                // Cancelling only records the click with the list; the cart is unchanged.
                UserTracker.postEvent(TrackEventBuilder.Builder.page(engine,UserTrackKey.UT_DELETE_DIALOG_CANCEL_BUTTON_CLICK).putParam(selectedList).build());
            }
        });
        ackAlertDialog.show();

    }


    /**
     * Handles the result of the confirmed delete; the cache and pre-success hooks are empty, so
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
         * Removes cached cart queries when the engine allows it, before rebuild(true), so the
         * cache no longer holds the deleted items.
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
         * Shared by business and system errors: it shows a toast only for a non-empty message, and
         * always refreshes the cart.
         */
        private void handleError(ServiceError serviceError){
            if (serviceError != null && !TextUtils.isEmpty(serviceError.getErrorMessage())) {
                WidgetFactory.showToast(activity, serviceError.getErrorMessage(), Toast.LENGTH_SHORT);
            }

            engine.refresh();
        }
    }
}
