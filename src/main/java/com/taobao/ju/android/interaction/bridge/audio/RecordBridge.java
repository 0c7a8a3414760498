/*
 * Records microphone audio to a raw AMR file and samples its loudness while recording. startRecord
 * checks the RECORD_AUDIO permission, recreates the output file, then configures and starts a
 * MediaRecorder. It then launches a background thread that calls updateMicStatus every 200 ms
 * while mRunning stays true. Each sample becomes a decibel value, which is stored for
 * getVoiceValue and pushed to any registered Observer. stopRecord and pauseRecord halt and release
 * the recorder, interrupt the sampling thread and return the elapsed milliseconds.
 */
package com.taobao.ju.android.interaction.bridge.audio;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.io.File;
import java.util.Observer;

public class RecordBridge {
    /**
     * 单次录音最大值
     */
    public static final int MAX_LENGTH = 1000 * 60 * 30;// 最大录音时长1000*60*30;
    private MediaRecorder mMediaRecorder;
    /**
     * Wall-clock millis set when recording starts and stops; their difference is what stopRecord
     * returns.
     */
    private long startTime;
    private long endTime;

    /**
     * Path used by deleteFile, createFile and setOutputFile; if the constructor is given null,
     * getDefaultFilePath fills it in before startRecord reaches setOutputFile.
     */
    private String mFilePath;
    /**
     * 获取mic状态运行参数
     */
    private Thread mThread;
    /**
     * Loop condition for the sampling thread; set true after start succeeds, false on stop, on
     * failure or when the thread is interrupted.
     */
    public boolean mRunning;// 记录录音状态
    /**
     * 分贝值
     */
    private float mRecordValue;
    /**
     * Divisor of the raw amplitude in updateMicStatus; at 1 the amplitude is used unchanged.
     */
    private int BASE = 1;
    /**
     * Sleep between samples in ms, giving about five samples per second.
     */
    private int SPACE = 200;// 间隔取样时间
    private IInteractSDKProvider.NotifyObservable mObservable;

    public RecordBridge() {
        super();
        setDefaultFilePath();
        mObservable = new IInteractSDKProvider.NotifyObservable();
    }

    public RecordBridge(String filePath) {
        super();
        mFilePath = filePath;
        mObservable = new IInteractSDKProvider.NotifyObservable();
    }

    /**
     * Prefers the external cache dir and falls back to the internal one; with neither, the
     * directory prefix is empty. Creates the recoad directory and points mFilePath at audio_game
     * inside it.
     */
    private void setDefaultFilePath() {
        String sDir = null;
        // 优先获取外部路径
        if (Global.getApplication() != null && Global.getApplication().getExternalCacheDir() != null) {
            sDir = Global.getApplication().getExternalCacheDir().getAbsolutePath();
        }
        // 内部路径
        if (TextUtils.isEmpty(sDir) && Global.getApplication() != null &&Global.getApplication().getCacheDir() != null) {
            sDir = Global.getApplication().getCacheDir().getAbsolutePath();
        }
        if (sDir == null) {
            sDir = "";
        }
        try {
            File file = new File(sDir + "/recoad");
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFilePath = sDir + "/recoad" + File.separator + "audio_game";
    }

    private String getDefaultFilePath() {
        if (mFilePath == null) {
            setDefaultFilePath();
        }
        return mFilePath;
    }

    /**
     * Deletes the previous recording file.
     */
    private void deleteFile() {
        try {
            File file = new File(getDefaultFilePath());
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Failures are only logged, so a missing file surfaces later when prepare runs.
     */
    private void createFile() {
        try {
            File file = new File(getDefaultFilePath());
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when there is no application, when the permission is not granted or when the
     * check throws.
     */
    public boolean checkSelfRecordPermission() {
        boolean granted = false;
        try {
            if (Global.getApplication() != null && ActivityCompat.checkSelfPermission(Global.getApplication(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return granted;
    }

    public boolean startRecord() {
        boolean ret = false;
        try {
            if(checkSelfRecordPermission()){
                // Reset so a reading from an earlier session is not reported before the first new
                // sample above amplitude 1.
                mRecordValue = 0;
                if (mMediaRecorder == null){
                    mMediaRecorder = new MediaRecorder();
                } else if (mRunning){
                    stopRecord();
                    // stopRecord releases the recorder, so a new one is needed
                    mMediaRecorder = new MediaRecorder();
                }
                // Deleting then recreating starts each session with an empty file.
                deleteFile();
                createFile();
                // MediaRecorder needs this order: source, output format, encoder, output file,
                // then prepare and start; reordering makes the setters or prepare throw.
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);//原始格式
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                mMediaRecorder.setOutputFile(mFilePath);
                mMediaRecorder.setMaxDuration(MAX_LENGTH);
                mMediaRecorder.prepare();
                mMediaRecorder.start();
                // Set before runningThread so the sampling loop's first check sees true.
                mRunning = true;
                startTime = System.currentTimeMillis();//返回自1970年1月1日 00:00:00.000。。以来的毫秒数
                runningThread();
                ret = true;
                JuLog.i("RecordManager","startTime = " + startTime + "  ret = " + ret);
            }
        } catch (Throwable t) {
            ret = false;
            t.printStackTrace();
            mRunning = false;
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
        return ret;
    }

    /**
     * @return 返回录音时段 毫秒
     */
    public long stopRecord() {
        // Nothing is recording, so 0 is returned without touching startTime or endTime.
        if (mMediaRecorder == null) {
            return 0L;
        }
        endTime = System.currentTimeMillis();
        JuLog.i("RecordManager","endTime = " + endTime);
        try {
            // Cleared first so the sampling loop ends even if stop throws.
            mRunning = false;
            mMediaRecorder.stop();
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            // Interrupting wakes the sampler from its sleep; its catch also clears mRunning.
            if (mThread != null)
                mThread.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
            // If stop or reset threw, the recorder is still held, so it is released here.
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
        JuLog.i("RecordManager","recordTime = " + (endTime - startTime));
        // Example: start at 10,000 and stop at 13,500 gives 3,500 ms.
        return (endTime - startTime);
    }

    public void updateMicStatus() {
        try {
            if (mMediaRecorder != null) {
                // getMaxAmplitude gives the peak since its previous call, so each sample covers
                // roughly the last 200 ms.
                float ratio = mMediaRecorder.getMaxAmplitude() / BASE;
                // Example: a peak of 1000 gives 20 * log10(1000) = 60 dB; a peak of 0 or 1 leaves
                // the previous value in place.
                if (ratio > 1)
                    mRecordValue = (float) (20 * Math.log10(ratio));//音量分贝值
                JuLog.i("RecordManager","分贝值：" + mRecordValue);
                if(mObservable!=null&&mObservable.countObservers()>0){
                    mObservable.notifyObservers(mRecordValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            try {
                // Runs on the sampling thread, so observers are notified off the main thread.
                while (mRunning) {
                    updateMicStatus();
                    Thread.sleep(SPACE);
                }
            } catch (InterruptedException ex) {
                mRunning = false;
            }
        }
    };

    private void runningThread() {
//      开启一个子线程用来计算音量分贝值
        mThread = new Thread(mUpdateMicStatusTimer);
        mThread.start();
    }

    /**
     * There is no resume; pausing ends the recording, and the next startRecord deletes the file
     * and begins anew.
     */
    public void pauseRecord() {
        stopRecord();
    }

    /**
     * 获取当前分贝值
     *
     * @return
     */
    public float getVoiceValue() {
        // Last decibel value computed, or 0 if no sample in this session has exceeded amplitude 1.
        return mRecordValue;
    }

    /**
     * Observers receive the decibel value, boxed as a Float, about every 200 ms while recording.
     */
    public void addRecoadListener(Observer observer){
        if(mObservable!=null){
            mObservable.addObserver(observer);
        }
    }

    public void removeRecoadListener(Observer observer){
        if(mObservable!=null){
            mObservable.deleteObserver(observer);
        }
    }

    /**
     * Both constructors set mObservable, so this always clears every registered observer.
     */
    public void clearRecoadListener(){
        if(mObservable!=null){
            mObservable.deleteObservers();
        }
    }
}
