/*
 * Reads asset files as UTF-8 text and stores or loads objects in the "taolive" module's file cache
 * through the AVFS cache library. Both cache methods first make sure the a_2 instance is
 * initialized with the application. They then build a cache for MODULE_NAME with the caller's
 * class loader. Failures are logged and swallowed, so callers get null, or nothing happens, rather
 * than an exception.
 */
package com.taobao.ju.android.live.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.taobao.alivfsadapter.a_2;
import com.taobao.alivfssdk.cache.AVFSCacheConfig;
import com.taobao.alivfssdk.cache.AVFSCacheManager;
import com.taobao.alivfssdk.cache.IAVFSCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CommonUtils {
    /**
     * Shared by both cache methods so that reads and writes use the same module cache.
     */
    public static final String MODULE_NAME = "taolive";

    public static String getStringFromAssets(Context context, String path) {
        // Null is returned when the asset cannot be opened or the file is empty. A read error
        // after some bytes have been read still returns the bytes read so far.
        String result = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            is = context.getAssets().open(path);
            byte[] buffer = new byte[4096];
            baos = new ByteArrayOutputStream(4096);
            int length = -1;
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((length = is.read(buffer)) != -1) {
                baos.write(buffer, 0, length);
            }
        } catch (IOException e) {
            Log.e("CommonUtils", "read file from assets exception:", e);
        } finally {
            // Each stream is closed in its own try, so a failing close on one does not skip the
            // other.
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable e) {
                }
            }

            if (baos != null) {
                try {
                    baos.close();
                } catch (Throwable e) {
                }
            }
        }

        // toByteArray still works here because closing a ByteArrayOutputStream has no effect on
        // its contents.
        if (baos != null) {
            if (baos.size() > 0) {
                try {
                    result = new String(baos.toByteArray(), "UTF-8");
                } catch (IOException e) {
                }
            }
        }
        return result;
    }


    public static Object readObjectFromFileCache(Context context,String key){
        Object object = null;
        try {
            if (!a_2.getInstance().isInitialized()) {
                // The cast requires getApplicationContext to return an Application. Once
                // initialized, later calls see isInitialized as true and skip this step.
                a_2.getInstance().ensureInitialized((Application) context.getApplicationContext());
            }
            AVFSCacheConfig config = new AVFSCacheConfig();
            IAVFSCache cache = AVFSCacheManager.getInstance()
                    .cacheForModule(MODULE_NAME)
                    .setClassLoader(context.getClassLoader())
                    .moduleConfig(config)
                    .getFileCache();
            // A null cache yields null, the same result as a missing key.
            if (cache != null) {
                object = cache.objectForKey(key);
            }
        }catch (Exception e){
            Log.e("CommonUtils", "readObjectFromFileCache",e);
        }
        return object;
    }

    public static void writeObjectToFileCache(Context context,String key,Object value){
        try {
            if (!a_2.getInstance().isInitialized()) {
                a_2.getInstance().ensureInitialized((Application) context.getApplicationContext());
            }
            AVFSCacheConfig config = new AVFSCacheConfig();
            IAVFSCache cache = AVFSCacheManager.getInstance()
                    .cacheForModule(MODULE_NAME)
                    .setClassLoader(context.getClassLoader())
                    .moduleConfig(config)
                    .getFileCache();
            // Any exception here, including one from building the cache, is only logged, so the
            // caller cannot tell that a write failed.
            cache.setObjectForKey(key, value);
        }catch (Exception e){
            Log.e("CommonUtils", "writeObjectToFileCache",e);
        }
    }

}
