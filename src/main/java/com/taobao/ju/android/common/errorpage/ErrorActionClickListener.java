/*
 * Handles a tap on the error page's action button: it logs a click event tagged with the
 * fragment's current error type, then hands the view to the fragment's policy for that type.
 */
package com.taobao.ju.android.common.errorpage;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class ErrorActionClickListener implements View.OnClickListener {
    /**
     * Read on each click, so the type the fragment holds at tap time picks the policy.
     */
    final JuPageErrorOrLoadingFragment fragment;

    ErrorActionClickListener(JuPageErrorOrLoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.BLANK_PAGE_BTN_COMMON).add(ParamType.PARAM_TYPE.getName(), fragment.type.getTypeName()), false);
        // Any other type gets only the logged click.
        if (fragment.type == IErrorPage.ErrorType.NONET) {
            fragment.doNoNetPolicy(v);
        } else if (fragment.type == IErrorPage.ErrorType.NODATA) {
            fragment.doNoDataPolicy(v);
        } else if (fragment.type == IErrorPage.ErrorType.LOADINGTIMEOUT) {
            fragment.doLoadingTimeoutPolicy(v);
        }
    }
}
