/*
 * Handles a click on one icon in the action-bar popup. It opens the icon's actionUrl through
 * JuNavigator, records a top-bar button click with the icon's title, URL and spm, and then closes
 * the popup window or, when the view has no window, plays the view's closing animation through
 * changeStatus.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.IconListInfo;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JExtParamBuilder;

class IconClickListener implements View.OnClickListener {
    /**
     * Each listener is bound to one icon and its parent popup view, and the view also supplies the
     * Context used for navigation.
     */
    final ActionBarPopView popView;
    final IconListInfo.Icon icon;

    IconClickListener(ActionBarPopView popView, IconListInfo.Icon icon) {
        this.popView = popView;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        // 路由跳转
        JuNavigator.from(popView.getContext()).toUri(icon.actionUrl);

        boolean autoSend = false;
        // Tracking is sent at once only when autoSend is exactly "true".
        if (!TextUtils.isEmpty(icon.autoSend) && "true".equals(icon.autoSend)) {
            // For an autoSend of "TRUE" or "1" the flag stays false, because the match is exact
            // and case-sensitive.
            autoSend = true;
        }
        UserTrackHelper.click(v, JExtParamBuilder.make(UTCtrlParam.JRT_BTN_TOPBAR).add(ParamType.PARAM_TITLE.getName(), icon.title).add(
                ParamType.PARAM_URL.getName(), icon.actionUrl)
                .add(ParamType.PARAM_SPM.getName(), icon.spm), autoSend);

        // popview的mActionBarPopupWindow有赋值时关闭弹出层；否则切换弹出动画
        if (popView.mActionBarPopupWindow != null) {
            // 关闭弹出层
            popView.mActionBarPopupWindow.dismiss();
        } else {
            // 关闭弹出动画
            popView.changeStatus();
        }
    }
}
