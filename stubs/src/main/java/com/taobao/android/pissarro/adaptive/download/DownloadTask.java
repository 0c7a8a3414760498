// Stand-in for the photo picker's download task (com.taobao.android.pissarro.adaptive.download, not in the tree).
package com.taobao.android.pissarro.adaptive.download;

import android.content.Context;

public class DownloadTask {
    private final Context context;
    private final String url;

    public DownloadTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }
}
