/*
 * Memory cache of BitmapDrawables keyed by URL, whose lookups answer through an IGotDrawable
 * callback instead of a return value.
 */
package com.taobao.phenix.intf;

import android.graphics.drawable.BitmapDrawable;

public interface IImageMemCache {

    public interface IGotDrawable {
        public void gotDrawable(BitmapDrawable drawable);
    }

    public void get(String url,IGotDrawable gotCall);

    public void set(String url, BitmapDrawable drawable);

    public void clear(String url);

    public String report();
}
