/*
 * Holds two media URLs and two flags, which start as null or false.
 */
package com.taobao.android.detail.kit.model.media;

public class MediaConfig {

    public String baseUrl = null;

    public String maxUrl = null;

    public boolean needChange = false;

    public boolean needFullscreen = false;

}
