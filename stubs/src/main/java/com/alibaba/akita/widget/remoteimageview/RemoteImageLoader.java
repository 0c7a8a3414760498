// Stand-in for the akita library's remote image loader (outside code, not served): holds the application context.
package com.alibaba.akita.widget.remoteimageview;

import android.content.Context;

public class RemoteImageLoader {

    private final Context context;

    public RemoteImageLoader(Context context) {
        this.context = context;
    }
}
