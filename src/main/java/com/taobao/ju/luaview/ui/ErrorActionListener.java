/*
 * Click handler for the error page's text action button. It first records a tracking click tagged
 * with the view's current error type, then hands the click to the view's policy method for that
 * type.
 */
package com.taobao.ju.luaview.ui;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.errorpage.IErrorPage;
import com.taobao.ju.track.param.JParamBuilder;

class ErrorActionListener implements View.OnClickListener {
    final ErrorOrLoadingView errorView;

    ErrorActionListener(ErrorOrLoadingView errorOrLoadingView) {
        this.errorView = errorOrLoadingView;
    }


    @Override
    public void onClick(View v) {
        TrackFacade.click(v, JParamBuilder.make(UTCtrlParam.BLANK_PAGE_BTN_COMMON)
                .add(ParamType.PARAM_TYPE.getName(), errorView.type.getTypeName()).setAsPreSpm());
        // Only NONET, NODATA and LOADINGTIMEOUT are dispatched; any other type, such as LOADING,
        // ends with just the tracking event.
        if (errorView.type == IErrorPage.ErrorType.NONET) {
            errorView.doNoNetPolicy(v);
        } else if (errorView.type == IErrorPage.ErrorType.NODATA) {
            errorView.doNoDataPolicy(v);
        } else if (errorView.type == IErrorPage.ErrorType.LOADINGTIMEOUT) {
            errorView.doLoadingTimeoutPolicy(v);
        }
    }
}
