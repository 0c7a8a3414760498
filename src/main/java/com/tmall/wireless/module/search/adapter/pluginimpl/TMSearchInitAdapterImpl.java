/*
 * Initializes the OreoSdk singleton with the given Context when init runs; it is the factory's
 * default TMSearchInitAdapter.
 */
package com.tmall.wireless.module.search.adapter.pluginimpl;

import android.content.Context;

import com.tmall.oreo.OreoSdk;
import com.tmall.wireless.module.search.adapter.TMSearchInitAdapter;

public class TMSearchInitAdapterImpl implements TMSearchInitAdapter {

    @Override
    public void init(Context context) {
        OreoSdk.getInstance().init(context);
    }
}
