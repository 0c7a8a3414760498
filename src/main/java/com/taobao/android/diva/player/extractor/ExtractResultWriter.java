/*
 * Packs extracted frames into two result files in the output directory. Each appendFrame
 * compresses a frame to JPEG at quality 85, writes the bytes to a shared temp file and records
 * their byte count in a DivaFormat index whose image size comes from the first frame. finishWrite
 * must follow the last frame: it saves the index as diva_format.indx and renames the temp file to
 * diva_jpeg.mp4, the two names ExtractorTask checks before extracting.
 */
package com.taobao.android.diva.player.extractor;

import android.graphics.Bitmap;

import com.taobao.android.diva.player.model.DivaFormat;
import com.taobao.android.diva.player.utils.DivaFormatUtils;
import com.taobao.android.diva.player.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ExtractResultWriter{
    public ExtractResultWriter(String mOutputDir) {
        this.mOutputDir = mOutputDir;
    }

    private DivaFormat mDivaFormat;
    private final String mOutputDir;
    private File mTmpJpegFile;

    public void appendFrame(Bitmap frame) {
        // Null frames are skipped. If no frame was ever appended, finishWrite writes nothing.
        if (frame != null) {
            if (null == mDivaFormat) {
                mDivaFormat = new DivaFormat();
                mDivaFormat.setImageSize(frame.getWidth(), frame.getHeight());
            }

            if (null == mTmpJpegFile) {
                mTmpJpegFile = new File(mOutputDir + File.separator + "diva_jpeg.tmp");
                FileUtils.createFileByDeleteOldFile(mTmpJpegFile);
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            mDivaFormat.appendFrameEntry(baos.size());
            FileUtils.writeFileFromIS(mTmpJpegFile, FileUtils.output2InputStream(baos), true);
        }
    }

    public void finishWrite() {
        if (mDivaFormat != null) {
            DivaFormatUtils.saveDivaFormat(mOutputDir + File.separator + "diva_format.indx", mDivaFormat);
            FileUtils.rename(mTmpJpegFile, "diva_jpeg.mp4");
        }
    }
}
