// Stand-in for the Weex SDK's image loader adapter type (com.taobao.weex.adapter): no Weex renderer asks it for an image here.
package com.taobao.weex.adapter;

public interface IWXImgLoaderAdapter {
}
