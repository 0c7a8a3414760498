/*
 * Adapts the DVSDK listener interface by passing each received data array unchanged to the
 * DecoderCallback given at construction. The stored decoder is not used here.
 */
package com.taobao.android.mozart.core.decoder;

import com.dv.DVSDK;

/**
 * DVSDK 的回调监听，把收到的数据转发给 DecoderCallback
 */
class DecoderListener implements DVSDK.DVSDKListener {
    final MozartDecoder decoder;
    final MozartDecoder.DecoderCallback callback;
    
    DecoderListener(MozartDecoder decoder,MozartDecoder.DecoderCallback callback){
        this.decoder = decoder;
        this.callback = callback;
    }
    
    @Override
    public void onReceivedData(byte[] data) {
        callback.onDataReceived(data);
    }
    
}
