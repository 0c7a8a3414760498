/*
 * Runs as a task built from a tracker, the image request's creator and a header map, and passes an
 * InspectorRequest tagged "Phenix" to the reporter's requestWillBeSent.
 */
package com.alibaba.aliweex.interceptor.phenix;

import com.alibaba.aliweex.interceptor.InspectorRequest;

import java.util.Map;
import java.util.Set;

/*
 * Reports an outgoing image request (url, request id, method and headers)
 * to the tracker's network reporter.
 */
class RequestSentTask implements Runnable {
    final com.taobao.phenix.intf.PhenixCreator request;
    final PhenixTracker tracker;
    final Map headers;

    RequestSentTask(PhenixTracker tracker, com.taobao.phenix.intf.PhenixCreator request, Map headers){
        this.tracker = tracker;
        this.request = request;
        this.headers =headers;
    }

    @Override
    public void run() {
        InspectorRequest s = new InspectorRequest();
        s.setUrl(request.url());
        // Takes its id from the tracker, as FailureTask does, so a sent request and its failure
        // carry the same id.
        s.setRequestId(tracker.getRequestId());
        s.setMethod("GET");
        s.setFriendlyName("Phenix");
        // The map is raw, so each key and value is cast to String as the loop uses it, and a
        // non-String entry throws ClassCastException.
        Set<Map.Entry<String, String>> entrys = headers.entrySet();
        for (Map.Entry<String, String> entry : entrys) {
            s.addHeader(entry.getKey(), entry.getValue());
        }
        tracker.reporter.requestWillBeSent(s);
    }
}
