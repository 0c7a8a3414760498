/*
 * Download listener that only holds a host and a vessel type; it overrides no listener methods
 * here.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import com.taobao.android.weexdownloader.downloader.DownloadListener;
import com.taobao.vessel.utils.VesselType;

class DownloadTypeListener extends DownloadListener {

    final DescViewHost owner;
    final VesselType type;

    DownloadTypeListener(DescViewHost o, VesselType type) {
        this.owner = o;
        this.type = type;
    }

}
