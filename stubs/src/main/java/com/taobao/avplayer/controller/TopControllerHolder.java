// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the views of the player's top bar (back and close buttons).
package com.taobao.avplayer.controller;

import android.view.ViewGroup;
import android.widget.ImageView;

public class TopControllerHolder {
    public ViewGroup parentLayout;
    public ViewGroup topControllerLayout;
    public ImageView backButton;
    public ImageView closeView;
}
