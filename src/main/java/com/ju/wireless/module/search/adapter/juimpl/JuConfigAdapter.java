/*
 * Fixed system settings: camera search is off, the app is not reported as Tmall, and a constant
 * page URL is given for camera search.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import com.tmall.wireless.module.search.adapter.ConfigAdapter;

/**
 * 系统参数配置
 */

public class JuConfigAdapter implements ConfigAdapter{

    public static final String SEARCH_CAMERA_TAO = "http://api.s.m.taobao.com/page?pssource=tmssk";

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
