/*
 * Runs as a task that holds a tracker and a success event. It reports to the tracker's inspector
 * rather than to its reporter, and any exception thrown while measuring or reporting is logged
 * under the PhenixTracker tag instead of escaping run.
 */
package com.alibaba.aliweex.interceptor.phenix;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.aliweex.interceptor.IWeexAnalyzerInspector;
import com.taobao.weex.utils.WXLogUtils;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

/* Reports a loaded image to the inspector: its url, its size once re-encoded
 * as the content length, and 304 when it came from disk, 200 otherwise.
 */
class ImageResponseTask implements Runnable {
    final com.taobao.phenix.intf.event.SuccPhenixEvent event;
    final PhenixTracker tracker;

    ImageResponseTask(PhenixTracker tracker, com.taobao.phenix.intf.event.SuccPhenixEvent event) {
        this.tracker = tracker;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            // Stays 0 when the drawable has no bitmap, so such an image is reported with
            // Content-Length 0.
            int length = 0;
            Bitmap bitmap = event.getDrawable().getBitmap();
            if (bitmap != null){
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The format comes from PhenixTracker.access$4000 for this url, at quality 100, so
                // the length depends on that re-encoding and not on the bytes received.
                bitmap.compress(PhenixTracker.access$4000(tracker, event.getUrl()), 100, baos);
                length = baos.toByteArray().length;
            }
            // The header string is Map.toString output, for example "{Content-Length=1234}", and a
            // null or empty url is reported as "unknown".
            tracker.inspector.onResponse("image",new IWeexAnalyzerInspector.InspectorResponse(TextUtils.isEmpty(event.getUrl()) ? "unknown" : event.getUrl(), Collections.singletonMap("Content-Length", ""+length).toString(), event.isFromDisk() ? 304 : 200, null));
        } catch (Exception e) {
            WXLogUtils.e("PhenixTracker", e.getMessage());
        }

    }
}
