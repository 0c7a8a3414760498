/*
 * Opens the device's system Settings screen when clicked, using the owning error view's context to
 * launch it, then records the click with user tracking.
 */
package com.taobao.ju.luaview.ui;

import android.content.Intent;
import android.view.View;

import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

class SystemSettingsListener implements View.OnClickListener {
    final ErrorOrLoadingView errorView;

    SystemSettingsListener(ErrorOrLoadingView errorOrLoadingView) {
        this.errorView = errorOrLoadingView;
    }


    @Override
    public void onClick(View v) {

        // Opens the system Settings from this view's context; the click is tracked only after
        // startActivity returns.
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        // If no activity handles the Settings action, startActivity throws, so the tracking call
        // below is skipped.
        errorView.getContext().startActivity(intent);

        TrackFacade.click(v, JParamBuilder.make(UTCtrlParam.BLANK_PAGE_BTN_SYS_SETTING));
    }
}
