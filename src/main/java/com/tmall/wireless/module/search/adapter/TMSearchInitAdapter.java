/*
 * Single init hook, called with a Context.
 */
package com.tmall.wireless.module.search.adapter;

import android.content.Context;

public interface TMSearchInitAdapter {

    void init(Context context);
}
