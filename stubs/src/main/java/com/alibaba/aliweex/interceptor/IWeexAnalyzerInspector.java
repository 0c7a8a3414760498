// Stand-in for AliWeex's analyzer inspector type (com.alibaba.aliweex.interceptor): takes the responses that the held
// trackers report. No analyzer connects here.
package com.alibaba.aliweex.interceptor;

import java.util.Map;

public interface IWeexAnalyzerInspector {
    void onResponse(String type, InspectorResponse response);

    class InspectorResponse {
        public final String url;
        public final String body;
        public final int statusCode;
        public final Map<String, Object> headers;

        public InspectorResponse(String url, String body, int statusCode, Map<String, Object> headers) {
            this.url = url;
            this.body = body;
            this.statusCode = statusCode;
            this.headers = headers;
        }
    }
}
