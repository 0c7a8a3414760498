/*
 * Bundles the views of a media controller bar with the drawable resource ids for its play, pause,
 * full-screen and exit-full-screen states, as filled by an IControllerGenerator.
 */
package com.taobao.ju.android.common.video.interf;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class ControllerViewHolder {
    public TextView currentTimeTv;
    public TextView totalTimeTv;
    public SeekBar seekBar;
    public ImageView fullScreenButton;
    public ImageView pauseButton;
    public View parentLayout;
    public View controllerLayout;
    public int pauseResId;
    public int startResId;
    public int fullscreenResId;
    public int unFullscreenResId;
}
