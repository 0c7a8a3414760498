/*
 * Answers search configuration with constants: camera search is off, the platform flag is false,
 * and the camera jump URL is the fixed constant below.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import com.tmall.wireless.module.search.adapter.ConfigAdapter;

public class ConfigAdapterImpl implements ConfigAdapter {
    public static final String SEARCH_CAMERA_TAO = "http://api.shop.example/page?pssource=tmssk";

    @Override
    public boolean openCameraSearch() {
        return false;
    }

    @Override
    public String getSearchCameraJumpUrl() {
        return SEARCH_CAMERA_TAO;
    }

    @Override
    public boolean isTmall() {
        return false;
    }
}
