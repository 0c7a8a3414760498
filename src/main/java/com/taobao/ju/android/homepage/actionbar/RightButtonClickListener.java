/*
 * Tap handler for the right bar button, matching the left one but with index 1, which places the
 * popup 55 dp in from the screen's right edge. A model with sub-icons opens the popup; otherwise a
 * non-empty action URL is opened, and the click is logged either way.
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

class RightButtonClickListener implements View.OnClickListener {
    final HomeActionBar actionBar;
    final IconListInfo info;

    RightButtonClickListener(HomeActionBar actionBar, IconListInfo info) {
        this.actionBar = actionBar;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (info.icons != null && info.icons.size() > 0) {
            actionBar.showPopupWindow(actionBar.context, info, actionBar, 1);
        } else {
            if (!TextUtils.isEmpty(info.actionUrl)) {
                JuNavigator.from(actionBar.context).toUri(info.actionUrl);
            }
        }

        // Only the exact string "true" turns on auto-send; null or any other value gives false.
        boolean autoSend = TextUtils.equals(info.autoSend, "true");
        UserTrackHelper.click(v, JExtParamBuilder.make(UTCtrlParam.JRT_BTN_TOPBAR)
                .add(ParamType.PARAM_TITLE.getName(), info.title)
                .add(ParamType.PARAM_URL.getName(), info.actionUrl)
                .add(ParamType.PARAM_SPM.getName(), info.spm), autoSend);
    }
}
