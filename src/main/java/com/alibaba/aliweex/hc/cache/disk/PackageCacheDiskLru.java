/*
 * Keeps page resources in a size-bounded disk cache of at most 10 MB, held in a "pageres" folder
 * under the app's cache directory, and reads them back as text, raw bytes, deserialized objects,
 * or several entries joined into one byte stream. init() opens the underlying DiskLruCache under a
 * shared lock and then clears the initializing flag. The read methods wait on that lock until the
 * flag clears. Writers never replace an existing entry. clear() deletes everything and runs init()
 * again, while close() drops the cache so that a later init() can reopen it.
 */
package com.alibaba.aliweex.hc.cache.disk;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.taobao.tao.log.TLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.util.List;

public class PackageCacheDiskLru implements IDiskCache {

    private static final String TAG = "PackageCacheDiskLru";

    /**
     * Created in the constructor, so the directory is fixed before init() runs; init() sets its
     * directory to null if opening fails, and every later init() then skips the open.
     */
    private DiskCacheConfig config;

    /**
     * Stays null when the directory is missing, there is too little free space, or opening fails;
     * every method checks for null and returns null, false or nothing instead of throwing.
     */
    private DiskLruCache diskCache;

    /**
     * Guards diskCache and initializing, and is also the monitor that readers wait on until init()
     * calls notifyAll.
     */
    private final Object lock = new Object();

    /**
     * Starts true, so a read issued before init() blocks rather than seeing a missing cache.
     * clear() sets it true again while it rebuilds.
     */
    private boolean initializing = true;


    public PackageCacheDiskLru(Context mContext) {
        config = new DiskCacheConfig(mContext, "pageres");
    }


    /**
     * 初始化磁盘文件夹
     */
    @Override
    public void init() {
        // The flag is cleared and waiters are woken even when the cache does not open, so blocked
        // readers go on and find diskCache null.
        synchronized (lock) {
            if ((diskCache == null || diskCache.isClosed())) {
                File diskCacheDir = config.diskCacheDir;
                if (diskCacheDir != null) {
                    if (!diskCacheDir.exists()) {
                        diskCacheDir.mkdirs();
                    }
                    // Free space must be strictly more than the configured 10,485,760 bytes (10 ×
                    // 1048576); a volume with exactly 10 MB free leaves the cache unopened.
                    if (getUsableSpace(diskCacheDir) > config.diskCacheSize) {
                        try {
                            // App version 1 and one value per entry, which is why every read and
                            // write uses stream index 0.
                            diskCache = DiskLruCache.open(diskCacheDir, 1, 1, config.diskCacheSize);
                            TLog.logd(TAG, "Disk cache initialized");
                        } catch (final IOException e) {
                            // Clearing the directory keeps later init() calls from retrying a
                            // folder that has already failed.
                            config.diskCacheDir = null;
                            TLog.loge(TAG, "initDiskCache - " + e);
                        }
                    }
                }
            }
            initializing = false;
            lock.notifyAll();
        }
    }

    /**
     * 删除单个键所对应的内容
     *
     * @param key 键
     */
    @Override
    public void removeOneItemFromDisk(String key) {
        // This path neither takes the lock nor waits for initialization; before init() has opened
        // the cache it does nothing.
        if (diskCache != null) {
            try {
                diskCache.remove(key);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 将内容写入磁盘缓存，针对纯文本的
     *
     * @param key     关键字
     * @param content 写入的内存内容
     */
    @Override
    public void putContentToDiskCache(String key, String content) {
        // Null content or a null key is ignored silently. An empty string is still written as an
        // empty entry.
        if (content == null || key == null) {
            return;
        }

        synchronized (lock) {
            if (diskCache != null) {
                DiskLruCache.Editor bitmapEditor = null;
                OutputStream bitmapOutputStream = null;
                try {
                    // A hit means the key is already stored, so the first write for a key wins and
                    // later content is dropped; the snapshot's stream is closed before returning.
                    DiskLruCache.Snapshot edit = diskCache.get(key);
                    if (edit != null) {
                        InputStream inputStream = edit.getInputStream(0);
                        inputStream.close();
                        return;
                    }
                    // When no editor is returned, nothing is written and the call ends without an
                    // error.
                    bitmapEditor = diskCache.edit(key);
                    if (bitmapEditor != null) {
                        bitmapOutputStream = bitmapEditor.newOutputStream(0);
                        final OutputStreamWriter outputWriter = new OutputStreamWriter(bitmapOutputStream);
                        outputWriter.write(content);
                        // The writer buffers characters, so it must be flushed before commit() or
                        // the committed entry could be missing its tail. The default charset used
                        // here matches the InputStreamReader that reads the text back.
                        outputWriter.flush();
                        bitmapEditor.commit();
                        outputWriter.close();
                        bitmapOutputStream.close();
                    }
                } catch (final IOException e) {
                    TLog.loge(TAG, "addBitmapToCache - " + e);
                } catch (Exception e) {
                    TLog.loge(TAG, "addBitmapToCache - " + e);
                } finally {
                    // Closes the raw stream on every path, including after an exception that
                    // skipped the close inside the try.
                    try {
                        if (bitmapOutputStream != null) {
                            bitmapOutputStream.close();
                        }

                    } catch (IOException e) {
                    }
                }

            }
        }
    }


    /**
     * 将字节内容写入磁盘缓存
     *
     * @param key     关键子
     * @param content 写入的字节数组
     */
    @Override
    public void putContentToDiskCache(String key, byte[] content) {
        // Same first-write-wins flow as the text overload, but the bytes go straight to the
        // entry's stream with no character encoding.
        if (content == null || key == null) {
            return;
        }

        synchronized (lock) {
            if (diskCache != null) {
                DiskLruCache.Editor bitmapEditor = null;
                OutputStream bitmapOutputStream = null;
                try {
                    DiskLruCache.Snapshot edit = diskCache.get(key);
                    if (edit != null) {
                        InputStream inputStream = edit.getInputStream(0);
                        inputStream.close();
                        return;
                    }
                    bitmapEditor = diskCache.edit(key);
                    if (bitmapEditor != null) {
                        bitmapOutputStream = bitmapEditor.newOutputStream(0);
                        bitmapOutputStream.write(content);
                        // Flushing before commit() makes sure every byte reaches the entry file
                        // before it is published.
                        bitmapOutputStream.flush();
                        bitmapEditor.commit();
                        bitmapOutputStream.close();
                    }
                } catch (final IOException e) {
                    TLog.loge(TAG, "addBitmapToCache - " + e);
                } catch (Exception e) {
                    TLog.loge(TAG, "addBitmapToCache - " + e);
                } finally {
                    try {
                        if (bitmapOutputStream != null) {
                            bitmapOutputStream.close();
                        }

                    } catch (IOException e) {
                    }
                }

            }
        }
    }


    /**
     * 将对象内容写入磁盘缓存
     *
     * @param key   关键子
     * @param value 写入的内容
     */
    @Override
    public void putContentObjectToDiskCache(String key, Object value) {
        // Whatever is passed must be Serializable; otherwise writeObject throws, the exception is
        // logged by the general catch, and no commit happens.
        if (value == null || key == null) {
            return;
        }

        synchronized (lock) {
            if (diskCache != null) {
                DiskLruCache.Editor bitmapEditor = null;
                OutputStream bitmapOutputStream = null;
                try {
                    DiskLruCache.Snapshot edit = diskCache.get(key);
                    if (edit != null) {
                        InputStream inputStream = edit.getInputStream(0);
                        inputStream.close();
                        return;
                    }
                    bitmapEditor = diskCache.edit(key);
                    if (bitmapEditor != null) {
                        bitmapOutputStream = bitmapEditor.newOutputStream(0);
                        final ObjectOutputStream insObjectOutputStream = new ObjectOutputStream(bitmapOutputStream);
                        insObjectOutputStream.writeObject(value);
                        // Closing the object stream first pushes its buffered serialized bytes
                        // through to the entry, so the commit() that follows publishes complete
                        // data.
                        insObjectOutputStream.close();
                        bitmapEditor.commit();
                    }
                } catch (final IOException e) {
                    TLog.loge(TAG, "addBitmapToCache - " + e);
                } catch (Exception e) {
                    TLog.loge(TAG, "addBitmapToCache - " + e);
                } finally {
                    try {
                        if (bitmapOutputStream != null) {
                            bitmapOutputStream.close();
                        }
                    } catch (IOException e) {
                    }
                }

            }
        }
    }

    /**
     * 判断磁盘缓存中是否存在该键，初始化完成前会等待
     *
     * @param key 键
     * @return 是否存在
     */
    @Override
    public boolean checkExistFromDisk(String key) {
        // Waits for initialization to finish. An interrupt is swallowed and the loop keeps
        // waiting, so this returns only after init() has cleared the flag.
        synchronized (lock) {
            while (initializing) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }
        }
        // Evaluated after leaving the lock. A null or empty key gives false without querying the
        // cache.
        return diskCache != null && !TextUtils.isEmpty(key) && diskCache.exist(key);
    }


    /**
     * 通过key取出对象
     *
     * @param key 关键子
     * @return Object 返回由key取到对象
     */
    @Override
    public Object getContentObjectFromDisk(String key) {
        // Waits while still holding the monitor; wait() releases it until init() notifies, so the
        // read that follows runs with the lock held.
        synchronized (lock) {
            while (initializing) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }
            Object object = null;
            if (diskCache != null) {
                InputStream inputStream = null;
                ObjectInputStream objectInputStream = null;
                try {
                    final DiskLruCache.Snapshot snapshot = diskCache.get(key);
                    if (snapshot != null) {
                        TLog.logd(TAG, "Disk cache hit");
                        inputStream = snapshot.getInputStream(0);
                        if (inputStream != null) {
                            // The bytes are read back with Java deserialization, so they must have
                            // been written by putContentObjectToDiskCache. A class that cannot be
                            // loaded gives null.
                            objectInputStream = new ObjectInputStream(inputStream);
                            object = objectInputStream.readObject();
                        }
                    }
                } catch (final IOException e) {
                    TLog.loge(TAG, "getBitmapFromDiskCache - " + e);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (objectInputStream != null) {
                            objectInputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (final IOException e) {
                    }
                }
            }
            return object;
        }
    }


    /**
     * 通过key组，从磁盘中取出一个完整的文件，可能是合并多个key的内容完成的
     *
     * @param keys key 组
     * @return ByteArrayOutputStream，任一key未命中或读取失败时返回null
     */
    public ByteArrayOutputStream getContentFromDisk(List<String> keys) {
        // Created before the null check, so a cache that never opened yields an empty stream, not
        // null. Only a miss or a read error yields null.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        synchronized (lock) {
            while (initializing) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }

            if (diskCache != null) {
                InputStream inputStream = null;
                try {
                    boolean isOk = true;
                    // Entries are appended in list order. For keys ["a","b"] holding 3 and 5
                    // bytes, the result is 8 bytes: a's bytes followed by b's.
                    for (String str : keys
                            ) {
                        TLog.logd(TAG, "Disk cache get snapshot start");
                        final DiskLruCache.Snapshot snapshot = diskCache.get(str);
                        TLog.logd(TAG, "Disk cache get snapshot end");
                        if (snapshot != null) {
                            TLog.logd(TAG, "Disk cache hit");
                            inputStream = snapshot.getInputStream(0);
                            if (inputStream != null) {
                                // The buffer is sized to the entry's stored length so that a
                                // typical entry is read in one pass; for example, a 5000-byte
                                // entry uses a 5000-byte buffer. A zero length falls back to 1024
                                // bytes. The cast to int assumes entries stay below 2 GB, which
                                // the 10 MB limit ensures.
                                int snaplen = (int) snapshot.getLength(0);
                                byte[] buffer = new byte[snaplen > 0 ? snaplen : 1024];

                                int len;
                                TLog.logd(TAG, "Disk cache read start");
                                while ((len = inputStream.read(buffer)) != -1) {
                                    baos.write(buffer, 0, len);
                                }
                                TLog.logd(TAG, "Disk cache read end");
                            }
                        } else {
                            // A single missing key discards everything gathered so far, so callers
                            // never get a partly assembled file.
                            isOk = false;
                            TLog.logd(TAG, "Disk cache not hit");
                            break;
                        }
                    }
                    if (!isOk) {
                        baos = null;
                    }
                } catch (final IOException e) {
                    TLog.loge(TAG, "getBitmapFromDiskCache - " + e);
                    // A read failure also discards the partial data, so a non-null result always
                    // holds every requested entry.
                    baos = null;
                } finally {
                    try {
                        // The variable holds only the stream opened most recently, so only that
                        // stream is closed here.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (final IOException e) {
                    }
                }
            }
        }
        return baos;
    }


    /**
     * 通过key取出内容
     *
     * @param key 键
     * @return String
     */
    @Override
    public String getContentFromDisk(String key) {
        synchronized (lock) {
            while (initializing) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }
            // Null means the cache is missing, the key is absent, or the read failed; an entry
            // that is present but empty gives "".
            String string = null;
            if (diskCache != null) {
                InputStream inputStream = null;
                try {
                    final DiskLruCache.Snapshot snapshot = diskCache.get(key);
                    if (snapshot != null) {
                        TLog.logd(TAG, "Disk cache hit");
                        inputStream = snapshot.getInputStream(0);
                        if (inputStream != null) {
                            Reader in = new InputStreamReader(inputStream);
                            StringWriter output = new StringWriter();
                            // The char buffer is sized from the byte length. Decoding never
                            // produces more chars than bytes, so the buffer fits the whole entry
                            // and most entries are read in a single call.
                            int snaplen = (int) snapshot.getLength(0);
                            char[] buffer = new char[snaplen > 0 ? snaplen : 1024];

                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                output.write(buffer, 0, len);
                            }

                            // Closing the reader also closes the snapshot stream under it; the
                            // finally block closes that stream again on every path.
                            in.close();
                            string = output.toString();
                        }
                    }
                } catch (final IOException e) {
                    TLog.loge(TAG, "getBitmapFromDiskCache - " + e);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (final IOException e) {
                    }
                }
            }
            return string;
        }
    }

    /**
     * 刷新磁盘缓存
     */
    public void flush() {
        synchronized (lock) {
            // Writes pending cache bookkeeping to disk without closing anything, so the cache
            // stays usable afterwards.
            if (diskCache != null) {
                try {
                    diskCache.flush();
                    TLog.logd(TAG, "Disk cache flushed");
                } catch (IOException e) {
                    TLog.loge(TAG, "flush - " + e);
                }
            }
        }
    }

    /**
     * 关闭磁盘缓存
     */
    public void close() {
        synchronized (lock) {
            if (diskCache != null) {
                try {
                    // diskCache is set to null only after a successful close, so a later init()
                    // sees null and reopens the same directory. If close() throws, the reference
                    // is kept.
                    if (!diskCache.isClosed()) {
                        diskCache.close();
                        diskCache = null;
                        TLog.logd(TAG, "Disk cache closed");
                    }
                } catch (IOException e) {
                    TLog.loge(TAG, "close - " + e);
                }
            }
        }
    }

    /**
     * 清空缓存并重新初始化
     */
    @Override
    public void clear() {
        // Does nothing when the cache never opened or is already closed, so it cannot be used to
        // retry a failed init().
        synchronized (lock) {
            if (diskCache != null && !diskCache.isClosed()) {
                // Raising the flag before deleting makes reads issued from other threads during
                // the rebuild wait rather than use a deleted cache.
                initializing = true;
                try {
                    diskCache.delete();
                    TLog.logd(TAG, "Disk cache cleared");
                } catch (IOException e) {
                    TLog.loge(TAG, "clearCache - " + e);
                }
                diskCache = null;
                // Lock re-entry lets init() run inside this block. It rebuilds an empty cache in
                // the same directory and clears the flag again, even if the delete above failed.
                init();
            }
        }
    }



    /**
     * Holds the settings for the disk cache.
     */
    public static class DiskCacheConfig {
        /**
         * The maximum size for the disk cache (10MB).
         */
        public int diskCacheSize = 10 * 1048576;
        /**
         * The directory where cached files will be saved.
         */
        public File diskCacheDir;

        /**
         * Creates the configuration for the disk cache.
         *
         * @param uniqueName The name of the cache sub-directory.
         */
        public DiskCacheConfig(final Context context, final String uniqueName) {
            // The folder path is fixed once here; init() creates it if it is absent.
            diskCacheDir = resolveDiskCacheDir(context, uniqueName);
        }

        File resolveDiskCacheDir(final Context context, final String uniqueName) {
            // the app's own cache folder: what is read back from it (code, serialized objects) can't be replaced by
            // another app, as it can on shared external storage
            String cachePath = context.getCacheDir().getPath();
            return new File(cachePath + File.separator + uniqueName);
        }


        /**
         * Uses the platform's external cache folder on API 8 and above. When that is unavailable,
         * it builds the conventional Android/data/<package>/cache path under the external storage
         * root.
         */
        File getExternalCacheDirectory(final Context context) {
            File file = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                file = context.getExternalCacheDir();
            }
            if (file == null) {
                final String cacheDirectory = "/Android/data/" + context.getPackageName() + "/cache/";
                file = new File(Environment.getExternalStorageDirectory().getPath() + cacheDirectory);
            }
            return file;
        }

        /**
         * Reports whether the primary external storage can be removed.
         */
        boolean isExternalStorageRemovable() {
            return Environment.isExternalStorageRemovable();
        }
    }

    /**
     * File.getUsableSpace returns 0 when the path does not name a partition, which makes init()
     * skip opening the cache.
     */
    private long getUsableSpace(final File path) {
        return path.getUsableSpace();
    }
}
