// Stand-in for the DW video SDK's default traffic adapter com.taobao.avplayer.DefaultNetworkFlowAdapter: traffic
// statistics are not rebuilt, so nothing is counted.
package com.taobao.avplayer;

import android.content.Context;

public class DefaultNetworkFlowAdapter implements IDWNetworkFlowAdapter {
    @Override
    public void commitFlow(Context context, String source, String h5Url, long tbSize, long systemSize) {
    }
}
