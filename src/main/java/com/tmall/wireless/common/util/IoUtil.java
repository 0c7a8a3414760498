/*
 * Stream reading and null-tolerant closing helpers. readDataFromStream drains a stream into a byte
 * array and closes it through closeSafely. Each closeSafely overload closes one kind of resource,
 * prints any exception, and returns true only when a non-null resource closed without throwing.
 */
package com.tmall.wireless.common.util;

import android.database.Cursor;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.zip.ZipFile;

public class IoUtil {
    public static byte[] readDataFromStream(InputStream inputStream) {
        byte[] data = null;
        // A null stream yields null, as does any IOException while reading.
        if (inputStream != null) {
            BufferedInputStream bis = null;
            try {
                bis = new BufferedInputStream(inputStream);
                // The stream is read until its end, not only the bytes available() reports.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Bytes collect in an in-memory buffer in 4 KB reads, so the whole stream must fit
                // in memory.
                byte[] buffer = new byte[4096];
                int len;
                while ((len = bis.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                data = bos.toByteArray();

            } catch (IOException e) {
                data = null;
                e.printStackTrace();
            } finally {
                // Closing the buffered wrapper also closes the caller's stream, so the caller must
                // not reuse it.
                IoUtil.closeSafely(bis);
            }

        }
        return data;
    }

    public static boolean closeSafely(Closeable closeable) {
        boolean ret = false;
        try {
            if (closeable != null) {
                closeable.close();
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean closeSafely(Cursor cursor) {
        boolean ret = false;
        try {
            if (cursor != null) {
                cursor.close();
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean closeSafely(Socket socket) {
        boolean ret = false;
        try {
            if (socket != null) {
                socket.close();
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean closeSafely(ZipFile zipFile) {
        boolean ret = false;
        try {
            if (zipFile != null) {
                zipFile.close();
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Deprecated
    public static boolean closeSafely(Object closeable) {

        boolean ret = false;
        try {
            if (closeable != null) {
                // The runtime class is looked up by name and only a public no-argument close is
                // found, so an object without one prints the exception and returns false.
                Class<?> classType = Class.forName(closeable.getClass().getName());
                classType.getMethod("close").invoke(closeable);
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
