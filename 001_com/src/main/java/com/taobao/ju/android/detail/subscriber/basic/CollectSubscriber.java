/*
 * Handles a collect event on the item detail screen. It first checks that the activity, its
 * controller and the detail model all exist. It then builds a CollectHelper bound to the event's
 * callback and adds or removes the collect message depending on the event's status. The first time
 * each direction is taken, a one-off tip dialog is shown and the action runs only when its button
 * is tapped; after that the action runs at once. Whether each tip has been shown is kept as a
 * boolean in the "SP_SETTING" preferences, so it persists beyond this object.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.event.CollectEvent;
import com.taobao.ju.android.detail.helper.CollectHelper;
import com.taobao.ju.android.detail.model.CollectModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.sdk.util.PrefsUtil;

public class CollectSubscriber implements EventSubscriber<CollectEvent> {

    private ItemDetailActivity activity;

    /**
     * Re-read from the controller on every event, so handleCollectState sees the model as it is at
     * event time.
     */
    private ItemDetailTO itemDetail;

    /**
     * Replaced on every event. The dialog click listeners read this field when tapped, not when
     * created, so they use the helper of the latest event.
     */
    private CollectHelper helper;

    public CollectSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(CollectEvent event) {

        // Any missing link returns FAILURE before itemDetail or helper are touched, so a bad event
        // leaves the previous values in place.
        if (event == null || event.obj == null || activity == null ||
                activity.getController() == null || activity.getController().getJuDetailModel() == null) {
            return EventResultCode.FAILURE;
        }

        itemDetail = activity.getController().getJuDetailModel();

        CollectModel collectModel = event.obj;

        helper = new CollectHelper(activity,
                itemDetail, collectModel.collectCallback);

        handleCollectState(event.obj);

        return EventResultCode.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }


    private void handleCollectState(CollectModel collectModel) {

        if (collectModel == null) {
            return;
        }

        // Without an item id nothing is added or removed, yet handleEvent still returns SUCCESS,
        // since this method reports no result.
        if (TextUtils.isEmpty(itemDetail.itemId)) {
            return;
        }

        // A true status takes the cancel path, which ends in deleteCollectMsg; false takes the add
        // path, which ends in insertCollectorMsg(true).
        if (collectModel.status) {

            showCancelCollectTip();

        } else {

            showFirstCollectTip();

        }
    }

    private void showFirstCollectTip() {
        if (!isFirstCollectTipShown()) {

            JuDialog jhsDialog = new JuDialog(activity);

            jhsDialog.setTitle("温馨提示");
            jhsDialog.setCustomMessage("商品开团前将提醒您购买哦!");

            jhsDialog.setPositiveButton("我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    helper.insertCollectorMsg(true);
                }
            });

            jhsDialog.show();

            // The flag is written as soon as the dialog is shown, not on the button tap. If the
            // dialog is dismissed without tapping, the insert is skipped and the tip will not
            // appear again.
            SharedPreferences.Editor editor = PrefsUtil.get(activity, "SP_SETTING").edit();

            editor.putBoolean("detail_first_display_shou_cang", true);

            // apply writes to disk asynchronously, while the cancel path uses commit, which writes
            // synchronously; both update the in-memory preferences at once.
            editor.apply();

        } else {

            helper.insertCollectorMsg(true);

        }
    }


    private void showCancelCollectTip() {
        if (!isCancelTipShown()) {

            JuDialog jhsDialog = new JuDialog(activity);

            jhsDialog.setTitle("温馨提示");
            jhsDialog.setCustomMessage("取消收藏会同时取消开团提醒哦!");

            jhsDialog.setPositiveButton("我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    helper.deleteCollectMsg();
                }
            });

            jhsDialog.show();

            SharedPreferences.Editor editor = PrefsUtil.get(activity, "SP_SETTING").edit();
            editor.putBoolean("detail_first_cancel_shou_cang", true);
            editor.commit();

        } else {

            helper.deleteCollectMsg();

        }
    }

    /**
     * False until the cancel tip has been shown once; the add tip uses its own key below.
     */
    private boolean isCancelTipShown() {

        return PrefsUtil.getBoolean(activity, "SP_SETTING", "detail_first_cancel_shou_cang", false);

    }

    private boolean isFirstCollectTipShown() {

        return PrefsUtil.getBoolean(activity, "SP_SETTING", "detail_first_display_shou_cang", false);

    }
}
