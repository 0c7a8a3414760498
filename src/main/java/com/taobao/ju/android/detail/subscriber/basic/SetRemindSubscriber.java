/*
 * Toggles the reminder (collection) for the current item. A remind event carries a RemindParam
 * whose status chooses between deleting and inserting the collection through a CollectHelper built
 * for that event. The first time each direction is used, a JuDialog explains the effect, and the
 * action runs only when its button is pressed. A flag in the SP_SETTING preferences then records
 * that the dialog was shown, so later events act at once. handleEvent must set mItemDetailTO and
 * mCollectHelper before setReminder runs, because the private helpers read those fields.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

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
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;

/**
 * 设置提醒订阅者
 * 
 */
public class SetRemindSubscriber implements EventSubscriber<RemindEvent> {

    private ItemDetailActivity  mActivity;
    /**
     * Refreshed from the controller on every event. setReminder reads its itemId.
     */
    private ItemDetailTO        mItemDetailTO;
    /**
     * Rebuilt on each event with that event's collectCallback. A dialog's button reads this field
     * at click time, so it uses the helper from the most recent event.
     */
    public CollectHelper        mCollectHelper;

    public SetRemindSubscriber(ItemDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public EventResult handleEvent(RemindEvent remindEvent) {

        // Any null link from the event to the detail model fails early, so the fields below are
        // never set from a missing model.
        if (remindEvent == null || remindEvent.obj == null || mActivity == null || mActivity.getController() == null || mActivity.getController().getJuDetailModel() == null) {
            return DetailEventResult.FAILURE;
        }

        mItemDetailTO = mActivity.getController().getJuDetailModel();
        RemindParam remindParam = remindEvent.obj;

        mCollectHelper = new CollectHelper(mActivity, mItemDetailTO, remindParam.collectCallback);
        setReminder(remindEvent.obj);

        return DetailEventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    private void setReminder(RemindParam param) {
        // An empty item id makes the event do nothing, yet handleEvent still returns SUCCESS.
        if (param != null && !TextUtils.isEmpty(mItemDetailTO.itemId)) {
            // 如果已经关注
            if (param.status) {
                handleCancelCollection();
            } else {
                handleAddCollection();
            }
        }
    }

    private void handleAddCollection() {
    	// The dialog is shown only while the stored flag is false, which is the default when it
    	// was never written.
    	if (!checkAddCollectionDialogHasShown()) {
			JuDialog dialog = new JuDialog(mActivity);
			dialog.setTitle("温馨提示");
			dialog.setCustomMessage("商品开团前将提醒您购买哦!");
			dialog.setPositiveButton("我知道了", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// In this branch the insert happens only from the positive button.
					mCollectHelper.insertCollectorMsg(true);
				}
			});
			dialog.show();
			// The flag is written right after show(), not on click, so the dialog appears only
			// once even if the button is never pressed.
			final SharedPreferences.Editor editor = SharedPreferencesUtil.get(mActivity, "SP_SETTING").edit();
			editor.putBoolean("detail_first_display_shou_cang", true);
			// apply writes asynchronously, while the cancel path below uses commit, which writes
			// synchronously.
			editor.apply();
		} else {
			mCollectHelper.insertCollectorMsg(true);
		}
    }

    private void handleCancelCollection() {
    	if (!checkCancelCollectionDialogHasShown()) {
			JuDialog dialog = new JuDialog(mActivity);
			dialog.setTitle("温馨提示");
			dialog.setCustomMessage("取消收藏会同时取消开团提醒哦!");
			dialog.setPositiveButton("我知道了", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mCollectHelper.deleteCollectMsg();
				}
			});
			dialog.show();
			final SharedPreferences.Editor editor = SharedPreferencesUtil.get(mActivity, "SP_SETTING").edit();
			editor.putBoolean("detail_first_cancel_shou_cang", true);
			editor.commit();
		} else {
			mCollectHelper.deleteCollectMsg();
		}
    }
    
    private boolean checkCancelCollectionDialogHasShown() {
    	// Reads the key that handleCancelCollection writes. The default false means the dialog has
    	// not been shown yet.
    	return SharedPreferencesUtil.getBoolean(mActivity, "SP_SETTING", "detail_first_cancel_shou_cang", false);
    }
    
    private boolean checkAddCollectionDialogHasShown() {
    	return SharedPreferencesUtil.getBoolean(mActivity, "SP_SETTING", "detail_first_display_shou_cang", false);
    }

}
