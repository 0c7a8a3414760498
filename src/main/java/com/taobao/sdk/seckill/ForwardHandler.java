/*
 * Passes every result code unchanged to the host adapter held by the fetch callback's manager.
 */
package com.taobao.sdk.seckill;

class ForwardHandler implements SeckillMessageHandler {
    final QstFetchCallback fetchCallback;
    ForwardHandler(QstFetchCallback callback){
        fetchCallback  = callback;
    }
    @Override
    public void handleMessage(int i) {
        fetchCallback.manager.callback
                .handleMessage(i);
    }
}
