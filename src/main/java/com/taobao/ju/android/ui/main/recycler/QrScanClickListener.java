/*
 * Handles the top bar's left button by starting an activity for the qrscan deep-link URI through
 * the fragment, then records the click.
 */
package com.taobao.ju.android.ui.main.recycler;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtils;

class QrScanClickListener implements View.OnClickListener {

    final RecyclerTab1Fragment fragment;

    QrScanClickListener(RecyclerTab1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JParamBuilder utParam = JParamBuilder.make(UTCtrlParam.JRT_BTN_TOPBAR_LEFT);
        Intent intent = new Intent();
        intent.setData(Uri.parse("jhs://go/ju/qrscan"));
        // SPM tracking data from the builder is attached to the intent before it is started.
        SpmUtils.addSpm(intent, utParam);
        // Request code 1 is what the fragment receives back in its activity result for this scan.
        fragment.startActivityForResult(intent, 1);
        // A separate builder is made for the click event, adding the same URI and marking it as
        // the pre-SPM.
        TrackFacade.click(v, JParamBuilder.make(UTCtrlParam.JRT_BTN_TOPBAR_LEFT).add(ParamType.PARAM_URL.getName(), "jhs://go/ju/qrscan").setAsPreSpm());
    }
}
