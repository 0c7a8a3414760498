/*
 * Shows a full-window device-channel layer over the host activity: a frame holding a content image
 * and a close button. initUI inflates the frame and finds both images, setDataToUI stores
 * DeviceChannelData and sizes and places those images, then showUI attaches the frame to the
 * window, loads the images, wires the click listeners and reports the load. dismissUI clears the
 * showing flag and removes the frame on the UI thread through DismissFrameTask, and onDestroy
 * dismisses first when still showing. The package-level listeners read channelData and host from
 * this object.
 */
package com.taobao.ju.android.interaction.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.R;
import com.taobao.ju.android.interaction.analysis.devicechannel.DeviceChannelData;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.interaction.mold.InteractMold;
import com.taobao.ju.track.param.ClickTrackBuilder;

/**
 * 客户端渠道, 设备渠道类型UI
 */
public class DeviceChannelUI extends InteractUI {

    /**
     * Package-visible so ContentClickListener can read the action URL; null until setDataToUI
     * receives a DeviceChannelData.
     */
    DeviceChannelData channelData;
    /**
     * Prevents attaching the frame twice and tells onDestroy whether to dismiss; set only after
     * the frame is wired, cleared as soon as dismissUI is called.
     */
    private boolean showing;
    private View frameView;
    private JuImageView contentImage;
    private JuImageView closeButton;

    public DeviceChannelUI(InteractMold host, IInteractSDKProvider.InteractKey interactKey) {
        super(host, interactKey);
        showing = false;
    }
    @Override
    public void onDestroy() {
        // Dismisses before super.onDestroy clears host, which dismissUI reads.
        if(showing){
            dismissUI();
        }
        super.onDestroy();
    }

    @Override
    public void showUI() {
        try {
            if (!showing && frameView != null) {
                Activity activity = host.getActivity();
                // Looks up the frame's ID in the window and skips adding when a view with that ID
                // is already there.
                if(null != activity && null == activity.getWindow().findViewById(R.id.jhs_device_channel_frame_lay)){
                    activity.getWindow().addContentView(frameView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    frameView.bringToFront();
                    frameView.setVisibility(View.VISIBLE);
                    // A floating layer gets no frame listener from this code; otherwise the empty
                    // FrameClickListener makes the frame clickable so taps on it do not reach
                    // views below.
                    if(channelData != null && channelData.floatingLayer){
                        Logger.d("Market", "setOnClickListener : null ");
                    }else {
                        frameView.setOnClickListener(new FrameClickListener(this));
                    }
                    if (contentImage != null) {
                        if(channelData != null && channelData.contentImage != null && channelData.contentImage.imageURL != null){
                            contentImage.setImageUrl(channelData.contentImage.imageURL);
                        }
                        contentImage.setOnClickListener(new ContentClickListener(this, activity));
                    }
                    if (closeButton != null) {
                        // With a data URL the bundled close drawable acts as placeholder and error
                        // image; without one the drawable is shown directly.
                        if(channelData != null && channelData.closeButton != null && channelData.closeButton.imageURL != null){
                            closeButton.setImageUrl(channelData.closeButton.imageURL);
                            closeButton.setErrorImageId(R.drawable.jhs_device_channel_pop_close);
                            closeButton.setDefaultImageId(R.drawable.jhs_device_channel_pop_close);
                        }else {
                            closeButton.setImageResource(R.drawable.jhs_device_channel_pop_close);
                        }
                        closeButton.setOnClickListener(new CloseClickListener(this));
                    }
                    // Any exception inside this block is printed and swallowed by the catch below,
                    // leaving showing false.
                    showing = true;
                    if(interactKey != null){
                        interactKey.notifyLayerUiShow();
                    }

                    ClickTrackBuilder builder = ClickTrackBuilder.make(UTCtrlParam.CHANNEL_DEVICE_LOAD)
                            .add(ParamType.PARAM_CHANNEL_ID.getName(), EnvConfig.TTID);
                    UserTrack.click(activity, builder, true);
                    Logger.d("track", "CHANNEL_DEVICE_LOAD : " + builder);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissUI() {
        try {
            // Cleared before the removal is posted, so the UI counts as not showing even when no
            // activity is available.
            showing = false;
            final Activity activity = host.getActivity();
            if (activity != null) {
                // View removal is posted with runOnUiThread, which runs it at once when already on
                // the UI thread.
                activity.runOnUiThread(new DismissFrameTask(this, activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initUI() {
        // Skipped while showing so the attached frame reference is not replaced by a new detached
        // one.
        if(!showing){
            Activity activity = host.getActivity();
            if(null != activity) {
                frameView = activity.getLayoutInflater().inflate(R.layout.jhs_new_device_channel_frame, null);
                contentImage = (JuImageView) frameView.findViewById(R.id.jhs_device_channel_frame_content);
                closeButton = (JuImageView) frameView.findViewById(R.id.jhs_device_channel_frame_close_btn);
                if(interactKey != null){
                    interactKey.notifyLayerUiCreate();
                }
            }
        }
    }

    @Override
    public <T> void setDataToUI(T data) {
        Activity activity = host.getActivity();
        // Stores nothing for null data, data of another type or a missing activity.
        if (data == null || !(data instanceof DeviceChannelData) || activity == null) return;

        channelData = (DeviceChannelData) data;
        // Layout is applied only when showPopup is set, but the data is stored either way, so
        // showUI still uses its URLs.
        if(channelData.showPopup) {
            if(contentImage != null && channelData.contentImage != null){
                applyLayout(activity, contentImage, channelData.contentImage, false);
            }
            if(closeButton != null && channelData.closeButton != null){
                applyLayout(activity, closeButton, channelData.closeButton, true);
            }
        }

    }



    /**
     * Sets size, gravity and margins of one image from a LayerImage, passing values through
     * DisplayUtils.dip2px, then loads its URL; does nothing when the view has no layout params,
     * and the cast requires them to be FrameLayout params.
     */
    @SuppressLint("RtlHardcoded")
    private void applyLayout(Activity activity, JuImageView juImageView, DeviceChannelData.LayerImage layerImage, boolean isClose){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) juImageView.getLayoutParams();
        if(layoutParams != null){
            // A zero width or height means fill the frame.
            if(layerImage.width == 0){
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }else {
                layoutParams.width = DisplayUtils.dip2px(activity, layerImage.width);
            }
            if(layerImage.height == 0){
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }else {
                layoutParams.height = DisplayUtils.dip2px(activity, layerImage.height);
            }

            int left = 0, top = 0, right = 0;
            // A popDef close button goes to the top-right with fixed 10 and 30 values for right
            // and top margins, ignoring popX and popY.
            if(isClose && layerImage.popDef){
                layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                right = DisplayUtils.dip2px(activity, 10);
                top = DisplayUtils.dip2px(activity, 30);
            }else if(layerImage.center && (layerImage.popX == 0 || layerImage.popY == 0)){
                if(layerImage.popX == 0 && layerImage.popY == 0){
                    layoutParams.gravity = Gravity.CENTER;
                }else if(layerImage.popX == 0){
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                }else {
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                }
            }else{
                // Reached also when center is set but both coordinates are non-zero; popX and popY
                // then become left and top margins.
                layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                left = DisplayUtils.dip2px(activity, layerImage.popX);
                top = DisplayUtils.dip2px(activity, layerImage.popY);
            }
            // Bottom margin is always 0, and right is non-zero only in the popDef close case.
            layoutParams.setMargins(left, top, right, 0);
            juImageView.setLayoutParams(layoutParams);

            if(layerImage.imageURL != null){
                juImageView.setImageUrl(layerImage.imageURL);
            }
        }
    }

}
