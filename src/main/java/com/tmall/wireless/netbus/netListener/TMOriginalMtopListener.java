/*
 * No-op implementation of every ITMOriginalMtopListener callback, so a subclass overrides only the
 * events it needs; unlike TMMtopListener, onSuccess and onCache here receive only the
 * MtopResponse, with no extra object.
 */
package com.tmall.wireless.netbus.netListener;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 网络加载事件监听适配器实现
 * 
 */
public class TMOriginalMtopListener implements ITMOriginalMtopListener {

    @Override
    public void onSuccess(MtopResponse response) {

    }

    @Override
    public void onFailed(MtopResponse response, int retCode, String retMsg) {
        
    }

    @Override
    public void onCache(MtopResponse response) {
        
    }

    @Override
    public void onPreExecute() {
        
    }

    @Override
    public void cancelRequest() {
        
    }

    @Override
    public void onSessionFailed(MtopResponse response) {
        
    }

}
