// Stand-in for the detail kit's ImageLoaderCenter: the same per-page loaders as ImageLoaders.
package com.taobao.android.detail.kit.utils;

public class ImageLoaderCenter extends ImageLoaders {
}
