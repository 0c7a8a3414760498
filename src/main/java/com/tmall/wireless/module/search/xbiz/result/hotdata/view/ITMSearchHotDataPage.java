package com.tmall.wireless.module.search.xbiz.result.hotdata.view;

import android.support.v4.app.Fragment;

/**
 * 热词榜
 */
public interface ITMSearchHotDataPage {

    /**
     * loadUrl函数的参数key
     */
    String ARGS_OF_URL = "url";

    /**
     * 加载数据
     *
     * @param url url
     */
    void loadUrl(String url);

    /**
     * 获取fragment
     *
     * @return fragment
     */
    Fragment getFragment();

}
