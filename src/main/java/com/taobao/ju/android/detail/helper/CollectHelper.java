/*
 * insertCollectorMsg and deleteCollectMsg lazily create the UserCollectBusiness and send requests
 * with CollectInsertListener or CollectDeleteListener. handleInsertResult and handleDeleteResult
 * take a boolean outcome and set item.isCollected to match it. They post the toast text, and on
 * success they notify a JuCollectionHelper. That helper is built once from the item's ids, start
 * time and short name.
 */
package com.taobao.ju.android.detail.helper;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.content.res.Resources;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.common.util.JuCollectionHelper;
import com.taobao.ju.android.detail.callback.CollectCallback;
import com.taobao.ju.android.detail.event.ShowToastEvent;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.utils.NumberUtil;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;

/**
 * Adds the item to the user's collection or removes it, posting the outcome as a ShowToastEvent on
 * EventCenter. The UserCollectBusiness is created on first use and then reused.
 */
public class CollectHelper {
    private static final String LOG_TAG = CollectHelper.class.getSimpleName();

    Context context;
    private ItemDetailTO item;
    CollectCallback callback;
    private UserCollectBusiness collectBusiness;
    private JuCollectionHelper collectionHandler;
    /**
     * Bound to this helper at construction; CollectLoginListener's callbacks have empty bodies.
     */
    ILoginListener loginListener = new CollectLoginListener(this);

    public CollectHelper(Context context, ItemDetailTO item, CollectCallback callback) {
        this.context = context;
        this.item = item;
        this.callback = callback;
    }

    public void insertCollectorMsg(final boolean showToast) {
        if (collectBusiness == null) {
            collectBusiness = new UserCollectBusiness(context, null);
        }

        // The request goes out when at least one id parses to a nonzero value; for example, juId
        // "0" with itemId "123" still inserts, while both being zero sends nothing.
        long juId = NumberUtil.parseLong(item.juId);
        long itemId = NumberUtil.parseLong(item.itemId);
        if (juId != 0 || itemId != 0) {
            // showToast is only handed to the listener and is not read anywhere in this class.
            collectBusiness.insertUserCollectMsg(juId, itemId, new CollectInsertListener(this, showToast));
        }

    }

    final void showInsertCollectToast(boolean success, boolean isCollected) {
        String message = "";
        Resources resources = context.getResources();
        // A successful add picks one of two messages by the boolean has_entered_shou_cang in the
        // SP_SETTING preferences, which defaults to false.
        if (success) {
            // 是否需要提醒到手机手淘去收藏
            boolean hasEnteredShoucang = hasEnteredShoucang();
            if (!hasEnteredShoucang) {
                message = resources
                        .getString(R.string.jhs_detail_insert_collect_success_no_shoucang);
            } else {
                message = resources
                        .getString(R.string.jhs_detail_insert_collect_success_entered_shoucang);
            }
        } else if (isCollected) {
            message = resources.getString(R.string.jhs_detail_insert_collect_fail);
        } else {
            message = resources.getString(R.string.jhs_detail_insert_collect_fail);
        }

        ShowToastEvent event = new ShowToastEvent();
        event.msg = message;

        // The text is posted as a ShowToastEvent on EventCenter rather than shown directly.
        EventCenter.getInstance(context).postEvent(event);
    }

    private boolean hasEnteredShoucang() {
        return SharedPreferencesUtil.getBoolean(context, "SP_SETTING", "has_entered_shou_cang", false);
    }

    /**
     * On success the state and toast are updated before the collection helper runs, so a
     * NumberFormatException from building or calling it is only logged and leaves them in place.
     */
    final void handleInsertResult(boolean response) {
        if (response) {
            item.isCollected = true;
            showInsertCollectToast(true, item.isCollected);
            try {
                this.ensureCollectionHandler();
                collectionHandler.handleAddCollection();
            } catch (NumberFormatException ex) {
                Logger.e(LOG_TAG, ex);
            }
        } else {
            item.isCollected = false;
            showInsertCollectToast(false, item.isCollected);
        }
    }

    /**
     * Built once with the application context and the item's values at first use; later changes to
     * the item do not reach it.
     */
    private void ensureCollectionHandler() {
        if (collectionHandler == null) {
            long itemId = NumberUtil.parseLong(item.itemId);
            long juId = NumberUtil.parseLong(item.juId);
            collectionHandler = new JuCollectionHelper(context.getApplicationContext(), itemId, juId,
                    item.onlineStartTime, item.shortName);
        }
    }

    final void handleDeleteResult(boolean response) {
        if (response) {
            item.isCollected = false;
            showDeleteCollectToast(true, item.isCollected);
            try {
                this.ensureCollectionHandler();
                collectionHandler.handleDeleteCollection();
            } catch (NumberFormatException ex) {
                Logger.e(LOG_TAG, ex);
            }
        } else {
            // A failed delete sets isCollected back to true.
            item.isCollected = true;
            showDeleteCollectToast(false, item.isCollected);
        }
    }

    final void showDeleteCollectToast(boolean success, boolean isCollected) {
        String message = "";
        Resources resources = context.getResources();

        if (success) {
            if (isCollected) {
                message = resources
                        .getString(R.string.jhs_detail_delete_collect_success);
            } else { // 非错误提示
                message = resources
                        .getString(R.string.jhs_detail_delete_collect_success);
            }

        } else if (isCollected) { // 取消提醒失败信息
            message = resources.getString(R.string.jhs_detail_delete_collect_fail);
        } else {
            message = resources.getString(R.string.jhs_detail_delete_collect_fail);
        }
        ShowToastEvent event = new ShowToastEvent();
        event.msg = message;
        EventCenter.getInstance(context).postEvent(event);
    }

    /**
     * Unlike insert, delete needs a nonzero juId and sends no item id; with juId "0" nothing is
     * sent.
     */
    public void deleteCollectMsg() {
        if (collectBusiness == null) {
            collectBusiness = new UserCollectBusiness(context, null);
        }
        long juId = NumberUtil.parseLong(item.juId);
        if (juId != 0) {
            collectBusiness.deleteUserCollectMsg(juId, new CollectDeleteListener(this));
        }
    }
}
