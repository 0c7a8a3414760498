/*
 * Removes the device-channel frame from an activity's window and is posted to the UI thread by
 * dismissUI. It finds the frame by its layout ID rather than through the owner's view field, hides
 * it, detaches it from its parent and then tells the owner's interact key that the layer closed.
 * Any exception is printed and swallowed.
 */
package com.taobao.ju.android.interaction.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.interaction.R;

class DismissFrameTask implements  Runnable{
    final DeviceChannelUI owner;
    final Activity activity;

    DismissFrameTask(DeviceChannelUI owner,Activity activity){
        this.owner = owner;
        this.activity = activity;
    }
    @Override
    public void run() {
        try {
            if (activity != null && activity.getWindow() != null) {
                View view = activity.getWindow().findViewById(
                        R.id.jhs_device_channel_frame_lay);
                // When no frame is found, notifyLayerUiClose is not sent.
                if (view != null) {
                    view.setVisibility(View.GONE);
                    if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    if(owner.interactKey != null){
                        owner.interactKey.notifyLayerUiClose();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
