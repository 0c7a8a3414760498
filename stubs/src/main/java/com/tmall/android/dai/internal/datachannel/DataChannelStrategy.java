// Stand-in for the on-device AI SDK's data channel strategies (com.tmall.android.dai.internal.datachannel.DataChannelStrategy).
package com.tmall.android.dai.internal.datachannel;

public enum DataChannelStrategy {
    Open, Close
}
