/*
 * Supplies user-track click parameters for a banner: a control id chosen from the frame's type,
 * and extra parameters carrying that type.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.callback.UTCtrlCallback;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;

import java.util.HashMap;
import java.util.Map;

class BannerUTCtrlCallback implements UTCtrlCallback {
    final BannerFrame bannerFrame;

    BannerUTCtrlCallback(BannerFrame bannerFrame) {
        this.bannerFrame = bannerFrame;
    }

    @Override
    public UTCtrlParam getParam() {
        // Matching ignores case, so "today" and "TODAY" both give JRT_BTN_BANNER; a null or
        // unknown type falls through to BOX_PAGE_BANNER.
        if ("TODAY".equalsIgnoreCase(bannerFrame.type)) {
            return UTCtrlParam.JRT_BTN_BANNER;
        } else if ("LIFE".equalsIgnoreCase(bannerFrame.type)) {
            return UTCtrlParam.SHT_BTN_BANNER;
        } else if ("BRAND".equalsIgnoreCase(bannerFrame.type)) {
            return UTCtrlParam.PPT_BTN_BANNER;
        }
        return UTCtrlParam.BOX_PAGE_BANNER;
    }

    @Override
    public Map<String, String> getExtraParam() {
        Map<String, String> map = new HashMap<String, String>();
        map.put(ParamType.PARAM_TYPE.getName(), bannerFrame.type);
        // Only the fallback control id also gets the banner-type key: type "home" sets both keys
        // to "home", while "LIFE" sets only the type key.
        if (UTCtrlParam.BOX_PAGE_BANNER.equals(getParam())) {
            map.put(ParamType.PARAM_BANNER_TYPE.getName(), bannerFrame.type);
        }
        return map;
    }

}
