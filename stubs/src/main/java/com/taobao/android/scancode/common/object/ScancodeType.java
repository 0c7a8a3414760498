// Stand-in for the scan SDK's code kinds.
package com.taobao.android.scancode.common.object;

public enum ScancodeType {
    QR, PRODUCT, EXPRESS, MEDICINE
}
