/*
 * Downloads a file from a URL into the directory FileUtil gives for this context, using a
 * FileDownloader whose progress goes to a DownloadListener2 built around this helper. The helper
 * holds the context, the target view and the callback for that listener. It also offers static
 * helpers that read a whole file into a byte array. download needs a live context, so calling it
 * after release does nothing.
 */
package com.taobao.ju.android.compat.ui.floatview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.taobao.ju.android.sdk.utils.FileUtil;
import com.taobao.jusdk.download.FileDownloader;
import com.taobao.jusdk.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AnimateHelper {
    /**
     * Reports the outcome of the work started by download; onError takes a code and a text such as
     * the ERROR_CODE_* constants below.
     */
    public interface Callback {
        public void onSuccess();

        public void onError(int code, String errorInfo);
    }

    public static final String TAG = "AnimateHelper";
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, handed to the downloader as the minimum free space.
     */
    public static final long MIN_SPACE = 2 * 1024 * 1024;   // 2MB
    public static final int ERROR_CODE_EXCEPTION = 1;
    public static final int ERROR_CODE_UNZIP = 2;
    public static final int ERROR_CODE_READ_CONFIG = 3;

    public static final String ERROR_CODE_EXCEPTION_INFO = "发生异常";
    public static final String ERROR_CODE_UNZIP_INFO = "解压异常";
    public static final String ERROR_CODE_READ_CONFIG_INFO = "读取配置文件出错";

    String configName = "config";

    Callback callback;

    private Context context;
    private String fileName;

    String unpackDir;

    View view;

    private FileDownloader downloader;

    AnimationDrawable animationDrawable;

    public AnimateHelper(Context context, View view, Callback callback) {
        this.context = context;
        this.view = view;
        this.callback = callback;
    }

    public void download(String url) {
        // A null context means release already ran or none was given, so nothing starts and the
        // callback never fires.
        if (null == context) {
            return;
        }

        fileName = FileUtil.getFileName(url);
        String downloadPath = FileUtil.getPath(context, true) + File.separator + fileName;
        // Plain concatenation: a download path ending in /a.zip gives an unpack directory ending
        // in /a.zip_dir.
        unpackDir = downloadPath + "_dir";

        // A new downloader on each call replaces any earlier one held in this field.
        downloader = new FileDownloader(context);
        downloader.setMinSpace(MIN_SPACE);// 最小剩余空间2M
        DownloadListener2 listener = new DownloadListener2(this);
        downloader.setListener(listener);
        // 开始下载
        downloader.download(url, FileUtil.getPath(context, true) + File.separator + fileName);
    }

    /**
     * Returns null for an empty path, a missing file or any exception; otherwise it returns the
     * bytes from readStream.
     */
    public static byte[] getDataFromFile(String path) {
        byte[] buffer = null;
        if (!StringUtil.isEmpty(path)) {
            File open = null;
            try {
                open = new File(path);
                if (null != open && open.exists()) {
                    buffer = readStream(new FileInputStream(open));
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }
        return buffer;
    }

    /**
     * Sizes the buffer from available() and fills it with one read; an IOException gives null. The
     * finally block closes the buffered stream, which also closes the stream it wraps.
     */
    protected static byte[] readStream(InputStream inStream) {
        byte[] buffer = null;
        if (null != inStream) {
            BufferedInputStream bis = new BufferedInputStream(inStream);
            try {
                buffer = new byte[bis.available()];
                bis.read(buffer);
            } catch (IOException e) {
                e.printStackTrace();
                buffer = null;
            } finally {
                if (null != inStream) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return buffer;
    }

    /**
     * Drops the callback, view, context, downloader and drawable so that later download calls
     * return early.
     */
    public void release() {
        this.callback = null;
        this.view = null;
        this.context = null;
        this.downloader = null;
        this.animationDrawable = null;
    }

}
