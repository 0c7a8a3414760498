/*
 * Handles a tap on one recommended group's join button. Without a login it starts the login flow
 * with the holder's login listener. Otherwise it sends a join request for the holder's item, ju
 * id, the current user and this group, with the result going to the holder's net event adapter,
 * and then records a click event. Any exception raised there is logged, not thrown.
 */
package com.taobao.ju.android.detail.holder;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.biz.ItemBusiness;
import com.taobao.ju.android.detail.vmodel.PintuanSquareViewModel;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;

class GroupJoinClickListener implements View.OnClickListener {
    private final PintuanSquareHolder holder;
    /**
     * Fixed per row, so each join button requests its own group.
     */
    private final String groupId;

    GroupJoinClickListener(PintuanSquareHolder holder, String groupId) {
        this.holder = holder;
        this.groupId = groupId;
    }

    @Override
    public void onClick(View v) {
        if (!LoginManager.hasLogin()) {
            LoginManager.login(holder.loginListener, 0x253d);
        } else {
            try {
                // A fresh business object is built on every tap, using the application context.
                ItemBusiness itemBusiness = new ItemBusiness(this.holder.context.getApplicationContext(), null);
                itemBusiness.doGroupJoin(holder.data.itemId, holder.data.juId, LoginManager.getUserId(), groupId, holder.netEventAdapter);
                // The click is tracked only after the join call returns without throwing.
                UserTrack.click(holder.context, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_SepJoin)
                        .add(ParamType.PARAM_ITEM_ID.getName(), holder.data.itemId)
                        .add(ParamType.PARAM_JU_ID.getName(), holder.data.juId)
                        .add(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo")
                        .add(ParamType.PARAM_MESSAGE.getName(), groupId), true);
            } catch (Exception e) {
                Logger.e("PintuanSquareViewHolder", e);
            }
        }
    }
}
