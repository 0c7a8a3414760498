/*
 * Exposes a native media player through the MonitorMediaPlayer API and reports its state changes
 * to Java listeners. Each constructor loads the native libraries and runs native_init at most once
 * per process, then calls native_setup with a weak reference to the new instance. Native code
 * reports events through postEventFromNative, which queues them on a Handler bound to the main
 * looper. EventHandler turns each event code into monitor hooks, listener callbacks and updates to
 * the cached position and video size. Playback calls also manage the wake-lock and keep-screen-on
 * flags, and release drops the handler before the native player is released.
 */
package tv.danmaku.ijk.media.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.taobao.adapter.ConfigAdapter;
import com.taobao.taobaoavsdk.widget.media.VideoConfig;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;

import tv.danmaku.ijk.media.player.annotations.AccessedByNative;
import tv.danmaku.ijk.media.player.annotations.CalledByNative;

/**
 * Keeps video size and position in Java fields fed by native events, so getVideoWidth,
 * getVideoHeight and getCurrentPosition need no native call.
 */
public class TaobaoMediaPlayer extends MonitorMediaPlayer {
    /**
     * Event codes that native code passes as "what" to postEventFromNative; EventHandler switches
     * on them, and codes it does not list are dropped.
     */
    private static final int MEDIA_INFO_PREPARED = 1000;
    private static final int MEDIA_INFO_COMPLETED = 1001;
    private static final int MEDIA_INFO_PLAYERROR = 1002;
    private static final int MEDIA_INFO_START_LOADING = 1003;
    private static final int MEDIA_INFO_END_LOADING = 1004;
    private static final int MEDIA_INFO_DATA_SOURCE_ERROR = 1006;
    private static final int MEDIA_INFO_PREPARE_ERROR = 1007;
    private static final int MEDIA_INFO_NETWORK_ERROR = 1008;
    private static final int MEDIA_INFO_SEEK_ERROR = 1009;
    private static final int MEDIA_INFO_PREPARE_TIMEOUT_ERROR = 1010;
    private static final int MEDIA_INFO_SET_VIDEO_SIZE = 1030;
    private static final int MEDIA_INFO_BUFFERING_UPDATE = 1031;
    private static final int MEDIA_INFO_CURRENT_POSITION_UPDATE = 2000;
    private static final int MEDIA_INFO_RENDER_FIRST_FRAME_DELAY = 1102;
    /**
     * Dispatched to the seek-completion listeners.
     */
    private static final int MEDIA_SEEK_COMPLETE = 4;

    /**
     * Ids for the native property calls; INT64 ids go to setProperty64, the FLOAT id to
     * setPropertyFloat and STRING ids to setPropertyString.
     */
    public static final int PROP_INT64_PLAYER_MUTED = 20001;
    public static final int PROP_INT64_PLAYER_LOOP = 20002;
    public static final int PROP_INT64_SEND_SEI = 20003;
    public static final int PROP_INT64_SCENARIO_TYPE = 20004;
    public static final int PROP_INT64_VIDEO_DECODER_BUFFER_COUNT = 10001;
    public static final int PROP_INT64_AUDIO_DECODER_BUFFER_COUNT = 10002;
    public static final int PROP_INT64_VIDEO_CONSUMER_BUFFER_COUNT = 10003;
    public static final int PROP_INT64_AUDIO_CONSUMER_BUFFER_COUNT = 10004;
    public static final int PROP_INT64_VIDEO_CODEC_INFO = 10005;
    public static final int PROP_INT64_VIDEO_AVG_FPS = 10006;
    public static final int PROP_INT64_VIDEO_AVG_BITRATE = 10007;
    public static final int PROP_FLOAT_AUDIO_VOLUME = 40001;
    public static final int PROP_OBJ_VIDEO_FPS = 30001;
    public static final int PROP_STRING_SERVER_IP = 50001;
    public static final int PROP_STRING_CDNIP = 50002;

    /**
     * Bound to the main looper; set to null by release, and read and cleared only under the class
     * lock so postEventFromNative cannot queue onto a handler that release is clearing.
     */
    private EventHandler mEventHandler;
    /**
     * stayAwake skips all wake-lock calls while this is null.
     */
    private PowerManager.WakeLock mWakeLock = null;
    /**
     * The surface keeps the screen on only while both this and mStayAwake are true.
     */
    private boolean mScreenOnWhilePlaying;
    private boolean mStayAwake;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Width and height come from MEDIA_INFO_SET_VIDEO_SIZE and are zeroed by reset.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Read by EventHandler, which drops every event while this is 0.
     */
    @AccessedByNative
    private int mNativeContext;

    /**
     * Set by seekTo, by MEDIA_INFO_CURRENT_POSITION_UPDATE events, and back to 0 on completion and
     * reset.
     */
    private long mCurPosition;
    /**
     * Both flags are written under the class lock; volatile makes their values visible to all
     * threads.
     */
    private static volatile boolean mIsLibLoaded = false;
    private static volatile boolean mIsNativeInitialized = false;

    public TaobaoMediaPlayer() {
        initPlayer();
    }

    public TaobaoMediaPlayer(Context context) {
        super(context);
        initPlayer();
    }

    public TaobaoMediaPlayer(Context context, ConfigAdapter config) {
        super(context, config);
        initPlayer();
    }

    /**
     * Loads the three libraries on the first call only; mIsLibLoaded is set after the try block,
     * so every later call returns without loading again.
     */
    public static void loadLibrariesOnce() {
        synchronized (TaobaoMediaPlayer.class) {
            if (!mIsLibLoaded) {
                try {
                    System.loadLibrary("tbffmpeg");
                    System.loadLibrary("aliplayer");
                    System.loadLibrary("uplayer24");
                } catch (Exception e) {
                }
                mIsLibLoaded = true;
            }
        }
    }

    /**
     * native_init runs once per process, after the libraries are loaded, because initPlayer calls
     * loadLibrariesOnce first.
     */
    private static void initNativeOnce() {
        synchronized (TaobaoMediaPlayer.class) {
            if (!mIsNativeInitialized) {
                native_init();
                mIsNativeInitialized = true;
            }
        }
    }

    private void initPlayer() {

        loadLibrariesOnce();
        initNativeOnce();
        Looper looper;
        // Events are handled on the main thread, so listener callbacks run there no matter which
        // thread native code posts from.
        if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
        // Native code hands this weak reference back to postEventFromNative; being weak, it lets
        // the player be collected while native code still holds it.
        native_setup(new WeakReference<TaobaoMediaPlayer>(this));
    }

    @Override
    public void setConfig(VideoConfig config) {
        super.setConfig(config);
        // super.setConfig stores the config in mConfig, so the scenario type is sent to the native
        // player only after that call.
        if(mConfig != null) {
            setProperty64(PROP_INT64_SCENARIO_TYPE, mConfig.mScenarioType);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        mSurfaceHolder = sh;
        Surface surface;
        // A null holder passes a null surface to the native player, detaching video output.
        if (sh != null) {
            surface = sh.getSurface();
        } else {
            surface = null;
        }

        _setVideoSurface(surface);
        // The new holder gets the current screen-on state at once instead of waiting for the next
        // start or pause.
        updateSurfaceScreenOn();
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException,
            SecurityException, IllegalStateException {
        String localPath;
        // monitorDataSource may return another path than the one passed in; if the result is null
        // or empty, nothing is sent to the native player.
        if (!TextUtils.isEmpty((localPath = monitorDataSource(path)))) {
            _setDataSource(localPath);
            // startsWith("http") also matches "https". For an http URL with a non-empty mCdnIp and
            // no video cache, the CDN IP is passed as a string property after the source is set.
            if(localPath.startsWith("http") && !TextUtils.isEmpty(mCdnIp) && !isUseVideoCache()) {
                setPropertyString(PROP_STRING_CDNIP, mCdnIp);
            }
        }
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        // The monitor hook runs before the native prepare, so its timing covers the whole native
        // prepare.
        monitorPrepare();
        _prepareAsync();
    }

    @Override
    public void start() throws IllegalStateException {
        // The wake lock and screen-on flag are set before native playback starts.
        this.stayAwake(true);
        monitorStart();
        this._start();
    }

    @Override
    public void stop() throws IllegalStateException {
        this.stayAwake(false);
        this._stop();
    }

    @Override
    public void pause() throws IllegalStateException {
        this.stayAwake(false);
        monitorPause();
        this._pause();
    }

    @Override
    public boolean isHardwareDecode() {
        return false;
    }

    @Override
    public int getVideoWidth() {
        return this.mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return this.mVideoHeight;
    }

    @Override
    public int getVideoSarNum() {
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }

    // 视频seek接口
    @Override
    public void seekTo(long position) throws IllegalStateException {
        // The target is cached first, so getCurrentPosition reports it at once, before any
        // position update arrives from native code.
        mCurPosition = position;
        monitorSeek();
        // The int cast selects the private native overload instead of calling this method again;
        // the cast keeps only the low 32 bits, so 3000000000 ms becomes a negative value.
        seekTo((int) position);
    }

    // 获取当前播放时间
    @Override
    public long getCurrentPosition() {
        // Returns the cached value without asking the native player; it changes only through
        // seekTo, position events, completion and reset.
        return mCurPosition;
    }

    @Override
    public void release() {
        this.stayAwake(false);
        // Play-experience and release monitoring run while the native player still exists, before
        // _release.
        monitorPlayExperience();
        monitorRelease();
        // stayAwake already updates the surface; this call repeats it with mStayAwake now false.
        updateSurfaceScreenOn();

        // Clearing pending messages and nulling the handler under the class lock stops
        // postEventFromNative from queuing any more events for this player.
        synchronized (TaobaoMediaPlayer.class) {
            if (this.mEventHandler != null) {
                this.mEventHandler.removeCallbacksAndMessages(null);
                this.mEventHandler = null;
            }
        }

        this._release();
    }

    @Override
    public void reset() {
        this.stayAwake(false);
        monitorPlayExperience();
        monitorReset();
        this._reset();
        // Unlike release, the handler is kept so events after a new prepare still arrive; only
        // queued messages are dropped.
        synchronized (TaobaoMediaPlayer.class) {
            if (this.mEventHandler != null) {
                this.mEventHandler.removeCallbacksAndMessages(null);
            }
        }
        // Zeroing size and position makes the getters report no video until new events arrive.
        this.mVideoWidth = 0;
        this.mVideoHeight = 0;
        mCurPosition = 0;
    }

    @Override
    public void setVolume(float lVol, float rVol) {
        // Only the left volume is sent as the volume. With lVol 0 and rVol 0.5, volume is set to 0
        // but muted is set to 0, because muting needs both to be 0.
        setPropertyFloat(PROP_FLOAT_AUDIO_VOLUME, lVol);
        if (lVol == 0 && rVol == 0) {
            this.setProperty64(PROP_INT64_PLAYER_MUTED, 1);
        } else {
            this.setProperty64(PROP_INT64_PLAYER_MUTED, 0);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // Clearing the holder means updateSurfaceScreenOn no longer changes keep-screen-on for
        // this output.
        mSurfaceHolder = null;
        mSurface = surface;
        this._setVideoSurface(surface);
        this.updateSurfaceScreenOn();
    }

    @Override
    protected void finalize() {
        // Frees native state when the player is collected, even if release was never called.
        this.native_finalize();
    }

    @SuppressLint("Wakelock")
    private void stayAwake(boolean awake) {
        // The isHeld checks keep acquire and release from running twice in a row.
        if (mWakeLock != null) {
            if (awake && !mWakeLock.isHeld()) {
                mWakeLock.acquire();
            } else if (!awake && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }
        mStayAwake = awake;
        updateSurfaceScreenOn();
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        // Updates the surface only when the flag actually changes.
        if (mScreenOnWhilePlaying != screenOn) {
            mScreenOnWhilePlaying = screenOn;
            updateSurfaceScreenOn();
        }
    }

    private void updateSurfaceScreenOn() {
        // Without a SurfaceHolder, as after setSurface, nothing is changed.
        if (mSurfaceHolder != null) {
            mSurfaceHolder.setKeepScreenOn(mScreenOnWhilePlaying && mStayAwake);
        }
    }

    /**
     * Called from native code with the weak reference given to native_setup. It returns quietly if
     * that reference is null or the player is already collected.
     */
    @CalledByNative
    private static void postEventFromNative(Object weakThiz, int what,
                                            long arg1, long arg2, Object obj) {

        if (weakThiz == null)
            return;

        TaobaoMediaPlayer mp = (TaobaoMediaPlayer) ((WeakReference) weakThiz).get();
        if (mp == null) {
            return;
        }
        // The class lock pairs with release, so a handler nulled there is never used here.
        synchronized (TaobaoMediaPlayer.class) {
            if (mp.mEventHandler != null) {
                Message msg = mp.mEventHandler.obtainMessage(what);
                // arg1 and arg2 are longs, so they are wrapped in EventData rather than placed in
                // the int fields of Message.
                EventData ev = new EventData();
                ev.arg1 = arg1;
                ev.arg2 = arg2;
                ev.obj = obj;
                msg.obj = ev;

                // Prepared and first-frame events skip ahead of queued events such as position
                // updates, so these listeners fire as soon as possible.
                if (msg.what == MEDIA_INFO_PREPARED || msg.what == MEDIA_INFO_RENDER_FIRST_FRAME_DELAY) {
                    mp.mEventHandler.sendMessageAtFrontOfQueue(msg);
                } else {
                    mp.mEventHandler.sendMessage(msg);
                }
            }
        }

    }

    /**
     * Static with a weak reference, so queued messages do not keep a released player alive.
     */
    private static class EventHandler extends Handler {
        private WeakReference<TaobaoMediaPlayer> mWeakPlayer;

        public EventHandler(TaobaoMediaPlayer mp, Looper looper) {
            super(looper);
            mWeakPlayer = new WeakReference<TaobaoMediaPlayer>(mp);
        }

        @Override
        public void handleMessage(Message msg) {
            TaobaoMediaPlayer player = mWeakPlayer.get();
            // A zero native context means the native player is gone, so queued events after that
            // point are ignored.
            if (player == null || player.mNativeContext == 0)
                return;
            EventData newMsg = (EventData) msg.obj;
            switch (msg.what) {
                case MEDIA_INFO_PREPARED:
                    // arg1 of the prepared event is handed to the monitor hook; the single
                    // listener fires before the listener list.
                    player.monitorPrepared(newMsg.arg1);
                    if (player.mOnPreparedListener != null)
                        player.mOnPreparedListener.onPrepared(player);
                    if (player.mOnPreparedListeners != null) {
                        Iterator<OnPreparedListener> iter = player.mOnPreparedListeners
                                .iterator();
                        while (iter.hasNext()) {
                            OnPreparedListener listener = iter.next();
                            listener.onPrepared(player);
                        }
                    }
                    return;

                case MEDIA_SEEK_COMPLETE:
                    if (player.mOnSeekCompletionListener != null)
                        player.mOnSeekCompletionListener.onSeekComplete(player);
                    if (player.mOnSeekCompletionListeners != null) {
                        Iterator<OnSeekCompletionListener> iter = player.mOnSeekCompletionListeners
                                .iterator();
                        while (iter.hasNext()) {
                            OnSeekCompletionListener listener = iter.next();
                            listener.onSeekComplete(player);
                        }
                    }
                    return;

                // passed through to info listeners unchanged
                case 715:
                // These two codes reach info listeners with what, arg1, arg2 and obj unchanged.
                case 10001:
                    if (player.mOnInfoListener != null) {
                        player.mOnInfoListener.onInfo(player, msg.what, newMsg.arg1, newMsg.arg2, newMsg.obj);
                    }
                    if (player.mOnInfoListeners != null) {
                        Iterator<OnInfoListener> iter = player.mOnInfoListeners.iterator();
                        while (iter.hasNext()) {
                            OnInfoListener listener = iter.next();
                            listener.onInfo(player, msg.what, newMsg.arg1, newMsg.arg2, newMsg.obj);
                        }
                    }
                    return;

                case MEDIA_INFO_COMPLETED:
                    player.monitorComplete();
                    // The position resets to 0 for both looping and non-looping completion.
                    player.mCurPosition = 0;
                    // When looping, completion listeners are skipped: loop listeners fire and
                    // start() runs again, which reacquires the wake lock and calls monitorStart.
                    if (player.bLooping) {
                        player.bSeeked = true;
                        if (player.mOnLoopCompletionListeners != null) {
                            Iterator<OnLoopCompletionListener> iter = player.mOnLoopCompletionListeners.iterator();
                            while (iter.hasNext()) {
                                OnLoopCompletionListener listener = iter.next();
                                listener.onLoopCompletion(player);
                            }
                        }
                        player.start();
                    } else {
                        if (player.mOnCompletionListener != null)
                            player.mOnCompletionListener.onCompletion(player);
                        if (player.mOnCompletionListeners != null) {
                            Iterator<OnCompletionListener> iter = player.mOnCompletionListeners
                                    .iterator();
                            while (iter.hasNext()) {
                                OnCompletionListener listener = iter.next();
                                listener.onCompletion(player);
                            }
                        }
                        // Releases the wake lock and clears keep-screen-on once playback has ended
                        // without looping.
                        player.stayAwake(false);
                    }
                    return;

                case MEDIA_INFO_BUFFERING_UPDATE:
                    // Values above 100 are clamped, so 120 becomes 100; values of 100 or below,
                    // including negatives, pass through unchanged.
                    int percent = (int) newMsg.arg1;
                    if (percent > 100)
                        percent = 100;

                    if (player.mOnBufferingUpdateListener != null)
                        player.mOnBufferingUpdateListener.onBufferingUpdate(player,
                                percent);
                    if (player.mOnBufferingUpdateListeners != null) {
                        Iterator<OnBufferingUpdateListener> iter = player.mOnBufferingUpdateListeners
                                .iterator();
                        while (iter.hasNext()) {
                            OnBufferingUpdateListener listener = iter.next();
                            listener.onBufferingUpdate(player, percent);
                        }
                    }
                    return;

                case MEDIA_INFO_PLAYERROR:
                case MEDIA_INFO_NETWORK_ERROR:
                case MEDIA_INFO_DATA_SOURCE_ERROR:
                case MEDIA_INFO_PREPARE_ERROR:
                case MEDIA_INFO_SEEK_ERROR:
                case MEDIA_INFO_PREPARE_TIMEOUT_ERROR:
                    // The error listeners get arg1 as the first code and the event code as the
                    // second, for example (arg1, 1008) for MEDIA_INFO_NETWORK_ERROR.
                    player.monitorError((int) newMsg.arg1, msg.what);
                    // Play experience is reported on every error, before any listener runs.
                    player.monitorPlayExperience();
                    if (player.mOnErrorListener != null) {
                        player.mOnErrorListener.onError(player, (int) newMsg.arg1,
                                msg.what);
                    }
                    if (player.mOnErrorListeners != null) {
                        Iterator<OnErrorListener> iter = player.mOnErrorListeners
                                .iterator();
                        while (iter.hasNext()) {
                            OnErrorListener listener = iter.next();
                            listener.onError(player, (int) newMsg.arg1, msg.what);
                        }
                    }
                    return;

                case MEDIA_INFO_START_LOADING:
                    // The monitor hook runs before any listener sees the buffering start.
                    player.monitorBufferStart();
                    // 701: buffering start
                    if (player.mOnInfoListener != null) {
                        player.mOnInfoListener.onInfo(player,
                                701, 0, 0, null);
                    }
                    if (player.mOnInfoListeners != null) {
                        Iterator<OnInfoListener> iter = player.mOnInfoListeners
                                .iterator();
                        while (iter.hasNext()) {
                            OnInfoListener listener = iter.next();
                            listener.onInfo(player,
                                    701, 0, 0, null);
                        }
                    }
                    return;
                case MEDIA_INFO_END_LOADING:
                    player.monitorBufferEnd();
                    // 702: buffering end
                    if (player.mOnInfoListener != null) {
                        player.mOnInfoListener.onInfo(player,
                                702, 0, 0, null);
                    }
                    if (player.mOnInfoListeners != null) {
                        Iterator<OnInfoListener> iter = player.mOnInfoListeners
                                .iterator();
                        while (iter.hasNext()) {
                            OnInfoListener listener = iter.next();
                            listener.onInfo(player, 702,
                                    0, 0, null);
                        }
                    }
                    return;
                case MEDIA_INFO_SET_VIDEO_SIZE:
                    // The fields are set before the listeners run, so getVideoWidth and
                    // getVideoHeight inside a callback already return the new size. Both
                    // aspect-ratio arguments are passed as 0, as in getVideoSarNum and
                    // getVideoSarDen.
                    player.mVideoWidth = (int) newMsg.arg1;
                    player.mVideoHeight = (int) newMsg.arg2;
                    if (player.mOnVideoSizeChangedListener != null) {
                        player.mOnVideoSizeChangedListener.onVideoSizeChanged(player,
                                player.mVideoWidth, player.mVideoHeight, 0, 0);
                    }
                    if (player.mOnVideoSizeChangedListeners != null) {
                        Iterator<OnVideoSizeChangedListener> iter = player.mOnVideoSizeChangedListeners.iterator();
                        while (iter.hasNext()) {
                            OnVideoSizeChangedListener listener = iter.next();
                            listener.onVideoSizeChanged(player,
                                    player.mVideoWidth, player.mVideoHeight, 0, 0);
                        }
                    }
                    return;
                case MEDIA_INFO_CURRENT_POSITION_UPDATE:
                    // Only the cached position changes; no listener is notified.
                    player.mCurPosition = newMsg.arg1;
                    return;
                case MEDIA_INFO_RENDER_FIRST_FRAME_DELAY:
                    // arg1 goes only to the monitor hook; info listeners get fixed zero extras.
                    player.monitorRenderStart(newMsg.arg1);
                    // 3: video rendering start
                    if (player.mOnInfoListener != null) {
                        player.mOnInfoListener.onInfo(player, 3, 0, 0, null);
                    }
                    if (player.mOnInfoListeners != null) {
                        Iterator<OnInfoListener> iter = player.mOnInfoListeners.iterator();
                        while (iter.hasNext()) {
                            OnInfoListener listener = iter.next();
                            listener.onInfo(player, 3, 0, 0, null);
                        }
                    }
                    return;
                // Unlisted codes are dropped without notifying any listener.
                default:
                    return;
            }
        }
    }

    /**
     * Public, unlike most native calls, so these two can be called without the monitor hooks in
     * setDataSource and prepareAsync.
     */
    public native void _setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    public native void _prepareAsync() throws IllegalStateException;

    private native void _start() throws IllegalStateException;

    private native void _stop() throws IllegalStateException;

    private native void _pause() throws IllegalStateException;

    private native void _release();

    private native void _reset();

    /**
     * Shared by setDisplay and setSurface; a null surface detaches video output.
     */
    private native void _setVideoSurface(Surface surface);

    @Override
    public native boolean isPlaying();

    @Override
    public native long getDuration();

    /**
     * Private int overload that the public long seekTo calls after caching the position.
     */
    private native void seekTo(int msec) throws IllegalStateException;

    /**
     * Takes an id from the PROP_INT64 constants, such as the mute flag set by setVolume.
     */
    public native void setProperty64(int capabilityId, long value);

    public native void setPropertyFloat(int capabilityId, float value);

    public native void setPropertyString(int capabilityId, String value);

    /**
     * Reads native properties by the same ids used by the setters.
     */
    public native long getProperty64(int capabilityId);

    public native String getPropertyString(int capabilityId);

    public native Object getPropertyObject(int capabilityId);

    /**
     * Runs once per instance from initPlayer, after initNativeOnce.
     */
    private native void native_setup(Object mediaplayer_this);

    private native void native_finalize();

    /**
     * Static, so it runs once per process through initNativeOnce rather than once per player.
     */
    private static native void native_init();

}
