/*
 * Holds image URLs and display flags for one cached detail image.
 */
package com.taobao.ju.android.detail.model;

public class CachedImageInfo {
    public String baseUrl = null;
    public String maxUrl = null;
    public boolean needChange = false;
    public boolean needFullscreen = false;
}
