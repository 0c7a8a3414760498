/*
 * Hosts a video player view and drives the overlays stacked around it: a playback controller, a
 * silence-mode view, a loading and error notice, a gesture controller, and a top layer with back
 * and close buttons. Callers set a source with setVideoSource, which may route it through a local
 * caching proxy, then play, pause or close through this container, which forwards to the player
 * view. The player reports back through the lifecycle callbacks here, which toggle overlays, the
 * keep-screen-on flag and tracking events. Full-screen switching saves position, size and parent
 * margins so the normal layout can be restored.
 */
package com.taobao.avplayer.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.gesture.GestureOverlayView;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taobao.avplayer.IDWCloseViewClick;
import com.taobao.avplayer.IDWConfigAdapter;
import com.taobao.avplayer.IDWNetworkFlowAdapter;
import com.taobao.avplayer.IDWUserTrackAdapter;
import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;
import com.taobao.avplayer.cache.library.HttpProxyCacheServer;
import com.taobao.avplayer.controller.ControllerHolder;
import com.taobao.avplayer.controller.DWPlayerController;
import com.taobao.avplayer.controller.DWNoticeViewController;
import com.taobao.avplayer.controller.SilenceViewController;
import com.taobao.avplayer.controller.TopControllerHolder;
import com.taobao.avplayer.util.ApkDebugChecker;
import com.taobao.avplayer.utils.DipUtils;
import com.taobao.avplayer.utils.TimeFormatUtils;
import com.taobao.avplayer.debug.VideoLoadInfo;
import com.taobao.avplayer.debug.IOnDWDebugInfoListener;
import com.taobao.avplayer.ProxyCacheProvider;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DWContainer extends FrameLayout implements IDWVideoPlayerLifecycleListener {
    /**
     * Action of the broadcast sent by onVideoStartBroadcast, which both playVideo and the
     * onVideoStart callback call.
     */
    public static final String ON_VIDEO_START_ACTION = "com.taobao.avplayer.start";
    public static final String REFER_DOWNLOAD_VIDEO = "download_video";
    /**
     * Modes stored in mVideoMode by setVideoMode: silence mode mutes the player and swaps the
     * controller for the silence view, and layer mode hides the close and full-screen buttons.
     */
    public static final int VIDEO_NORMAL_MODE = 0;
    public static final int VIDEO_LAYER_MODE = 1;
    public static final int VIDEO_SILENCE_MODE = 2;
    public static final int VIDEO_H5_LIVE = 3;
    public static final int VIDEO_TAO_LIVE = 4;
    Context mContext;
    VideoPlayerView mVideoView;
    public boolean mIsFullScreen;
    /**
     * Geometry saved by toFullScreen: left and top hold the x and y position, while right and
     * bottom hold width and height, not edge coordinates.
     */
    protected final Rect mVideoPosition = new Rect();
    /**
     * Margins of the parent's layout params saved by toFullScreen, each in the field of the same
     * side, and written back by toNormalScreen.
     */
    protected final Rect mParentParamsRect = new Rect();
    private GestureController mDWGestureController;
    DWPlayerController mPlayController;
    SilenceViewController mDWSilenceViewController;
    DWNoticeViewController mDWNoticeViewController;

    /**
     * Set only by hideCloseView; once true, toNormalScreen no longer shows the close button.
     */
    private boolean mCloseViewClosed = false;
    private IDWCloseViewClick mDWCloseViewClick;

    private float mLastMotionX;
    private float mLastMotionY;
    private boolean mIsClick;
    /**
     * Movement in pixels beyond which a touch stops counting as a click in onTouchEvent.
     */
    private int mThreshold = 20;
    private HockToggleListener mHockToggleListener;
    private IDWUserTrackAdapter mUTAdapter;
    private IDWConfigAdapter mConfigAdapter;
    private IDWNetworkFlowAdapter mNetworkFlowAdapter;
    /**
     * View对象的 OnTouch 事件
     */
    private View.OnTouchListener mOnTouchListener;

    //Ut 打点数据
    private Map<String, String> mUTParams;

    private BroadcastReceiver mNetReceiver;

    private boolean mUseVideoCache = true;

    /**
     * -1 matches none of the mode constants, so the first setVideoMode call always takes effect.
     */
    private int mVideoMode = -1;
    /**
     * mVideoUrl keeps the path as given; mProxyUrl is that same path or, when caching applies, the
     * proxy's URL for it.
     */
    String mVideoUrl, mProxyUrl;
    /**
     * When above 0 in layer or silence mode, onVideoStart skips the first-play tracking event.
     */
    private int mWillSeekToPos;
    private HttpProxyCacheServer proxy;
    /**
     * Cleared once the first-play event is committed, so onVideoStart sends it at most once per
     * container.
     */
    private boolean mFirstPlay = true;
    /**
     * When true, commtiCloseUT sends nothing; commtiCloseUT also sets it after committing, so the
     * close event goes out at most once.
     */
    private boolean mContinuePlay = false;

    private ArrayList<IOnDWDebugInfoListener> mDebugInfoListeners;

    private boolean mbLive;
    long startTime;
    ImageView mCoverImg;
    public IPlayerControllerStateListener mPlayerControllerStateListener;

    /**
     * Created with the container; registered on the proxy only in debuggable builds and removed in
     * destroy.
     */
    private HttpProxyCacheServer.INetworkSpeedListener mINetworkSpeedListener = new DWNetworkSpeedListener(this);
    /**
     * Registered on the proxy only when a network flow adapter is set, and removed in destroy
     * under the same condition.
     */
    HttpProxyCacheServer.INetworkStatisticsListener mNetworkStatisticsListener = new DWNetworkStatisticsListener(this);
    private TopControllerHolder mTopControllerHolder;

    public static interface IPlayerControllerStateListener {
        void onPlayerControllerShow();

        void onPlayerControllerHide();
    }

    public static interface HockToggleListener {
        void hook();
    }

    public void registerPlayerControllerStateListener(IPlayerControllerStateListener listener) {
        mPlayerControllerStateListener = listener;
    }

    public void hookToggleScreenButtonClickListener(HockToggleListener listener) {
        mHockToggleListener = listener;
    }

    public int getWillSeekToPos() {
        return mWillSeekToPos;
    }

    public void setWillSeekToPos(int willSeekToPos) {
        mWillSeekToPos = willSeekToPos;
    }

    public int getDuration() {
        return mVideoView.getDuration();
    }

    public void setUTParams(Map<String, String> mUTParams) {
        this.mUTParams = mUTParams;
    }

    public IDWUserTrackAdapter getUTAdapter() {
        return mUTAdapter;
    }

    public void setUTAdapter(IDWUserTrackAdapter mUTAdapter) {
        this.mUTAdapter = mUTAdapter;
    }

    public void setConfigAdapter(IDWConfigAdapter adapter) {
        mConfigAdapter = adapter;
    }

    public void setNetworkFlowAdapter(IDWNetworkFlowAdapter adapter) {
        mNetworkFlowAdapter = adapter;
    }

    public IDWNetworkFlowAdapter getNetworkFlowAdapter() {
        return mNetworkFlowAdapter;
    }

    public void setTouchListener(View.OnTouchListener l) {
        mOnTouchListener = l;
    }

    public IDWConfigAdapter getConfigAdapter() {
        return mConfigAdapter;
    }


    public int getCurrentPosition() {
        return mVideoView.getCurrentPosition();
    }

    public int getSurfaceWidth() {
        return mVideoView.getSurfaceWidth();
    }

    public int getSurfaceHeight() {
        return mVideoView.getSurfaceHeight();
    }

    public int getVideoWidth() {
        return mVideoView.getVideoWidth();
    }

    public int getVideoHeight() {
        return mVideoView.getVideoHeight();
    }

    /**
     * Both constructors require an Activity as the Context, because init casts it to Activity to
     * set the keep-screen-on window flag.
     */
    public DWContainer(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public DWContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Builds the child views first so mVideoView exists before this container registers for its
     * lifecycle callbacks; the network receiver registered here stays active until destroy
     * unregisters it.
     */
    protected void init() {
        super.setEnabled(false);
        initView();
        keepScreenOn();
        registerNetworkReceiver();
        if (mVideoView != null) {
            mVideoView.registerIVideoPlayerLifeListener(this);
        }
        setBackgroundColor(Color.BLACK);
        invalidate();
    }


    /**
     * Runs from setVideoSource only in debuggable builds; the speed listener is attached only if a
     * caching proxy was obtained for the current source.
     */
    private void initDebugInfo() {
        if (proxy != null) {
            proxy.registerNetworkSpeedListener(mINetworkSpeedListener);
        }
        if (mVideoView != null && mVideoView instanceof TextureVideoPlayerView) {
            ((TextureVideoPlayerView) mVideoView).registerSurfaceTextureListener(new DebugSurfaceTextureListener(this));
        }
    }


    /**
     * Listeners go to the player view, where addCoverImg and the debug setup also attach theirs.
     */
    public void registerSurfaceTextureListener(TextureView.SurfaceTextureListener callback) {
        if (mVideoView != null) {
            ((TextureVideoPlayerView) mVideoView).registerSurfaceTextureListener(callback);
        }
    }

    public void unregisterSurfaceTextureListener(TextureView.SurfaceTextureListener callback) {
        if (mVideoView != null && mVideoView instanceof TextureVideoPlayerView) {
            ((TextureVideoPlayerView) mVideoView).unregisterSurfaceTextureListener(callback);
        }
    }

    /**
     * Creates the receiver on first use and registers it for connectivity changes through the
     * stored Context, which holds the registration until unregisterNetworkReceiver.
     */
    private void registerNetworkReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (mNetReceiver == null) {
            initNetReceiver();
        }
        mContext.registerReceiver(mNetReceiver, filter);
    }

    private void initNetReceiver() {
        //接受网络变化的广播接收者
        mNetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
    }

    /**
     * Nulls the field after unregistering, so a second call does nothing.
     */
    private void unregisterNetworkReceiver() {
        if (mNetReceiver != null) {
            mContext.unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
    }

    /**
     * Ignored when the callback is null; the container itself is already registered by init.
     */
    public void registerIVideoPlayerLifeListener(IDWVideoPlayerLifecycleListener callback) {
        if (callback != null && mVideoView != null) {
            mVideoView.registerIVideoPlayerLifeListener(callback);
        }
    }

    /**
     * 保持屏幕常量
     */
    private void keepScreenOn() {
        ((Activity) mContext).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * Cleared when playback completes; onVideoStart and onVideoPlay set the flag again.
     */
    private void keepScreenOff() {
        ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Stores the listener instead of passing it to View, so onTouchEvent calls it first and then
     * still runs its own click handling; its return value is ignored.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        mOnTouchListener = l;
    }

    /**
     * have deprecated
     */
    @Deprecated
    public void startVideo(String videoPath) {
        // retryVideo comes here with the original path, so a retry rebuilds the proxy URL from
        // scratch.
        setVideoSource(videoPath);
        startVideo();
        mVideoView.startVideo();
    }


    /**
     * 设置视频源
     *
     * @param videoPath
     */
    public void setVideoSource(String videoPath) {
        // An empty path or missing player view shows the error notice and leaves the previous URLs
        // and proxy unchanged.
        if (TextUtils.isEmpty(videoPath) || mVideoView == null) {
            mDWNoticeViewController.showRefreshNotice(mContext.getResources().getString(R.string.tbavsdk_videoerror));
            return;
        } else {
            mProxyUrl = videoPath;
            mVideoUrl = videoPath;

            startTime = System.currentTimeMillis();

            // Caching needs all three tests: the local switch on, the config adapter absent or
            // allowing it, and an SDK level outside 16 to 19 unless the adapter permits caching
            // there. For example, SDK 18 with no config adapter fails the last test, so the player
            // gets the raw path.
            if (mUseVideoCache && (mConfigAdapter == null || (mConfigAdapter != null && mConfigAdapter.useVideoCache())) && (Build.VERSION.SDK_INT > 19 || Build.VERSION.SDK_INT < 16 || (mConfigAdapter != null && mConfigAdapter.useVideoCacheforUnderKKat()))) {
                proxy = ProxyCacheProvider.getProxy(mContext);
                mProxyUrl = proxy.getProxyUrl(videoPath);
            }


            if (ApkDebugChecker.isApkDebuggable()) {
                initDebugInfo();
            }
            // Runs after the proxy is chosen, since initNetworkStatistics needs both the proxy and
            // a flow adapter; with caching off no statistics are collected.
            initNetworkStatistics();
            mVideoView.setVideoPath(Uri.parse(mProxyUrl));
        }

    }

    public void startVideo() {
        // The loading notice is skipped when the player state is 1 or 2.
        if (mDWNoticeViewController != null && mVideoView.getPlayState() != 1 && mVideoView.getPlayState() != 2) {
            mDWNoticeViewController.showLoadingProgress();
        }
        mVideoView.startVideo();
    }

    public boolean isCloseViewClosed() {
        return mCloseViewClosed;
    }

    private void initNetworkStatistics() {
        if (mNetworkFlowAdapter == null || proxy == null) {
            return;
        }
        proxy.registerNetworkStatisticsListener(mNetworkStatisticsListener);
    }

    /**
     * Returns null when either the controller or its holder is missing.
     */
    public ControllerHolder getPlayControllerHolder() {
        if (mPlayController != null && mPlayController.mControllerHolder != null) {
            return mPlayController.mControllerHolder;
        }
        return null;
    }

    /**
     * 获取当前视频模式
     */
    public int getCurrentMode() {
        return mVideoMode;
    }

    public GestureController getDWGestureController() {
        return mDWGestureController;
    }

    public void restartVideo() {
        // Acts only when the player state is 4; any other state is left as it is.
        if (mVideoView.getPlayState() == 4) {
            playVideo();
        }
    }

    /**
     * Retries from mVideoUrl, the unproxied path, so setVideoSource decides again whether to use
     * the cache; nothing happens once destroy has cleared the notice controller.
     */
    public void retryVideo() {
        if (mDWNoticeViewController != null) {
            mDWNoticeViewController.showLoadingProgress();
            startVideo(mVideoUrl);
        }
    }

    /**
     * 播放视频
     */
    public void playVideo() {
        // A live stream in silence mode is not started here; the call only hides the silence view.
        // Otherwise the start broadcast goes out before the player is told to play.
        if (mVideoMode == VIDEO_SILENCE_MODE && mbLive) {
            if (mDWSilenceViewController != null) {
                mDWSilenceViewController.hide();
            }
        } else {
            onVideoStartBroadcast();
            if (mVideoView != null) {
                mVideoView.playVideo();
            }
        }
    }

    /**
     * 暂停视频
     */
    public void pauseVideo() {
        // Same as pauseVideo(false): the pause counts as not made by the user.
        if (mVideoView != null)
            mVideoView.pauseVideo(false);
    }

    /**
     * 暂停视频
     *
     * @param fromUser 是否用户手动操作引起的暂停
     */
    public void pauseVideo(boolean fromUser) {
        if (mVideoView != null)
            mVideoView.pauseVideo(fromUser);
    }

    /**
     * 关闭视频
     */
    public void closeVideo() {
        if (mVideoView != null)
            mVideoView.closeVideo();
    }

    /**
     * 显示静音view
     */
    public void showSilenceViewController() {
        // The silence view comes back only in silence mode while the player's playState field is
        // 1.
        if (mDWSilenceViewController != null && mVideoMode == VIDEO_SILENCE_MODE && mVideoView.playState == 1) {
            mDWSilenceViewController.show();
        }
    }

    /**
     * Unlike hideCloseViewforResume, this records the choice, so toNormalScreen no longer brings
     * the button back.
     */
    public void hideCloseView() {
        if (mTopControllerHolder.closeView != null && mTopControllerHolder.closeView.getVisibility() != View.INVISIBLE) {
            mTopControllerHolder.closeView.setVisibility(View.INVISIBLE);
        }
        mCloseViewClosed = true;
    }

    /**
     * Hides without touching mCloseViewClosed, so the button can be shown again when leaving full
     * screen.
     */
    public void hideCloseViewforResume() {
        if (mTopControllerHolder.closeView != null) {
            mTopControllerHolder.closeView.setVisibility(View.INVISIBLE);
        }
    }

    public void showOrHideBackButton(boolean show) {
        // States 3 and 4 force the button visible, but outside full screen it is always hidden.
        // For example, state 4 in normal screen turns show to true and then to false, so the
        // button ends up GONE.
        if (getPlayState() == 3 || getPlayState() == 4) {
            show = true;
        }
        if (!mIsFullScreen) {
            show = false;
        }
        if (mTopControllerHolder.backButton != null) {
            mTopControllerHolder.backButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示视频controllerview
     */
    public void showPlayController() {
        if (mPlayController != null) mPlayController.showController();
        if (mDWSilenceViewController != null) {
            mDWSilenceViewController.hide();
        }
        if (mPlayerControllerStateListener != null) {
            mPlayerControllerStateListener.onPlayerControllerShow();
        }
    }

    /**
     * 隐藏视频controllerview
     */
    public void hidePlayController() {
        if (mPlayController != null) mPlayController.hideController();
        if (mPlayerControllerStateListener != null) {
            mPlayerControllerStateListener.onPlayerControllerHide();
        }
    }

    /**
     * 显示CloseBt
     */
    public void showCloseView() {
        // Shown only outside layer mode and outside full screen; callers decide whether
        // mCloseViewClosed also applies.
        if (mVideoMode != VIDEO_LAYER_MODE && !mIsFullScreen && mTopControllerHolder != null && mTopControllerHolder.closeView != null) {
            mTopControllerHolder.closeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置Close Click监听器
     */
    public void setCloseViewClickListener(IDWCloseViewClick close) {
        mDWCloseViewClick = close;
    }

    /**
     * Returns false when no close listener is set, otherwise the listener's own result.
     */
    final boolean cLoseViewClick() {
        return mDWCloseViewClick != null ? mDWCloseViewClick.onCloseViewHandler() : false;
    }

    /**
     * 获取容器View
     */
    public View getView() {
        return this;
    }

    public String getProxyUrl() {
        return mProxyUrl;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    /**
     * 添加手势监听器
     */
    public void addOnGestureListener(GestureOverlayView.OnGestureListener listener) {
        if (mDWGestureController != null) {
            mDWGestureController.addOnGestureListener(listener);
        }
    }

    public void setGestureEnabled(boolean isEnabled) {
        if (mDWGestureController != null) {
            mDWGestureController.setEnabled(isEnabled);
        }
    }

    public void addView2BottomContainer(View view, FrameLayout.LayoutParams params) {
        if (mDWSilenceViewController != null) mDWSilenceViewController.addView2BottomContainer(view, params);
    }

    /**
     * Child order sets drawing order: the player view is added first and stays at the bottom, and
     * the top controller layer added later draws above it. The controllers are built after the
     * player view because each receives it or this container.
     */
    protected void initView() {
        this.setClickable(false);
        mVideoView = new TextureVideoPlayerView(mContext);

        addView(mVideoView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        setFocusable(true);
        setFocusableInTouchMode(true);
        mDWGestureController = new GestureController(this);
        mPlayController = new DWPlayerController(this, mVideoView);
        mDWSilenceViewController = new SilenceViewController(mContext, this, mVideoView);
        mDWNoticeViewController = new DWNoticeViewController(mContext, this);
        mDWGestureController.setOnClickListener(new ContainerClickListener(this));
        initTopControllerView();
        // mCloseViewClosed is still false during construction, so the close button is shown on
        // creation.
        if (!mCloseViewClosed) {
            showCloseView();
        }
    }

    /**
     *  add layer for back button and close button
     */
    private void  initTopControllerView() {
        //top controller layout
        RelativeLayout topControllerLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.tbavsdk_video_top_controller, null, false);
        // The inflated layout has no parent until it is added below, full width at the top right
        // of this container.
        mTopControllerHolder = new TopControllerHolder();
        mTopControllerHolder.parentLayout = this;
        mTopControllerHolder.topControllerLayout = topControllerLayout;
        //top controller layout items.
        mTopControllerHolder.backButton = (ImageView)topControllerLayout.findViewById(R.id.dw_controller_back_bt);
        // Back and close click listeners receive this container.
        mTopControllerHolder.backButton.setOnClickListener(new BackButtonClickListener(this));
        mTopControllerHolder.closeView = (ImageView)topControllerLayout.findViewById(R.id.video_controller_close);
        mTopControllerHolder.closeView.setOnClickListener(new CloseViewClickListener(this));
        //addview
        this.addView(topControllerLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
    }

    public TopControllerHolder getTopControllerHolder() {
        return mTopControllerHolder;
    }

    public void addCoverImg(ImageView coverImage) {
        // A null image or the image already in use is ignored, so the same cover is never added
        // twice.
        if (coverImage != null && mCoverImg != coverImage) {
            mCoverImg = coverImage;
            mCoverImg.setVisibility(View.VISIBLE);
            registerSurfaceTextureListener(new CoverImgSurfaceTextureListener(this));
            // The cover is added after the top controller layer, so it draws above it; the notice
            // view is then raised to stay above the cover.
            addView(coverImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            mDWNoticeViewController.bringToFront();
        }
    }

    public void setLiveOn(boolean live) {
        mbLive = live;
    }

    /**
     * 是否使用视频缓存，true, 使用，false，不使用，默认是true
     *
     * @param useCache
     */
    public void useVideoCache(boolean useCache) {
        mUseVideoCache = useCache;
    }

    /**
     * 隐藏全屏按钮
     */
    public void hideToggleScreenImg() {
        if (mPlayController != null) {
            mPlayController.hideToggleScreenImg();
        }
    }

    /**
     * 是否要连续播放标记
     */
    public void setContinuePlay(boolean isContinuePlay) {
        // true stops commtiCloseUT from sending the close event from destroy or onVideoClose.
        mContinuePlay = isContinuePlay;
    }

    /**
     * Fullscreen Button Click Call back
     */
    public void toggleScreen() {
        // The hook listener runs before every switch, in either direction. The full-screen flag is
        // set before toFullScreen and cleared after toNormalScreen returns; both methods also set
        // it themselves.
        if (mHockToggleListener != null) {
            mHockToggleListener.hook();
        }
        if (mIsFullScreen) {
            toNormalScreen();
            mIsFullScreen = false;
            DipUtils.showNavigationBar(mContext);
        } else {
            mIsFullScreen = true;
            toFullScreen();
            DipUtils.hideNavigationBar(mContext);
        }
    }

    protected void toFullScreen() {
        if (mVideoView != null) {
            hideCloseViewforResume();
            mIsFullScreen = true;
            // Saves position and size for toNormalScreen in the layout described on
            // mVideoPosition.
            mVideoPosition.set((int) getX(), (int) getY(), getWidth(), getHeight());
            // When either coordinate is exactly 0, width and height come from the layout params
            // instead, which may be MATCH_PARENT or WRAP_CONTENT constants rather than pixels;
            // toNormalScreen writes them back unchanged.
            if (getX() == 0.0F || getY() == 0.0F){
                mVideoPosition.set((int)getX(),(int)getY(), getLayoutParams().width,getLayoutParams().height);
            }
            ((Activity) mContext).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The parent's own margins are saved and zeroed so the parent can fill the window;
            // toNormalScreen restores them from mParentParamsRect.
            if (getParent() != null) {
                ViewGroup.LayoutParams layoutParams = ((ViewGroup) getParent()).getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    mParentParamsRect.set(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin,
                        marginParams.bottomMargin);
                    marginParams.leftMargin = 0;
                    marginParams.topMargin = 0;
                    marginParams.rightMargin = 0;
                    marginParams.bottomMargin = 0;
                }
            }
            // Width becomes MATCH_PARENT and height the pixel value from DipUtils.getRealWithInPx,
            // then the view moves to the origin before the orientation turns to landscape.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = DipUtils.getRealWithInPx(mContext);
            this.setX(0);
            this.setY(0);
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mVideoView.playOnFullScreen();
        }
    }

    /**
     * Reverses toFullScreen and depends on it having filled mVideoPosition and mParentParamsRect;
     * with untouched rects the size and margins become 0.
     */
    protected void toNormalScreen() {
        if (mVideoView != null) {
            mIsFullScreen = false;
            WindowManager.LayoutParams attrs = ((Activity) mContext).getWindow().getAttributes();
            // Clears only the full-screen bit and keeps the other window flags.
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            ((Activity) mContext).getWindow().setAttributes(attrs);
            ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if (getParent() != null) {
                ViewGroup.LayoutParams layoutParams = ((ViewGroup) getParent()).getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginParams.leftMargin = mParentParamsRect.left;
                    marginParams.topMargin = mParentParamsRect.top;
                    marginParams.rightMargin = mParentParamsRect.right;
                    marginParams.bottomMargin = mParentParamsRect.bottom;
                }
            }
            ViewGroup.LayoutParams params = getLayoutParams();
            this.setX(mVideoPosition.left);
            this.setY(mVideoPosition.top);
            // right and bottom hold the saved width and height. For example, a container saved at
            // x 20, y 300 with size 1040 by 585 returns to that spot with width 1040 and height
            // 585.
            params.width = mVideoPosition.right;
            params.height = mVideoPosition.bottom;
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The close button returns only if the controller is visible and hideCloseView has not
            // been called.
            if (mPlayController != null && mPlayController.isVisible() && !mCloseViewClosed) {
                showCloseView();
            }
            mVideoView.playOnNormalScreen();
        }
    }

    /**
     * The close event is committed first, while the player view can still report its position; the
     * gesture, notice and silence controllers are then destroyed and nulled, so the null-guarded
     * calls elsewhere do nothing afterwards.
     */
    public void destroy() {
        commtiCloseUT();
        if (mNetReceiver != null) {
            unregisterNetworkReceiver();
        }
        if (mVideoView != null) {
            mVideoView.destroy();
        }
        if (mPlayController != null) {
            mPlayController.destroy();
        }
        // Each proxy listener is removed only if a proxy was obtained; the statistics listener
        // also needs the flow adapter, matching initNetworkStatistics.
        if (mINetworkSpeedListener != null && proxy != null) {
            proxy.unregisterNetworkSpeedListener(mINetworkSpeedListener);
        }
        if (mNetworkFlowAdapter != null && proxy != null) {
            proxy.unregisterNetworkStatisticsListener(mNetworkStatisticsListener);
        }
        if (mDWGestureController != null) {
            mDWGestureController.destroy();
            mDWGestureController = null;
        }
        if (mDWNoticeViewController != null) {
            mDWNoticeViewController.destroy();
            mDWNoticeViewController = null;
        }
        if (mDWSilenceViewController != null) {
            mDWSilenceViewController.destroy();
            mDWSilenceViewController = null;
        }
        if (mDWCloseViewClick != null) {
            mDWCloseViewClick = null;
        }
    }


    /**
     * Null listeners and duplicates are ignored; the list is created on first registration.
     */
    public void registerDebugInfoListener(IOnDWDebugInfoListener listener) {
        if (listener != null) {
            if (mDebugInfoListeners == null) {
                mDebugInfoListeners = new ArrayList<>();
            }
            if (!mDebugInfoListeners.contains(listener)) {
                mDebugInfoListeners.add(listener);
            }
        }
    }

    /**
     * Does nothing when no listener was registered or info is null.
     */
    final void notifyVideoLoadForDebug(VideoLoadInfo info) {
        if (mDebugInfoListeners != null && info != null) {
            for (IOnDWDebugInfoListener listener : mDebugInfoListeners) {
                listener.onVideoLoad(info);
            }
        }
    }

    public void notifyVideoDownloadingForDebug(int rate, long cachedSeconds) {
        if (mDebugInfoListeners != null) {
            for (IOnDWDebugInfoListener listener : mDebugInfoListeners) {
                listener.onVideoDownloading(rate, cachedSeconds);
            }
        }
    }

    public void notifyVideoFrameUpdateForDebug(SurfaceTexture texture) {
        if (mDebugInfoListeners != null) {
            for (IOnDWDebugInfoListener listener : mDebugInfoListeners) {
                listener.onVideoFrameUpdate(texture);
            }
        }
    }

    @Override
    public void onVideoStart() {
        // Broadcasts the start action, then builds extra tracking params for the first-play event.
        onVideoStartBroadcast();
        Map<String, String> params = new HashMap<>();
        if (mPlayController != null) {
            // In silence mode the controller stays hidden and the first-play event carries
            // wifiAuto=true.
            if (mVideoMode == VIDEO_SILENCE_MODE) {
                if (mVideoMode == VIDEO_SILENCE_MODE) {
                    params.put("wifiAuto", "true");
                }
                mPlayController.hideController();
            } else {
                mPlayController.showController();
            }
        }

        // A start in layer or silence mode with a pending seek position above 0 skips the
        // first-play event and leaves mFirstPlay true, so a later start can still send it; the
        // screen is kept on in both branches.
        if ((mVideoMode == VIDEO_LAYER_MODE || mVideoMode == VIDEO_SILENCE_MODE) && mWillSeekToPos > 0) {
            keepScreenOn();
        } else {
            if (mFirstPlay) {
                commitFirstPlayUT(params);
                mFirstPlay = false;
            }
            keepScreenOn();
        }
    }


    /**
     * Sends the shared mUTParams plus the per-call params; nothing is sent without a tracking
     * adapter.
     */
    public void commitFirstPlayUT(Map<String, String> params) {
        if (mUTAdapter != null) {
            mUTAdapter.commit("DWVideo", "Button", "videoFirstPlay", mUTParams, params);
        }
    }

    public void commitPauseUT() {
        if (mUTAdapter != null) {
            Map<String, String> params = new HashMap<>();
            if (mVideoView != null) {
                // Reports the larger of the current position and the player's lastPosition,
                // formatted by TimeFormatUtils. For example, current 0 and lastPosition 42000
                // reports the time for 42000.
                params.put("pauseTime", TimeFormatUtils.stringForTime(mVideoView.getCurrentPosition() > mVideoView.lastPosition ? mVideoView.getCurrentPosition() : mVideoView.lastPosition));
            }
            mUTAdapter.commit("DWVideo", "Button", "videoPause", mUTParams, params);
        }

    }

    public void commitPlayUT() {
        if (mUTAdapter != null) {
            mUTAdapter.commit("DWVideo", "Button", "videoPlay", mUTParams, null);
        }

    }

    /**
     * Sends at most one close event per container: after a commit mContinuePlay becomes true and
     * blocks later calls. Without a tracking adapter nothing is sent and the flag stays false.
     */
    private void commtiCloseUT() {
        if (!mContinuePlay) {
            if (mUTAdapter != null) {
                Map<String, String> params = new HashMap<>();
                if (mVideoView != null) {
                    params.put("closeTime", TimeFormatUtils.stringForTime(mVideoView.getCurrentPosition() > mVideoView.lastPosition ? mVideoView.getCurrentPosition() : mVideoView.lastPosition));
                }
                mUTAdapter.commit("DWVideo", "Button", "videoClose", mUTParams, params);
                mContinuePlay = true;
            }
        }
    }

    @Override
    public void onVideoPause(boolean fromUser) {
    }

    @Override
    public void onVideoPlay() {
        // Silence mode keeps the controller hidden on play; every other mode shows it.
        if (mPlayController != null) {
            if (mVideoMode == VIDEO_SILENCE_MODE) {
                mPlayController.hideController();
            } else {
                mPlayController.showController();
            }
        }
        keepScreenOn();
    }

    @Override
    public void onVideoSeekTo(int time) {
        // The progress event carries no extra params, so the seek time itself is not reported.
        if (mUTAdapter != null) {
            mUTAdapter.commit("DWVideo", "Button", "videoProgress", mUTParams, null);
        }
        if (mVideoMode != VIDEO_SILENCE_MODE) {
            showPlayController();
        }
    }

    @Override
    public void onVideoPrepared(Object mp) {
        hidePlayController();
    }

    @Override
    public void onVideoError(Object mp, int what, int extra) {
        // Asks for the back button on error; showOrHideBackButton still hides it outside full
        // screen.
        showOrHideBackButton(true);
    }

    @Override
    public void onVideoComplete() {
        Map<String, String> params = new HashMap<>();
        if (mVideoView != null) {
            // completeTime is the full duration, not the last reached position.
            params.put("completeTime", TimeFormatUtils.stringForTime(mVideoView.getDuration()));
        }
        if (mUTAdapter != null) {
            mUTAdapter.commit("DWVideo", "Button", "videoComplete", mUTParams, params);
        }
        // After completion the screen may turn off until a later start or play sets the flag
        // again.
        keepScreenOff();
        if (mPlayController != null) {
            if (mVideoMode != VIDEO_SILENCE_MODE) {
                mPlayController.showController();
            }
        }
    }

    @Override
    public void onVideoClose() {
        // Hides the close button without setting mCloseViewClosed, then commits the close event if
        // it was not already sent.
        hideCloseViewforResume();
        commtiCloseUT();
    }

    @Override
    public void onVideoFullScreen() {
        if (mUTAdapter != null) {
            mUTAdapter.commit("DWVideo", "Button", "videoFullScreen", mUTParams, null);
        }
        // The back button follows the screen mode; showOrHideBackButton still overrides by play
        // state and full-screen flag.
        showOrHideBackButton(true);
    }

    @Override
    public void onVideoNormalScreen() {
        if (mUTAdapter != null) {
            mUTAdapter.commit("DWVideo", "Button", "videoWindow", mUTParams, null);
        }
        showOrHideBackButton(false);
    }

    @Override
    public void onVideoInfo(Object mp, int what, int extra) {

    }

    @Override
    public void onVideoTimeChanged(int time) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The external listener sees every event before the click detection below.
        if (mOnTouchListener != null) {
            mOnTouchListener.onTouch(this, event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = x;
                mLastMotionY = y;
                // Every gesture begins as a click candidate.
                mIsClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX = x - mLastMotionX;
                float offsetY = y - mLastMotionY;
                float absX = Math.abs(offsetX);
                float absY = Math.abs(offsetY);
                // Movement beyond mThreshold on either axis cancels the click. For example, down
                // at (100, 100) then a move to (115, 125) gives absY 25 > 20, so the release
                // toggles nothing.
                if (mIsClick && (absX > mThreshold || absY > mThreshold)) {
                    mIsClick = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A click toggles the controller: hiding it brings back the silence view when that
                // view's conditions hold and hides the back button, while showing it also shows
                // the back button in full screen.
                if (mIsClick) {
                    if (mPlayController.isVisible()) {
                        hidePlayController();
                        showSilenceViewController();
                        showOrHideBackButton(false);
                    } else {
                        showPlayController();
                        showOrHideBackButton(true);
                    }
                }
                break;
            default:
                break;
        }
        // Always consumes the event, so the whole gesture keeps arriving here.
        return true;
    }

    /**
     * 设置视频模式
     */
    public void setVideoMode(int mod) {
        // Repeating the current mode does nothing.
        if (mVideoMode != mod) {
            if (mod == VIDEO_SILENCE_MODE) {
                // Silence mode mutes the player and replaces the controller with the silence view.
                mVideoView.setVolume(0);
                mVideoMode = mod;
                mPlayController.hideController();
                mDWSilenceViewController.show();
            } else {
                // Leaving silence mode restores at most a quarter of full volume, scaled from the
                // system music stream. For example, stream volume 10 of 15 gives 0.67, capped to
                // 0.25, while 2 of 15 gives 0.13 and is kept. Coming from any other mode sets
                // volume 1.
                if (mVideoMode == VIDEO_SILENCE_MODE) {
                    AudioManager audio = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                    float volume = (float) audio.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    if (volume > 0.25f) {
                        volume = 0.25f;
                    }
                    mVideoView.setVolume(volume);
                } else {
                    mVideoView.setVolume(1);
                }
                mVideoMode = mod;
                mPlayController.showController();
                // Layer mode also hides the close and full-screen buttons; the silence view is
                // hidden in every non-silence mode.
                if (mVideoMode == VIDEO_LAYER_MODE) {
                    hideCloseViewforResume();
                    mPlayController.hideToggleScreenImg();
                }
                if (mDWSilenceViewController != null) {
                    mDWSilenceViewController.hide();
                }
            }
        }
    }

    public int getPlayState() {
        return mVideoView.getPlayState();
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * 设置音量
     */
    public void setVolume(float value) {
        mVideoView.setVolume(value);
    }

    public void seekToWithoutNotify(int time) {
        mVideoView.seekToWithoutNotify(time);
    }

    protected void onVideoStartBroadcast() {
        // Sent through the stored Context to receivers registered for ON_VIDEO_START_ACTION;
        // nothing is sent without a Context.
        Intent onVideoStartIntent = new Intent(ON_VIDEO_START_ACTION);
        if (mContext != null) {
            mContext.sendBroadcast(onVideoStartIntent);
        }
    }
}
