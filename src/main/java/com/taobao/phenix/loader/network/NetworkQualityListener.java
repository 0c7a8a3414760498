package com.taobao.phenix.loader.network;

/**
 * The callback for listening to network quality changes
 */
public interface NetworkQualityListener {

    /**
     * Notify the network quality change
     */
    void onNetworkQualityChanged(boolean isNormal);
}
