/*
 * Static helpers that read files and app assets into bytes or strings, delete files, and check
 * whether a context is an activity that is finishing or destroyed. readFileToString goes through
 * readFile, which opens the file and hands the stream to toByteArray. getFromAssets uses
 * getAssetsFileData. Read failures are swallowed and reported as null instead of being thrown.
 */
package com.taobao.order.detail.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils2 {

    /**
     * context 如果非activity，返回true
     */
    @SuppressLint("NewApi")
    public static boolean checkActivityDestroy(Context context){
        if(context != null && context instanceof Activity){
            Activity activity = (Activity) context;
            // isDestroyed is only queried on API 17 and above. Below that level, an activity that
            // is not finishing counts as alive.
            if(!activity.isFinishing() && (Build.VERSION.SDK_INT < 17 || !activity.isDestroyed())){
                return false;
            }
        }
        return true;
    }

    /**
     * Attempts to read a text file from the given filename.
     */
    public static String readFileToString(String filename) {
        byte[] bytes = readFile(filename);
        if (bytes == null) return null;

        // Decodes the bytes with the platform default charset.
        return new String(bytes);
    }

    public static byte[] readFile(String srcFile) {
        byte[] data = null;
        if(srcFile != null){
            File tmpFile = new File(srcFile);
            if(tmpFile.exists()){
                InputStream is = null;
                try{
                    is = new FileInputStream(tmpFile);
                    // toByteArray already closes the stream, and closing it again in the finally
                    // block has no further effect on a FileInputStream.
                    data = toByteArray(is);
                }catch(Exception e){
                
                }finally{
                    if(is != null){
                        try{
                            is.close();
                        }catch(Exception e){
                        
                        }
                    }
                }

            }
        }
        // Null when the path is null, when the file does not exist, or when reading fails.
        return data;
    }

    public static byte[] toByteArray(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                // Reads up to 1024 bytes at a time until read returns -1, appending only the len
                // bytes actually read.
                int len = in.read(buffer, 0, buffer.length);
                if (len == -1) {
                    break;
                }
                out.write(buffer, 0, len);
            }
            byte[] ret = out.toByteArray();
            out.flush();
            out.close();
            return ret;
        } finally {
            // Closes the caller's stream even when reading throws, so the stream cannot be reused
            // afterwards.
            in.close();
        }
    }

    public static String getFromAssets(Context context, String src) {
        String jsCode = null;
        try {
            byte[] data = getAssetsFileData(context, src);
            // If the asset could not be read, data is null, the String constructor throws, and the
            // catch leaves the result null.
            jsCode = new String(data, "utf-8");
        } catch (Exception e) {

        }
        return jsCode;
    }

    public static byte[] getAssetsFileData(Context context, String src) {
        byte[] data = null;
        InputStream stream = null;
        try {
            stream = context.getResources().getAssets().open(src);
            // The array is sized from available() and filled with a single read call.
            int length = stream.available();
            data = new byte[length];
            stream.read(data);
        } catch (Exception e) {
            // A missing asset makes open throw, so the method returns null.
            data = null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    public static void deleteFile(String filePath) {
        File delFile = new File(filePath);
        // A path that does not exist is skipped without any error.
        if(delFile.exists()) {
            delFile.delete();
        }
    }
}
