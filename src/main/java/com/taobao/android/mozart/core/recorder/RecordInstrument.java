/*
 * Owns the AudioRecord and the background thread that reads from it, and exposes the phase methods
 * that MozartRecorder calls in a fixed order. beforeStartRecord creates the microphone recorder on
 * first use and rejects a start unless the recorder is initialized and stopped; afterStartRecord
 * then replaces any reader thread. The reader reads fixed-size buffers into the callback until it
 * is flagged to stop, the time limit passes, or reads keep failing. The stop phases flag the
 * thread and then stop the AudioRecord, while release also frees the recorder and clears the
 * callback, so the next start builds a new recorder.
 */
package com.taobao.android.mozart.core.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.taobao.android.mozart.core.MozartConfig;
import com.taobao.android.mozart.exception.MozartException;
import com.taobao.android.mozart.util.DebugLog;
import com.taobao.android.mozart.util.BufferSizes;

public class RecordInstrument {

    private RecordThread mRecordThread;
    public AudioRecord mAudioRecorder;
    public MozartRecorder.RecordCallback mBufferCallback;
    /**
     * The reader thread reads this for its buffer size and time limit; only beforeStartRecord sets
     * it, and release keeps it.
     */
    public MozartConfig mMozartConfig;

    /**
     * 在startRecord之前需要调用的方法
     */
    protected void beforeStartRecord(MozartConfig mozartConfig, MozartRecorder.RecordCallback bufferCallback) throws MozartException {
        // Only the first config after creation or release shapes the AudioRecord; later starts
        // reuse it with its original sample rate and buffer size.
        initRecorderIfNecessary(mozartConfig);
        //判断录音机是否可用
        if (!isRecorderAvailable()) {
            DebugLog.loge("RecordInstrument.beforeStartRecord : current recorder isn't available!");
            // This is also thrown when the existing recorder is still recording, because
            // availability requires RECORDSTATE_STOPPED.
            throw new MozartException(1001);
        }
        // Config and callback are stored only after the check passes, so a rejected start leaves
        // the previous values in place.
        mMozartConfig = mozartConfig;
        mBufferCallback = bufferCallback;
        DebugLog.logi("RecordInstrument.beforeStartRecord : will start record soon");
    }

    protected void startRecord() throws MozartException {
        try {
            // A failure here is logged and swallowed, so afterStartRecord still launches the
            // reader thread.
            mAudioRecorder.startRecording();
        } catch (Throwable e) {
            DebugLog.loge("RecordInstrument.startRecord : start record failed");
            e.printStackTrace();
        }
    }


    /**
     * 在startRecord之后需要调用的方法
     */
    protected void afterStartRecord() throws MozartException {
        try {
            if (mRecordThread != null) {
                // The earlier reader leaves its loop at its next stop check; the new thread starts
                // without waiting for it.
                mRecordThread.stopRecord();
            }
            mRecordThread = new RecordThread();
            mRecordThread.start();
        } catch (Throwable e) {
            DebugLog.loge("RecordInstrument.afterStartRecord : start record failed");
            e.printStackTrace();
        }
        DebugLog.logi("RecordInstrument.afterStartRecord : start record success");
    }

    /**
     * 在停止录制之前调用的方法
     */
    protected void beforeStopRecord() throws MozartException {
        try {
            if (mRecordThread != null) {
                mRecordThread.stopRecord();
            }
            mRecordThread = null;
            DebugLog.logi("MozartRecorder.beforeStopRecord: will stop record soon!");
        } catch (Throwable e) {
            DebugLog.loge("RecordInstrument.beforeStopRecord : stop record failed");
            e.printStackTrace();
        }
    }

    /**
     * 停止录制
     */
    protected void stopRecord() throws MozartException {
        try {
            if (mAudioRecorder != null) {
                // After stop the recording state is back to stopped, which lets the next
                // beforeStartRecord pass its availability check.
                mAudioRecorder.stop();
            }
        } catch (Throwable e) {
            DebugLog.loge("RecordInstrument.stopRecord : stop record failed");
            e.printStackTrace();
        }
    }

    protected void afterStopRecord() throws MozartException {
        DebugLog.logi("MozartRecorder.stopRecord: stop record success!");
    }

    protected void release() throws MozartException {
        try {
            if (mRecordThread != null) {
                mRecordThread.stopRecord();
            }
            if (mAudioRecorder != null) {
                // Freeing the native recorder and nulling the field below makes the next start
                // create a new AudioRecord.
                mAudioRecorder.release();
            }
            mRecordThread = null;
            mAudioRecorder = null;
            mBufferCallback = null;
            DebugLog.logi("RecordInstrument.release : release record success");
        } catch (Throwable e) {
            DebugLog.loge("RecordInstrument.release : release record failed");
            e.printStackTrace();
        }
    }


    private void initRecorderIfNecessary(MozartConfig mozartConfig) throws MozartException {
        if (mAudioRecorder == null) {
            int sampleBitPerChannel = AudioFormat.CHANNEL_IN_MONO;
            int encode = AudioFormat.ENCODING_PCM_16BIT;
            int mRecordBufSize = BufferSizes.eachBufferSize(mozartConfig);
            // Records mono 16-bit PCM from the microphone; the internal buffer is the per-read
            // size from BufferSizes plus 20000 bytes.
            mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, (int) mozartConfig.mSampleRate,
                    sampleBitPerChannel, encode, mRecordBufSize + 20000);
            //再次判断初始化是否成功
            if (!isRecorderAvailable()) {
                // A recorder that failed to initialize is released and forgotten, so the next
                // start tries again from scratch.
                mAudioRecorder.release();
                mAudioRecorder = null;
                throw new MozartException(1001);
            }
            DebugLog.logi("RecordInstrument.initRecorderIfNecessary : init record success");
        }
    }

    private boolean isRecorderAvailable() {
        // Ready means initialized and not already recording.
        return mAudioRecorder != null && mAudioRecorder.getState() == AudioRecord.STATE_INITIALIZED &&
                mAudioRecorder.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED;
    }

    private class RecordThread extends Thread {

        /**
         * stopRecord sets this from another thread, and the loop checks it once per iteration.
         */
        private boolean stop;

        @Override
        public void run() {
            super.run();
            try {
                long startStamp = System.currentTimeMillis();
                // Counts failed reads over the whole session and is never refilled: starting from
                // 5, the sixth read that returns 0 or less throws 1003.
                int retryTime = 5;
                byte[] buffer = new byte[BufferSizes.eachBufferSize(mMozartConfig)];
                while (true) {
                    //说明已经通过外部逻辑终止线程
                    if (stop) {
                        break;
                    }

                    //说明已经超过了最长的录制时常
                    if (System.currentTimeMillis() - startStamp > mMozartConfig.mMaxRecordSeconds) {
                        throw new MozartException(1002);
                    }
                    int ret = mAudioRecorder.read(buffer, 0, buffer.length);
                    if (ret <= 0) {
                        if (--retryTime < 0) {
                            throw new MozartException(1003);
                        }
                        continue;
                    }
                    // The same array is passed every time, and the next read refills it.
                    mBufferCallback.onBufferCallback(buffer);
                }
            } catch (MozartException e) {
                DebugLog.loge("RecordThread.run :" + e.errorMsg);
                // Any ending other than the stop flag runs the full stop sequence, which flags
                // this thread and stops the AudioRecord.
                MozartRecorder.getInstance().stopRecord();
            } catch (Throwable e) {
                DebugLog.loge("RecordThread.run : An error happened during recording!");
                MozartRecorder.getInstance().stopRecord();
                e.printStackTrace();
            }
        }

        public void stopRecord() {
            stop = true;
        }
    }
}
