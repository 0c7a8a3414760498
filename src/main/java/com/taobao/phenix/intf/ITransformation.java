/*
 * Turns a decoded BitmapDrawable into a new drawable before display.
 */
package com.taobao.phenix.intf;

import android.graphics.drawable.BitmapDrawable;

public interface ITransformation {
    public BitmapDrawable transform(BitmapDrawable orignal);
}
