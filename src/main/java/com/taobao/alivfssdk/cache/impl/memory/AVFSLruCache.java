/*
 * Keeps byte arrays in memory keyed by string, with a running byte total and a pool of released
 * arrays for reuse. A value is stored in one of three ways: as raw bytes, as an ASCII tag followed
 * by the text form (for String and five boxed types), or as Java-serialized bytes. valueLengths
 * records each payload length, because a pooled buffer can be longer than what was written.
 * trimToSize evicts from the head of the insertion-ordered map until the total fits, and hands
 * each array to releaseBuffer. releaseBuffer keeps the pool sorted by length, so obtainBuffer can
 * take the smallest array that fits.
 */
package com.taobao.alivfssdk.cache.impl.memory;

import android.text.TextUtils;

import com.taobao.alivfssdk.storage.converter.AVFSObjectInputStream;
import com.taobao.alivfssdk.utils.AVFSCacheLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * LRU: Least Recently Used
 */
public class AVFSLruCache {
    // max cache length(B)
    public long mMaxSize = 1024 * 1024;
    // Max length (B) to cache released unused bytes
    private long maxFreeSize = 1024 * 1024;
    // current cache memory length
    public long mCurrentSize = 0;
    // current cached released unused memory length
    private long currentFreeSize = 0;
    // LRU(LinkedHashMap)
    public LinkedHashMap<String, byte[]> mCurrentMemMap;
    /**
     * Pool of released arrays, kept in ascending length order. obtainBuffer relies on that order
     * to return the smallest fitting array, and trimming removes from the end, so the largest
     * arrays go first.
     */
    private List<byte[]> freeBuffers;
    /**
     * Payload length per key, separate from the stored array length. Readers cut the array to this
     * length because a reused buffer may hold leftover bytes past it. For typed values it holds
     * the character count of the text form, e.g. 2 for the Integer 42.
     */
    protected HashMap<String, Integer> valueLengths;
    /**
     * Orders arrays by length alone, so arrays of equal length compare as equal during the binary
     * search in releaseBuffer.
     */
    protected static final Comparator<byte[]> BUF_COMPARATOR = new Comparator<byte[]>() {
        @Override
        public final int compare(byte[] lhs, byte[] rhs) {
            return lhs.length - rhs.length;
        }
    };
    /**
     * Used by getObject when deserializing; it is null until setClassLoader is called.
     */
    private ClassLoader classLoader;

    /**
     * maxSize is taken as given, while maxFreeSize replaces the 1 MiB default only when it is
     * positive. The map uses the default LinkedHashMap constructor, so iteration follows insertion
     * order and re-putting an existing key does not move it.
     */
    public AVFSLruCache(long maxSize, long maxFreeSize) {
        mCurrentMemMap = new LinkedHashMap<String, byte[]>();
        mMaxSize = maxSize;
        if (maxFreeSize > 0) {
            this.maxFreeSize = maxFreeSize;
        }
        freeBuffers = new ArrayList<byte[]>(64);
        valueLengths = new HashMap<String, Integer>();
    }

    protected final boolean containsObject(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // Every put stores a buffer, so a non-null array here means the key is present.
        return mCurrentMemMap.get(key) != null;
    }

    /**
     * Stores a copy of the bytes under the key.
     *
     * @return the previously stored bytes, or null
     */
    protected final synchronized byte[] putBytes(String key, byte[] bytes) {
        byte[] previous = null;
        if (!TextUtils.isEmpty(key) && (bytes != null && bytes.length >= 0)) {
            AVFSCacheLog.d("AVFSLruCache", "putBytes", bytes.length);
            // The buffer may come from the pool and be longer than the input, e.g. a 100-byte
            // payload can land in a 128-byte array. mCurrentSize then grows by 128 while
            // valueLengths keeps 100.
            byte[] item = obtainBuffer(bytes.length);
            System.arraycopy(bytes, 0, item, 0, bytes.length);
            AVFSCacheLog.d("AVFSLruCache", "putBytes length", bytes.length, item.length);
            valueLengths.put(key, bytes.length);
            mCurrentSize += item.length;
            previous = mCurrentMemMap.put(key, item);
        }
        return previous;
    }

    private synchronized String putString(String key, String s) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(s)) {

            // The layout is the ASCII tag followed by the value's bytes, e.g. "hi" becomes the 8
            // bytes STRINGhi, and getString later strips the 6-byte tag.
            byte[] item = obtainBuffer("STRING".getBytes().length + s.getBytes().length);
            System.arraycopy("STRING".getBytes(), 0, item, 0, "STRING".getBytes().length);
            System.arraycopy(s.getBytes(), 0, item, "STRING".getBytes().length, s.getBytes().length);
            mCurrentMemMap.put(key, item);
            mCurrentSize += item.length;
            // Records the character count, which getString uses as the substring length after the
            // tag.
            valueLengths.put(key, s.length());
        }
        return null;
    }

    private synchronized Boolean putBoolean(String key, Boolean b) {
        if (!TextUtils.isEmpty(key) && b != null) {
            String s = String.valueOf(b);
            // A true value is stored as BOOLEANtrue with a payload length of 4.
            byte[] item = obtainBuffer("BOOLEAN".getBytes().length + s.getBytes().length);
            System.arraycopy("BOOLEAN".getBytes(), 0, item, 0, "BOOLEAN".getBytes().length);
            System.arraycopy(s.getBytes(), 0, item, "BOOLEAN".getBytes().length, s.getBytes().length);
            mCurrentMemMap.put(key, item);
            mCurrentSize += item.length;
            valueLengths.put(key, s.length());
        }
        return null;
    }

    private synchronized Long putLong(String key, Long l) {
        if (!TextUtils.isEmpty(key) && l != null) {
            String s = String.valueOf(l);
            byte[] item = obtainBuffer("LONG".getBytes().length + s.getBytes().length);
            System.arraycopy("LONG".getBytes(), 0, item, 0, "LONG".getBytes().length);
            System.arraycopy(s.getBytes(), 0, item, "LONG".getBytes().length, s.getBytes().length);
            mCurrentMemMap.put(key, item);
            mCurrentSize += item.length;
            valueLengths.put(key, s.length());
        }
        return null;
    }

    private synchronized Float putFloat(String key, Float f) {
        if (!TextUtils.isEmpty(key) && f != null) {
            String s = String.valueOf(f);
            byte[] item = obtainBuffer("FLOAT".getBytes().length + s.getBytes().length);
            System.arraycopy("FLOAT".getBytes(), 0, item, 0, "FLOAT".getBytes().length);
            System.arraycopy(s.getBytes(), 0, item, "FLOAT".getBytes().length, s.getBytes().length);
            mCurrentMemMap.put(key, item);
            mCurrentSize += item.length;
            valueLengths.put(key, s.length());
        }
        return null;
    }

    private synchronized Float putDouble(String key, Double d) {
        if (!TextUtils.isEmpty(key) && d != null) {
            String s = String.valueOf(d);
            byte[] item = obtainBuffer("DOUBLE".getBytes().length + s.getBytes().length);
            System.arraycopy("DOUBLE".getBytes(), 0, item, 0, "DOUBLE".getBytes().length);
            System.arraycopy(s.getBytes(), 0, item, "DOUBLE".getBytes().length, s.getBytes().length);
            mCurrentMemMap.put(key, item);
            mCurrentSize += item.length;
            valueLengths.put(key, s.length());
        }
        return null;
    }

    private synchronized Integer putInt(String key, Integer i) {
        if (!TextUtils.isEmpty(key) && i != null) {
            String s = String.valueOf(i);
            // The Integer 42 is stored as INT42 with a payload length of 2, and getInt reads it
            // back with substring(3, 5).
            byte[] item = obtainBuffer("INT".getBytes().length + s.getBytes().length);
            System.arraycopy("INT".getBytes(), 0, item, 0, "INT".getBytes().length);
            System.arraycopy(s.getBytes(), 0, item, "INT".getBytes().length, s.getBytes().length);
            mCurrentMemMap.put(key, item);
            mCurrentSize += item.length;
            valueLengths.put(key, s.length());
        }
        return null;
    }

    public synchronized Object putObject(String key, Object value) {
        // Dispatch compares the exact runtime class name, so only these six classes get the tagged
        // text encoding. Any other Serializable value goes through ObjectOutputStream, and
        // anything else throws. value must not be null, since getClass is called on it.
        String type = value.getClass().getName();
        if (type.equals("java.lang.String")) {
            return putString(key, (String) value);
        } else if (type.equals("java.lang.Integer")) {
            return putInt(key, (Integer) value);
        } else if (type.equals("java.lang.Float")) {
            return putFloat(key, (Float) value);
        } else if (type.equals("java.lang.Long")) {
            return putLong(key, (Long) value);
        } else if (type.equals("java.lang.Boolean")) {
            return putBoolean(key, (Boolean) value);
        } else if (type.equals("java.lang.Double")) {
            return putDouble(key, (Double) value);
        } else {
            if (value instanceof Serializable) {
                // Reads the current value first so it can be returned as the previous one once the
                // entry is replaced.
                Object obj = getObject(key);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream os = null;
                try {
                    os = new ObjectOutputStream(baos);
                    os.writeObject(value);
                    byte[] valueBytes = baos.toByteArray();

                    byte[] item = obtainBuffer(valueBytes.length);
                    System.arraycopy(valueBytes, 0, item, 0, valueBytes.length);

                    valueLengths.put(key, valueBytes.length);
                    // Subtracts the replaced array's length so the total counts this key only
                    // once.
                    byte[] prevItem = mCurrentMemMap.put(key, item);
                    if (prevItem != null) {
                        mCurrentSize -= prevItem.length;
                    }
                    mCurrentSize += item.length;
                    return obj;
                } catch (Exception exception) {
                    // Reached when serialization throws; the put into the map comes after
                    // writeObject, so nothing new has been stored.
                    AVFSCacheLog.d("AVFSLruCache", exception, "Error putObject: ", key);
                } finally {
                    try {
                        if (null != os)
                            os.close();
                        baos.close();
                    } catch (Exception exception) {
                    }
                }
                return null;
            } else {
                throw new RuntimeException("Object not Serializable!");
            }
        }
    }

    /**
     * Returns the stored array itself, which may be longer than the payload, so callers bound
     * their reads with valueLengths.
     */
    protected final synchronized byte[] getBytes2(String key) {
        return mCurrentMemMap.get(key);
    }

    private synchronized String getString(String key) {
        // Decodes the whole array with the platform charset, then cuts from the end of the tag to
        // the tag length plus the recorded payload length. This drops any leftover bytes from a
        // reused buffer.
        String v = new String(mCurrentMemMap.get(key)).substring("STRING".getBytes().length, valueLengths.get(key) + "STRING".getBytes().length);
        return v;
    }

    private synchronized Integer getInt(String key) {
        String v = new String(mCurrentMemMap.get(key)).substring("INT".getBytes().length, valueLengths.get(key) + "INT".getBytes().length);
        return Integer.valueOf(v);
    }

    private synchronized Long getLong(String key) {
        String v = new String(mCurrentMemMap.get(key)).substring("LONG".getBytes().length, valueLengths.get(key) + "LONG".getBytes().length);
        return Long.valueOf(v);
    }

    private synchronized Float getFloat(String key) {
        String v = new String(mCurrentMemMap.get(key)).substring("FLOAT".getBytes().length, valueLengths.get(key) + "FLOAT".getBytes().length);
        return Float.valueOf(v);
    }

    private synchronized Double getDouble(String key) {
        String v = new String(mCurrentMemMap.get(key)).substring("DOUBLE".getBytes().length, valueLengths.get(key) + "STRING".getBytes().length);
        return Double.valueOf(v);
    }

    private synchronized Boolean getBoolean(String key) {
        String v = new String(mCurrentMemMap.get(key)).substring("BOOLEAN".getBytes().length, valueLengths.get(key) + "BOOLEAN".getBytes().length);
        return Boolean.valueOf(v);
    }

    /**
     * The type is chosen by whether the decoded bytes start with a tag, tested in the order
     * below. Any other bytes are deserialized with the configured class loader. Returns null for
     * an absent key or a failed read.
     */
    public synchronized Object getObject(String key) {
        Object object = null;
        // A missing key skips straight to the null return.
        if (mCurrentMemMap.get(key) != null && mCurrentMemMap.get(key).length >= 0) {
            String type = new String(mCurrentMemMap.get(key));
            // Tags are tested in a fixed order, so a raw or serialized payload that happens to
            // begin with one of these words is read as that type.
            if (type.startsWith("STRING")) {
                object = getString(key);
            } else if (type.startsWith("INT")) {
                object = getInt(key);
            } else if (type.startsWith("LONG")) {
                object = getLong(key);
            } else if (type.startsWith("FLOAT")) {
                object = getFloat(key);
            } else if (type.startsWith("BOOLEAN")) {
                object = getBoolean(key);
            } else if (type.startsWith("DOUBLE")) {
                object = getDouble(key);
            } else {
                // get object
                ByteArrayInputStream bais = new ByteArrayInputStream(getBytes2(key), 0, valueLengths.get(key));
                AVFSObjectInputStream ois = null;
                try {
                    // The input stream above is limited to the recorded payload length, so
                    // trailing bytes of a pooled buffer are not read. Classes are resolved through
                    // classLoader.
                    ois = new AVFSObjectInputStream(bais, classLoader);
                    object = ois.readObject();
                } catch (Exception exception) {
                    AVFSCacheLog.d("AVFSLruCache", exception, "Error getObject: ", key);
                } finally {
                    try {
                        bais.close();
                        if (ois != null) {
                            ois.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }
        return object;
    }

    /**
     * Remove Bytes
     *
     * @return the removed bytes, or null
     */
    protected final synchronized byte[] removeBytes(String key) {
        // Clears the recorded length and subtracts the array length before removing the entry. The
        // returned array is not pooled here, so callers pass it to releaseBuffer.
        valueLengths.remove(key);
        byte[] prev = mCurrentMemMap.get(key);
        if (prev != null) {
            mCurrentSize -= prev.length;
        }
        return mCurrentMemMap.remove(key);
    }

    /**
     * Clear All Bytes.
     */
    protected final synchronized void clear() {
        // A negative size takes the clear-all branch of trimToSize, which also releases each array
        // to the pool and leaves mMaxSize unchanged.
        trimToSize(-1);
    }

    /**
     * Trim cache data to the target size; a size of zero or less clears everything.
     */
    protected final synchronized void trimToSize(long maxSize) {
        AVFSCacheLog.d("AVFSLruCache", "trimToSize", "mCurrentSize:" + mCurrentSize + ", mCurrentCount:" +
                mCurrentMemMap.size() + ", MaxSize:" + mMaxSize);
        // A size of zero or less empties the map head first, releasing each array, and resets both
        // the lengths and the total without touching mMaxSize.
        if (maxSize <= 0) {
            while (mCurrentMemMap.size() > 0) {
                byte[] eldestValue = mCurrentMemMap.remove(mCurrentMemMap.entrySet().iterator().next().getKey());
                releaseBuffer(eldestValue);
            }
            valueLengths.clear();
            mCurrentSize = 0;
            return;
        } else {
            // A positive size also becomes the limit for later trims.
            mMaxSize = maxSize;
        }
        // Evicts from the head of the insertion-ordered map, oldest first. For example, with
        // entries of 600,000 and 500,000 bytes and a limit of 1,048,576, only the first is
        // removed, leaving 500,000.
        while (mCurrentSize > mMaxSize) {
            if (mCurrentMemMap.size() > 0) {
                String eldestKey = mCurrentMemMap.entrySet().iterator().next().getKey();
                byte[] eldestValue = mCurrentMemMap.remove(eldestKey);
                valueLengths.remove(eldestKey);
                releaseBuffer(eldestValue);
                mCurrentSize -= eldestValue.length;
            } else {
                // With no entries left, the total is forced to 0 so the loop ends.
                mCurrentSize = 0;
            }
        }
        // The pool is sorted ascending, so removing from the end drops every free buffer longer
        // than the new limit.
        while (freeBuffers.size() > 0 && freeBuffers.get(freeBuffers.size() - 1).length > mMaxSize) {
            currentFreeSize -= freeBuffers.remove(freeBuffers.size() - 1).length;
        }
    }

    // get available cached bytes data and remove from memory
    protected final synchronized byte[] obtainBuffer(int size) {
        AVFSCacheLog.d("AVFSLruCache", "offer", "required length:", size, "size of mFreeBytes:", freeBuffers.size());
        // find available unused bytes
        for (int i = 0; i < freeBuffers.size(); ++i) {
            byte[] buf = freeBuffers.get(i);
            if (buf.length >= size) {
                freeBuffers.remove(i);
                currentFreeSize -= buf.length;
                AVFSCacheLog.d("AVFSLruCache", "offer from mFreeBytes");
                return buf;
            }
        }
        // When no pooled array fits, a fresh array of exactly size bytes is returned and the pool
        // is untouched.
        AVFSCacheLog.d("AVFSLruCache", "offer from new");
        //return new bytes if there is no cached buffer
        return new byte[size];
    }

    /**
     * release unused bytes
     */
    protected final synchronized void releaseBuffer(byte[] bytes) {
        // Arrays over maxFreeSize never enter the pool. contains compares arrays by identity, so
        // the same array cannot be pooled twice.
        if (bytes != null && bytes.length <= maxFreeSize && !freeBuffers.contains(bytes)) {
            AVFSCacheLog.d("AVFSLruCache", "release", bytes.length);
            // find position among buffers sorted by length
            int index = Collections.binarySearch(freeBuffers, bytes, BUF_COMPARATOR);
            // With no equal length present, binarySearch returns minus the insertion point minus
            // one, so -3 maps to index 2. An equal-length match inserts at its own index, which
            // also keeps the order.
            if (index < 0) {
                // nearest insertion index
                index = -index - 1;
            }
            freeBuffers.add(index, bytes);
            currentFreeSize += bytes.length;
            // trim bytes to max length
            trimFreeBuffers();
        }
    }

    private synchronized void trimFreeBuffers() {
        AVFSCacheLog.d("AVFSLruCache", "trimEmptyBufferToSize", "mMaxFreeSize:", maxFreeSize, "mCurrentFreeSize:", currentFreeSize);
        // Drops the largest pooled arrays first until the pool total is within maxFreeSize.
        while (currentFreeSize > maxFreeSize) {
            byte[] buf = freeBuffers.remove(freeBuffers.size() - 1);
            currentFreeSize -= buf.length;
        }
    }

    /**
     * set class loader
     */
    public void setClassLoader(ClassLoader classLoader) {
        // Takes effect for later getObject calls on serialized entries.
        this.classLoader = classLoader;
    }
}
