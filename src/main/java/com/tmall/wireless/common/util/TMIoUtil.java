/*
 * Static helpers that read an InputStream to its end into a byte array, and close streams,
 * sockets, cursors, zip files or any object with a public no-argument close() method. Every helper
 * prints and swallows the exception it catches instead of throwing it. readDataFromStream wraps
 * the given stream in a BufferedInputStream and closes that wrapper in its finally block, which
 * closes the caller's stream too. Each close helper returns false for null or for a close that
 * throws, and true otherwise.
 */
package com.tmall.wireless.common.util;

import android.database.Cursor;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.zip.ZipFile;

/**
 * IO 工具类
 */
public class TMIoUtil {
    /**
     * 从 InputStream 中读取全部数据到 byte数组中
     * @return 读取失败时返回 null
     */
    public static byte[] readDataFromStream(InputStream is) {
        // Null is returned both for a null stream and after an IOException, so callers cannot tell
        // these cases apart from the result.
        byte[] data = null;
        if (is == null) {
            return data;
        }
        BufferedInputStream bis = null;

        int length = 0;

        try {
            bis = new BufferedInputStream(is);

            // The stream is read until its end, and an empty stream gives a zero-length array.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The chunk size only sets how many read calls run; for example, a 10,000-byte stream
            // may copy as 4096 + 4096 + 1808 bytes.
            byte[] buffer = new byte[4096];
            // read() may return fewer bytes than asked, so reading repeats until it returns -1.
            while ((length = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
            }
            data = bos.toByteArray();

        } catch (IOException e) {
            e.printStackTrace();
            // Bytes read before the failure are dropped, so the caller gets null rather than a
            // partial array.
            data = null;

        } finally {
            // This runs after both success and failure, and closing the buffered wrapper also
            // closes the stream passed in.
            closeSafely(bis);
        }
        return data;
    }

    /**
     * 安全的关闭{@link java.io.Closeable}
     * @return true:关闭成功; false:关闭失败
     */
    public static boolean closeSafely(Closeable closeable) {
        // A null argument gives false without trying anything, the same result as a close that
        // throws.
        boolean result = false;
        if (closeable == null) {
            return result;
        }
        try {
            closeable.close();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 安全的关闭{@link java.net.Socket}
     * @return true:关闭成功; false:关闭失败
     */
    public static boolean closeSafely(Socket socket) {
        // This has the same contract as the Closeable overload, and Java picks it for arguments
        // whose static type is Socket.
        boolean result = false;
        if (socket == null) {
            return result;
        }
        try {
            socket.close();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 安全的关闭{@link android.database.Cursor}
     * @return true:关闭成功; false:关闭失败
     */
    public static boolean closeSafely(Cursor cursor) {
        boolean result = false;
        if (cursor == null) {
            return result;
        }
        try {
            cursor.close();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }


    /**
     * 安全的关闭{@link java.util.zip.ZipFile}
     * @return true:关闭成功; false:关闭失败
     */
    public static boolean closeSafely(ZipFile file) {
        boolean result = false;
        if (file == null) {
            return result;
        }
        try {
            file.close();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 安全的关闭任意对象，通过 反射的方式调用其 close() 方法
     * @return true: 表示关闭成功; false: 表示失败
     */
    @Deprecated
    public static boolean closeSafely(Object object) {
        boolean result = false;
        if (object == null) {
            return result;
        }
        try {
            Class<?> clazz = Class.forName(object.getClass().getName());
            // getMethod finds only public methods, inherited ones included; if there is no
            // close(), NoSuchMethodException is caught below and false is returned.
            Method close = clazz.getMethod("close");
            // An exception thrown inside close() arrives wrapped in InvocationTargetException,
            // which is caught below as well.
            close.invoke(object);
            result = true;

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
}
