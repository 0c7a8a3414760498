/*
 * Plain holder of the views and drawable resource ids that make up a player control bar; it has no
 * behaviour, and its user fills every public field.
 */
package com.taobao.avplayer.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class ControllerHolder{
    public View parentLayout;
    public View controllerLayout;
    public ImageView playOrPauseButton;
    public TextView currentTimeTv;
    public TextView totalTimeTv;
    public SeekBar seekBar;
    public ImageView toggleScreenButton;
    public int pauseResId;
    public int startResId;
    public int fullscreenResId;
    public int unFullscreenResId;
}
