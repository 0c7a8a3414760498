/*
 * Handles RemindEvent by adding or removing the item's collection, depending on the event's
 * status. The first time each direction is taken, a dialog is shown and the helper call runs only
 * from its button, through CollectConfirmListener or CollectCancelListener. Later times call the
 * helper directly. Whether each dialog has appeared is kept as a boolean in the "SP_SETTING"
 * preferences. handleEvent builds a new CollectHelper for every event, and the listeners read that
 * field when clicked.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.event.RemindEvent;
import com.taobao.ju.android.detail.helper.CollectHelper;
import com.taobao.ju.android.detail.model.RemindParam;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.sdk.util.PreferenceHelper;

public class CollectSubscriber implements EventSubscriber<RemindEvent> {
    private ItemDetailActivity activity;
    private ItemDetailTO item;
    /**
     * Package-private so the two listener classes can reach it. It is replaced on each handled
     * event, so a dialog button uses the helper from the latest event.
     */
    CollectHelper collectHelper;

    public CollectSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(RemindEvent event) {
        // Each link of the chain, from the event's payload to the controller's model, must be
        // present. Otherwise FAILURE is returned and no helper is made.
        if (event == null || event.obj == null || activity == null || activity.getController() == null || activity.getController().getJuDetailModel() == null)
            return DetailEventResult.FAILURE;

        item = activity.getController().getJuDetailModel();
        RemindParam collectState = event.obj;
        // The helper must exist before handleCollectState runs, since both tip methods and their
        // listeners call it.
        collectHelper = new CollectHelper(activity, item, collectState.collectCallback);
        handleCollectState(event.obj);
        return DetailEventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    private void handleCollectState(final RemindParam collectState) {
        // An empty itemId stops here with no dialog and no helper call, yet handleEvent still
        // returns SUCCESS.
        if (collectState == null || TextUtils.isEmpty(item.itemId)) return;

        // A true status takes the remove path; a false status takes the add path.
        if (collectState.status) {
            showUncollectTip();
        } else {
            showCollectTip();
        }
    }

    private void showCollectTip() {
        // The flag is written as soon as the dialog is shown, not when the button is tapped, so
        // every later add skips the dialog whether or not the button was pressed.
        if (!isCollectTipShown()) {
            JuDialog dialog = new JuDialog(activity);
            dialog.setTitle("温馨提示");
            dialog.setCustomMessage("商品开团前将提醒您购买哦!");
            dialog.setPositiveButton("我知道了", new CollectConfirmListener(this));
            dialog.show();

            SharedPreferences.Editor editor = PreferenceHelper.get(activity, "SP_SETTING").edit();
            editor.putBoolean("detail_first_display_shou_cang", true);
            // apply writes the preference asynchronously, while the uncollect path uses commit,
            // which writes synchronously.
            editor.apply();
        } else {
            collectHelper.insertCollectorMsg(true);
        }
    }

    private void showUncollectTip() {
        // The same one-time pattern as showCollectTip, with a separate preference key so each
        // dialog appears once.
        if (!isUncollectTipShown()) {
            final JuDialog dialog = new JuDialog(activity);
            dialog.setTitle("温馨提示");
            dialog.setCustomMessage("取消收藏会同时取消开团提醒哦!");
            dialog.setPositiveButton("我知道了", new CollectCancelListener(this));
            dialog.show();

            SharedPreferences.Editor editor = PreferenceHelper.get(activity, "SP_SETTING").edit();
            editor.putBoolean("detail_first_cancel_shou_cang", true);
            editor.commit();
        } else {
            collectHelper.deleteCollectMsg();
        }
    }

    private boolean isUncollectTipShown() {
        // Defaults to false, so with no stored value the dialog is shown.
        return PreferenceHelper.getBoolean(activity, "SP_SETTING", "detail_first_cancel_shou_cang", false);
    }

    private boolean isCollectTipShown() {
        return PreferenceHelper.getBoolean(activity, "SP_SETTING", "detail_first_display_shou_cang", false);
    }
}
