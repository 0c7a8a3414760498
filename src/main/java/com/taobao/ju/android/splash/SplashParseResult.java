/*
 * Serializable parse output: the chosen image and duration, future images to prefetch, default
 * fallbacks, and splashMd5.
 */
package com.taobao.ju.android.splash;

import java.io.Serializable;
import java.util.List;

public class SplashParseResult implements Serializable {

    public String splashMd5;

    public long duration;

    public String imgUrl;

    public List<String> futureImgs;

    public long defaultDuration;

    public String defaultImgUrl;

}
