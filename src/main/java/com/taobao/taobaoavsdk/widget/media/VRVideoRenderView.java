/*
 * Adapts the VR video view to the IRenderView interface so it can serve as a render target, while
 * ignoring video size, sample aspect ratio, rotation and aspect-ratio updates. It holds at most
 * one render callback.
 */
package com.taobao.taobaoavsdk.widget.media;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.ais.vrsdk.panovr.common.VRRenderType;
import com.alibaba.ais.vrsdk.panovr.video.VRVideoView;

public class VRVideoRenderView extends VRVideoView implements IRenderView{

    private Context context;

    /**
     * Single slot, so each addRenderCallback call replaces the previously stored callback.
     */
    private IRenderView.IRenderCallback renderCallback;

    public VRVideoRenderView(Context context, VRRenderType type, int encModel) {
        super(context, type, encModel);
        this.context = context;
    }

    public VRVideoRenderView(Context context, VRRenderType type, int encModel, int eyeType, int fit) {
        super(context,type,encModel,eyeType,fit);
        this.context = context;
        this.setTrackMode(1);
        // Both values must exceed 90. For example, encModel 100 and eyeType 96 give finger bounds
        // 5, 5, 3, 3, using integer halving of the excess.
        if(encModel > 90 && eyeType > 90){
            this.setFingerBound((encModel - 90) / 2, (encModel - 90) / 2, (eyeType - 90) / 2, (eyeType - 90) / 2);
        }
    }

    /**
     * Empty on purpose. Sizing and scaling are left to the VRVideoView base.
     */
    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {

    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {

    }

    @Override
    public void setVideoRotation(int degree) {

    }

    @Override
    public void setAspectRatio(int aspectRatio) {

    }

    @Override
    public void addRenderCallback(@NonNull IRenderCallback callback) {
        this.renderCallback = callback;
    }

    @Override
    public void removeRenderCallback(@NonNull IRenderCallback callback) {
        // Clears the slot whatever callback is passed, even one that was never added.
        this.renderCallback = null;
    }
}
