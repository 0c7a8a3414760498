// Stand-in for the Tangram layout engine's image port (com.tmall.wireless.tangram.util, not in the tree): the host
// app loads a url into an image view.
package com.tmall.wireless.tangram.util;

import android.widget.ImageView;

public interface IImageSetter {
    <IMAGE extends ImageView> void doLoadImageUrl(IMAGE view, String url);
}
