/*
 * Handles taps on the error page's button. Each tap is first reported as a click carrying the
 * fragment's error type name, then routed to the fragment's policy method for that type.
 */
package com.taobao.ju.android.errorpage;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class ErrorPageClickListener implements View.OnClickListener {
    final JuPageErrorOrLoadingFragment fragment;

    ErrorPageClickListener(JuPageErrorOrLoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TrackFacade.click(
                v,
                TrackBuilder2.make(UTCtrlParam.BLANK_PAGE_BTN_COMMON).add(ParamType.PARAM_TYPE.getName(), fragment.type.getTypeName()).setAsPreSpm());
        // Only these three types get a policy call; any other type is tracked and nothing else
        // happens.
        if (fragment.type == IErrorPage.ErrorType.NONET) {
            fragment.doNoNetPolicy(v);
        } else if (fragment.type == IErrorPage.ErrorType.NODATA) {
            fragment.doNoDataPolicy(v);
        } else if (fragment.type == IErrorPage.ErrorType.LOADINGTIMEOUT) {
            fragment.doLoadingTimeoutPolicy(v);
        }

    }
}
