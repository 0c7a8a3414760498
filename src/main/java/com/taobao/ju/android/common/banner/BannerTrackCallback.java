/*
 * Supplies user-track parameters for banner clicks. The frame's type chooses the control
 * parameter, compared without regard to case: TODAY, LIFE and BRAND each map to their own value,
 * and any other type, including null, maps to the box-page value. The extra map always holds the
 * type, and for the box-page case it also holds the type as the banner type.
 */
package com.taobao.ju.android.common.banner;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.callback.UTCtrlCallback;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Map;

/**
 * Banner UserTrack callback
 *
 */
class BannerTrackCallback implements UTCtrlCallback {
    final BannerFrame frame;

    BannerTrackCallback(BannerFrame f) {
        frame = f;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public UTCtrlParam getParam() {
        if ("TODAY".equalsIgnoreCase(frame.type)) {
            return UTCtrlParam.JRT_BTN_BANNER;
        } else if ("LIFE".equalsIgnoreCase(frame.type)) {
            return UTCtrlParam.SHT_BTN_BANNER;
        } else if ("BRAND".equalsIgnoreCase(frame.type)) {
            return UTCtrlParam.PPT_BTN_BANNER;
        }
        return UTCtrlParam.BOX_PAGE_BANNER;
    }

    @Override
    public Map<String, String> getExtraParam() {
        Map<String, String> param = new HashMap<String, String>();
        param.put(ParamType.PARAM_TYPE.getName(), frame.type);
        // For example, type "life" gives SHT_BTN_BANNER, so only the type key is set.
        if (UTCtrlParam.BOX_PAGE_BANNER.equals(getParam())) {
            param.put(ParamType.PARAM_BANNER_TYPE.getName(), frame.type);
        }
        return param;
    }
}
