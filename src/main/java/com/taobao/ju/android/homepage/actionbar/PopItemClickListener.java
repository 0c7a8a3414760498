/*
 * Handles a tap on one icon in the action bar pop menu by opening the icon's action URL, logging a
 * click event with its title, URL and spm, and then closing the menu.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.IconListInfo;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class PopItemClickListener implements View.OnClickListener {
    final ActionBarPopView popView;
    final IconListInfo.Icon icon;

    PopItemClickListener(ActionBarPopView popView, IconListInfo.Icon icon) {
        this.popView = popView;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        // Navigation uses the pop view's context and runs before tracking and closing.
        JuNavigator.from(popView.getContext()).toUri(icon.actionUrl);

        // UT
        boolean isReport = (!TextUtils.isEmpty(icon.autoSend) && "true".equals(icon.autoSend));
        // The event's report flag is true only when autoSend is exactly "true"; null, empty or any
        // other value gives false.
        UserTrack.click(v, TrackBuilder2.make(UTCtrlParam.JRT_BTN_TOPBAR).add(ParamType.PARAM_TITLE.name, icon.title)
                .add(ParamType.PARAM_URL.name, icon.actionUrl).add(ParamType.PARAM_SPM.name, icon.spm), isReport);

        // Inside a popup window, dismissing closes the menu; a standalone pop view collapses
        // itself instead.
        if (popView.mActionBarPopupWindow != null) {
            popView.mActionBarPopupWindow.dismiss();
        } else {
            popView.changeStatus();
        }
    }
}
