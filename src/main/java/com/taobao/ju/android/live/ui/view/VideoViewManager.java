/*
 * Keeps one TaoLiveVideoView per process and moves it between an in-page container and a floating
 * window added through WindowManager. toSmall detaches the view, remembers its parent in
 * parentContainer, wraps it in a FloatingVideoView and shows that window. toLarge removes the
 * window and puts the view back into the remembered container. Player callbacks, anchor, end and
 * network events go out to every registered IOnVideoStatusListener, and phone call state pauses
 * and resumes playback. destroy releases the player, stops call-state updates and clears the
 * singleton, so the next getInstance builds a fresh manager.
 */
package com.taobao.ju.android.live.ui.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.taobao.atlas.runtime.ActivityTaskMgr;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ali.user.mobile.utils.DensityUtil;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.live.utils.ActionUtils;
import com.taobao.ju.android.live.utils.AndroidUtils;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoViewManager {
    static final String TAG = VideoViewManager.class.getSimpleName();
    private static VideoViewManager instance;
    TaoLiveVideoView videoView;
    private FloatingVideoView floatingView;
    private WindowManager.LayoutParams layoutParams;
    private boolean smallMode = false;
    private WindowManager windowManager;
    ArrayList<IOnVideoStatusListener> listeners = new ArrayList<>();

    /**
     * Set to true on completion or notifyEnd, and reset to false by prepared, error and info
     * events. toLarge reads it so it does not restart a video that has already finished.
     */
    boolean completed = false;

    private ViewGroup parentContainer;

    private boolean anchorLeft = false;// 主播是否已离开

    /**
     * Marks a pause caused by a call, so that going idle resumes only playback this listener
     * stopped and not a video the user paused.
     */
    boolean pausedByCall = false;

    /**
     * Ringing and off-hook both pause playback only while it is playing. Idle resumes only when
     * the view is stopped and pausedByCall is set. With no video view, the event is dropped,
     * including the super call.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (videoView != null) {
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        if (!videoView.isPlaying() && pausedByCall) {
                            videoView.resume();
                            pausedByCall = false;
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        if (videoView.isPlaying()) {
                            videoView.pause();
                            pausedByCall = true;
                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        if (videoView.isPlaying()) {
                            videoView.pause();
                            pausedByCall = true;
                        }
                        break;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        }
    };

    /**
     * Registers for call-state updates on the application TelephonyManager. They stay active until
     * destroy switches them to LISTEN_NONE.
     */
    private VideoViewManager() {
        TelephonyManager tm = (TelephonyManager) Global.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Created on the first call, and again after destroy sets instance back to null.
     */
    public static VideoViewManager getInstance() {
        if (instance == null) {
            instance = new VideoViewManager();
        }

        return instance;
    }

    /**
     * Builds the player and attaches its callbacks only the first time. Later calls return the
     * same view. In every case the view is removed from its current parent, so the caller can add
     * it to a new container without Android rejecting a child that already has a parent.
     */
    public TaoLiveVideoView createVideoView(Context context) {

        if (videoView == null) {
            videoView = new TaoLiveVideoView(context);

            videoView.setOnSurfaceCreatedListener(new TaoLiveVideoView.OnSurfaceCreatedListener() {
                @Override
                public void OnSurfaceCreated() {
                    JuLog.i(TAG, "OnSurfaceCreated-----");
                    for (IOnVideoStatusListener listener : listeners) {
                        listener.onSurfaceCreated();
                    }
                }
            });

            videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    JuLog.i(TAG, "onPrepared-----");
                    completed = false;
                    for (IOnVideoStatusListener listener : listeners) {
                        listener.onPrepared();
                    }
                }
            });

            videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    JuLog.i(TAG, "onError-----");
                    completed = false;
                    for (IOnVideoStatusListener listener : listeners) {
                        listener.onError(mp, what, extra);
                    }
                    // The listeners' boolean results are ignored, and false is returned to the
                    // player.
                    return false;
                }
            });

            videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mp, long what, long extra1, long extra2) {
                    JuLog.i(TAG, "onInfo-----");
                    completed = false;
                    for (IOnVideoStatusListener listener : listeners) {
                        listener.onInfo(mp, what, extra1, extra2);
                    }
                    return false;
                }
            });

            videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    JuLog.i(TAG, "onCompletion-----");
                    completed = true;
                    for (IOnVideoStatusListener listener : listeners) {
                        listener.onCompletion(iMediaPlayer);
                    }
                }
            });

        }
        ViewGroup parent = (ViewGroup) videoView.getParent();

        if (parent != null) {
            parent.removeView(videoView);
        }
        return videoView;
    }

    public void notifyNetworkChange(boolean isWifi, boolean isIdle) {
        if (listeners != null && listeners.size() > 0) {
            for (IOnVideoStatusListener listener : listeners) {
                listener.onNetworkChange(isWifi, isIdle);
            }
        }
    }

    /**
     * Setting completed here stops a later toLarge from auto-starting the finished stream.
     */
    public void notifyEnd() {
        completed = true;
        if (listeners != null && listeners.size() > 0) {
            if (listeners != null && listeners.size() > 0) {
                for (IOnVideoStatusListener listener : listeners) {
                    listener.onEnd();
                }
            }
        }
    }

    /**
     * The flag is kept so that a floating window built afterwards by toSmall shows the anchor-left
     * state. Playback is paused after the listeners are told.
     */
    public void notifyAnchorLeave() {
        anchorLeft = true;
        if (listeners != null && listeners.size() > 0) {
            if (listeners != null && listeners.size() > 0) {
                for (IOnVideoStatusListener listener : listeners) {
                    listener.onAnchorLeave();
                }
            }
        }
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Clears the anchor-left flag, tells listeners, then resumes playback if a view exists.
     */
    public void notifyAnchorBack() {
        anchorLeft = false;
        if (listeners != null && listeners.size() > 0) {
            if (listeners != null && listeners.size() > 0) {
                for (IOnVideoStatusListener listener : listeners) {
                    listener.onAnchorBack();
                }
            }
        }
        if (videoView != null) {
            videoView.resume();
        }
    }

    /**
     * Null and already-registered listeners are ignored, so each listener gets an event once.
     */
    public void registerListener(IOnVideoStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterListener(IOnVideoStatusListener listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Enters floating mode. The stored parentContainer is where toLarge will put the view back. If
     * the view had no parent, it stays null, and toLarge then only removes the floating window.
     */
    public void toSmall(final Context context, final String liveId, final int type) {
        smallMode = true;

        if (videoView == null) {
            videoView = createVideoView(context);
        }

        parentContainer = (ViewGroup) videoView.getParent();
        if (parentContainer != null) {
            parentContainer.removeView(videoView);
        }

        if (windowManager == null) {
            windowManager = (WindowManager) Global.getApplication().getSystemService(Context.WINDOW_SERVICE);
        }

        // A new floating view is built only when none exists. toLarge, destroySmallVideoView and
        // destroy set it back to null. The click handler keeps the liveId and type of the call
        // that built it.
        if (floatingView == null) {
            floatingView = new FloatingVideoView(context, videoView);

            // Tapping the window opens the live page with "replay" status for replays and "living"
            // otherwise. It uses CLEAR_TOP from the top activity, or from the view's context when
            // there is no top activity.
            floatingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String status = "living";
                    if (type == VideoFrame.STATUS_REPLAY) {
                        status = "replay";
                    }

                    Activity activity = ActivityTaskMgr.getInstance().peekTopActivity();
                    if (activity != null) {
                        JuNav.from(activity).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).toUri(ActionUtils.getLiveUrl(liveId, status));
                    } else {
                        JuNav.from(v.getContext()).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).toUri(ActionUtils.getLiveUrl(liveId, status));
                    }
                }
            });
        }

        floatingView.setType(type);
        floatingView.setAnchorLeave(anchorLeft);

        WindowManager.LayoutParams layoutParams = getLayoutParams();

        int videoWidth = 0;
        int videoHeight = 0;
        if (videoView != null) {
            videoWidth = videoView.getVideoWidth();
            videoHeight = videoView.getVideoHeight();
        }
        // Height is a third of the screen width, and width follows the video's aspect ratio, or
        // 9:16 when the size is not yet known. Example: on a 1080-pixel-wide screen, height is
        // 360, and a 1280x720 video gives a width of 360*1280/720 = 640. An unknown size gives
        // 360*9/16 = 202 after integer division.
        if (videoWidth > 0 && videoHeight > 0) {
            layoutParams.height = AndroidUtils.getScreenWidth() / 3;
            layoutParams.width = layoutParams.height * videoWidth / videoHeight;
        } else {
            layoutParams.height = AndroidUtils.getScreenWidth() / 3;
            layoutParams.width = layoutParams.height * 9 / 16;
        }

        int margin = DensityUtil.dip2px(context, 12);

        // With top-left gravity these are offsets from the screen corner, which place the window
        // two margins from the right edge and seven from the bottom. Example: width 202, screen
        // 1080 and a 36-pixel margin give x = 1080 - 202 - 72 = 806. The local layoutParams and
        // this field refer to the same object returned by getLayoutParams.
        this.layoutParams.x = AndroidUtils.getScreenWidth() - layoutParams.width - margin * 2;
        this.layoutParams.y = AndroidUtils.getScreenHeight() - layoutParams.height - margin * 7;

        windowManager.addView(floatingView, layoutParams);
    }

    /**
     * Leaves floating mode. The view is added at index 0 with MATCH_PARENT, so it fills the
     * container behind its other children. Playback starts only when autoPlay is set, the view is
     * not already playing, and the video has not completed. smallMode is cleared only when a
     * container was remembered.
     */
    public void toLarge(Context context, boolean autoPlay) {

        if (floatingView != null) {
            windowManager.removeView(floatingView);
            floatingView.destroy();
            floatingView = null;
        }

        if (parentContainer != null) {
            if (videoView == null) {
                videoView = createVideoView(context);
            }

            ViewGroup parentViewGroup = (ViewGroup) videoView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(videoView);
            }
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parentContainer.addView(videoView, 0, layoutParams);

            if (autoPlay && !videoView.isPlaying() && !completed) {
                videoView.start();
            }

            smallMode = false;
        }
    }

    public boolean inSmallMode() {
        return smallMode;
    }

    /**
     * Removes only the floating window and pauses playback. The player, parentContainer and
     * smallMode are kept.
     */
    public void destroySmallVideoView() {
        if (floatingView != null) {
            windowManager.removeView(floatingView);
            floatingView.destroy();
            floatingView = null;
        }

        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Built once and reused across toSmall calls until destroy clears it. The window is a
     * toast-type overlay that takes no focus and is not touch-modal, so touches outside it reach
     * the app beneath.
     */
    public WindowManager.LayoutParams getLayoutParams() {
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.x = 0;
            layoutParams.y = 0;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        return layoutParams;
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void resume() {
        if (videoView != null) {
            videoView.resume();
        }
    }

    /**
     * The floating window is removed before the player is released. Clearing instance and
     * layoutParams means the next getInstance re-registers for call state and rebuilds the window
     * settings.
     */
    public void destroy() {
        if (floatingView != null) {
            windowManager.removeView(floatingView);
            floatingView.destroy();
            floatingView = null;
        }

        if (videoView != null) {
            videoView.release(true);
            videoView = null;
            smallMode = false;
        }
        layoutParams = null;
        instance = null;
        if (phoneStateListener != null) {
            TelephonyManager tm = (TelephonyManager) Global.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        phoneStateListener = null;
        parentContainer = null;
    }

    /**
     * Reports foreground when the top task's activity class name starts with the application
     * package name. It is false if either name is null.
     */
    public boolean isRunningForeground() {
        String packageName = Global.getApplication().getPackageName();
        String topActivityClassName = getTopActivityName(Global.getApplication());
        return (packageName != null && topActivityClassName != null && topActivityClassName.startsWith(packageName));
    }

    /**
     * Asks for at most one running task and returns its top activity class name, or null when the
     * list is null or empty.
     */
    public String getTopActivityName(Context context) {

        ActivityManager activityManager = (ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);

        String tmp = null;
        if (runningTaskInfo != null && !runningTaskInfo.isEmpty()) {
            tmp = runningTaskInfo.get(0).topActivity.getClassName();
        }

        return tmp;
    }

    /**
     * Receives the player events relayed by createVideoView and the manager's own notify calls.
     * Every registered listener gets each event in registration order.
     */
    public interface IOnVideoStatusListener {
        public void onSurfaceCreated();

        public void onPrepared();

        public boolean onError(IMediaPlayer mp, int what, int extra);

        public boolean onInfo(IMediaPlayer mp, long what, long extra1, long extra2);

        public void onCompletion(IMediaPlayer iMediaPlayer);

        public void onAnchorLeave();

        public void onAnchorBack();

        public void onEnd();

        public void onNetworkChange(boolean isWifi, boolean isIdle);
    }
}
