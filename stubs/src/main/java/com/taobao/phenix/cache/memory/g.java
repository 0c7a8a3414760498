// Stand-in for Phenix's releasable cached drawable (com.taobao.phenix.cache.memory.g, a one-letter name): a bitmap
// drawable of the memory cache that a view gives back when done. The Phenix stand-in keeps no memory cache, so it
// makes none of these.
package com.taobao.phenix.cache.memory;

import android.graphics.drawable.BitmapDrawable;

public class g extends BitmapDrawable {
    public void release() {
    }
}
