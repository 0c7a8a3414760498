/*
 * Implements EdgeComputerAdapter with empty bodies: no run starts for the given type and image
 * URL, and posted float or int events are dropped.
 */
package com.tmall.wireless.module.search.adapter.pluginimpl;

import com.tmall.wireless.aidlservice.edgecomputer.data.EdgeComputerResultReceiver;
import com.tmall.wireless.module.search.adapter.EdgeComputerAdapter;

public class NoOpEdgeComputerAdapter implements EdgeComputerAdapter {

    @Override
    public void runTensorFlow(String type, String imageUrl) {
    }

    /**
     * The receiver is not stored, so it never gets a result and unregistering it has nothing to
     * remove.
     */
    @Override
    public void registerResultReceiver(EdgeComputerResultReceiver receiver) {
    }

    @Override
    public void unregisterResultReceiver(EdgeComputerResultReceiver receiver) {
    }

    @Override
    public void postEvent(String namespace, String group, float[] event) {
    }

    @Override
    public void postEvent(String namespace, String group, int[] event) {
    }
}
