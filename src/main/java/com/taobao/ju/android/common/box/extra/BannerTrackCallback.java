/*
 * Supplies user-tracking control parameters for a BannerFrame, choosing the tracking constant from
 * the frame's type string and attaching that type as an extra parameter.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.callback.UTCtrlCallback;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;

import java.util.HashMap;
import java.util.Map;

class BannerTrackCallback implements UTCtrlCallback {
    final BannerFrame frame;

    BannerTrackCallback(BannerFrame frame) {
        this.frame = frame;
    }

    @Override
    public UTCtrlParam getParam() {
        // Matching ignores case; TODAY, LIFE and BRAND get their own constants, while any other
        // value, null included, falls back to BOX_PAGE_BANNER.
        if ("TODAY".equalsIgnoreCase(frame.type))
            return UTCtrlParam.JRT_BTN_BANNER;
        else if ("LIFE".equalsIgnoreCase(frame.type))
            return UTCtrlParam.SHT_BTN_BANNER;
        else if ("BRAND".equalsIgnoreCase(frame.type))
            return UTCtrlParam.PPT_BTN_BANNER;
        else
            return UTCtrlParam.BOX_PAGE_BANNER;
    }

    @Override
    public Map<String, String> getExtraParam() {
        Map<String, String> param = new HashMap<String, String>();
        param.put(ParamType.PARAM_TYPE.name, frame.type);
        // Only the fallback also records the type under the banner-type key, so type "home" yields
        // two entries and "today" one.
        if (UTCtrlParam.BOX_PAGE_BANNER.equals(getParam()))
            param.put(ParamType.PARAM_BANNER_TYPE.name, frame.type);

        return param;
    }
}
