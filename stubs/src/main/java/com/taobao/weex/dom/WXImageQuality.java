// Stand-in for the Weex SDK's image quality kinds (com.taobao.weex.dom).
package com.taobao.weex.dom;

public enum WXImageQuality {
    ORIGINAL, LOW, NORMAL, HIGH
}
