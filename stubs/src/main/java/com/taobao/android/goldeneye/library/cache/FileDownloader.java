// Stand-in for the GE panorama library's file downloader (goldeneye.library.cache.FileDownloader): fetches a url's bytes
// from the server stand-in into the target file, unless the caller's cancel flag is set first; false when nothing came.
package com.taobao.android.goldeneye.library.cache;

import java.io.File;
import java.io.FileOutputStream;

import localserver.LocalServer;

public class FileDownloader {

    public static boolean download(String url, File target, boolean[] cancelFlag) {
        byte[] body = LocalServer.get().fetch(url);
        if (body == null || (cancelFlag != null && cancelFlag[0])) {
            return false;
        }
        try {
            FileOutputStream out = new FileOutputStream(target);
            try {
                out.write(body);
            } finally {
                out.close();
            }
            return true;
        } catch (Exception e) {
            target.delete();
            return false;
        }
    }
}
