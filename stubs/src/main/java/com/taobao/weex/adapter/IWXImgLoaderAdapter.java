// Stand-in for the Weex SDK's image loader adapter type (com.taobao.weex.adapter): a renderer would ask it to load a
// url into an image view; no Weex renderer runs here.
package com.taobao.weex.adapter;

import android.widget.ImageView;

import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

public interface IWXImgLoaderAdapter {
    void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy);
}
