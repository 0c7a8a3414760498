/*
 * Returns fixed configuration. isTmall is false and camera search is reported as off, yet
 * getSearchCameraJumpUrl still returns the constant SEARCH_CAMERA_TAO.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import com.tmall.wireless.module.search.adapter.ConfigAdapter;

public class TbConfigAdapter implements ConfigAdapter {

    public static final String SEARCH_CAMERA_TAO = "http://api.search.example/page?pssource=tmssk";

    @Override
    public boolean isTmall() {
        return false;
    }

    @Override
    public boolean openCameraSearch() {
        return false;
    }

    @Override
    public String getSearchCameraJumpUrl() {
        return SEARCH_CAMERA_TAO;
    }
}
