// Stand-in for the image url strategy's per-call settings (com.taobao.tao.image): urls are loaded as given, so it carries nothing.
package com.taobao.tao.image;

public class ImageStrategyConfig {
}
