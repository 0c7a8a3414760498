// Stand-in for the image url strategy com.taobao.tao.util.ImageStrategyDecider: no CDN sizes here, so the url is used as given.
package com.taobao.tao.util;

import com.taobao.tao.image.ImageStrategyConfig;

public class ImageStrategyDecider {

    public static String decideUrl(String url, Integer width, Integer height, ImageStrategyConfig config) {
        return url;
    }
}
