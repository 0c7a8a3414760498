// Stand-in for the scan SDK's code kinds.
package com.taobao.android.scancode.common.object;

public enum ScancodeType {
    QR, PRODUCT, EXPRESS, MEDICINE, ANTI_FAKE, IMAGE_SEARCH, TB_4G, GEN3, LOGO, FACE
}
