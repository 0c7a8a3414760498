/*
 * Adapts the VR video view to the IRenderView interface so it can serve as a render view. Its
 * size, aspect-ratio and rotation setters do nothing, and it holds at most one render callback.
 */
package com.taobao.taobaoavsdk.widget.media;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.ais.vrsdk.panovr.common.VRRenderType;
import com.alibaba.ais.vrsdk.panovr.video.VRVideoView;

public class VRRenderView extends VRVideoView implements IRenderView {
    private Context context;
    private IRenderCallback renderCallback;

    public VRRenderView(Context context, VRRenderType renderType, int preAngle) {
        super(context,renderType,preAngle);
        this.context=context;
    }

    public VRRenderView(Context context, VRRenderType renderType, int offSetWidth, int offSetHeight, int wigth) {
        super(context,renderType,offSetWidth,offSetHeight,wigth);
        this.context = context;
        // When both offsets exceed 90, each bound is half the excess. An offSetWidth of 190 gives
        // 50 for the first two bounds, and an offSetHeight of 130 gives 20 for the last two.
        setTrackMode(1);
        if(offSetWidth>90&&offSetHeight>90){
            setFingerBound((offSetWidth-90)/2, (offSetWidth-90)/2, (offSetHeight-90)/2, (offSetHeight-90)/2);
        }

    }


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
        // Adding replaces any earlier callback; removing clears it whatever callback is passed.
        this.renderCallback = callback;
    }

    @Override
    public void removeRenderCallback(@NonNull IRenderCallback callback) {
        this.renderCallback = null;
    }


}
