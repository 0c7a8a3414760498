/*
 * Box model for banners: after the base model loads, it reads the "areaType" string from the map
 * into mBannerType, which BannerBox requires to be non-empty.
 */
package com.taobao.ju.android.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.verify.Verifier;

import java.util.Map;

public class BannerBoxConfig extends BoxModel {
    public String mBannerType;

    public BannerBoxConfig() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean load(String key, Map map) {
        if (!super.load(key, map)) {
            return false;
        }

        mBannerType = com.taobao.ju.android.common.box.util.MapUtils.getStringFromMap(map,"areaType");

        return true;
    }
}
