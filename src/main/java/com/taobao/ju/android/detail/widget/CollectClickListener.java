/*
 * Toggles the reminder for an item from the buy layout's collect button, choosing the direction
 * from the layout's go-next tag. A true tag posts a SetRemindEvent with status true and tracks
 * action off; a false tag first requires login, then posts status false and tracks on. Each event
 * carries the layout's mCollectCallback in its CollectState.
 */
package com.taobao.ju.android.detail.widget;

import android.view.View;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.event.SetRemindEvent;
import com.taobao.ju.android.detail.model.CollectState;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.track.builder.TrackBuilder2;

class CollectClickListener implements View.OnClickListener {

    final ButtonBuyLayout buttonLayout;
    CollectClickListener(ButtonBuyLayout buttumButtonLayout) {
        this.buttonLayout = buttumButtonLayout;
    }

    @Override
    public void onClick(View v) {
        // The tag is cast straight to Boolean, so it must hold a Boolean; true means a reminder is
        // already set, and cancelling it needs no login check.
        if ((Boolean) buttonLayout.getGoNextTag()) {
            // 当某个商品聚划算商品，显示tag为true(已提醒)，想位移取消提醒动作
            CollectState collectState = new CollectState();
            collectState.collectCallback = buttonLayout.mCollectCallback;
            collectState.status = true;

            EventCenter.getInstance(buttonLayout.getContext()).postEvent(new SetRemindEvent(collectState));
            UserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Collect)

                            .add(ParamType.PARAM_ITEM_ID.getName(), buttonLayout.mViewModel.itemId)
                            .add(ParamType.PARAM_JU_ID.getName(), buttonLayout.mViewModel.juId)
                            .add(ParamType.PARAM_ACTION.getName(), "off")
                    , true);
        } else {
            // 当某个商品聚划算商品,显示tag为false(添加提醒),执行做提醒动作
            if (!LoginManager.hasLogin()) {
                // When logged out nothing is posted or tracked: the user only sees a prompt and is
                // sent to login with request code 9530 and the layout's login listener, so this
                // click does not set the reminder.
                ToastUtil.showShortToast(v.getContext(), "要先登录哦");
                LoginManager.login(buttonLayout.mLoginListener, 9530);
            } else {
                CollectState collectState = new CollectState();
                collectState.collectCallback = buttonLayout.mCollectCallback;
                collectState.status = false;
                EventCenter.getInstance(buttonLayout.getContext()).postEvent(new SetRemindEvent(collectState));
                UserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Collect)
                                .add(ParamType.PARAM_ITEM_ID.getName(), buttonLayout.mViewModel.itemId)
                                .add(ParamType.PARAM_JU_ID.getName(), buttonLayout.mViewModel.juId)
                                .add(ParamType.PARAM_ACTION.getName(), "on")
                        , true);
            }
        }
    }
}
