/*
 * Loads template bytes by id from three tiers in turn: an in-memory LruCache, a FileCache on local
 * storage, then an HTTP download through a replaceable HttpLoader. A file hit is copied into
 * memory. A network hit is put into memory at once and handed to a background task that writes it
 * to disk. The Builder checks its inputs and the constructor picks a writable storage root before
 * building both caches. `memCache` and `fileCache` are shared by the load path and the clear
 * methods, and `clearFileCache` swaps in a fresh FileCache.
 */
package com.taobao.android.trade.template.manager;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.taobao.android.trade.template.db.FileCache;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/**
 * 本地模板缓存实现。
 * 缓存策略分三级：
 * 第一级为内存缓存，包用一个LruCache, 采用模板id作为key；
 * 第二级为文件缓存FileCache，采用模板id作为key；为实现快速访问， 第一层的数据都通过第二层填充；
 * 第三级为网络请求，每次命中高层缓存，都会对其下层缓存进行数据填充。
 */
public class TemplateCache {

    /**
     * Empties the app's whole cache directory, not only template files, and also deletes the
     * directory itself. Any exception is swallowed, so clearing never fails the caller.
     */
    private static class CacheCleaner {
        public static void clearCacheDir(Context context) {
            try {
                File cacheDir = context.getCacheDir();
                if (cacheDir != null && cacheDir.isDirectory()) {
                    deleteRecursive(cacheDir);
                }
            } catch (Exception e) {

            }
        }

        /**
         * Works depth-first because File.delete fails on a non-empty directory. It stops at the
         * first child that cannot be deleted and returns false, leaving the rest of the tree in
         * place.
         */
        private static boolean deleteRecursive(File dir) {
            if (dir != null && dir.isDirectory()) {
                String[] children = dir.list();
                if (children != null) {
                    for (String child : children) {
                        boolean success = deleteRecursive(new File(dir, child));
                        if (!success) {
                            return false;
                        }
                    }
                }
            }
            return dir != null && dir.delete();
        }
    }

    /**
     * Field order matters: `createRootDir` reads `context` and `rootDirName`, and FileCache
     * receives `rootDir`. `rootDir` is null when no writable storage is found.
     */
    private TemplateCache(Builder builder) {
        this.rootDirName = builder.rootDirName;
        this.context = builder.context;
        this.dbName = builder.dbName;
        this.memCacheSize = builder.memCacheSize;
        this.fileCapacity = builder.fileCapacity;
        this.useTemplateIdAsFileName = builder.useTemplateIdAsFileName;
        this.rootDir = createRootDir();
        // `sizeOf` is not overridden, so LruCache counts entries: `memCacheSize` is a maximum
        // number of templates (default 8), not bytes.
        this.memCache = new LruCache<String, byte[]>(this.memCacheSize);
        this.fileCache = new FileCache(this.context, this.rootDir, this.dbName, this.fileCapacity);
    }

    public static final class Builder {
        private String rootDirName;
        private Context context;
        private String dbName;
        private int memCacheSize = 8;
        private long fileCapacity = 4 * 1024 * 1024;
        private boolean useTemplateIdAsFileName = true;

        public TemplateCache build() {
            // Context, root dir name and db name are required, and the exception carries no
            // message. The sizes are not checked here, but LruCache throws
            // IllegalArgumentException when the size is zero or less.
            if (this.context == null || TextUtils.isEmpty(rootDirName) || TextUtils.isEmpty(dbName)) {
                throw new IllegalArgumentException();
            }
            return new TemplateCache(this);
        }

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withRootDirName(String rootDirName) {
            this.rootDirName = rootDirName;
            return this;
        }

        public Builder withDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        public Builder withMemCacheSize(int size) {
            this.memCacheSize = size;
            return this;
        }

        public Builder withFileCapacity(long fileCapacity) {
            this.fileCapacity = fileCapacity;
            return this;
        }

        public Builder withUseTemplateIdAsFileName(boolean useTemplateIdAsFileName) {
            this.useTemplateIdAsFileName = useTemplateIdAsFileName;
            return this;
        }
    }

    protected final Context context;
    protected final String rootDirName;
    protected final String dbName;
    protected final int memCacheSize;
    protected final long fileCapacity;
    protected final boolean useTemplateIdAsFileName;
    protected final File rootDir;
    protected LruCache<String, byte[]> memCache;
    protected FileCache fileCache;

    /**
     * 根据templateId从各级缓存获取对应bytes。
     * 首先从内存中获取，失败了则从文件中获取。
     * 从文件中获取成功，则将结果更新到内存。
     * 如果文件获取失败，则从网络拉取。
     * 从网络拉取成功，则将结果更新到内层的缓存。
     */
    public byte[] getTemplateById(String templateId, String url, LoadStats stats) {
        // `stats.phase` ends at the tier last tried: 1 for a memory hit, 2 for a file hit, 3 for
        // the network. A zero-length array from the file tier is non-null, so it is returned as is
        // without a download. All misses return null.
        byte[] bytes = loadFromMemory(templateId, stats);
        if (bytes == null) {
            bytes = loadFromFile(templateId, stats);
            if (bytes == null) {
                bytes = loadFromServer(templateId, url, stats);
            }
        }
        return bytes;
    }

    protected byte[] loadFromMemory(String templateId, LoadStats stats) {
        long start = System.currentTimeMillis();
        byte[] bytes = memCache.get(templateId);
        long end = System.currentTimeMillis();
        // Each tier overwrites `phase`, so the value left behind marks the deepest tier reached.
        stats.phase = 1;
        stats.memCostTimeMillis = (end - start);
        Log.d("TemplateCache", "[getTemplateById #" + templateId + "] get template from memory.");
        return bytes;
    }

    protected  byte[] loadFromFile(String templateId, LoadStats stats) {
        long start = System.currentTimeMillis();
        byte[] bytes = null;
        // A null entry means the id is not on disk. `readFile` also yields null when the read
        // throws IOException.
        FileCache.CacheEntry entry = fileCache.lookup(templateId);
        if (entry != null) {
            bytes = readFile(entry.cacheFile);
            // Only non-empty content is promoted to memory.
            if (bytes != null && bytes.length > 0) {
                Log.d("TemplateCache", "[getTemplateById #" + templateId + "] get template from file.");
                memCache.put(templateId, bytes);
            }
        }
        long end = System.currentTimeMillis();
        stats.phase = 2;
        stats.fileCostTimeMillis = (end - start);
        return bytes;
    }

    private byte[] loadFromServer(final String templateId, final String uri, LoadStats stats) {
        long start = System.currentTimeMillis();
        // The loader returns null on any failure.
        byte[] data = httpLoader.loadUrl(uri);
        long end = System.currentTimeMillis();
        stats.phase = 3;
        stats.networkCostTimeMillis = (end - start);
        if (data != null) {
            // Memory is filled right away, so the next call hits tier 1 even before the disk write
            // ends. SERIAL_EXECUTOR runs these writes one at a time in the order they were
            // submitted.
            memCache.put(templateId, data);
            Log.d("TemplateCache", "[getTemplateById #" + templateId + "] get template from server.");
            final byte[] bytesToWrite = data;
            new TemplateFileWriteTask(this, templateId, uri, bytesToWrite).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        } else {
            Log.d("TemplateCache", "[getTemplateById #" + templateId + "] template from server is null.");
            data = null;
        }
        return data;
    }

    /**
     * Canonical paths resolve "..", so an escaping path fails the prefix test. The trailing
     * separator stops "/data/t" from matching "/data/t2/x", since "/data/t2/x" does not start with
     * "/data/t/". A null dir means the working directory, and an IOException yields false.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            File base = (dir != null ? dir : new File("")).getCanonicalFile();
            String basePath = base.getPath();
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized void clearMemCache() {
        memCache.evictAll();
    }

    /**
     * Files and database go first, then a new FileCache with the same settings replaces the old
     * one, so later lookups use the new instance.
     */
    public synchronized void clearFileCache() {
        FileCache.deleteFiles(this.context, this.rootDir, this.dbName);
        fileCache = new FileCache(this.context, this.rootDir, this.dbName, this.fileCapacity);
        CacheCleaner.clearCacheDir(this.context);
    }

    /**
     * Only IOException becomes null. The OutOfMemoryError that `readAllBytes` throws for oversized
     * files passes through.
     */
    protected byte[] readFile(File file) {
        try {
            return readAllBytes(file);
        } catch (IOException ioe) {
            Log.e("TemplateCache", "Read all bytes exception:", ioe);
            return null;
        }
    }

    private static final int DEFAULT_BUFFER_SIZE = 8192;
    /**
     * The largest array length this reader will ask for.
     */
    private static final int MAX_BUFFER_SIZE = Integer.MAX_VALUE - 8;

    /**
     * Sizes the buffer from `file.length()` and reads to EOF. If the file turns out longer than
     * reported, the buffer grows, and the result is trimmed to the bytes actually read.
     */
    private byte[] readAllBytes(File file) throws IOException {
        long capacity;
        capacity = file.length();
        if (capacity > MAX_BUFFER_SIZE) {
            throw new OutOfMemoryError("Required array size too large");
        }
        InputStream inputStream = new FileInputStream(file);
        int initialSize = (int)capacity;
        byte[] buf = new byte[initialSize];
        int nread = 0;
        int n;
        for (;;) {
            // read to EOF which may read more or less than initialSize (eg: file
            // is truncated while we are reading)
            while ((n = inputStream.read(buf, nread, initialSize - nread)) > 0)
                nread += n;

            // if last call to source.read() returned -1, we are done
            // otherwise, try to read one more byte; if that failed we're done too
            if (n < 0 || (n = inputStream.read()) < 0)
                break;
            // one more byte was read; need to allocate a larger buffer
            if (initialSize <= MAX_BUFFER_SIZE - initialSize) {
                // The buffer doubles, but is never smaller than 8192. Example: a file reported as
                // 0 bytes that holds data probes its first byte, grows to max(0, 8192) = 8192, and
                // stores that byte at index 0. A 100-byte estimate with 101 real bytes grows to
                // max(200, 8192) = 8192.
                initialSize = Math.max(initialSize << 1, DEFAULT_BUFFER_SIZE);
            } else {
                // Once doubling would pass the cap, the buffer jumps to the cap. Needing more than
                // the cap fails.
                if (initialSize == MAX_BUFFER_SIZE) {
                    throw new OutOfMemoryError("Required array size too large");
                }
                initialSize = MAX_BUFFER_SIZE;
            }
            buf = Arrays.copyOf(buf, initialSize);
            buf[nread++] = (byte) n;
        }
        inputStream.close();
        // When the file length was exact, for example 10 bytes giving nread 10, the buffer is
        // returned without a copy.
        return (initialSize == nread) ? buf : Arrays.copyOf(buf, nread);
    }

    /**
     * 将内容写入指定文件。
     * @return 写入失败，返回null
     */
    File writeFile(byte[] data, File outFile) {
        // A failure while opening or writing deletes the partly written file and returns null. An
        // error while closing is ignored, so the file is still returned.
        OutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(outFile));
            outputStream.write(data);
            return outFile;
        } catch (Exception e) {
            if (outFile != null) {
                outFile.delete();
                outFile = null;
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                }
            }
        }
        return outFile;
    }

    /**
     * Returns null when `chooseStorageDir` finds nothing.
     */
    private File createRootDir() {
        File subdir = null;
        File dir = chooseStorageDir();
        if (dir != null) {
            subdir = new File(dir, rootDirName);
            if (!subdir.exists()) {
                subdir.mkdirs();
            }
        }
        return subdir;
    }

    public File getRootDir() {
        return this.rootDir;
    }

    /**
     * Tries internal files, then internal cache, then external files, then external cache. Each
     * must be non-null and writable. Returns null if none qualify or if the external lookup
     * throws.
     */
    private File chooseStorageDir() {
        File resultDir = null;
        resultDir = context.getFilesDir();
        if (resultDir == null || !resultDir.canWrite()) {
            resultDir = context.getCacheDir();
            if (resultDir == null || !resultDir.canWrite()) {
                String state = Environment.getExternalStorageState();
                if (Environment.MEDIA_MOUNTED.equals(state)) {
                    try {
                        resultDir = context.getExternalFilesDir(null);
                        if (resultDir != null && resultDir.canWrite()) {
                            return resultDir;
                        }
                        resultDir = context.getExternalCacheDir();
                        if (resultDir != null && resultDir.canWrite()) {
                            return resultDir;
                        }
                    } catch (Exception e) {
                        Log.e("TemplateCache", "get external files dir exception", e);
                        return null;
                    }
                }
                // Reached when external storage is not mounted or neither external directory is
                // writable.
                resultDir = null;
            }
        }
        return resultDir;
    }

    /**
     * Implementations return the body bytes, or null on failure.
     */
    public interface HttpLoader {
        byte[] loadUrl(String uri);
    }

    /**
     * Uses a 10 s connect timeout and a 12 s read timeout. Only HTTP 200 yields bytes. Any other
     * code leaves the stream null and returns null, while a 200 with an empty body returns an
     * empty array.
     */
    public static HttpLoader DEFAULT_HTTP_LOADER
            = new HttpLoader() {
        @Override
        public byte[] loadUrl(String uri) {
            byte[] result = null;
            HttpURLConnection urlConnection = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            InputStream inputStream = null;
            try {
                URL url = new URL(uri);
                urlConnection = (HttpURLConnection)url.openConnection();
                urlConnection.setConnectTimeout(10 * 1000);
                urlConnection.setReadTimeout(12 * 1000);
                urlConnection.connect();
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == 200) {
                    inputStream = urlConnection.getInputStream();
                    byteArrayOutputStream = new ByteArrayOutputStream(4096);
                    byte[] bufferBytes = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(bufferBytes)) != -1) {
                        byteArrayOutputStream.write(bufferBytes, 0, bytesRead);
                    }
                }
            } catch (Exception ex) {
                Log.e("TemplateCache", "load url exception", ex);
                // Dropping the stream makes a failure in mid-read return null instead of a
                // truncated body.
                byteArrayOutputStream = null;
            } finally {
                try {
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException ioe) {

                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // `toByteArray` still works after `close`, because closing a ByteArrayOutputStream has
            // no effect.
            result = byteArrayOutputStream != null ? byteArrayOutputStream.toByteArray() : null;
            return result;
        }
    };

    /**
     * Protected and non-final, so a subclass can swap in its own loader.
     */
    protected HttpLoader httpLoader = DEFAULT_HTTP_LOADER;
}
