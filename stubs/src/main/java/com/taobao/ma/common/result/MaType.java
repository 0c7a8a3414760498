// Stand-in for the code-scanning SDK's result kinds (com.taobao.ma.common.result.MaType).
package com.taobao.ma.common.result;

public enum MaType {
    QR, PRODUCT, EXPRESS, MEDICINE, ISBN, UPC
}
