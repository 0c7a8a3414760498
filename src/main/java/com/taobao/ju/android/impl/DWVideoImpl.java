/*
 * Builds a video player from a JSON parameter string, lays it over the activity's window and
 * starts playback. dwCreate fills a builder from the JSON, destroys and detaches any player kept
 * from an earlier call, then creates the new one, registers a lifecycle listener and adds its view
 * to the decor view. The player is kept in mDWInstance, which the close callback clears and
 * getDWPlayStatus reads, so both depend on that field holding the live player.
 */
package com.taobao.ju.android.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.DWNetworkAdapter;
import com.taobao.avplayer.DefaultUserTrackAdapter;
import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;
import com.taobao.avplayer.utils.DWViewUtil;
import com.taobao.ju.android.adapters.DWVideoAdapter;
import com.taobao.ju.android.common.dwvideo.JuDWEventAdapter;
import com.taobao.ju.android.common.dwvideo.JuDWImageAdapter;
import com.taobao.ju.android.common.dwvideo.JuDWVideoPlayer;
import com.taobao.ju.android.injectproviders.IDWVideoProvider;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.weex.WXEnvironment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

@Implementation(injectType=InjectType.STATIC, target = DWVideoAdapter.class)
public class DWVideoImpl implements IDWVideoProvider {

    /**
     * Replaced by a fresh builder on each dwCreate with non-empty params.
     */
    private DWInstance.Builder mBuilder;
    public DWInstance mDWInstance;

    @Override
    public View createView(Context context) {
        // Returns a new standalone player view each call; it is not tied to mDWInstance.
        return new JuDWVideoPlayer(context);
    }
    @Override
    public void dwCreate(Activity act, String params, Object callback){

        // Null or empty params do nothing, leaving any current player playing.
        if(!TextUtils.isEmpty(params)) {
            mBuilder = new DWInstance.Builder(act);
            // All parsing and numeric conversion happens before the old player is torn down, so a
            // bad value such as a width of "abc" throws NumberFormatException and leaves the
            // current player untouched.
            JSONObject jsonObject = JSONObject.parseObject(params);
            mBuilder.setVideoUrl(jsonObject.getString("videoUrl"));

            //hard code:可视视频id
            String interactive = jsonObject.getString("interactiveVideoId");
            if(!TextUtils.isEmpty(interactive)) {
                // Parsed as a long, e.g. "12345" becomes 12345L; skipped when absent or empty.
                mBuilder.setInteractiveId(Long.valueOf(interactive));
            }

            String videoMode = jsonObject.getString("videoMode");
            if(!TextUtils.isEmpty(videoMode)) {
                mBuilder.setVideoMode(Integer.valueOf(videoMode));
            }

            String width = jsonObject.getString("width");
            if(!TextUtils.isEmpty(width)) {
                mBuilder.setWidth(Integer.valueOf(width));
            }

            String height = jsonObject.getString("height");
            if(!TextUtils.isEmpty(height)) {
                mBuilder.setHeight(Integer.valueOf(height));
            }

            String userId = jsonObject.getString("userId");
            if(!TextUtils.isEmpty(userId)) {
                mBuilder.setUserId(Long.valueOf(userId));
            }

            // Set unconditionally, so a missing from key passes null to the builder.
            mBuilder.setFrom(jsonObject.getString("from"));

            //(可选)UT扩展参数
            JSONObject utParamsObj = jsonObject.getJSONObject("utParams");
            if(utParamsObj != null) {
                Set<String> keySet = utParamsObj.keySet();
                // The map is built only when utParams has at least one key; each value is read
                // through getString.
                if(keySet != null && keySet.size() > 0) {
                    Iterator<String> iterator = keySet.iterator();
                    HashMap<String, String> utParamsMap = new HashMap<String, String>();
                    String key;
                    while (iterator.hasNext()) {
                        key = iterator.next();
                        utParamsMap.put(key, utParamsObj.getString(key));
                    }
                    mBuilder.setUTParams(utParamsMap);
                }
            }


            //1，设置网络请求
            mBuilder.setIDWNetworkAdapter(new DWNetworkAdapter());
            //2，设置图片请求，weex部分通过这个来的
            mBuilder.setDWImageAdapter(new JuDWImageAdapter());
            //3，设置用户跟踪adapter
            mBuilder.setIDWUserTrackAdapter(new DefaultUserTrackAdapter());
            //4,设置事件adapter,比如分享请使用这个
            mBuilder.setDWEventAdapter(new JuDWEventAdapter());


            // A player from an earlier dwCreate is taken off the window and destroyed first.
            if (mDWInstance != null) {
                // The field is cleared before destroy so no reader sees a destroyed player in it.
                DWInstance previous = mDWInstance;
                mDWInstance = null;
                View previousView = previous.getView();
                // The view is detached only when it sits in a ViewGroup parent; destroy runs
                // either way.
                if (previousView != null && previousView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) previousView.getParent()).removeView(previousView);
                }
                previous.destroy();
            }

            mDWInstance = mBuilder.create();
            //是否支持weex交互
            DWInstance.sIsSupportWeex = WXEnvironment.isSupport();
            //7，注册生命周期回调
            mDWInstance.registerLifecycleListener(new IDWVideoPlayerLifecycleListener() {

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoSeekTo(int current) {

                }

                @Override
                public void onVideoPrepared(Object mp) {

                }

                @Override
                public void onVideoPlay() {

                }

                @Override
                public void onVideoPause(boolean isPauseClicked) {

                }

                @Override
                public void onVideoNormalScreen() {

                }

                @Override
                public void onVideoInfo(Object mp, int what, int extra) {

                }

                @Override
                public void onVideoFullScreen() {

                }

                @Override
                public void onVideoError(Object mp, int what, int extra) {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoClose() {
                    // Reads the field at callback time, tearing down whichever player it then
                    // holds; afterwards getDWPlayStatus reports 0.
                    if(mDWInstance != null) {
                        if(mDWInstance.getView() != null) {
                            ((ViewGroup) mDWInstance.getView().getParent()).removeView(mDWInstance.getView());
                            mDWInstance.destroy();
                            mDWInstance = null;
                        }
                    }
                }

                @Override
                public void onVideoTimeChanged(int currentTime) {

                }
            });

            //8，将视频添加到页面
            if(act instanceof Activity){
                // Added to the decor view so the video overlays the whole window, not a content
                // container.
                ViewGroup vg = (ViewGroup)act.getWindow().getDecorView();
                FrameLayout.LayoutParams lp = null;
                if(mDWInstance.getView() != null) {
                    lp  = (FrameLayout.LayoutParams) mDWInstance.getView().getLayoutParams();
                    // Without existing params the view gets full width and content height.
                    if(lp == null) {
                        lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        mDWInstance.getView().setLayoutParams(lp);
                    }
                    // The top margin equals the status bar height so the video starts just below
                    // it.
                    lp.topMargin = DWViewUtil.getStatusBarHeight(mDWInstance.getContext());//调整布局
                }
                vg.addView(mDWInstance.getView());
                //9，调用start->自动开始播放
                mDWInstance.start();
            }
        }
    }

    @Override
    public void dwClose() {

    }

    @Override
    public int getDWPlayStatus(){
        // Reports the player's playing state, or 0 when no player exists, both before the first
        // dwCreate and after a close.
        if (mDWInstance != null) {
            return  mDWInstance.getVideoPlayingState();
        }
        return 0;
    }


}
