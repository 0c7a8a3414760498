/*
 * Callback that receives the decoded text of a scanned QR code.
 */
package com.taobao.ma;

/**
 * 二维码扫描结果回调接口
 */
public interface QrcodeCallback {
    void onQrcode(String qrcode);//二维码内容
}
