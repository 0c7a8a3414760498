/*
 * Reads single frames out of one packed jpeg file, using a DivaFormat index that gives each
 * frame's byte offset and length. init must run first, because it builds both paths and loads the
 * index; until then the reader reports zero frames and returns null bitmaps. Each retrieval opens
 * the file, seeks to the entry, reads that many bytes and decodes them with one shared
 * BitmapFactory.Options object. The file is closed afterwards in every case.
 */
package com.taobao.android.diva.player.reader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.taobao.android.diva.player.model.DivaFormat;
import com.taobao.android.diva.player.model.PlayerLogger;
import com.taobao.android.diva.player.utils.DivaFormatUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class JpegFrameReader {

    private DivaFormat mDivaFormat;
    private String mJpegFile;
    private BitmapFactory.Options mBmpOptions;

    /**
     * Both files are resolved as dir plus separator plus name. The options request full-size,
     * immutable ARGB_8888 bitmaps, so inSampleSize 1 keeps a 1080x1080 frame at 1080x1080.
     */
    public void init(String dir, String jpegFile, String formatFile) {
        String divaJpegFile = dir + File.separator + jpegFile;
        this.mJpegFile = divaJpegFile;

        mDivaFormat = DivaFormatUtils.loadDivaFormat(dir +
                File.separator +
                formatFile);

        mBmpOptions = new BitmapFactory.Options();
        mBmpOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        mBmpOptions.inMutable = false;
        mBmpOptions.inSampleSize = 1;
    }

    public int getFrameCount() {

        return mDivaFormat == null
                ? 0
                : mDivaFormat.getFrameEntrySize();
    }

    /**
     * read mp4 raw file, obtain frame bitmap
     *
     * @param frameIndex frame index
     * @return jpeg pic bitmap
     */
    public Bitmap retrieveFrameFromJpeg(Bitmap inBitmap, int frameIndex) {
        Bitmap outBitmap = null;
        if (mDivaFormat == null) {
            return outBitmap;
        }
        RandomAccessFile divaJpeg = null;
        DivaFormat.FrameEntry entry = mDivaFormat.getFrameEntry(frameIndex);
        if (entry == null) {
            return outBitmap;
        }
        try {
            divaJpeg = new RandomAccessFile(mJpegFile, "r");
            byte[] buffer = new byte[(int) entry.frameSize];
            divaJpeg.seek(entry.offset);
            // read returns -1 at end of file. A shorter count means the index and the data file
            // disagree, for example when a 4096-byte entry starts near the end of a truncated
            // file. In both cases null is returned rather than decoding a partial jpeg.
            int len = divaJpeg.read(buffer, 0, (int) entry.frameSize);
            if (len < 0) {
                return outBitmap;
            } else if (len != entry.frameSize) {
                // format file and mp4 file do not match
                return outBitmap;
            }

            if (inBitmap == null) {
                // The bounds-only pass reads the jpeg header dimensions without decoding pixels. A
                // width or height of zero or below means the bytes are not a readable image.
                mBmpOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(buffer, 0, buffer.length, mBmpOptions);
                int width = mBmpOptions.outWidth;
                int height = mBmpOptions.outHeight;

                if (width <= 0 || height <= 0) {
                    Log.e(PlayerLogger.TAG,
                            "[JpegFrameReader decompress] Could not decode jpeg byte array.");
                    return outBitmap;
                }
                inBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            outBitmap = decompressJpegBytes(buffer);

        } catch (Exception e) {
            // reading failed, null is returned

        } finally {
            // This close also runs for the early returns inside the try block and after a
            // swallowed exception.
            try {
                if (divaJpeg != null) {
                    divaJpeg.close();
                }
            } catch (IOException e) {
                Log.e(PlayerLogger.TAG,
                        "[JpegFrameReader retrieveFrameFromJpeg]" + e.toString());
            }
        }

        return outBitmap;
    }

    /**
     * method for decompress from raw file
     * @param data jpeg info
     * @return bitmap
     */
    private Bitmap decompressJpegBytes(byte[] data) {
        Bitmap outputBitmap = null;
        // This flag has to be reset, because the shared options may still carry true from the
        // bounds pass. With it left true, decodeByteArray returns no bitmap and only fills
        // outWidth and outHeight.
        mBmpOptions.inJustDecodeBounds = false;
        outputBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, mBmpOptions);

        return outputBitmap;
    }

}
