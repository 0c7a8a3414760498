/*
 * Extracts frames from one raw file into a per-file output directory and relays progress to
 * registered listeners. The manager calls prepare() to derive the task id and directory, then runs
 * the task on its own thread. run() prepares again and skips extraction when a complete result
 * already exists. Otherwise it drives an MpegFrameExtractor that reports back through this task's
 * ExtractListener methods. Every exit from run() asks the manager to finish the task, which
 * removes it from the pending map.
 */
package com.taobao.android.diva.player.extractor;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.taobao.android.diva.player.utils.EncryptUtils;
import com.taobao.android.diva.player.utils.FileUtils;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExtractorTask implements ExtractListener, Runnable {

    private MpegFrameExtractor mExtractor;
    private File mOutputDir;
    private final File mDivaRootDir;
    private final File mRawFile;
    /**
     * Volatile because prepare() writes it on the dispatcher thread while the task thread and pool
     * threads read it.
     */
    private volatile String mTaskId;
    /**
     * Set by onFinish. The manager reads it to decide whether a duplicate task gets onFinish at
     * once or joins the listener list.
     */
    private AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * Copy-on-write, so the dispatcher can add listeners while onExtract or onFinish iterates.
     * Each loop sees the list as it was when the loop began.
     */
    CopyOnWriteArrayList<ExtractListener> listeners = new CopyOnWriteArrayList<>();

    public ExtractorTask(File divaRootDir, File rawFile) {
        mDivaRootDir = divaRootDir;
        mRawFile = rawFile;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void run() {
        if (!prepare()) {
            Log.e("DIVA_PLAYER", "Cannot prepare Extractor task.");
            ExtractTaskManager.getInstance().finishTask(mTaskId);
        } else if (!needExtract()){
            // Existing results count as done: listeners get onFinish with the existing directory,
            // and nothing is decoded.
            onFinish(mOutputDir);
            ExtractTaskManager.getInstance().finishTask(mTaskId);
        }else {
            if (mExtractor == null) {
                mExtractor = new MpegFrameExtractor(300);
                // The task registers itself with the extractor, so extractor callbacks reach
                // onExtract and onFinish and from there the listeners.
                mExtractor.addExtractListener(this);
            }


            try {
                mExtractor.extractMpegFrames(mRawFile.getParent(), mRawFile.getName(), mOutputDir.getPath());
            } catch (Throwable e) {
                // 解析失败, 删除 mRawFile
                String info = "[ExtractorTask run]extractMpegFrames throws exception:" + e.toString();
                // On any failure the raw file is deleted and listeners get onFinish(null), which
                // distinguishes failure from a finished directory.
                FileUtils.deleteFile(mRawFile);
                onFinish(null);

            } finally {
                ExtractTaskManager.getInstance().finishTask(mTaskId);
            }
        }
    }

    private boolean needExtract() {
        File index = new File(mOutputDir, "diva_format.indx");
        File jpegMp4 = new File(mOutputDir, "diva_jpeg.mp4");
        // Extraction is needed unless both files are readable and non-empty. For example, a 0-byte
        // diva_format.indx forces a new run.
        if (!index.canRead() || !jpegMp4.canRead() || index.length() <= 0 || jpegMp4.length() <= 0){
            return true;
        }
        return false;
    }

    @Override
    public void onExtract(final Bitmap outputFrame, int frameIndex) {
        if (listeners != null) {
            for (ExtractListener listener : listeners) {
                listener.onExtract(outputFrame, frameIndex);
            }
        }
    }

    @Override
    public void onFinish(File outputDir) {
        // The flag is set before listeners are notified, so from then on the dispatcher answers
        // duplicate tasks with an immediate onFinish rather than adding listeners.
        finished.set(true);
        if (listeners != null) {
            for (ExtractListener listener : listeners) {
                listener.onFinish(outputDir);
            }
        }
        String info = "[ExtractorTask onFinish] output dir: " + outputDir;
    }

    public boolean prepare() {
        if (!FileUtils.createOrExistsDir(mDivaRootDir)) {
            String info = "create DivaRootDir failed. DivaRootDir: " + mDivaRootDir;
            return false;
        }

        // The id is the raw file's MD5, so the same file maps to the same id and the same
        // directory under the root. The manager relies on this to detect duplicates.
        mTaskId = EncryptUtils.getFileMD5String(mRawFile);
        String info = "Raw File MD5 String: " + mTaskId;
        mOutputDir = new File(mDivaRootDir.toString() + File.separator + mTaskId);
        if (!FileUtils.createOrExistsDir(mOutputDir)) {
            info = "create DivaFileDir failed. DivaFileDir: " + mOutputDir;
            return false;
        }

        return true;
    }

    public void cancel() {
    }


    public void addListener(ExtractListener listener) {
        if (listener == null) {
            return;
        }
        // Null listeners and ones already present by equals are ignored.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void removeListener(ExtractListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public String getTaskId() {
        return mTaskId;
    }

    public boolean isFinished() {
        return finished.get();
    }

    public File getOutputDir() {
        return mOutputDir;
    }
}
