// Stand-in for the akita library's remote image view (outside code, not served): an ImageView; the loader that the
// app shares is only kept.
package com.alibaba.akita.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alibaba.akita.widget.remoteimageview.RemoteImageLoader;

public class RemoteImageView extends ImageView {

    private static RemoteImageLoader sharedImageLoader;

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setSharedImageLoader(RemoteImageLoader imageLoader) {
        sharedImageLoader = imageLoader;
    }
}
