/*
 * Fetches a resource by URL and saves it under a folder chosen by the type argument, using the
 * file name given by the caller. download stores the fetched bytes as they are, while
 * downloadBitmap decodes an image and re-encodes it with the requested format and quality. Both
 * use the folder from FileUtils2.getFolderPath and fall back to getInternalFolderPath when that
 * folder is missing and cannot be created. Failures are logged or printed and never reach the
 * caller, who gets no sign of whether a file was written.
 */
package com.taobao.ju.android.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.taobao.ju.android.app.AppContext;
import com.taobao.ju.android.sdk.network.ImageDownloader;
import com.taobao.ju.android.sdk.util.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class FileDownloadUtils {

    private static final String TAG = FileDownloadUtils.class.getSimpleName();

    /**
     * An empty or null URL, or a fetch that throws or returns null, ends the call without touching
     * the file system.
     */
    public static void download(final String imgUrl, final String type, final String name, final Bitmap.CompressFormat
            compressFormat, final int qulity) {

        if (!TextUtils.isEmpty(imgUrl)) {
            byte[] bs = null;
            try {
                bs = ImageDownloader.getDataFromUrl(AppContext.getApplication(), imgUrl);
            } catch (Exception e) {
                Logger.w(TAG, e.toString(), e);
            }
            if (bs != null) {
                String strFolderPath = com.taobao.ju.android.sdk.util.FileUtils2.getFolderPath(type);
                FileOutputStream fos = null;
                BufferedOutputStream bos = null;
                try {
                    //文件夹
                    File folder = new File(strFolderPath);
                    // The fallback runs only when the first folder is missing and mkdirs fails. If
                    // the internal folder cannot be created either, the later file steps throw and
                    // the catch below absorbs the error.
                    if (!folder.exists() && !folder.mkdirs()) {
                        strFolderPath = com.taobao.ju.android.sdk.util.FileUtils2.getInternalFolderPath(type);
                        folder = new File(strFolderPath);
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                    }
                    //文件
                    File file = new File(folder, name);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // Opening the stream without append mode replaces any earlier content of a
                    // file with the same name.
                    fos = new FileOutputStream(file);
                    //写入文件
                    bos = new BufferedOutputStream(fos);
                    bos.write(bs);
                    bos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // bos is closed first, which also closes fos underneath it; the later fos
                    // close sits in its own try.
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Same folder and file handling as download, but the data passes through a Bitmap.
     * compressFormat and qulity decide the bytes written, so the saved file can differ from what
     * the server sent.
     */
    public static void downloadBitmap(final String imgUrl, final String type, final String name, final Bitmap
            .CompressFormat compressFormat, final int qulity) {

        if (!TextUtils.isEmpty(imgUrl)) {
            Bitmap bitmap = null;
            try {
                bitmap = ImageDownloader.getBitmapFromUrl(AppContext.getApplication(), imgUrl);
            } catch (Exception e) {
                Logger.w(TAG, e.toString(), e);
            }
            if (bitmap != null) {
                String strFolderPath = com.taobao.ju.android.sdk.util.FileUtils2.getFolderPath(type);
                FileOutputStream fos = null;
                try {
                    //文件夹
                    File folder = new File(strFolderPath);
                    if (!folder.exists() && !folder.mkdirs()) {
                        strFolderPath = com.taobao.ju.android.sdk.util.FileUtils2.getInternalFolderPath(type);
                        folder = new File(strFolderPath);
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                    }
                    //文件
                    File file = new File(folder, name);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // compress writes straight into fos with no buffering, so fos is the only
                    // stream to close.
                    fos = new FileOutputStream(file);
                    //写入文件
                    bitmap.compress(compressFormat, qulity, fos);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
