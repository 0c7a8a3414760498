/*
 * A singleton facade over one RecordInstrument that turns its phased start, stop and release steps
 * into boolean results. Starting runs beforeStartRecord, startRecord and afterStartRecord in that
 * order: it checks or creates the AudioRecord, starts capture, and then launches the reader thread
 * that hands each buffer to the RecordCallback. Stopping follows the same pattern, first ending
 * the reader thread and then stopping the AudioRecord. destory releases the AudioRecord entirely,
 * so the next start builds a new one.
 */
package com.taobao.android.mozart.core.recorder;

import com.taobao.android.mozart.core.MozartConfig;
import com.taobao.android.mozart.exception.MozartException;
import com.taobao.android.mozart.util.DebugLog;

public class MozartRecorder {

    private RecordInstrument mRecordInstrument = new RecordInstrument();

    private MozartRecorder() {

    }

    private static MozartRecorder instance;

    public static MozartRecorder getInstance() {
        if (instance == null) {
            synchronized (MozartRecorder.class) {
                if (instance == null) {
                    instance = new MozartRecorder();
                }
            }
        }
        return instance;
    }


    /**
     * 启动录制功能
     *
     * @return 启动成功
     */
    public boolean startRecord(MozartConfig config, final RecordCallback callback) {
        try {
            if (callback == null) {
                DebugLog.loge("MozartRecorder.startRecord: bufferCallback is null!");
                return false;
            }
            // A MozartException from these phases, such as code 1001 when the recorder is not
            // ready or is already recording, ends here as a false result, with no log line from
            // this class.
            mRecordInstrument.beforeStartRecord(config, callback);
            mRecordInstrument.startRecord();
            mRecordInstrument.afterStartRecord();
            return true;
        } catch (MozartException e) {
        } catch (Throwable e) {
            DebugLog.loge("MozartRecorder.startRecord : An error happened in startRecord");
            e.printStackTrace();
        }
        return false;
    }

    public boolean startRecord(final RecordCallback callback) {
        if (callback == null) {
            DebugLog.loge("MozartRecorder.startRecord: bufferCallback is null!");
            return false;
        }
        // The default config from MozartConfig.defaultMozartConfig has both its collect type and
        // its algorithm type at 0.
        return startRecord(MozartConfig.defaultMozartConfig(), callback);
    }

    /**
     * 终止录制功能
     *
     * @return 停止成功
     */
    public boolean stopRecord() {
        // The reader thread also calls this itself when recording passes the time limit or reads
        // keep failing.
        try {
            mRecordInstrument.beforeStopRecord();
            mRecordInstrument.stopRecord();
            mRecordInstrument.afterStopRecord();
            return true;
        } catch (MozartException e) {
        } catch (Throwable e) {
            DebugLog.loge("MozartRecorder.stopRecord: stop record failed!");
            e.printStackTrace();
        }
        return false;
    }

    public void destory() {
        try {
            mRecordInstrument.release();
        } catch (MozartException e) {
        } catch (Throwable e) {
            DebugLog.loge("MozartRecorder.destory: destory record failed!");
            e.printStackTrace();
        }
    }

    public interface RecordCallback {

        /**
         * Receives the reader thread's buffer array, which the next read refills, so the data must
         * be consumed or copied before this returns.
         */
        public void onBufferCallback(byte[] buffer);
    }

}
