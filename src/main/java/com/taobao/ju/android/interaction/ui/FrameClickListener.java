/*
 * An empty click listener; setting it makes the frame clickable, so taps on it stop there instead
 * of reaching views below.
 */
package com.taobao.ju.android.interaction.ui;

import android.view.View;

/**
 * 拦截layer页面点击事件
 */
class FrameClickListener implements View.OnClickListener{

    final DeviceChannelUI owner;
    FrameClickListener(DeviceChannelUI owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
