// Stand-in for Phenix's animated image drawable (com.taobao.phenix.animate, obfuscated name): the stand-in decodes still
// images only, so no drawable is one.
package com.taobao.phenix.animate;

import android.graphics.drawable.Drawable;

public abstract class b extends Drawable {
    public abstract boolean isPlaying();

    public abstract void start();
}
