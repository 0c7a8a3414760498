// Stand-in for AliWeex's inspector network reporter type (com.alibaba.aliweex.interceptor): what the held trackers tell
// the Weex debugger about a request. No debugger connects here.
package com.alibaba.aliweex.interceptor;

import java.io.InputStream;

public interface NetworkEventReporter {
    void requestWillBeSent(InspectorRequest request);

    void dataSent(String requestId, int dataLength, int encodedDataLength);

    void dataReceived(String requestId, int dataLength, int encodedDataLength);

    InputStream interpretResponseStream(String requestId, String contentType, String contentEncoding,
            InputStream responseStream, boolean gunzip);

    void responseReadFinished(String requestId);

    void httpExchangeFailed(String requestId, String errorText);
}
