/*
 * Click handler for the developer entry on the about screen. In debug builds it first calls the
 * fragment's eggProcess. In every build it then logs a click event marked as the previous position
 * for tracking.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

class AboutDeveloperClickListener implements View.OnClickListener {

    final AboutFragment aboutFragment;

    AboutDeveloperClickListener(AboutFragment fragment) {
        aboutFragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View view) {
        if (EnvConfig.isDebug) {
            aboutFragment.eggProcess();
        }

        // Tracking comes after the debug branch, so the click is logged whether or not eggProcess
        // ran.
        TrackFacade.click(view, JParamBuilder.make(UTCtrlParam.ABOUT_DEVELOPER).setAsPreSpm());
    }
}
