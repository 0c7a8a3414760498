/*
 * Hook that gets a Drawable and returns the one to use in its place.
 */
package com.taobao.trade.uikit.feature.callback;

import android.graphics.drawable.Drawable;

import com.taobao.verify.Verifier;

public interface ImageCallback {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    Drawable wrapImageDrawable(Drawable dr);
}
