/*
 * Reacts to a WXSDKInstance's render outcomes for a JuWeexActivity, reading that activity's
 * renderUrl and degradeUrl at the moment each callback runs. A successful render is only tracked,
 * while an exception flagged for degrade swaps in the activity's web view fragment and tracks that
 * switch.
 */
package com.taobao.ju.android.common.weex.activity;

import com.alibaba.aliweex.bundle.WeexPageFragment;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.TrackEvent;
import com.taobao.weex.WXSDKInstance;

class RenderListener extends WeexPageFragment.a {

    final JuWeexActivity activity;

    RenderListener(JuWeexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        super.onRenderSuccess(instance, width, height);
        UserTrack.ext(TrackEvent.make(UTCtrlParam.WEEX_RENDER_SUCCESS)
                .add(ParamType.PARAM_URL.getName(), activity.renderUrl)
                .add(ParamType.PARAM_WEEX_DEGRADE_URL.getName(), activity.degradeUrl));
    }

    @Override
    public void onException(WXSDKInstance instance, boolean degrade, String errorCode, String msg) {
        super.onException(instance, degrade, errorCode, msg);
        // Only degrade-flagged exceptions change the screen; any other exception goes to the
        // superclass alone and nothing is tracked.
        if (degrade) {
            // Replacing the jhs_content container drops the fragment that held it, so
            // mTabWebViewFragment becomes the visible page.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.jhs_content, activity.mTabWebViewFragment).commit();
            UserTrack.ext(TrackEvent.make(UTCtrlParam.WEEX_DEGRADE_TO_H5)
                    .add(ParamType.PARAM_URL.getName(), activity.renderUrl)
                    .add(ParamType.PARAM_WEEX_DEGRADE_URL.getName(), activity.degradeUrl));
        }
    }
}
