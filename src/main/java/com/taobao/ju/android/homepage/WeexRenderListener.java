/*
 * Reports Weex render results for the home activity: on success it logs a tracking event with the
 * activity's render and degrade URLs, and on an exception the Weex SDK marks degradable it swaps
 * the home content container to the activity's web view fragment and logs a degrade event.
 */
package com.taobao.ju.android.homepage;

import com.alibaba.aliweex.bundle.WeexPageFragment;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JExtParamBuilder;
import com.taobao.weex.WXSDKInstance;

class WeexRenderListener extends WeexPageFragment.a {
    /**
     * The URLs and fragment are read from this activity when each callback runs.
     */
    final HomeWeexActivity activity;

    WeexRenderListener(HomeWeexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRenderSuccess(WXSDKInstance wxsdkInstance, int width, int height) {
        super.onRenderSuccess(wxsdkInstance, width, height);
        UserTrackHelper.ext(JExtParamBuilder.make(UTCtrlParam.WEEX_RENDER_SUCCESS)
                .add(ParamType.PARAM_URL.getName(), activity.renderUrl)
                .add(ParamType.PARAM_WEEX_DEGRADE_URL.getName(), activity.degradeUrl));
    }

    @Override
    public void onException(WXSDKInstance wxsdkInstance, boolean shouldDegrade, String errCode, String msg) {
        super.onException(wxsdkInstance, shouldDegrade, errCode, msg);
        // fall back to the H5 page in the same container
        if (shouldDegrade && !activity.isFinishing()) {
            // Skipped while the activity is finishing; commit() only schedules the replacement,
            // which runs on a later main-thread pass.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.jhs_home_weex_content, activity.mTabWebViewFragment)
                    .commit();
            // Only logged when the swap was issued, so exceptions that are not degradable produce
            // no event here.
            UserTrackHelper.ext(JExtParamBuilder.make(UTCtrlParam.WEEX_DEGRADE_TO_H5)
                    .add(ParamType.PARAM_URL.getName(), activity.renderUrl)
                    .add(ParamType.PARAM_WEEX_DEGRADE_URL.getName(), activity.degradeUrl));
        }
    }
}
