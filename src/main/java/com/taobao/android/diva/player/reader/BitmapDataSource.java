/*
 * Serves decoded frame bitmaps by index from a directory that holds the packed jpeg file and its
 * format index, all through one JpegFrameReader.
 */
package com.taobao.android.diva.player.reader;

import android.graphics.Bitmap;

import com.taobao.android.diva.player.model.PlayerConstants;

import java.io.File;

public class BitmapDataSource {

    private JpegFrameReader mReader = new JpegFrameReader();
    private int mLastIndex = -1;

    public BitmapDataSource() {
    }

    public BitmapDataSource(File dataSourceDir) {
        this();
        updateDataSourceDir(dataSourceDir);
    }

    /**
     * Points the reader at the new directory and resets the last index to -1.
     */
    public void updateDataSourceDir(File dataSourceDir) {

        mLastIndex = -1;

        mReader.init(dataSourceDir.getPath(),
                PlayerConstants.DIVA_JPEG_FILE_NAME,
                PlayerConstants.DIVA_FORMAT_FILE_NAME);
    }

    public int getLastIndex() {
        return mLastIndex;
    }

    public int getCount() {
        return mReader == null ? 0 : mReader.getFrameCount();
    }

    /**
     * Passes null so the reader allocates the bitmap itself. The result is null for an index that
     * is not in the format or when the read fails.
     */
    public Bitmap getBitmapByIndex(int index) {

        return mReader != null
                ? mReader.retrieveFrameFromJpeg(null, index)
                : null;
    }
}
