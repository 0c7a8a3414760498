/*
 * Interface through which an integer priority is obtained for a given download request.
 */
package com.taobao.downloader.adpater;

import com.taobao.downloader.request.DownloadRequest;
import com.taobao.verify.Verifier;

public interface BizPriManager {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    int getPriBy(DownloadRequest request);//get pri of request
}
