/*
 * Holds one hot-data fragment created up front. loadUrl passes the address to it as an argument
 * under ARGS_OF_URL, and the fragment reads it in its onCreate, so loadUrl must come before the
 * fragment is created.
 */
package com.tmall.wireless.module.search.xbiz.result.hotdata.view.impl;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tmall.wireless.module.search.xbiz.result.hotdata.view.ITMSearchHotDataPage;

public class HotDataPageImpl implements ITMSearchHotDataPage {
    private TMSearchHotDataFragment fragment;

    public HotDataPageImpl(){
        fragment = new TMSearchHotDataFragment();
    }

    @Override
    public void loadUrl(String url) {
        Bundle args = new Bundle();
        args.putSerializable(ITMSearchHotDataPage.ARGS_OF_URL, url);
        fragment.setArguments(args);
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }
}
