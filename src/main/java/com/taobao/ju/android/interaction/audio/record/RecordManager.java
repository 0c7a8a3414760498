/*
 * Records microphone audio as AMR-NB into one fixed file and samples its loudness while recording.
 * startRecord checks the RECORD_AUDIO permission, replaces the old file, configures and starts a
 * MediaRecorder, then launches a thread running VoiceLevelTask. That thread calls updateVoiceValue
 * every pollIntervalMs and pushes decibel values to registered Observers. stopRecord clears the
 * recording flag, releases the recorder, interrupts that thread and returns the elapsed
 * milliseconds. The recording flag is the state shared between the caller's thread and the polling
 * thread.
 */
package com.taobao.ju.android.interaction.audio.record;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.Logger;

import java.io.File;
import java.util.Observer;

/**
 *功能描述：录音管理工具类
 *
 */
public class RecordManager {
    /**
     * 最大录音时长(单位：ms)
     */
    public final static int MAX_LENGTH = 1 * 30 * 60 * 1000;// 最大录音时长

    private MediaRecorder recorder;
    /**
     * Divisor applied to the raw amplitude before conversion to decibels; with 1 the raw value is
     * used unchanged.
     */
    private int amplitudeScale = 1;// 振幅基数
    /**
     * Like recording, package-private so VoiceLevelTask can read it directly.
     */
    int pollIntervalMs = 200;// 轮询间隔
    private long startTime;// 录音开始时间
    private long endTime;// 结束时间
    private String audioPath; //录音路径
    boolean recording;//线程结束标识
    private Thread pollThread;// 测试音量的线程
    private float voiceValue;// 声音振幅值

    private Runnable pollTask = new VoiceLevelTask(this);
    private IInteractSDKProvider.LayerObservable levelObservable;

    public RecordManager() {
        initAudioPath();
        this.levelObservable = new IInteractSDKProvider.LayerObservable();
    }

    /**
     * This path is used as given; unlike the no-argument constructor, no directory is created for
     * it.
     */
    public RecordManager(String audioPath) {
        this.audioPath = audioPath;
        this.levelObservable = new IInteractSDKProvider.LayerObservable();
    }

    /**
     * Prefers the external cache dir, falls back to the internal cache dir, and uses "" if neither
     * exists. The file is therefore the cache path followed by /recoad/audio_game, or just
     * "/recoad/audio_game" when there is no application. A failed directory creation is not
     * reported here.
     */
    private void initAudioPath() {
        String dir = null;
        if (AppContext.getApplication() != null && AppContext.getApplication().getExternalCacheDir() != null) {
            dir = AppContext.getApplication().getExternalCacheDir().getAbsolutePath();
        }
        if (TextUtils.isEmpty(dir) && AppContext.getApplication() != null && AppContext.getApplication().getCacheDir() != null) {
            dir = AppContext.getApplication().getCacheDir().getAbsolutePath();
        }
        if (dir == null) {
            dir = "";
        }

        try {
            File recoadFile = new File(dir + "/recoad");
            if (!recoadFile.exists()) {
                recoadFile.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        audioPath = dir + "/recoad" + File.separator + "audio_game";
        
    }

    private String getAudioPath() {
        if (audioPath == null) {
            initAudioPath();
        }
        return audioPath;
    }

    /**
     * 删除旧的语音文件
     */
    private void deleteAudioFile() {
        try {
            File file = new File(getAudioPath());
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建新的语音文件
     */
    private void createAudioFile() {
        try {
            File file = new File(getAudioPath());
            if(!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查录音权限
     *
     * @return true 有录音权限， false 无录音权限
     */
    public boolean checkSelfRecordPermission() {
        boolean isCheckRecordPerSuccess = false;
        try {
            // 必须有录音权限，否则录音功能无用
            if (AppContext.getApplication() != null
                    && ActivityCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
                isCheckRecordPerSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isCheckRecordPerSuccess;
    }

    /**
     * 开始录音
     *
     * @return true 录音成功， false 录音失败(Ps:有可能是没有权限)
     */
    public boolean startRecord() {
        boolean ret = false;
        try {
            //检查有没有录音权限
            if (!checkSelfRecordPermission()) {
                return ret;
            }

            voiceValue = 0.0f;
            if (recorder == null) {
                recorder = new MediaRecorder();
            } else if (recording) {//正在录音中
                // stopRecord releases and nulls the recorder, so a fresh one is built here. A
                // recorder that exists but is not recording is reused.
                stopRecord();
                recorder = new MediaRecorder();
            }

            //删除旧的录音文件
            deleteAudioFile();
            // Deleting and then recreating the single file means each recording replaces the last.
            // These calls also fill audioPath through getAudioPath, which setOutputFile below
            // reads directly.
            createAudioFile();

            //录音
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC); //设置音频采集方式
            // MediaRecorder requires the source, then the output format, then the encoder, all
            // before setOutputFile and prepare, so this order must be kept.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);//设置音频编码格式
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);//设置音频编码
            recorder.setOutputFile(audioPath);
            // 30 * 60 * 1000 ms caps a recording at 30 minutes.
            recorder.setMaxDuration(MAX_LENGTH);
            recorder.prepare();
            recorder.start();// 开始录音
            // recording must be true before startPolling, because VoiceLevelTask's loop exits at
            // once when it reads false.
            recording = true;

            //记录开始录音时间
            startTime = System.currentTimeMillis();
            //开启音量监控线程
            startPolling();


            Logger.i("RecordManager", "startTime = " + startTime + "  ret = true");
            ret = true;
        } catch (Throwable e) {
            e.printStackTrace();
            recording = false;
            if (recorder != null) {
                try {
                    recorder.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                recorder = null;
            }
            ret = false;
        }
        return ret;
    }


    /**
     * 结束录音
     *
     * @return 录音持续时间（毫秒）
     */
    public long stopRecord() {
        // Returns 0 when nothing was started; otherwise it returns the wall-clock span since
        // startTime, so a recording started at 1000 and stopped at 4500 gives 3500 ms.
        long recordTime = 0;
        if (recorder == null) {
            recordTime = 0;
        } else {
            //记录结束录音时间
            endTime = System.currentTimeMillis();
            Logger.i("RecordManager", "endTime = " + endTime);

            try {
                // 停止录音
                recording = false;
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    recorder.reset(); // 可以重新录音
                    recorder.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                recorder = null;

                if (pollThread != null) {
                    pollThread.interrupt();
                }
            }
            Logger.i("RecordManager", "recordTime = " + (endTime - startTime));
            //计算录音时长
            recordTime = endTime - startTime;
        }

        return recordTime;
    }

    /**
     * 轮询声音振幅
     */
    void updateVoiceValue() {
        try {
            if (recorder != null) {
                // Integer division, then 20 * log10, so a peak amplitude of 1000 gives 60 dB. A
                // ratio of 1 or less keeps the previous value, which startRecord resets to 0.
                float ratio = recorder.getMaxAmplitude() / amplitudeScale;
                if (ratio > 1) {
                    voiceValue = (float) (20 * Math.log10(ratio));
                }
                Logger.i("RecordManager", "分贝值：" + voiceValue);

                // Observers are notified only when at least one is registered.
                if (levelObservable != null && levelObservable.countObservers() > 0) {
                    levelObservable.notifyObservers(voiceValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 开启音量监测线程
    private void startPolling() {
        pollThread = new Thread(pollTask);
        pollThread.start();
    }

    /**
     * 暂停录音
     */
    public void pauseRecord() {
        // Same as stopping: the next startRecord deletes the file, so recording does not resume
        // where it paused.
        stopRecord();
    }

    /**
     * 获取当前声音振幅
     */
    public float getVoiceValue() {
        return voiceValue;
    }

    /**
     * 添加录音监听器
     *
     * @param listener 监听器
     */
    public void addRecoadListener(Observer listener) {
        if (levelObservable != null) {
            levelObservable.addObserver(listener);
        }
    }

    /**
     * 删除录音监听器
     *
     * @param listener 监听器
     */
    public void removeRecoadListener(Observer listener) {
        if (levelObservable != null) {
            levelObservable.deleteObserver(listener);
        }
    }

    /**
     * 清除录音监听器
     */
    public void clearRecoadListener() {
        if (levelObservable != null) {
            levelObservable.deleteObservers();
        }
    }

}
