package com.taobao.ju.android.common.web.cache;

import com.taobao.ju.android.common.web.util.DigestUtils;
import com.taobao.ju.android.common.web.util.FileUtil;
import com.taobao.ju.android.common.web.util.IoUtils;
import com.taobao.ju.android.common.web.util.LogUtil;

import java.io.EOFException;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Cache implementation that caches files directly onto the hard disk in the specified
 * directory. The default disk usage size is 100MB, but is configurable.
 */
public class DiskBasedCache implements ICache
{

    //	////////////////////////////////////////////////////////////////////////
    //	initialized config
    //	////////////////////////////////////////////////////////////////////////
    private final File rootDirectory;
    /**
     * Exceeding either limit triggers prune, which is checked after every insert.
     */
    private long maxTotalSize;
    private int maxFileCount;

    /**
     * Current total size of the cache in bytes.
     */
    private long totalSize = 0;
    /**
     * count of cache files
     */
    private int fileCount = 0;


    //	////////////////////////////////////////////////////////////////////////
    /**
     * The map of the contents of the cache.
     */
    private final Map<String, CacheHeader> entries = new HashMap<String, CacheHeader>();
    private final Object initLock = new Object();
    private volatile boolean initialized = false;
    //	////////////////////////////////////////////////////////////////////////


    /**
     * Constructs an instance of the DiskBasedCache at the specified directory.
     *
     * @param rootDirectory      The root directory of the cache.
     * @param maxCacheSizeInByte The maximum size of the cache in bytes.
     * @param maxCacheFileCount  The maximum file number of the cache directory.
     */
    public DiskBasedCache(File rootDirectory, long maxCacheSizeInByte, int maxCacheFileCount)
    {
        this.rootDirectory = rootDirectory;
        maxTotalSize = maxCacheSizeInByte;
        maxFileCount = maxCacheFileCount;
    }

    /**
     * Constructs an instance of the DiskBasedCache at the specified directory using
     * the default maximum cache size of 100MB.
     *
     * @param rootDirectory The root directory of the cache.
     */
    public DiskBasedCache(File rootDirectory)
    {
        // 100 * 1024 * 1024 = 104857600 bytes, with at most 1000 entries.
        this(rootDirectory, 100 * 1024 * 1024, 1000);
    }

    @Override
    public void init()
    {
        if (!rootDirectory.exists())
        {
            if (!rootDirectory.mkdirs())
            {
                //cache must have a root directory.
                LogUtil.e("common.cache.DiskBasedCache", "rootDirectory not exist", new Exception("mkdirs failed."));
                synchronized (initLock)
                {
                    initialized = true;
                    initLock.notifyAll();
                }
                return;
            }
        } else
        { // read cache header
            // Only header files are scanned; a data file without a header is not counted and stays
            // on disk until clear().
            File[] list = rootDirectory.listFiles(new FileFilter()
            {
                @Override
                public boolean accept(File file)
                {
                    return file.getName().endsWith(".cacheheader");
                }
            });

            if (list != null)
            {
                for (File f : list)
                {
                    CacheHeader e = CacheHeader.readFromFile(f);
                    if (e != null)
                    {
                        // The key is the file name minus the suffix, so "abc.cacheheader" gives
                        // "abc", the same hashed key that names the data file.
                        String key = f.getName().substring(0, f.getName().length() - ".cacheheader".length());
                        entries.put(key, e);

                        // size is not stored in the header file, so it is taken from the length
                        // of the data file.
                        e.size = getDataFile(key).length();
                        totalSize += e.size;
                        ++fileCount;
                        // prune only picks keys already in the map, so headers not yet read are
                        // unaffected.
                        prune();//clear cache if necessary
                    }
                }
            }
        }

        //init ok
        synchronized (initLock)
        {
            initialized = true;
            initLock.notifyAll();
        }
    }

    /**
     * Blocks callers until init() has signalled. Only one wait is made; an interrupt returns
     * without further waiting.
     */
    private void waitForInit()
    {
        if (!initialized)
        {
            synchronized (initLock)
            {
                try
                {
                    if (!initialized)
                        initLock.wait();
                } catch (InterruptedException iex)
                {
                }
            }
        }
    }

    @Override
    public boolean contain(String key)
    {
        waitForInit();

        // Map keys and file names are the MD5 hex of the caller's key, so any string becomes a
        // 32-character file name.
        key = hashKey(key);
        return entries.containsKey(key);
    }

    /**
     * Returns the cache entry with the specified key if it exists, null otherwise.
     */
    @Override
    public IEntry get(String key)
    {
        waitForInit();

        String hashedKey = hashKey(key);

        // An entry is served only if both the map entry and the data file exist; otherwise its
        // entry and files are removed and null is returned.
        if (entries.containsKey(hashedKey))
        {
            File file = getDataFile(hashedKey);
            if (file.exists())
            {
                CacheEntry entry = new CacheEntry();
                CacheHeader header = entries.get(hashedKey);
                entry.responseHeaders = header.responseHeaders;

                try
                {
                    // The caller receives an open stream and must close it.
                    entry.inputStream = new FileInputStream(file);
                    return entry;
                } catch (FileNotFoundException e)
                {
                }
            }
        }

        //it's invalid cache
        delete(key);
        return null;
    }

    @Override
    public void put(String key, IEntry entry)
    {
        waitForInit();

        byte[] data = entry.getData();
        // Null or empty data is never stored, so every stored data file has at least one byte.
        if (data == null || data.length == 0)
            return;//null data, not writed and return

        //hashkey
        key = hashKey(key);

        //write data that to temp file first
        File tmp = new File(rootDirectory, key + ".tmp");
        // Writing to a .tmp file and then renaming means the final name appears only after the
        // whole write finished.
        if (!FileUtil.writeDataToFile(data, tmp))
        {
            FileUtil.deleteFile(tmp);
            prune();
            return; //fail and return
        }

        //rename to datafile
        File dataFile = getDataFile(key);
        tmp.renameTo(dataFile);

        // The header file carries only key, etag and response headers; size is set below and the
        // time fields stay 0.
        CacheHeader e = new CacheHeader(key, entry);
        FileOutputStream fos = null;
        try
        {
            fos = new FileOutputStream(getHeaderFile(key));

            e.writeTo(fos);
            // Counters and the map change only after the header file opened, so a failed open
            // leaves no map entry behind.
            e.size = dataFile.length();
            totalSize += e.size;
            ++fileCount;

            CacheHeader old = entries.put(key, e);
            if (old != null)
            {
                totalSize -= old.size;
                --fileCount;
            }
        } catch (FileNotFoundException ex)
        {
            FileUtil.deleteFile(tmp);
            FileUtil.deleteFile(dataFile);
        } finally
        {
            IoUtils.closeQuietly(fos);
        }

        //clear cache if necessary
        prune();
    }

    @Override
    public void delete(String key)
    {
        waitForInit();

        key = hashKey(key);
        deleteHashedKey(key);
    }

    /**
     * Removes the files and the entry of an already hashed key.
     */
    private void deleteHashedKey(String key)
    {
        File data = getDataFile(key);
        File header = getHeaderFile(key);
        if (entries.containsKey(key))
        {
            --fileCount;
            // The length must be read before the file is deleted below.
            totalSize -= data.exists() ? data.length() : 0;
        }

        FileUtil.deleteFile(data);
        FileUtil.deleteFile(header);

        entries.remove(key);
    }

    @Override
    public synchronized void clear()
    {
        // Removes every file in the root directory, including .tmp files and files not made by
        // this cache.
        File[] files = rootDirectory.listFiles();
        if (files != null)
        {
            for (File file : files)
            {
                FileUtil.deleteFile(file);
            }
        }
        entries.clear();
        totalSize = 0;
        fileCount = 0;
    }

    /**
     * Evicts random entries from a snapshot of the keys until both limits hold or no keys remain.
     * With a limit of 1000 files and 1001 present, one random entry is removed.
     */
    private void prune()
    {
        if (totalSize <= maxTotalSize && fileCount <= maxFileCount)
            return; //not need prune;

        Random random = new Random();
        ArrayList<String> keyList = new ArrayList<String>();
        keyList.addAll(entries.keySet());
        LogUtil.d("DiskBasedCache", "beforePrune --> [totalSize: " + totalSize + ", fileNum: " + fileCount);

        //delete file until over the limit.
        while ((totalSize > maxTotalSize || fileCount > maxFileCount) && !keyList.isEmpty())
        {
            // Removing the drawn key from the list keeps it from being picked twice.
            String key = keyList.remove(random.nextInt(keyList.size()));
            deleteHashedKey(key);
        }

        LogUtil.d("DiskBasedCache", "AfterPrune --> [totalSize: " + totalSize + ", fileNum: " + fileCount);
    }


    /**
     * Returns a file object for the given cache key.
     */
    private File getDataFile(String key)
    {
        return new File(rootDirectory, key);
    }

    /**
     * File object the given the cache key.
     */
    private File getHeaderFile(String key)
    {
        return new File(rootDirectory, key + ".cacheheader");
    }

    /**
     * Hashes a string key.
     */
    private String hashKey(String key)
    {
        return DigestUtils.md5ToHex(key);
    }

	/*#############################################################################
     #############################################################################
	 ##########################一个自定义的序列化使用方法############################
	 #############################################################################
	 #############################################################################*/

    /**
     * Handles holding onto the cache headers for an entry.
     */
    static class CacheHeader
    {
        /**
         * The size of the data identified by this CacheHeader. (This is not
         * serialized to disk.
         */
        public long size;

        /**
         * The key that identifies the cache entry.
         */
        public String key;

        /**
         * ETag for cache coherence.
         */
        public String etag;

        public long serverDate;

        public long ttl;

        public long softTtl;

        /**
         * Headers from the response resulting in this cache entry.
         */
        public Map<String, String> responseHeaders;


        private CacheHeader()
        {
        }

        /**
         * Instantiates a new CacheHeader object
         *
         * @param key   The key that identifies the cache entry
         * @param entry The cache entry.
         */
        private CacheHeader(String key, IEntry entry)
        {
            this.key = key;
            this.etag = entry.getEtag();
            this.responseHeaders = entry.getResponseHeaders();
        }

        /**
         * Reads the header off of an InputStream and returns a CacheHeader object,
         * or null if it can't be read.
         *
         * @param is The InputStream to read from.
         */
        public static CacheHeader readHeader(InputStream is)
        {
            CacheHeader entry;
            try
            {
                entry = new CacheHeader();
                // Field order must match writeTo exactly: magic, key, etag, serverDate, ttl,
                // softTtl, headers. A wrong magic value rejects the file as not a header.
                int magic = readInt(is);
                if (magic != 0x20120504)
                {
                    throw new IOException();
                }
                entry.key = readString(is);
                entry.etag = readString(is);
                // writeTo stores a null etag as the empty string; this turns it back into null.
                if (entry.etag.equals(""))
                {
                    entry.etag = null;
                }
                entry.serverDate = readLong(is);
                entry.ttl = readLong(is);
                entry.softTtl = readLong(is);
                entry.responseHeaders = readStringMap(is);
            } catch (IOException e)
            {
                return null;
            } catch (OutOfMemoryError e)
            {
                return null;
            }

            return entry;
        }

        /**
         * create a new CacheHeader object from input file
         */
        public static CacheHeader readFromFile(File file)
        {
            FileInputStream fis = null;
            try
            {
                fis = new FileInputStream(file);
                return readHeader(fis);
            } catch (FileNotFoundException e)
            {
                return null;
            } finally
            {
                IoUtils.closeQuietly(fis);
            }
        }


        /**
         * Writes the contents of this CacheHeader to the specified
         * OutputStream.
         */
        public boolean writeTo(OutputStream os)
        {
            try
            {
                writeInt(os, 0x20120504);
                writeString(os, key);
                writeString(os, etag == null ? "" : etag);
                writeLong(os, serverDate);
                writeLong(os, ttl);
                writeLong(os, softTtl);
                writeStringMap(responseHeaders, os);
                os.flush();

                return true;
            } catch (IOException e)
            {
                LogUtil.d("%s", e.toString());
                return false;
            }
        }
    }

    /**
     * Turns end of stream into EOFException, so a truncated header fails instead of reading -1 as
     * data.
     */
    private static int readUnsignedByte(InputStream is) throws IOException
    {
        int result = is.read();
        if (result != -1)
        {
            return result;
        }
        throw new EOFException();
    }

    /**
     * Little-endian: 0x01020304 is written as bytes 04 03 02 01, and readInt reverses that order.
     */
    static void writeInt(OutputStream os, int n) throws IOException
    {
        os.write((n >> 0) & 0xff);
        os.write((n >> 8) & 0xff);
        os.write((n >> 16) & 0xff);
        os.write((n >> 24) & 0xff);
    }

    static int readInt(InputStream is) throws IOException
    {
        int n = 0;
        n |= (readUnsignedByte(is) << 0);
        n |= (readUnsignedByte(is) << 8);
        n |= (readUnsignedByte(is) << 16);
        n |= (readUnsignedByte(is) << 24);
        return n;
    }

    static void writeLong(OutputStream os, long n) throws IOException
    {
        os.write((byte) (n >>> 0));
        os.write((byte) (n >>> 8));
        os.write((byte) (n >>> 16));
        os.write((byte) (n >>> 24));
        os.write((byte) (n >>> 32));
        os.write((byte) (n >>> 40));
        os.write((byte) (n >>> 48));
        os.write((byte) (n >>> 56));
    }

    static long readLong(InputStream is) throws IOException
    {
        long n = 0;
        // Masking with 0xFFL widens to long before shifting; an int shifted by 32 or more would
        // wrap its shift distance and corrupt the value.
        n |= ((readUnsignedByte(is) & 0xFFL) << 0);
        n |= ((readUnsignedByte(is) & 0xFFL) << 8);
        n |= ((readUnsignedByte(is) & 0xFFL) << 16);
        n |= ((readUnsignedByte(is) & 0xFFL) << 24);
        n |= ((readUnsignedByte(is) & 0xFFL) << 32);
        n |= ((readUnsignedByte(is) & 0xFFL) << 40);
        n |= ((readUnsignedByte(is) & 0xFFL) << 48);
        n |= ((readUnsignedByte(is) & 0xFFL) << 56);
        return n;
    }

    static void writeString(OutputStream os, String s) throws IOException
    {
        byte[] b = s.getBytes("UTF-8");
        // The length is written as an 8-byte long, and readString casts it back to int.
        writeLong(os, b.length);
        os.write(b, 0, b.length);
    }

    static String readString(InputStream is) throws IOException
    {
        int n = (int) readLong(is);
        byte[] b = IoUtils.streamToBytes(is, n);
        return new String(b, "UTF-8");
    }

    static void writeStringMap(Map<String, String> map, OutputStream os) throws IOException
    {
        if (map != null)
        {
            // A null map is written as size 0 and read back as an empty map, never null.
            writeInt(os, map.size());
            for (Map.Entry<String, String> entry : map.entrySet())
            {
                writeString(os, entry.getKey());
                writeString(os, entry.getValue());
            }
        } else
        {
            writeInt(os, 0);
        }
    }

    static Map<String, String> readStringMap(InputStream is) throws IOException
    {
        int size = readInt(is);
        // The empty map is immutable, so headers of a restored entry with no headers cannot be
        // added to.
        Map<String, String> result = (size == 0) ? Collections.<String, String>emptyMap() : new HashMap<String, String>(size);
        for (int i = 0; i < size; i++)
        {
            // Interning shares equal header names and values across entries loaded from many
            // files.
            String key = readString(is).intern();
            String value = readString(is).intern();
            result.put(key, value);
        }
        return result;
    }

    public static class CacheEntry implements IEntry
    {
        /**
         * The data returned from cache.
         */
        public byte[] data;

        /**
         * ETag for cache coherence.
         */
        public String etag;

        /**
         * Response headers as received from the server.
         */
        public Map<String, String> responseHeaders;

        public InputStream inputStream;

        @Override
        public byte[] getData()
        {
            return data;
        }

        @Override
        public String getEtag()
        {
            return etag;
        }

        @Override
        public Map<String, String> getResponseHeaders()
        {
            return responseHeaders;
        }

        /**
         * Takes charset from the Content-Type parameters, so "text/html; charset=GBK" gives "GBK",
         * and UTF-8 when it is absent. Both the header name and "charset" are matched
         * case-sensitively.
         */
        public String getCharset()
        {
            String charset = "UTF-8";
            if (responseHeaders != null)
            {
                String contentType = responseHeaders.get("Content-Type");
                if (contentType != null)
                {
                    //charset
                    String[] body = contentType.split(";");
                    // Index 0 is the media type and is skipped.
                    for (int i = 1; i < body.length; ++i)
                    {
                        String[] keyValue = body[i].trim().split("=");
                        if (keyValue.length == 2 && keyValue[0].equals("charset"))
                            charset = keyValue[1];

                    } //finish for.
                }
            }
            return charset;
        }
    }
}
