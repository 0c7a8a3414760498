/*
 * Holds one TMSearchHotDataFragment created at construction. loadUrl gives it a new arguments
 * Bundle, replacing any earlier one, and getFragment returns that same fragment.
 */
package com.tmall.wireless.module.search.xbiz.result.hotdata.view.impl;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tmall.wireless.module.search.xbiz.result.hotdata.view.ITMSearchHotDataPage;

public class TMSearchHotDataH5 implements ITMSearchHotDataPage {

    private TMSearchHotDataFragment mFragment;

    public TMSearchHotDataH5() {
        mFragment = new TMSearchHotDataFragment();
    }

    @Override
    public void loadUrl(String query) {
        Bundle args = new Bundle();
        // The string is stored as a Serializable under "url", which is the key a reader of the
        // fragment's arguments must use.
        args.putSerializable("url", query);
        mFragment.setArguments(args);
    }

    @Override
    public Fragment getFragment() {
        return mFragment;
    }
}
