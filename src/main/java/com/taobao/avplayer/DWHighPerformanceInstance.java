/*
 * Builds one player view that shows either a video or a static picture inside a single
 * FrameLayout. DWInstanceBuilder fills a DWInstanceParams object, and the constructor copies it
 * into a shared DWContext. The constructor then calls setup, which validates and defaults the
 * identifiers, records UT parameters and creates the controller for the chosen instance type. This
 * instance registers itself as the video's lifecycle listener and as the video controller's
 * lifecycle listener. Video events are passed on to an optional external listener, and lifecycle
 * stages hide or show the picture view. destroy releases both controllers and the context once,
 * then drops the container.
 */
package com.taobao.avplayer;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.adapter.IDWTLogAdapter;
import com.taobao.avplayer.common.IDWABTestAdapter;
import com.taobao.avplayer.common.IDWConfigParamsAdapter;
import com.taobao.avplayer.common.IDWFollowAdapter;
import com.taobao.avplayer.common.IDWImageAdapter;
import com.taobao.avplayer.common.IDWLifecycleListener;
import com.taobao.avplayer.common.IDWLikeAdapter;
import com.taobao.avplayer.common.IDWMutedChangeListener;
import com.taobao.avplayer.common.IDWNetworkAdapter;
import com.taobao.avplayer.common.IDWRootViewClickListener;
import com.taobao.avplayer.common.IDWStabilityAdapter;
import com.taobao.avplayer.common.IDWTelecomAdapter;
import com.taobao.avplayer.common.IDWUserInfoAdapter;
import com.taobao.avplayer.common.IDWVideoMeasureAdapter;
import com.taobao.avplayer.common.IDWVideoSourceAdapter;
import com.taobao.avplayer.util.DWScreenUtils;
import com.taobao.avplayer.util.DebugUtils;
import com.taobao.taobaoavsdk.util.AVLog;
import com.taobao.taobaoavsdk.util.AVStringUtils;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 *  创建 Video / Pic SDK 的入口方法 <br>
 *
 */
public class DWHighPerformanceInstance implements IDWVideoLifecycleListener2, IDWLifecycleListener {

    private static String TAG = "DWHighPerformaceInstance";

    /**
     * 容器
     */
    private FrameLayout container;


    /**
     * 视频部分
     */
    private DWVideoController videoController;

    /**
     * 封面部分
     */
    private DWPicController picController;

    /**
     * Holds every option and adapter for this instance. Both controllers are constructed with it,
     * so values must be written here before showVideoMode or showPicMode runs.
     */
    protected DWContext context;
    /**
     * Set at the start of setup and never reset. The pre-setup setters below check it and change
     * the context only while it is false.
     */
    private boolean setupDone = false;
    /**
     * Kept so that a picture controller created later by showPicMode receives a listener
     * registered earlier.
     */
    private IDWRootViewClickListener picViewClickListener;

    /**
     * 完整视频容器点击事件回调
     */
    private IDWRootViewClickListener rootViewClickListener;

    /**
     * External receiver of forwarded video events. While it is null, every onVideo* callback is
     * dropped.
     */
    private IDWVideoLifecycleListener lifecycleListener;

    private DWLifecycleType lifecycleType;

    /**
     * The order matters: the config adapter is copied before the picture-mode check reads it, the
     * instance type is stored before setup switches on it, and the container exists before setup
     * adds a view to it.
     */
    DWHighPerformanceInstance(DWInstanceParams params) {
        context = new DWContext(params.activity, true);
        context.setVideoUrl(params.videoUrl);
        context.setNeedControls(false);
        context.setHighPerformancePlayer(true);
        context.mContentId = params.contentId;
        context.mCid = params.cid;
        context.setLocalVideo(params.localVideo);
        context.setVideoAspectRatio(params.aspectRatio);
        context.setNeedCloseUT(params.needCloseUT);
        context.setNeedFirstPlayUT(params.needFirstPlayUT);
        context.setUserInfoAdapter(params.userInfoAdapter);
        context.mUserId = params.userId;
        context.mWidth = params.width;
        context.mHeight = params.height;
        context.setDWVideoInfoData(params.videoInfoData);
        // The normal size starts equal to the initial frame, so a non-floating size is known even
        // if setFrame is never called.
        context.mNormalWidth = context.mWidth;
        context.mNormalHeight = context.mHeight;
        context.mDWImageAdapter = params.imageAdapter;
        context.mNetworkAdapter = params.networkAdapter;
        context.mUTAdapter = params.utAdapter;
        context.mConfigAdapter = params.configAdapter;
        context.mConfigParamsAdapter = params.configParamsAdapter;
        context.mNetworkFlowAdapter = params.networkFlowAdapter;
        context.mDWVideoSourceAdapter = params.videoSourceAdapter;
        context.mDWAlarmAdapter = params.alarmAdapter;
        context.mDWABTestAdapter = params.abTestAdapter;
        context.mFollowAdapter = params.followAdapter;
        context.mLikeAdapter = params.likeAdapter;
        context.mFrom= params.bizCode;
        context.mVideoId = params.videoId;
        context.setVideoToken(params.videoToken);
        context.mVideoSource = params.videoSource;
        context.setMute(params.mute);
        context.mMuteIconDisplay = params.muteIconDisplay;
        context.mNeedVideoCache = params.needVideoCache;
        context.mScene = params.scene;
        context.mLoop = params.loop;
        context.mMuteDisplay = params.muteDisplay;
        context.setBackgroundMode(params.backgroundMode);

        // 判断业务方是否使用图片模式
        String videoOption;
        // Without a config adapter the list is the empty string, so the membership test below sees
        // no configured list.
        if (context.mConfigAdapter != null) {
            videoOption = context.mConfigAdapter.getConfig("",
                    "usePicModeBizCodeList", "");
        } else {
            videoOption = "";
        }
        // When AVStringUtils.isInList reports the biz code as a member of the configured list,
        // picture mode is forced, whatever type the builder requested.
        if (AVStringUtils.isInList(context.mFrom, videoOption)) {
            // Rewrites the caller's params object so that the context receives PIC on the next
            // step.
            params.instanceType = DWInstanceType.PIC;
        }

        context.setInstanceType(params.instanceType);
        context.setSourcePageName(params.sourcePageName);

        container = new FrameLayout(context.getActivity());

        // Defaults to BEFORE when the builder gave no lifecycle type.
        lifecycleType = params.lifecycleType == null ?
                DWLifecycleType.BEFORE : params.lifecycleType;

        // A subclass hook that runs after the context is filled and before the play token, the RID
        // and setup.
        onInit(params);

        // 统一生成播放凭证
        context.genPlayToken();

        String mUtdid = "";
        // Without a config params adapter the utdid stays empty, so the RID becomes "_" followed
        // by the current millisecond clock value.
        if (context.mConfigParamsAdapter != null) {
            mUtdid = context.mConfigParamsAdapter.getUtdid(context.getActivity());
        }

        context.setInstantSeekingEnable(true);
        context.setPlayRateBtnEnable(true);
        context.setRID(mUtdid + "_" + System.currentTimeMillis());

        setup(params);
    }

    /**
     * Empty by default. Overriders can adjust the context or params, because setup has not run
     * yet.
     */
    protected void onInit(DWInstanceParams params) {

    }

    /**
     * A failed validation is only logged: the source check, the UT parameters and the view
     * creation still run. validateParams also writes defaults and may derive the video id, so it
     * must come before the source check and buildUtParams.
     */
    public void setup(DWInstanceParams params) {
        setupDone = true;
        if (!validateParams()) {
            // In debuggable builds the log lists every UT parameter as key=value; pairs. In other
            // builds it logs only the video URL. buildUtParams has not run yet, so only parameters
            // already in the context appear.
            if (DebugUtils.isApkDebuggable()) {
                StringBuilder keyValStr = new StringBuilder(20);
                if (context.getUTParams() != null) {
                    for (Map.Entry<String, String> entry : context.getUTParams()
                            .entrySet()) {
                        keyValStr.append(entry.getKey()).append("=")
                                .append(entry.getValue()).append(";");
                    }
                }
                if (null != context) {
                    AVLog.e(context.mDWTlogAdapter, " please set mBizCode , mVideoSource and  mVideoUrl parameters"
                            + keyValStr);
                }
            } else {
                if (null != context) {
                    AVLog.e(context.mDWTlogAdapter, "  please set mBizCode , mVideoSource and  mVideoUrl parameters"
                            + context.getVideoUrl());
                }
            }

        }

        // An empty source has already become "TBVideo" in validateParams. Any value other than
        // "TBVideo" or "YKVideo", including one that only differs in case, is marked unsupported.
        if (!"TBVideo".equals(context.getVideoSource()) && !"YKVideo".equals(context.getVideoSource())) {
            context.setVideoSourceSupported(false);
        }

        buildUtParams(params);

        // Only VIDEO and PIC build a view. Any other type leaves the container empty.
        switch (context.getInstanceType()) {
            case VIDEO:
                showVideoMode();
                break;
            case PIC:
                showPicMode();
                break;
        }
    }

    /**
     * 设置videoUrl
     * @param videoUrl
     */
    public void setVideoUrl(String videoUrl) {
        // Changes the context only while setupDone is false, that is, before setup has run.
        if (!this.setupDone) {
            context.setVideoUrl(videoUrl);
        }
    }

    /**
     * 切换视频封面
     */
    public void setInstanceType(DWInstanceType instanceType) {
        // Requesting the current type returns at once.
        if (instanceType == context.getInstanceType()) {
            return;
        }

        String videoOption = "";
        if (context.mConfigAdapter != null) {
            videoOption = context.mConfigAdapter.getConfig("",
                    "usePicModeBizCodeList", "");
        }
        // 图片模式名单中的业务不做切换
        if (AVStringUtils.isInList(context.mFrom, videoOption)) {
            return;
        }
        // showVideoMode creates the video controller only if none exists. Its view is inserted at
        // index 0, under the picture view, which stays on top until a lifecycle change hides it.
        if (context.getInstanceType() == DWInstanceType.PIC && instanceType == DWInstanceType.VIDEO) {
            context.setInstanceType(DWInstanceType.VIDEO);
            showVideoMode();
        } else if (context.getInstanceType() == DWInstanceType.VIDEO && instanceType == DWInstanceType.PIC) {
            // 目前没有释放video
            context.setInstanceType(DWInstanceType.PIC);
            // The picture controller is null here when the instance started in video mode. A fresh
            // picture view is then added on top of the video.
            if (picController == null) {
                showPicMode();
            } else {
                // An existing picture view is reused. Resetting the video controller to the BEFORE
                // stage takes the place of building a second picture view.
                videoController.setLifecycleType(DWLifecycleType.BEFORE);
            }
        }
    }

    public DWInstanceType getInstanceType() {
        return context.getInstanceType();
    }

    /**
     * 设置interactiveId
     * @param id
     */
    public void setInteractiveID(long id) {
        if (!this.setupDone) {
            context.mInteractiveId = id;
        }
    }

    /**
     * 设置VideoID
     * @param id
     */
    public void setVideoID(String id) {
        if (!this.setupDone) {
            context.mVideoId = id;
        }
    }


    /**
     * 设置VideoSource
     * @param videoSource
     */
    public void setVideoSource(String videoSource) {
        if (!this.setupDone) {
            context.mVideoSource = videoSource;
        }
    }

    /**
     * 设置BizCode
     * @param bizCode
     */
    public void setBizCode(String bizCode) {
        if (!this.setupDone) {
            context.mFrom = bizCode;
        }
    }

    /**
     * 设置Scene
     * @param scene
     */
    public void setScene(String scene) {
        if (!this.setupDone) {
            context.mScene = scene;
        }
    }

    /**
     * 设置userId
     * @param userId
     */
    public void setUserID(long userId) {
        if (!this.setupDone) {
            context.mUserId = userId;
        }
    }

    /**
     * 强制设置userid
     */
    public void forceSetUserId(long id) {
        // Not guarded by setupDone. Only context.mUserId changes: the userId UT parameter recorded
        // in setup is not rebuilt.
        context.mUserId = id;
    }

    /**
     * 设置是否主动关闭ut
     * @param isNeed
     */
    public void setNeedCloseUT(boolean isNeed) {
        // Not guarded by setupDone, so it takes effect at any time.
        context.setNeedCloseUT(isNeed);
    }

    /**
     * Only the video view is resized here. The picture view keeps the size it was added with.
     */
    public void setFrame(int width, int height) {

        // The current size is always updated.
        context.mWidth = width;
        context.mHeight = height;

        // 非浮窗下面高和宽度也会发生变化
        if (!context.isFloating()) {
            // The normal size follows only when not floating, so a floating resize keeps the size
            // to return to.
            context.mNormalWidth = width;
            context.mNormalHeight = height;
        }


        /**
         * 补充一个逻辑，要不要把video容器Item添加在当前环境
         */

        if (null != videoController && null != container) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    context.mWidth, context.mHeight);
            // A detached video view is appended with the new size. An attached one has its
            // existing layout params edited in place.
            if (videoController.getView().getParent() == null) {
                container.addView(videoController.getView(), lp);
            } else {
                videoController.getView().getLayoutParams().width = context.mWidth;
                videoController.getView().getLayoutParams().height = context.mHeight;
            }

            if (null != container) {
                // Posting defers the relayout to a later pass of the UI message loop. The inner
                // null check covers destroy running first, because destroy clears container.
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != container) {
                            container.requestLayout();
                        }
                    }
                });
            }
        }

    }

    public void setVideoBackgroundColor(int backgroundColor) {
        // Ignored in picture mode, where no video controller exists.
        if (videoController != null) {
            videoController.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * 追加UT参数
     * @param mUtParams
     */
    public void addUtParams(HashMap<String, String> mUtParams) {
        // Goes straight to the context. It is not gated by setupDone, so it works after setup as
        // well.
        context.addUtParams(mUtParams);
    }

    /**
     * Builds the base UT parameter map once, during setup, and merges it into the context.
     */
    private void buildUtParams(DWInstanceParams params) {
        Map<String, String> mUtParams = new HashMap<>();
        // The value -1 means unset, so the interactId and userId keys are skipped when they equal
        // -1.
        if (context.mInteractiveId != -1) {
            mUtParams.put("interactId", "" + context.mInteractiveId);
        }
        if (context.mUserId != -1L) {
            mUtParams.put("userId", String.valueOf(context.mUserId));
        }

        if (!TextUtils.isEmpty(context.mFrom)) {
            // The page key is the lowercased biz code, for example "Detail" becomes "detail".
            // After validateParams an empty biz code has already become "default".
            mUtParams.put("page", context.mFrom.toLowerCase());
        }

        if (!TextUtils.isEmpty(context.mContentId))
            mUtParams.put("contentId", context.mContentId);

        // Always added. Through string concatenation a null id or source becomes the text "null".
        mUtParams.put("video_id", "" + context.mVideoId);
        mUtParams.put("videoSource", "" + context.mVideoSource);
        mUtParams.put("mediaType", "1");
        mUtParams.put("playerScene", "highPerformance");

        if (null != params.utParams) {
            // Caller UT parameters are merged last, so they replace built keys with the same name.
            // For example, a supplied "page" overrides the lowercased biz code.
            mUtParams.putAll(params.utParams);
        }

        context.addUtParams(mUtParams);
    }


    /**
     * 展示图片模式
     */
    private void showPicMode() {
        // Each call builds a new picture controller. Its view is appended on top of existing
        // children at the current frame size, with the stored picture click listener.
        context.setInstanceType(DWInstanceType.PIC);
        picController = new DWPicController(context);
        picController.setPicViewClickListener(picViewClickListener);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                context.mWidth, context.mHeight);
        container.addView(picController.getView(), lp);
    }

    /**
     * 隐藏图片模式
     */
    private void hidePicMode() {
        // The view is hidden and destroyed but not removed from the container. The reference is
        // cleared so that later picture calls become no-ops.
        if (picController != null && picController.getView() != null) {
            picController.getView().setVisibility(View.GONE);
            picController.destroy();
            picController = null;
        }
    }

    /**
     * 展示视频模式
     */
    private void showVideoMode() {
        // Creation is idempotent: a second call only sets the type again.
        context.setInstanceType(DWInstanceType.VIDEO);

        if (videoController == null) {
            videoController = new DWVideoController(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    context.mWidth, context.mHeight);
            // Index 0 places the video under any picture view already in the container.
            container.addView(videoController.getView(), 0, lp);

            // Routes the onVideo* callbacks of the context's video to this instance, which
            // forwards them.
            context.getVideo().registerIVideoLifecycleListener(this);

            if (rootViewClickListener != null) {
                // Applies a root click listener registered before the video controller existed.
                videoController.setRootViewClickListener(rootViewClickListener);
            }

            // Routes the controller's lifecycle stages to onLifecycleChanged, which drives picture
            // visibility.
            videoController.setLifecycleListener(this);
        }
    }

    /**
     * 图片模式点击事件回调
     * @param picViewClickListener
     */
    public void setPicViewClickListener(IDWRootViewClickListener picViewClickListener) {
        // The listener is stored so that a picture controller created later also receives it.
        this.picViewClickListener = picViewClickListener;
        if (picController != null) {
            picController.setPicViewClickListener(this.picViewClickListener);
        }
    }

    /**
     * 视频容器点击事件回调
     * @param rootViewClickListener
     */
    public void setRootViewClickListener(IDWRootViewClickListener rootViewClickListener) {
        // The listener is stored so that showVideoMode applies it if the video controller is
        // created later.
        this.rootViewClickListener = rootViewClickListener;
        if (videoController != null) {
            videoController.setRootViewClickListener(this.rootViewClickListener);
        }
    }

    /**
     * 视频生命周期
     * @param videoLifeCycleListener
     */
    public void setVideoLifecycleListener(IDWVideoLifecycleListener videoLifeCycleListener) {
        // Replaces any earlier listener. Passing null stops forwarding.
        this.lifecycleListener = videoLifeCycleListener;
    }

    /** 设置 图片模式 图片链接
     * @param picModeUrl
     */
    public void setPicModeUrl(String picModeUrl) {
        // Without a picture controller the URL is dropped, not stored.
        if (picController != null) {
            picController.setPicModeUrl(picModeUrl);
        }
    }

    /** 设置 图片模式 图片sacleType
     * @param scaleType
     */
    public void setPicModeScaleType(ImageView.ScaleType scaleType) {
        // Without a picture controller the scale type is dropped, not stored.
        if (picController != null) {
            picController.setScaleType(scaleType);
        }
    }

    /** 设置 video sdk 手势是否打开 \n
     * @param needGesture
     */
    public void setNeedGesture(boolean needGesture) {
        if (context != null) {
            // Stored in the context, so it is read wherever the context's gesture flag is
            // consulted.
            context.setNeedGesture(needGesture);
        }
    }

    /**
     * 指定开始时间
     *
     * @param msec
     */
    public void seekTo(final int msec) {
        // This and the other playback commands below do nothing while no video controller exists,
        // as in pure picture mode or after destroy.
        if (videoController != null) {
            videoController.seekTo(msec);
        }
    };

    /**
     * 重新播放
     */
    public void replay() {
        if (videoController != null) {
            videoController.replay();
        }
    };

    /**
     * 开始播放
     */
    public void start() {
        if (videoController != null) {
            videoController.start();
        }
    }

    /**
     * 异步准备视频
     */
    public void asyncPrepareVideo() {
        if (videoController != null) {
            videoController.asyncPrepareVideo();
        }
    };
    /**
     * 静音监听器
     * @param mutedChangeListener
     */
    public void setIDWMutedChangeListener(IDWMutedChangeListener mutedChangeListener) {
        // The listener is not stored. A video controller created later does not receive it.
        if (videoController != null) {
            videoController.setMutedChangeListener(mutedChangeListener);
        }
    }

    /**
     * 视频播放
     */
    public void playVideo() {
        if (videoController != null) {
            videoController.playVideo();
        }
    };

    /**
     * 暂停播放
     */
    public void pauseVideo() {
        if (videoController != null) {
            videoController.pauseVideo();
        }
    }

    /**
     * 关闭视频
     */
    public void closeVideo() {
        if (videoController != null) {
            videoController.closeVideo();
        }
    };

    /**
     * 是否静音
     */
    public boolean isMute() {
        // Reads the context's flag, so it reflects mute even without a video controller.
        return this.context != null && this.context.isMute();
    }

    /**
     * 影片状态，未生成视频时为0
     */
    public int getVideoState() {
        // Unlike getCurrentPosition, this checks only the context's video object, not the
        // controller.
        return this.context.getVideo() == null ? 0 : this.context.getVideo()
                .getVideoState();
    }


    /**
     * 当前播放位置。
     */
    public int getCurrentPosition() {

        // Returns 0 in picture mode or after destroy, before the video object is consulted.
        if (videoController == null) {
            return 0;
        }

        return this.context.getVideo() == null ? 0 : this.context.getVideo()
                .getCurrentPosition();
    }

    /**
     * 设置静音
     */
    public void mute(boolean mute) {
        // The context is updated first, so the flag is kept even when no video controller exists
        // yet.
        this.context.setMute(mute);
        if (videoController != null) {
            videoController.mute(mute);
        }
    }

    /**
     *  对外层提供 container
     */
    public ViewGroup getView() {
        // Returns null after destroy.
        return container;
    };

    public boolean isFullScreen() {
        // Always false for this instance.
        return false;
    };

    /**
     * Ensures destroy releases resources only once.
     */
    private boolean destroyed;

    /**
     * 释放播放器
     */
    public void destroy() {

        // A second call returns immediately.
        if (destroyed) {
            return;
        }

        destroyed = true;

        // The video controller is released before the picture view and the context. The container
        // reference is dropped last.
        if (videoController != null) {
            videoController.destroy();
            videoController = null;
        }

        // Hides and destroys the picture controller if one exists.
        hidePicMode();

        if (context != null) {
            context.destroy();
        }

        container = null;
    }

    /**
     * 视频开始
     */
    @Override
    public void onVideoStart() {
        // This and the following callbacks forward events only while an external listener is set.
        if (lifecycleListener != null) {
            lifecycleListener.onVideoStart();
        }
    }

    /**
     * 视频暂停
     * @param byUser 是否用户触发
     */
    @Override
    public void onVideoPause(boolean byUser) {
        if (lifecycleListener != null) {
            lifecycleListener.onVideoPause(byUser);
        }
    }

    /**
     * 播放状态发生改变
     */
    @Override
    public void onVideoPlay() {
        if (lifecycleListener != null) {
            lifecycleListener.onVideoPlay();
        }
    }

    /**
     * 视频播放拖动试触发回调 此为滑动时
     * @param time
     */
    @Override
    public void onVideoSeekTo(int time) {
        if (lifecycleListener != null) {
            lifecycleListener.onVideoSeekTo(time);
        }
    }

    /**
     * 准备好播放
     */
    @Override
    public void onVideoPrepared(Object ojb) {
        if (lifecycleListener != null) {
            lifecycleListener.onVideoPrepared(ojb);
        }
    }

    /**
     * 出错
     * @param ojb 视频对象
     * @param framework_err 系统级错误代码
     * @param impl_err 实现级错误代码
     */
    @Override
    public void onVideoError(Object ojb, int framework_err, int impl_err) {
        if (lifecycleListener != null) {
            lifecycleListener.onVideoError(ojb, framework_err, impl_err);
        }
    }

    /**
     * 缓冲变化
     * @param ojb 视频对象
     * @param what 缓冲刷新
     * @param extra 附加信息
     */
    @Override
    public void onVideoInfo(Object ojb, long what, long extra, long extra2, Object extraObject) {
        if (lifecycleListener != null) {
            // Narrows both values to int, so any value above 32 bits is truncated, for example
            // 4294967299 becomes 3. extra2 and extraObject are not passed on.
            lifecycleListener.onVideoInfo(ojb, (int) what, (int) extra);
        }
    }

    /**
     * 播放完成触发
     */
    @Override
    public void onVideoComplete() {
        if (lifecycleListener != null) {
            lifecycleListener.onVideoComplete();
        }
    }

    /**
     * 正常、全屏退出
     */
    @Override
    public void onVideoClose() {
        if (lifecycleListener != null) {
            lifecycleListener.onVideoClose();
        }
    }

    /**
     * 视频窗口变化
     */
    @Override
    public void onVideoScreenChanged(DWVideoScreenType DWVideoScreenType) {
        if (lifecycleListener != null) {
            // NORMAL maps to onVideoNormalScreen. Every other screen type is reported as full
            // screen.
            if (DWVideoScreenType == DWVideoScreenType.NORMAL) {
                lifecycleListener.onVideoNormalScreen();
            } else {
                lifecycleListener.onVideoFullScreen();
            }
        }
    }


    /**
     * 视频时间进度变化回调
     * @param currentPosition
     * @param duration
     * @param percent
     */
    @Override
    public void onVideoProgressChanged(int currentPosition, int duration, int percent) {
        if (lifecycleListener != null) {
            lifecycleListener.onVideoProgressChanged(currentPosition, duration, percent);
        }
    }

    /**
     * Returns false only when no video id can be found. Along the way it fills defaults for an
     * empty biz code and an empty video source.
     */
    private boolean validateParams() {
        boolean validate = true;
        if (TextUtils.isEmpty(context.mFrom)
                || TextUtils.isEmpty(context.mVideoSource)
                || TextUtils.isEmpty(context.mVideoId)) {
            // Logs when any of the three fields is empty, before the defaults below are applied.
            AVLog.e("TBDWInstance", "缺少必填参数 bizCode、videoSource、videoId！！");
        }

        if (TextUtils.isEmpty(context.mFrom)) {
            context.mFrom = "default";
        }

        if (TextUtils.isEmpty(context.mVideoSource)) {
            context.mVideoSource = "TBVideo";
        }

        // With no URL, a YKVideo source, a video source adapter and a video id, the instance is
        // accepted as valid without a URL.
        if (TextUtils.isEmpty(context.getVideoUrl()) && "YKVideo".equals(context.mVideoSource) && context.mDWVideoSourceAdapter != null
                && !TextUtils.isEmpty(context.mVideoId)) {
            // 支持优酷直接使用id 播放

        } else {
            // Only for TBVideo with a URL and no video id: the id is taken from the URL's file
            // name.
            if (!TextUtils.isEmpty(context.getVideoUrl())
                    && TextUtils.isEmpty(context.getVideoId()) && "TBVideo".equals(context.getVideoSource())) {

                // 从url文件名中解析videoId
                try {
                    URI uri = new URI(context.getVideoUrl());
                    String path = uri.getRawPath();
                    // Example: for the path "/a/b/123.mp4" the last '/' is at 4 and the last '.'
                    // at 8, which gives the id "123".
                    int begin = path.lastIndexOf('/');
                    int end = path.lastIndexOf('.');

                    // The id is not set when there is no '.', when the last '.' comes before the
                    // last '/' (as in "/v1.0/clip"), or when the file name starts with '.'.
                    if (begin >= 0 && end >= 0 && begin + 1 < path.length() && end > begin + 1) {
                        context.mVideoId = path.substring(begin + 1, end);
                    }
                } catch (Exception e) {
                }
            }

            if (TextUtils.isEmpty(context.mVideoId)) {
                validate = false;
            }
        }

        return validate;
    }

    /**
     * 获取视频播放token
     */
    public String getVideoToken() {
        // Returns null while no video controller exists.
        return videoController != null ? videoController.getVideoToken() : null;
    }

    /**
     * 设置视频循环回调
     */
    public void setIVideoLoopCompleteListener(IDWVideoLoopCompleteListener LoopCompleteListener) {
        // Requires the context's video object, so it is ignored until video mode has been built. A
        // null listener is also ignored, and nothing is stored for later.
        if (this.context == null || this.context.getVideo() == null || LoopCompleteListener == null) {
            return;
        }

        this.context.getVideo().registerIVideoLoopCompleteListener(LoopCompleteListener);
    }

    /**
     * 自定义图片模式ImageView
     * @param imageView
     */
    public void setPicImageView(ImageView imageView) {
        // Ignored without a picture controller or when imageView is null.
        if (imageView != null && picController != null) {
            picController.setPicImageView(imageView);
        }
    }

    /**
     * 视频流程周期回调
     * @param lifecycleType
     */
    @Override
    public void onLifecycleChanged(DWLifecycleType lifecycleType) {
        // 目前只针对Pic进行处理
        if (lifecycleType == DWLifecycleType.MID && picController != null) {
            picController.getView().setVisibility(View.INVISIBLE);
        } else if (lifecycleType == DWLifecycleType.BEFORE && picController != null) {
            picController.getView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取视频总时长
     */
    public long getDuration() {
        // Returns 0 when there is no video object.
        if (context != null
                && context.getVideo() != null) {
            return context.getVideo().getDuration();
        }
        return 0;
    }

    /**
     * A mutable option bag filled by DWInstanceBuilder and read once by the constructor.
     */
    static class DWInstanceParams {

        public DWInstanceParams() {
        }

        String videoUrl;
        /**
         * VIDEO unless the builder changes it, and the constructor can still switch it to PIC.
         */
        DWInstanceType instanceType = DWInstanceType.VIDEO;
        Activity activity;
        String videoId;
        boolean loop;
        /**
         * -1 matches the "unset" check in buildUtParams.
         */
        long userId = -1;
        IDWUserInfoAdapter userInfoAdapter;
        DWAspectRatio aspectRatio;
        boolean localVideo;
        String scene;
        String contentId;
        String cid;

        // 指定videoToken播放
        String videoToken;

        /**
         * 以下参数为UT参数
         */
        String videoSource;
        String bizCode;

        /**
         * Stays 0 unless setWidth or setHeight is called, because the screen fallback lives only
         * in those setters.
         */
        int width;
        int height;
        String sourcePageName;
        Map<String, String> utParams;

        /** 是否主动关闭UT  */
        boolean needCloseUT = true;

        /**是否首播上报  */
        boolean needFirstPlayUT = true;

        /**
         * 是否需要缓存功能
         */
        boolean needVideoCache = true;
        IDWImageAdapter imageAdapter;
        IDWNetworkAdapter networkAdapter;
        IDWUserTrackAdapter utAdapter;
        IDWConfigAdapter configAdapter;
        IDWConfigParamsAdapter configParamsAdapter;
        IDWABTestAdapter abTestAdapter;
        IDWNetworkFlowAdapter networkFlowAdapter;
        IDWVideoSourceAdapter videoSourceAdapter;
        IDWStabilityAdapter alarmAdapter;
        IDWVideoMeasureAdapter videoMeasureAdapter;
        IDWTLogAdapter tlogAdapter;
        IDWFollowAdapter followAdapter;
        IDWLikeAdapter likeAdapter;
        IDWTelecomAdapter telecomAdapter;
        DWLifecycleType lifecycleType;
        boolean mute;
        boolean muteDisplay;
        boolean muteIconDisplay;
        boolean instantSeeking;

        DWVideoScreenType initScreenType = DWVideoScreenType.NORMAL;

        /**
         *需要发送IMSG
         */
        boolean needMsg = false;

        /** 是否需要后台播放，如果进后台需要暂停则设置为false **/
        boolean backgroundMode = true;

        DWVideoInfoData videoInfoData;
    }

    /**
     * Each setter writes into one shared params object and returns the builder for chaining.
     */
    public static class DWInstanceBuilder {

        /**
         * create hands this same object to the constructor, which may rewrite its instanceType.
         */
        protected DWInstanceParams params = new DWInstanceParams();

        public DWInstanceBuilder(Activity activity) {
            params.activity = activity;
        }


        /**
         * 设置videoURL
         *
         * @param url 视频链接
         * @return
         */
        public DWInstanceBuilder setVideoUrl(String url) {
            params.videoUrl = url;
            return this;
        }

        public DWInstanceBuilder setLocalVideo(boolean isLocal) {
            params.localVideo = isLocal;
            return this;
        }

        /**
         * 设置播放器类型
         * @param instanceType
         */
        public DWInstanceBuilder setDWInstanceType(DWInstanceType instanceType) {
            params.instanceType = instanceType;
            return this;
        }

        /**
         * 设置 videoId
         */
        public DWInstanceBuilder setVideoId(String videoId) {
            params.videoId = videoId;
            return this;
        }

        /**
         * 设置 是否循环播放
         */
        public DWInstanceBuilder setVideoLoop(boolean loop) {
            params.loop = loop;
            return this;
        }

        /**
         * 设置 视频来源
         *
         * videoId对应的视频来源
         */
        public DWInstanceBuilder setVideoSource(String videoSource) {
            params.videoSource = videoSource;
            return this;
        }
        /**
         * 设置 用户id
         *
         * @param userId
         */
        public DWInstanceBuilder setUserId(long userId) {
            params.userId = userId;
            return this;
        }

        /**
         * 设置 播放视频模式宽
         *
         * @param width
         */
        public DWInstanceBuilder setWidth(int width) {
            // Zero or negative widths fall back to the screen width.
            if (width <= 0) {
                width = DWScreenUtils.getScreenWidth();
            }
            params.width = width;
            return this;
        }

        /**
         * 设置 播放视频模式高
         *
         * @param height
         */
        public DWInstanceBuilder setHeight(int height) {
            if (height <= 0) {
                // Zero or negative heights fall back to the value DWScreenUtils.getRealPxByWidth
                // returns for 600.
                height = DWScreenUtils.getRealPxByWidth(600f);
            }
            params.height = height;
            return this;
        }

        /**
         * 设置 上一个UT PageName
         *
         * @param sourcePageName
         */
        public DWInstanceBuilder setSourcePageName(String sourcePageName) {
            params.sourcePageName = sourcePageName;
            return this;
        }

        /**
         * 设置 图片加载类库 适配器
         *
         * @param imageAdapter
         */
        public DWInstanceBuilder setDWImageAdapter(IDWImageAdapter imageAdapter) {
            params.imageAdapter = imageAdapter;
            return this;
        }

        /**
         * 设置 网络类库 适配器
         *
         * @param networkAdapter
         */
        public DWInstanceBuilder setIDWNetworkAdapter(IDWNetworkAdapter networkAdapter) {
            params.networkAdapter = networkAdapter;
            return this;
        }

        /**
         * 设置 网络流量类库 适配器
         *
         * @param networkFlowAdapter
         */
        public DWInstanceBuilder setDWNetworkFlowAdapter(IDWNetworkFlowAdapter networkFlowAdapter) {
            params.networkFlowAdapter = networkFlowAdapter;
            return this;
        }

        /**
         * 设置 UT接口 适配器
         *
         * @param utAdapter
         */
        public DWInstanceBuilder setIDWUserTrackAdapter(IDWUserTrackAdapter utAdapter) {
            params.utAdapter = utAdapter;
            return this;
        }

        /**
         * 设置 bizCode
         *
         * 必填参数，第一次创建的时候需要填写
         *
         * @param bizCode
         */
        public DWInstanceBuilder setBizCode(String bizCode) {
            // The constructor also compares this value with the configured picture-mode list.
            params.bizCode = bizCode;
            return this;
        }


        /**
         * 设置 scene
         *
         * @param scene
         */
        public DWInstanceBuilder setScene(String scene) {
            params.scene = scene;
            return this;
        }

        /**
         * 设置 UT透传进来的 参数
         *
         * @param utParams
         */
        public DWInstanceBuilder setUTParams(HashMap<String, String> utParams) {
            // The map is stored as given and merged last in buildUtParams, overriding built keys
            // with the same name.
            params.utParams = utParams;
            return this;
        }

        /**
         * 设置 配置中心类库 适配器
         *
         * @param configAdapter
         */
        public DWInstanceBuilder setConfigAdapter(IDWConfigAdapter configAdapter) {
            params.configAdapter = configAdapter;
            return this;
        }

        /**
         * 设置 SDK所有配置参数 适配器
         *
         * @param configParamsAdapter
         */
        public DWInstanceBuilder setConfigParamsAdapter(IDWConfigParamsAdapter configParamsAdapter) {
            params.configParamsAdapter = configParamsAdapter;
            return this;
        }

        /**
         * 设置 异常上报类库适配器
         *
         * @param alarmAdapter
         */
        public DWInstanceBuilder setDWAlarmAdapter(IDWStabilityAdapter alarmAdapter) {
            params.alarmAdapter = alarmAdapter;
            return this;
        }

        /**
         * 设置 视频源适配器
         *
         * @param videoSourceAdapter
         */
        public void setIDWVideoSourceAdapter(IDWVideoSourceAdapter videoSourceAdapter) {
            // Returns void, so it cannot be used in the middle of a chain.
            params.videoSourceAdapter = videoSourceAdapter;
        }

        /**
         * 初始化静音状态，只有再播放之前做
         *
         * @param mute
         */
        public DWInstanceBuilder setMute(boolean mute) {
            // Copied into the context by the constructor, before any controller exists.
            this.params.mute = mute;
            return this;
        }

        /**
         * 主动关闭UT
         *
         * @param isNeed
         */
        public DWInstanceBuilder setNeedCloseUT(boolean isNeed) {
            params.needCloseUT = isNeed;
            return this;
        }
        /**
         * 打开首播埋点
         *
         * @param isNeed
         */
        public DWInstanceBuilder setNeedFirstPlayUT(boolean isNeed) {
            params.needFirstPlayUT = isNeed;
            return this;
        }

        /**
         * 是否需要缓存
         * @param isNeed
         * @return
         */
        public DWInstanceBuilder setNeedVideoCache(boolean isNeed) {
            params.needVideoCache = isNeed;
            return this;
        }

        /**
         * 设置初始化时，视频的播放类型
         * @param type
         * @return
         */
        public DWInstanceBuilder setInitVideoScreenType(DWVideoScreenType type) {
            params.initScreenType = type;
            return this;
        }

        /**
         * 设置是否需要发送IMSG
         * @param needMSG
         * @return
         */
        public DWInstanceBuilder setNeedMSG(boolean needMSG) {
            params.needMsg = needMSG;
            return this;
        }

        /**
         * 设置 contentId
         *
         * @param contentId
         */
        public DWInstanceBuilder setContentId(String contentId) {
            params.contentId = contentId;
            return this;
        }

        /**
         * 设置内容CID
         * @param cid
         * @return
         */
        public DWInstanceBuilder setCId(String cid) {
            params.cid = cid;
            return this;
        }

        /**
         * 设置 ab测试适配器
         *
         * @param abTestAdapter
         */
        public DWInstanceBuilder setDWABTestAdapter(IDWABTestAdapter abTestAdapter) {
            params.abTestAdapter = abTestAdapter;
            return this;
        }

        /**
         * 设置 测速、测流量适配器
         *
         * @param videoMeasureAdapter
         * @return
         */
        public DWInstanceBuilder setDWVideoMeasureAdapter(IDWVideoMeasureAdapter videoMeasureAdapter) {
            params.videoMeasureAdapter = videoMeasureAdapter;
            return this;
        }

        /**
         * 设置视频播放token
         * @param token
         * @return
         */
        public DWInstanceBuilder setVideoToken(String token) {
            params.videoToken = token;
            return this;
        }

        /**
         * 设置userInfo的接口
         * @param userInfoAdapter
         * @return
         */
        public DWInstanceBuilder setUserInfoAdapter(IDWUserInfoAdapter userInfoAdapter) {
            params.userInfoAdapter = userInfoAdapter;
            return this;
        }

        /**
         * 设置视频详情
         * @param videoInfoData
         * @return
         */
        public DWInstanceBuilder setVideoInfoData(DWVideoInfoData videoInfoData) {
            params.videoInfoData = videoInfoData;
            return this;
        }

        /**
         * 设置静音按钮是否展示
         * @param muteDisplay
         * @return
         */
        public DWInstanceBuilder setMuteDisplay(boolean muteDisplay) {
            this.params.muteDisplay = muteDisplay;
            return this;
        }

        /**
         * 设置静音图标可见性
         * @param muteIconDisplay
         * @return
         */
        public DWInstanceBuilder setMuteIconDisplay(boolean muteIconDisplay) {
            this.params.muteIconDisplay = muteIconDisplay;
            return this;
        }

        /**
         * 设置tlog适配器
         * @param tlogAdapter
         * @return
         */
        public DWInstanceBuilder setTlogAdapter(IDWTLogAdapter tlogAdapter) {
            this.params.tlogAdapter = tlogAdapter;
            return this;
        }

        /**
         * 设置进度条是否是即时拖动模式
         * @param enable
         * @return
         */
        public DWInstanceBuilder setInstantSeekingEnable(boolean enable) {
            this.params.instantSeeking = enable;
            return this;
        }

        /**
         * 设置视频比例
         * @param aspectRatio
         * @return
         */
        public DWInstanceBuilder setVideoAspectRatio(DWAspectRatio aspectRatio) {
            this.params.aspectRatio = aspectRatio;
            return this;
        }

        /**
         * 设置后台播放模式
         * @param enable 是否支持后台播放
         * @return
         */
        public DWInstanceBuilder setBackgroundMode(boolean enable) {
            this.params.backgroundMode = enable;
            return this;
        }

        /**
         * Construction runs setup, so the returned instance already has its view inside the
         * container.
         */
        public DWHighPerformanceInstance create() {
            DWHighPerformanceInstance instance = new DWHighPerformanceInstance(this.params);
            return instance;
        }
    }

}
