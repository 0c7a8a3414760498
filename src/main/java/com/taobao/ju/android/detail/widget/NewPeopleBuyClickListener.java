/*
 * Handles the buy button for items that ItemBadgeUtil.isXRZX flags: a logged-out user is sent to
 * login with request code 9533, and a logged-in user triggers a NewPeopleClient eligibility
 * request whose result goes to a new BuyRequestListener of the layout. All other items instead
 * post a NewPeopleEvent through EventCenter.
 */
package com.taobao.ju.android.detail.widget;

import android.view.View;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.misc.NewPeopleEvent;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.model.newpeople.NewPeopleRequestParams;
import com.taobao.ju.android.detail.request.NewPeopleClient;
import com.taobao.ju.android.detail.util.ItemBadgeUtil;
import com.taobao.ju.track.builder.TrackBuilder2;

class NewPeopleBuyClickListener implements View.OnClickListener {
    final ButtonBuyLayout buttonLayout;

    NewPeopleBuyClickListener(ButtonBuyLayout buttonLayout) {
        this.buttonLayout = buttonLayout;
    }

    @Override
    public void onClick(View v) {
        if (ItemBadgeUtil.isXRZX(buttonLayout.mDetailInfo)) {
            //处理实惠专享：
            // 未登录则直接登录，已登录则发起资格校验
            if (!LoginManager.hasLogin()) {
                LoginManager.login(buttonLayout.mLoginListener, 9533);
            } else {
                // BuyRequestListener is an inner class of ButtonBuyLayout, so it is created
                // through this layout instance; the same listener object is passed both to the
                // client constructor and to execute.
                ButtonBuyLayout.BuyRequestListener listener = buttonLayout.new BuyRequestListener();
                // The request is built from the current login's user id and nick, which is why
                // this path runs only after hasLogin returns true.
                NewPeopleRequestParams params = new NewPeopleRequestParams(LoginManager.getUserId(), LoginManager.getNick());
                NewPeopleClient newPeopleClient = new NewPeopleClient(listener);
                newPeopleClient.execute(params, listener, CommonUtils.getTTID());
            }
        } else {
            //非实惠专享商品
            EventCenter.post(buttonLayout.getContext(), new NewPeopleEvent());
        }
        // Tracking runs on every click in both branches when a view model is set, including clicks
        // that only start a login.
        if (buttonLayout.mViewModel != null) {
            UserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Buy).add(ParamType.PARAM_ITEM_ID.getName(), buttonLayout.mViewModel.itemId)
                    .add(ParamType.PARAM_JU_ID.getName(), buttonLayout.mViewModel.juId), true);
        }
    }
}
