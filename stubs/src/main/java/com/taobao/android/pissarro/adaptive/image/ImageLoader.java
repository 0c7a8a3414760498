// Stand-in for the photo picker's image loader port (com.taobao.android.pissarro.adaptive.image, not in the tree),
// which the app fills with its Phenix loader.
package com.taobao.android.pissarro.adaptive.image;

import android.widget.ImageView;

public interface ImageLoader {
    void display(String url, ImageOptions options, ImageView imageView);

    void display(String url, ImageOptions options, ImageLoaderListener listener);
}
