/*
 * Opens a page for a URL from a Context, optionally with extras given either as a Bundle or as a
 * string-to-string HashMap.
 */
package com.taobao.aliadapter.interfaces;

import android.content.Context;
import android.os.Bundle;

import com.taobao.aliadapter.IAliAdapter;

import java.util.HashMap;

/**
 * 页面跳转的接口
 */
public interface IAliUriNavigation extends IAliAdapter {
    
    /**
     * 页面跳转
     */
    void openUri(Context context, String url);
    
    void openUri(Context context, String url, Bundle bundle);
    
    void openUri(Context context, String url, HashMap<String,String> hashMap);

}
