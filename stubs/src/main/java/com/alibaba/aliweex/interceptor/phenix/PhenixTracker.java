// Stand-in for AliWeex's image tracker (com.alibaba.aliweex.interceptor.phenix): one tracked image request, its id,
// reporter and inspector. Only the Weex debugger, which does not connect here, would make one.
package com.alibaba.aliweex.interceptor.phenix;

import android.graphics.Bitmap;

import com.alibaba.aliweex.interceptor.IWeexAnalyzerInspector;
import com.alibaba.aliweex.interceptor.NetworkEventReporter;

public class PhenixTracker {
    final NetworkEventReporter reporter;
    final IWeexAnalyzerInspector inspector;
    private final String requestId;

    PhenixTracker(NetworkEventReporter reporter, IWeexAnalyzerInspector inspector, String requestId) {
        this.reporter = reporter;
        this.inspector = inspector;
        this.requestId = requestId;
    }

    String getRequestId() {
        return requestId;
    }

    /** The image's format by its url's extension (the accessor name of the compiled tracker). */
    static Bitmap.CompressFormat access$4000(PhenixTracker tracker, String url) {
        String path = url == null ? "" : url.toLowerCase();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (path.endsWith(".png")) {
            return Bitmap.CompressFormat.PNG;
        }
        if (path.endsWith(".webp")) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }
}
