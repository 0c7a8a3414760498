/*
 * Copies a URL's response body into a directory on the calling thread, in 1024-byte chunks, then
 * reports either the saved file path or the exception text through the given DownloadCallback.
 */
package com.tmall.suggest.util;

import com.tmall.suggest.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloader {

    public static void downloadFile(String packetUrl, String path, DownloadCallback callback) {
        // 下载文件存到本地目录，文件名取URL的最后一段
        String downLaodFile = path + "/" + packetUrl.substring(packetUrl.lastIndexOf("/") + 1);
        File file = new File(downLaodFile);
        // A file left from an earlier download is deleted before the new copy is written.
        if (file.exists()) {
            // 如果存在，先删除
            file.delete();
        }
        try {
            URL fileURL = new URL(packetUrl);
            URLConnection urlConn = fileURL.openConnection();
            InputStream inStream = urlConn.getInputStream();
            byte[] buffer = new byte[1024];
            int len;
            OutputStream oStream = new FileOutputStream(downLaodFile);
            while((len = inStream.read(buffer)) != -1) {
                oStream.write(buffer, 0, len);
            }
            oStream.close();
            inStream.close();
            // onFinish is called only after both streams are closed, so the callback gets a
            // complete file.
            callback.onFinish(downLaodFile);
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException from opening, reading or writing lands here; the callback receives
            // the exception text, and onFinish is never called.
            callback.onFail(e.toString());
        }
    }
}
