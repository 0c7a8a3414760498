/*
 * Prepares one picked image for output on a background thread and returns an Image that keeps the
 * picker's sequence. A GIF keeps its original path when the configuration supports GIFs. So does
 * any image that fits the screen, has a supported type and needs no rotation. All others are
 * decoded with a sample size aimed at screen size, rotated by their EXIF orientation and written
 * through BitmapStore, and the Image then points at the new file.
 */
package com.taobao.android.pissarro.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.crop.util.SampleSizeUtils;
import com.taobao.android.pissarro.external.BitmapSize;
import com.taobao.android.pissarro.external.Config;
import com.taobao.android.pissarro.external.Image;
import com.taobao.android.pissarro.mimetype.ImageTypeUtils;
import com.taobao.android.pissarro.storage.BitmapStore;
import com.taobao.android.pissarro.util.ExifUtils;
import com.taobao.android.pissarro.util.ScreenUtils;

/**
 * this is compress Task
 *
 */
public class CompressImageTask extends AsyncTask {

    private Context context;
    private Config config;

    @Override
    protected Object doInBackground(Object[] media) {
        return compressImage((MediaImage[]) media);
    }

    public CompressImageTask(Context context) {
        this.context = context;
        config = PissarroConfigManager.instance().getConfig();
    }

    protected Image compressImage(MediaImage... media) {
        MediaImage mediaImage = media[0];
        String path = mediaImage.getPath();
        Image result = new Image();
        result.setPath(path);
        result.setSequence(mediaImage.getSequence());

        // read exif
        int orientation = ExifUtils.readExifInterface(path);
        if (config.isSupportGif() && ImageTypeUtils.isGIFType(mediaImage.getMimeType())) {
            return result;
        }

        // check if need to compress
        BitmapSize bitmapSize = ScreenUtils.getSize(context);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // not need to compress
        if (!(options.outWidth > bitmapSize.getWidth()
                || options.outHeight > bitmapSize.getHeight() || !ImageTypeUtils.isSupportType(mediaImage.getMimeType())
                || orientation != 0)) {
            return result;
        }

        // do compress
        options.inSampleSize = SampleSizeUtils.calculateInSampleSize(options,
                bitmapSize.getWidth(), bitmapSize.getHeight());
        options.inJustDecodeBounds = false;

        Bitmap bit;
        try {
            bit = BitmapFactory.decodeFile(path, options);
            // A failed decode, like an out-of-memory error below, leaves the original path in the
            // result.
            if (bit == null) {
                return result;
            }
            if (orientation != 0) {
                Matrix m = new Matrix();
                m.reset();
                m.setRotate(orientation);
                bit = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(),
                        bit.getHeight(), m, true);
            }

            // The task's hash code is added to the time so that tasks started in the same
            // millisecond usually get different file names.
            String guid = String.valueOf(System.currentTimeMillis() + hashCode());
            String newPath = BitmapStore.syncStoreBitmap(context, bit, guid);
            result.setPath(newPath);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        return result;
    }
}
