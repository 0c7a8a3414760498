/*
 * Builds a controller inside a parent and returns its view holder.
 */
package com.taobao.ju.android.common.video.interf;

import android.view.ViewGroup;

public interface IControllerGenerator {
    ControllerViewHolder generateMediaController(ViewGroup parent);
}
