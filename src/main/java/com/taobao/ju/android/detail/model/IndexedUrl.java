/*
 * Pairs a url with an int index; no logic.
 */
package com.taobao.ju.android.detail.model;

public class IndexedUrl {
    public int      index;
    
    public String   url;
}
