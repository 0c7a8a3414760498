/*
 * Holds public references to controller views: a parent layout, a top relative layout, and two
 * image buttons, all set by callers.
 */
package com.taobao.avplayer.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 控制器View中持有的view
 */
public class ControllerViewHolder {
    public View parentLayout;
    public RelativeLayout topControllerLayout;

    public ImageView backButton;
    public ImageView closeView;
}
