package com.taobao.weapp.adapter;

/** Stand-in for the WeApp SDK's WeAppRegDataSourceAdapter (not in the first commit): data that the host app registers under a key. */
public interface WeAppRegDataSourceAdapter {
    Object read(String key);
}
