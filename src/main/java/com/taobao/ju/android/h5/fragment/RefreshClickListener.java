/*
 * Handles taps on the refresh control of a tab web page. It reloads the fragment's web view, then
 * records a click event that carries the page's URL and title.
 */
package com.taobao.ju.android.h5.fragment;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

class RefreshClickListener implements View.OnClickListener {

    final JuTabWebViewFragment fragment;

    RefreshClickListener(JuTabWebViewFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        // The tracked URL and title are read from fragment.wvProps at click time. They are not
        // captured when the listener is built.
        fragment.webView.reload();
        TrackFacade.click(v, JParamBuilder.make(UTCtrlParam.H5_REFRESH)
                .add(ParamType.PARAM_URL.getName(), fragment.wvProps.url)
                .add(ParamType.PARAM_TITLE.getName(), fragment.wvProps.title));
    }

}
