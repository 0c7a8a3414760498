/*
 * Lets the search module post float or int arrays under a topic and tag, run a named model from an
 * input node, and register or unregister a receiver for results.
 */
package com.tmall.wireless.module.search.adapter;

import com.tmall.wireless.aidlservice.edgecomputer.data.EdgeComputerResultReceiver;

public interface EdgeComputerAdapter {
    void postEvent(String topic, String tag, float[] values);

    void postEvent(String topic,String tag, int[] values);

    void runTensorFlow(String modelName, String inputNode);

    void registerResultReceiver(EdgeComputerResultReceiver receiver);

    void unregisterResultReceiver(EdgeComputerResultReceiver receiver);
}
