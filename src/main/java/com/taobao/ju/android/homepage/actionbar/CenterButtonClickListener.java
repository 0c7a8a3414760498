/*
 * Tap handler for the centre logo. It opens the model's action URL through JuNavigator, then logs
 * a top-bar click with the model's title, URL and spm. HomeActionBar attaches it only when the
 * action URL is non-empty.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.IconListInfo;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JExtParamBuilder;

class CenterButtonClickListener implements View.OnClickListener {

    final HomeActionBar actionBar;
    final IconListInfo info;

    CenterButtonClickListener(HomeActionBar host, IconListInfo info) {
        this.actionBar = host;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        JuNavigator.from(actionBar.context).toUri(info.actionUrl);

        // The last argument is always false here, whereas the side buttons take it from the
        // model's autoSend.
        UserTrackHelper.click(v, JExtParamBuilder.make(UTCtrlParam.JRT_BTN_TOPBAR)
                .add(ParamType.PARAM_TITLE.getName(), info.title)
                .add(ParamType.PARAM_URL.getName(), info.actionUrl)
                .add(ParamType.PARAM_SPM.getName(), info.spm), false);
    }
}
