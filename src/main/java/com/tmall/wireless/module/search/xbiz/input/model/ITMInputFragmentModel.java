/*
 * Factory contract that creates the Fragment for a given type string.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import android.support.v4.app.Fragment;

public interface ITMInputFragmentModel {

    public Fragment newFragment(String type);
}
