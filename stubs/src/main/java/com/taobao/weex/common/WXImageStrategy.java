// Stand-in for the Weex SDK's image loading options (com.taobao.weex.common): whether the image is sharpened.
package com.taobao.weex.common;

public class WXImageStrategy {
    public boolean isSharpen;
}
