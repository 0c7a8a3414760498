// Stand-in for the on-device AI SDK's model data channel (com.tmall.android.dai.model.DAIModelDataChannel): may the model read and write remote data.
package com.tmall.android.dai.model;

import com.tmall.android.dai.internal.datachannel.DataChannelStrategy;

public class DAIModelDataChannel {
    private DataChannelStrategy readStrategy;
    private DataChannelStrategy writeStrategy;

    public DataChannelStrategy getReadStrategy() {
        return readStrategy;
    }

    public void setReadStrategy(DataChannelStrategy readStrategy) {
        this.readStrategy = readStrategy;
    }

    public DataChannelStrategy getWriteStrategy() {
        return writeStrategy;
    }

    public void setWriteStrategy(DataChannelStrategy writeStrategy) {
        this.writeStrategy = writeStrategy;
    }
}
