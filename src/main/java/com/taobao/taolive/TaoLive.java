/*
 * Java front end of a native live-streaming engine. The static block loads two native libraries,
 * and most public methods log entry and exit and forward to a native counterpart. init hands
 * native code a weak reference to this object and starts a thread that logs native counters every
 * 5 seconds; deInit stops that thread before calling native deinit. EventHandler, bound to a
 * Looper chosen at construction, turns MEDIA_PREPARED, MEDIA_INFO and MEDIA_ERROR messages into
 * calls on the registered listeners. startVideoPlay requires a prior setConfig that sets a
 * download direction, a video media type and a Surface.
 */
package com.taobao.taolive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * Java API of TaoLive.
 */

public class TaoLive implements Serializable {

    static {
        // Loaded in this order on first use of the class; if either library is missing, loading
        // throws UnsatisfiedLinkError and the class cannot be initialized.
        System.loadLibrary("Facebeauty");
        System.loadLibrary("TaoLive");
    }

    /**
     * Message.what values dispatched by EventHandler.
     */
    public static final int MEDIA_PREPARED = 10001;
    public static final int MEDIA_ERROR = 10002; // callback onError
    public static final int MEDIA_INFO = 10003; // callback onInfo

    public static final int INVOKE_OK = 0;
    public static final int INVOKE_ON_ERROR_STATE = -1;
    public static final int INVOKE_ERROR = -1;

    public static final int HW_VIDEO_ENCODER_NOT_EXIST = 10;
    public static final int HW_VIDEO_ENCODER_CONFIG_ERROR = 11;
    public static final int HW_VIDEO_DEQUEUE_INPUT_TIMEOUT = 12;
    public static final int HW_VIDEO_DEQUEUE_OUTPUT_TIMEOUT = 13;
    public static final int SW_AUDIO_ENCODER_CONFIG_ERROR = 14;
    public static final int SW_AUDIO_ENCODER_ENCODE_ERROR = 15;
    public static final int SW_VIDEO_ENCODER_CONFIG_ERROR = 16;
    public static final int SW_VIDEO_ENCODER_ENCODE_ERROR = 17;

    public static final int RTMP_CONNECT_ERROR = 18;
    public static final int RTMP_SEND_ERROR = 19;
    public static final int NETWORK_TOO_SLOW = 20;   //网络波动或卡顿
    public static final int HW_ENCODER_CHANGE_TO_SW = 50; //切换硬编到软编
    public static final int FORCE_CLOSE_CAMERA = 88;          //业务逻辑关闭摄像头

    /**
     * Keys passed to get_property_int and get_property_long by StatisticThread.
     */
    public static final int TAOLIVE_PCM_BUFFER = 1;
    public static final int TAOLIVE_AAC_BUFFER = 2;
    public static final int TAOLIVE_AAC_ENC_TIME = 3;
    public static final int TAOLIVE_AUDIO_DIFF = 4;
    public static final int TAOLIVE_YUVBUFFER_1 = 5;
    public static final int TAOLIVE_YUVBUFFER_2 = 6;
    public static final int TAOLIVE_AVC_BUFFER = 7;
    public static final int TAOLIVE_AVC_SW_ENC_TIME = 8;
    public static final int TAOLIVE_AVC_HW_ENC_TIME = 9;
    public static final int TAOLIVE_VIDEO_DIFF = 10;
    public static final int TAOLIVE_VIDEO_CAP_ORI_FPS = 11;
    public static final int TAOLIVE_VIDEO_CAP_REAL_FPS = 12;
    public static final int TAOLIVE_SEND_BPS = 13;

    /**
     * The int values used for TaoLiveConfig.mediaType and dataDir; startVideoPlay compares the
     * config against them.
     */
    public  class MediaType implements Serializable{
        public static final int MediaType_None = 0;
        public static final int MediaType_Audio = 1;
        public static final int MediaType_Video = 2;
        public static final int MediaType_AV = 3;
    }

    public  class DataDIR implements Serializable {
        public static final int DataDIR_None = 0;
        public static final int DataDIR_Upload = 1;
        public static final int DataDIR_Download = 2;
    }

    /**
     * The three listeners are called only from EventHandler; logPrintCallback is called from
     * logMessage.
     */
    private EventHandler eventHandler;
    private OnPreparedListener preparedListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnLogPrintCallback logPrintCallback;

    private CameraPreview cameraPreview = null;
    private Context previewContext = null;
    private Context initContext = null;
    private TaoLiveConfig config = null;

    private long nativeHandle = 0; // used by native called only

    private StatisticThread statisticThread = null;

    /**
     * Uses the calling thread's Looper if it has one, otherwise the main Looper, so the listeners
     * run on that thread.
     */
    public TaoLive(Context previewContext, Context initContext) {
        this.previewContext = previewContext;
        this.initContext = initContext;

        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            eventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            eventHandler = new EventHandler(this, looper);
        } else {
            eventHandler = null;
        }
    }

    public int init() {
        logMessage("commit : Fri Jun 3 14:24:31 2016 +0800");
        logMessage("[IN] init");
        // A WeakReference lets its holder reach this object without keeping it reachable.
        int result = init(this.initContext, new WeakReference<TaoLive>(this));
        // Only one statistics thread is started while the field is set, so a repeated init does
        // not add another.
        if (statisticThread == null) {
            statisticThread = new StatisticThread();
            statisticThread.start();
        }
        logMessage("[OUT] init");
        return result;
    }


    public int deInit() {
        logMessage("[IN] deInit");

        //stop statisticThread
        if (statisticThread != null) {
            statisticThread.running = false;
            try {
                // Waits at most 500 ms. The thread sleeps 5 s between rounds, so it may still be
                // asleep when join returns; it exits at its next check of running. If join is
                // interrupted, the field is not cleared.
                statisticThread.join(500);
                statisticThread = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        logMessage("statistic_thread_ exit");

        int result = deinit();
        logMessage("[OUT] deInit");

        return result;
    }


    /**
     * Passed whole to native SetConfig. The defaults are 368x640 H264 high at 20 fps and 550000
     * bps, plus AAC LC at 44100 Hz, stereo, 64000 bps.
     */
    public static class TaoLiveConfig implements Serializable {
        public int dataDir = 0;
        public int mediaType = 0;

        //for video download only
        public Surface surface = null;
        public int cameraId = -1;

        public int autoBitrateControl = 0;
        public String videoCodec = "H264";
        public String videoProfile = "high";
        public int videoWidth = 368;
        public int videoHeight = 640;
        public int videoFps = 20;
        public long videoBitrate = 550000;   // bps

        public String audioCodec = "AAC";
        public String audioProfile = "LC";
        public long audioSamplerate = 44100;
        public int audioChannels = 2;
        public long audioBitrate = 64000;  // bps

        //network
        public String url;
    }

    public int setConfig(TaoLiveConfig config) {
        logMessage("[IN] setConfig");
        // Stored before the native call, so startVideoPlay checks this config whatever SetConfig
        // returns.
        this.config = config;
        int result = SetConfig(config);
        logMessage("[OUT] setConfig");
        return result;
    }

    /**
     * Native open_camera gets the CameraPreview before its view exists. cameraType doubles as the
     * camera index, and the camera actually opens only when the returned view's surface is
     * created.
     */
    public SurfaceView openCamera(int cameraType, int width, int height) {
        logMessage("[IN] openCamera");
        cameraPreview = new CameraPreview(previewContext);
        open_camera(cameraPreview, cameraType, width, height);
        SurfaceView sv = cameraPreview.Open(cameraType, width, height);
        logMessage("[OUT] openCamera");
        return sv;
    }

    /**
     * Requires a prior openCamera, since cameraPreview is used without a null check. Native
     * close_camera runs before the preview is stopped and the camera released.
     */
    public int closeCamera() {
        logMessage("[IN] closeCamera");
        close_camera();
        cameraPreview.Stop();
        cameraPreview.Close();
        logMessage("[OUT] closeCamera");
        return 0;
    }

    public void turnLightOn() {
        logMessage("[IN] turnLightOn");
        // Before openCamera this is a no-op.
        if (cameraPreview != null) {
            cameraPreview.turnLightOn();
        }
        logMessage("[OUT] turnLightOn");
    }

    public void turnLightOff() {
        logMessage("[IN] turnLightOff");
        if (cameraPreview != null) {
            cameraPreview.turnLightOff();
        }
        logMessage("[OUT] turnLightOff");
    }

    public int prepareAsync() {
        logMessage("[IN] prepareAsync");
        int res = PrepareAsync();
        Log.e("AVSDK", "end prepareAsync");
        logMessage("[OUT] prepareAsync");
        return res;
    }

    public int startSendVideo() {
        logMessage("[IN] startSendVideo");
        int res = StartSendVideo();
        logMessage("[OUT] startSendVideo");
        return res;
    }


    public int stopSendVideo() {
        logMessage("[IN] stopSendVideo");
        int res = StopSendVideo();
        logMessage("[OUT] stopSendVideo");
        return res;
    }

    public int startSendAudio() {
        logMessage("[IN] startSendAudio");
        int res = StartSendAudio();
        logMessage("[OUT] startSendAudio");
        return res;
    }

    public int stopSendAudio() {
        logMessage("[IN] stopSendAudio");
        int res = StopSendAudio();
        logMessage("[OUT] stopSendAudio");
        return res;
    }

    public int startVideoPlay() {
        if (this.config == null || this.config.surface == null) {
            logMessage("m_config==null||m_config.surface==null");
            return INVOKE_ERROR;
        }

        // For example, dataDir 2 with mediaType 3 passes; dataDir 1, or mediaType 1, returns -1.
        if (config.dataDir != DataDIR.DataDIR_Download || (config.mediaType != MediaType.MediaType_Video && config.mediaType != MediaType.MediaType_AV)) {
            logMessage("startVideoPlay() at wrong state, datadir: " + config.dataDir + ", media_type: " + config.mediaType);
            return -1;
        }

        return StartVideoPlay();
    }

    public int stopVideoPlay() {
        // Unlike startVideoPlay, this and the audio play methods check no state and only forward
        // to native code.
        return StopVideoPlay();
    }

    public int startAudioPlay() {
        return StartAudioPlay();
    }

    public int stopAudioPlay() {
        return StopAudioPlay();
    }


    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnLogPrintCallback(OnLogPrintCallback listener) {
        logPrintCallback = listener;
    }

    public static interface OnPreparedListener {
        void onPrepared(TaoLive taoLive);
    }

    public interface OnErrorListener {
        boolean onError(TaoLive taoLive, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(TaoLive taoLive, int what, int extra);
    }

    public interface OnLogPrintCallback {
        boolean onLogPrint(String msg);
    }


    /**
     * A non-static inner class, so it reads the enclosing object's listener fields; owner is the
     * same object and is what the listeners receive. Listener return values are ignored.
     */
    private class EventHandler extends Handler implements Serializable {
        private TaoLive owner;

        public EventHandler(TaoLive taolive, Looper looper) {
            super(looper);
            owner = taolive;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MEDIA_PREPARED:
                    logMessage("MEDIA_PREPARED");
                    if (preparedListener != null) {
                        preparedListener.onPrepared(owner);
                    }
                    break;
                case MEDIA_INFO:
                    logMessage("Info (" + msg.arg1 + "," + msg.arg2 + ")");
                    if (infoListener != null) {
                        infoListener.onInfo(owner, msg.arg1, msg.arg2);
                    }
                    break;

                case MEDIA_ERROR:
                    logMessage("Error (" + msg.arg1 + "," + msg.arg2 + ")");
                    if (errorListener != null) {
                        errorListener.onError(owner, msg.arg1, msg.arg2);
                    }
                    break;

                // Unrecognized codes are only logged.
                default:
                    logMessage("Unknown message type " + msg.what);
                    break;
            }
        }
    }


    class StatisticThread extends Thread {
        /**
         * volatile so the false written by deInit on another thread is seen by the loop.
         */
        volatile boolean running = true;

        public void run() {
            String statisticMsg = new String();
            // Each round logs three lines (audio queues, video queues, capture fps and send rate)
            // read from native counters, then sleeps 5 s; an interrupted sleep is printed and the
            // loop goes on.
            while (running) {
                statisticMsg = "Audio statistic => pcm queue: " + get_property_int(TAOLIVE_PCM_BUFFER)
                        + ", aac queue: " + get_property_int(TAOLIVE_AAC_BUFFER)
                        + ", aac enc diff: +" + get_property_int(TAOLIVE_AAC_ENC_TIME)
                        + ", audio diff: " + get_property_long(TAOLIVE_AUDIO_DIFF);

                logMessage(statisticMsg);

                statisticMsg = "Video statistic => yuv queue1: " + get_property_int(TAOLIVE_YUVBUFFER_1)
                        + ", yuv queue: " + get_property_int(TAOLIVE_YUVBUFFER_2)
                        + ", avc queue: " + get_property_int(TAOLIVE_AVC_BUFFER)
                        + ", avc sw enc diff: " + get_property_int(TAOLIVE_AVC_SW_ENC_TIME)
                        + ", avc hw enc diff: " + get_property_int(TAOLIVE_AVC_HW_ENC_TIME)
                        + ", video diff: " + get_property_long(TAOLIVE_VIDEO_DIFF);
                logMessage(statisticMsg);

                statisticMsg = "Camera statistic => camera ori fps: " + get_property_int(TAOLIVE_VIDEO_CAP_ORI_FPS)
                        + ",real fps: " + get_property_int(TAOLIVE_VIDEO_CAP_REAL_FPS)
                        + ",seng bps: " + get_property_long(TAOLIVE_SEND_BPS);
                logMessage(statisticMsg);

                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The callback, when set, gets the text with a prefix; logcat always gets the plain text.
     */
    private void logMessage(String msg) {
        if (logPrintCallback != null) {
            logPrintCallback.onLogPrint("TAOLIVE : " + msg);
        }
        Log.e("AVSDK", msg);
    }

    // do init
    private native int init(Context context, Object weak_this);

    private native int deinit();

    /**
     * Receives the CameraPreview instance as a plain Object.
     */
    private native int open_camera(Object context, int type, int width, int height);

    private native int close_camera();

    private native int PrepareAsync();

    private native int StartSendVideo();

    private native int StopSendVideo();

    private native int StartSendAudio();

    private native int StopSendAudio();

    private native int StartVideoPlay();

    private native int StopVideoPlay();

    private native int StartAudioPlay();

    private native int StopAudioPlay();

    /**
     * Receives the config object stored by setConfig.
     */
    private native int SetConfig(TaoLiveConfig res);


    // statistic
    private native long get_property_long(int type);

    /**
     * Read only by StatisticThread, keyed by the TAOLIVE_* constants.
     */
    private native int get_property_int(int type);


    //Facebeauty
    public native int enableFacebeauty(String cool_icon_path);

    public native int disableFacebeauty();


    //NS&AGC
    public native int enableNsAgc();

    public native int disableNsAgc();

    //other
    public native int test();

}
