// Stand-in for the image url strategy's host hooks (com.taobao.tao.image).
package com.taobao.tao.image;

public interface IImageStrategySupport {
    String getConfigString(String namespace, String key, String defaultValue);

    boolean isSupportWebP();

    boolean isNetworkSlow();
}
