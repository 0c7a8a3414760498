/*
 * Reads and writes files in the app's private directories, its external storage directories and
 * its assets, optionally passing the bytes through an ITMDataProcessor: decode after reading,
 * encode before writing. Directories are chosen by small integer codes, resolved in getInternalDir
 * and getExternalDir. Loaders funnel into readDataFromStream and writers into saveFile. The
 * savePicture overloads convert a Picture to a PictureDrawable to a Bitmap and write a JPEG into
 * the public DCIM directory. Caught failures are printed and turned into null, false or a failed
 * TMCommonResult.
 */
package com.tmall.wireless.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.tmall.wireless.common.datatype.TMCommonResult;
import com.tmall.wireless.common.security.ITMDataProcessor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TMBaseFileUtil {
    /**
     * Names passed to Context.getDir for the private directories selected by codes 3 and 1.
     */
    protected static final String INTERNAL_FILES_PATH = "files";
    protected static final String INTERNAL_COMMON_PATH = "common";
    protected static final String ALBUM_PATH = "/DCIM/100MEDIA/";

    /**
     * Only code 1, the common directory, is handled here; any other code returns null without
     * touching the disk. A missing file is created empty by getDataFromFile, so the processor then
     * decodes a zero-length array.
     */
    public static byte[] loadInternalFile(Context context, int internalPath, String filename,
            ITMDataProcessor processor) {
        File path = null;
        byte[] result = null;
        switch (internalPath) {
            case 1 :
                path = context.getDir(INTERNAL_COMMON_PATH, Context.MODE_PRIVATE);
                break;
            default :
                break;
        }
        if (path != null) {
            result = getDataFromFile(path, filename);
            if (processor != null) {
                result = processor.decode(result);
            }
        }
        return result;
    }

    /**
     * Returns null for an empty path or a file that does not exist. The FileInputStream is closed
     * when readDataFromStream closes its buffered wrapper.
     */
    public static byte[] loadFile(Context context, String filepath, ITMDataProcessor processor) {
        byte[] result = null;
        if (TextUtils.isEmpty(filepath)) {
            return result;
        }
        FileInputStream fis = null;
        File file = new File(filepath);
        if (file.exists()) {
            try {
                fis = new FileInputStream(file);
                result = readDataFromStream(fis);
                if (processor != null) {
                    result = processor.decode(result);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Opens the named file from the APK assets through AssetManager. A missing asset throws
     * IOException, which yields null, and the processor is skipped in that case.
     */
    public static byte[] getAssertsFile(Context context, String filename, ITMDataProcessor processor) {
        byte[] result = null;
        InputStream is = null;
        AssetManager am = context.getAssets();
        try {
            is = am.open(filename);
            result = readDataFromStream(is);
            if (processor != null) {
                result = processor.decode(result);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 保存Picture到SD卡的DCIM目录下
     */
    public static TMCommonResult savePicture(Context context, Picture picture, String filename) {
        // A null picture goes straight to a failed result; otherwise the work passes down to the
        // PictureDrawable and Bitmap overloads.
        TMCommonResult result;
        if (picture != null) {
            PictureDrawable image = new PictureDrawable(picture);
            result = savePicture(context, image, filename);
        } else {
            result = new TMCommonResult(false);
        }
        return result;
    }

    public static TMCommonResult savePicture(Context context, PictureDrawable image, String filename) {
        TMCommonResult result;
        if (image != null) {
            // If the conversion yields a null bitmap, the Bitmap overload returns a failed result.
            Bitmap bitmap = TMBaseUtil.pictureDrawable2Bitmap(image);
            result = savePicture(context, bitmap, filename);
        } else {
            result = new TMCommonResult(false);
        }
        return result;
    }

    public static TMCommonResult savePicture(Context context, Bitmap bitmap, String filename) {

        if (bitmap != null) {
            // Code 2 selects the public DCIM directory. The bitmap is written as JPEG at quality
            // 90, and the result carries the file's path; any exception, such as an unwritable
            // directory, gives a failed result.
            File path = getExternalDir(context, 2);
            if (path != null) {
                File file = new File(path, filename);
                try {
                    if (file != null && !file.exists()) {
                        file.createNewFile();
                    }
                    FileOutputStream outStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                    return new TMCommonResult(true, file.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return new TMCommonResult(false);
    }

    /**
     * Sizes the buffer from available() and fills it with one read call, so the returned length is
     * what available() reported at that moment. Closing the BufferedInputStream also closes the
     * stream passed in. Returns null for a null stream or on IOException.
     */
    protected static byte[] readDataFromStream(InputStream is) {
        byte[] result = null;
        if (is == null) {
            return result;
        }
        BufferedInputStream bis = new BufferedInputStream(is);
        try {
            int length = bis.available();
            result = new byte[length];
            bis.read(result);
        } catch (IOException e) {
            e.printStackTrace();
            result = null;
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Creates the file empty when it is missing, so a first load returns a zero-length array
     * instead of null. An IOException while creating it is swallowed and gives null.
     */
    protected static byte[] getDataFromFile(File file, String filename) {
        byte[] result = null;
        try {
            File loadedFile = new File(file, filename);
            if (!loadedFile.exists()) {
                loadedFile.createNewFile();
            }
            FileInputStream fis = new FileInputStream(loadedFile);
            result = readDataFromStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
        }
        return result;
    }

    /**
     * Maps code 3 to the private files directory and code 1 to the private common directory. Any
     * other code gives null, which the save and lookup callers treat as failure.
     */
    public static File getInternalDir(Context context, int internalPath) {
        File result = null;
        switch (internalPath) {
            case 3 :
                result = context.getDir(INTERNAL_FILES_PATH, Context.MODE_PRIVATE);
                break;
            case 1 :
                result = context.getDir(INTERNAL_COMMON_PATH, Context.MODE_PRIVATE);
                break;
            default :
                break;
        }
        return result;
    }

    /**
     * Builds the File object only; nothing is created on disk, and an unknown code gives null.
     */
    public static File getInternalFile(Context context, int internalPath, String filename) {
        File path = getInternalDir(context, internalPath);
        File result = null;
        if (path != null) {
            result = new File(path, filename);
        }
        return result;
    }

    public static File getCommonInternalDir(Context context) {
        return context.getDir(INTERNAL_COMMON_PATH, Context.MODE_PRIVATE);
    }

    /**
     * Codes: 1 is the app-specific external common folder, 2 public DCIM, 3 the app-specific
     * external files root with DCIM as fallback, 4 the external cache and 5 public Movies. Other
     * codes and a null context give null. getExternalFilesDir and getExternalCacheDir return null
     * when shared storage is unavailable.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getExternalDir(Context context, int externalPath) {
        File result = null;
        if (context == null) {
            return result;
        }
        switch (externalPath) {
            case 1 :
                result = context.getExternalFilesDir(INTERNAL_COMMON_PATH);
                break;
            case 5 :
                result = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                break;
            case 2 :
                result = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                break;
            case 3 :
                result = context.getExternalFilesDir(null);
                if (result == null) {
                    result = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                }
                break;
            case 4 :
                result = context.getExternalCacheDir();
                break;
            default :
                break;
        }
        return result;
    }

    public static File getExternalFile(Context context, int externalPath, String filename) {
        File path = getExternalDir(context, externalPath);
        File result = null;
        if (path != null) {
            result = new File(path, filename);
        }
        return result;
    }

    /**
     * Resolves the directory by code and delegates to saveFile; an unknown code returns false
     * before any write.
     */
    public static boolean saveInternalFile(Context context, int internalPath, String filename, byte[] data,
            ITMDataProcessor processor) {
        File path = getInternalDir(context, internalPath);
        boolean result = false;
        if (path == null) {
            return result;
        }
        return saveFile(path, filename, data, processor);
    }

    public static boolean saveExternalFile(Context context, int externalPath, String filename, byte[] data,
            ITMDataProcessor processor) {
        File path = getExternalDir(context, externalPath);
        boolean result = false;
        if (path == null) {
            return result;
        }
        return saveFile(path, filename, data, processor);
    }

    /**
     * Creates the file if needed, encodes the data when a processor is given and overwrites the
     * whole file. Returns true only after write, flush and close all succeed.
     */
    protected static boolean saveFile(File path, String filename, byte[] data, ITMDataProcessor processor) {
        File file = new File(path, filename);
        BufferedOutputStream bos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            if (processor != null) {
                data = processor.encode(data);
            }
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(data);
            bos.flush();
            bos.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // A FileNotFoundException means the FileOutputStream was never opened, so only this
            // IOException path can have a stream left to close.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return false;
    }
}
