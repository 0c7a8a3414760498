/*
 * Dispatches AR engine messages to the fragment on the main thread. Target hits (101), video found
 * (102) and video lost (103) go to the Lua layer. When mLuaBroken is set, they go instead to the
 * network logo query and the default anchor view. Message 200 passes track targets to AREngine.
 */
package com.taobao.scan;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.taobao.ar.AREngine;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class ScanMessageHandler extends Handler{
    final LuaScanFragment fragment;
    ScanMessageHandler (LuaScanFragment fragment){
        this.fragment = fragment;
    }


    /**
     * 注意此方法目前在主线程
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                if (fragment.mLuaBroken) {
                    fragment.queryLogoResult(msg.obj.toString());
                } else {
                    long currTime = System.currentTimeMillis();
                    // Lua target calls are throttled to one per 500 ms and sent only once the Lua
                    // view is ready; dropped hits are not queued. Example: hits at 0, 0.3 and 0.6
                    // s dispatch at 0 and 0.6 s.
                    if (currTime - fragment.mLastDispatchedTime > 500L && fragment.mLuaLayer.isLuaAvailable()) {
                        fragment.mLuaLayer.onTargetDetected(msg.obj.toString());
                        fragment.mLastDispatchedTime = currTime;
                    }
                }
                break;
            case 200:
                AREngine.addTrackTargets((String) msg.obj);
                break;

            case 102:
                JuUserTrack.click(fragment.getContext(),TrackBuilder2.make(UTCtrlParam.SCAN_RESULT_PLAY_VIDEO).add(ParamType.PARAM_URL.getName(), msg.obj), false);
                if (fragment.mLuaBroken) {
                    // In fallback mode, the anchor view is hidden while a video plays, and case
                    // 103 shows it again.
                    if (fragment.mDefaultAnchorView != null && fragment.mDefaultAnchorView.getVisibility() == View.VISIBLE) {
                        fragment.mDefaultAnchorView.setVisibility(View.GONE);
                    }
                    fragment.queryLogoResult(msg.obj.toString());
                } else {
                    fragment.mLuaLayer.onVideoFound(msg.obj.toString());
                }
                break;
            case 103:
                if (!fragment.mLuaBroken) {
                    fragment.mLuaLayer.onVideoLost();
                }else if (fragment.mLuaBroken && fragment.mDefaultAnchorView != null && fragment.mDefaultAnchorView.getVisibility() == View.GONE) {
                    fragment.mDefaultAnchorView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
