package com.taobao.volley.toolbox;

import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * ByteArrayPool is a source and repository of <code>byte[]</code> objects. Its purpose is to
 * supply those buffers to consumers who need to use them for a short period of time and then
 * dispose of them. Simply creating and disposing such buffers in the conventional manner can
 * cause heap churn and garbage collection delays. It may be advantageous to trade off some
 * memory in the form of a permanently allocated pool of buffers in order to gain heap
 * performance improvements; that is what this class does.
 * <p>
 * A good candidate user for this class is something like an I/O system that uses large temporary
 * <code>byte[]</code> buffers to copy data around. In these use cases, often the consumer wants
 * the buffer to be a certain minimum size to ensure good performance (e.g. when copying data chunk
 * by chunk during streaming operations). The pool will therefore return buffers of a given minimum
 * size if one is presently available in the pool.
 * <p>
 * Note that because this pool does not dispose of waste references, any byte arrays returned to
 * the pool should not be held onto afterward for any reason, or it will be leaked.
 * 
 * Buffer池，只维护byte[]
 */
public class ByteArrayPool {

    /** 按加入顺序排列的缓冲区 */
    private List<byte[]> insertionOrder;
    /** 按大小排序的空闲缓冲区 */
    private List<byte[]> buffersBySize;
    /** 当前缓冲池大小 */
    private int currentPoolSize;
    /** 缓冲池大小限制 */
    private final int sizeLimit;

    /** Buffer大小的比较器 */
    protected static final Comparator<byte[]> BUF_COMPARATOR = new Comparator<byte[]>() {
        @Override
        public final int compare(byte[] lhs, byte[] rhs) {
            // Lengths are never negative, so the difference cannot overflow and the order is
            // ascending by length.
            return lhs.length - rhs.length;
        }
    };

    /**
     * @param sizeLimit the maximum size of the pool, in bytes
     *            buffer池最大占用内存
     */
    public ByteArrayPool(int sizeLimit) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // Both lists always hold the same arrays, and currentPoolSize is the sum of their lengths.
        insertionOrder = new ArrayList<byte[]>();
        buffersBySize = new ArrayList<byte[]>(64);
        currentPoolSize = 0;
        this.sizeLimit = sizeLimit;
    }

    /**
     * Returns a buffer from the pool if one is available, or allocates a new one
     * if the pool is empty.
     * 获取BUFFER
     * 从空闲列表拿一个长度不小于size的buffer返回
     * 若buffer池中没有合适的buffer，则重新创建一个大小为size的buffer
     *      
     * @param size the size of the buffer to pop from the pool
     * @return a <code>byte[]</code> buffer, with a size >= the requested
     *         size.
     *         返回一个长度不小于size的数组
     */
    public synchronized byte[] getBuf(int size) {
        // buffersBySize is ascending, so the first match is the smallest fit. With a pool of {100,
        // 500, 4096}, getBuf(300) returns the 500-byte array, so callers may get a longer buffer
        // than they asked for.
        for (int i = 0; i < buffersBySize.size(); i++) {
            byte[] buf = buffersBySize.get(i);
            if (buf.length >= size) {

                // 更新缓冲池大小和缓存列表，返回一个buffer
                currentPoolSize -= buf.length;
                buffersBySize.remove(i);
                // Arrays compare by identity, so this removes exactly this instance from the
                // insertion list.
                insertionOrder.remove(buf);
                return buf;
            }
        }

        // Nothing in the pool. Just allocate a new buffer.
        return new byte[size];
    }

    /**
     * Returns a buffer to the pool, throwing away old buffers as necessary to
     * stay within the size limit. The pool ignores buffers that are larger than
     * the pool size limit. Note that because the pool does not clear its
     * references to old buffers, it is imperative that old byte arrays not be
     * re-written.
     * 还原buffer
     * 将buffer加入缓冲池中，如果超过了最大缓冲池大小，则从缓冲区域中删除最旧buffer
     * 
     * Trim to size，当缓冲池大小大于所设置大小时，清除旧的buffer直到满足缓冲池大小要求
     */
    public synchronized void returnBuf(byte[] buf) {
        // A null is ignored. A buffer longer than the whole limit could never stay in the pool, so
        // it is dropped.
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        insertionOrder.add(buf);

        // A negative result encodes the insertion point as -(point) - 1. For equal lengths any
        // matching index keeps the list sorted.
        int pos = Collections.binarySearch(buffersBySize, buf, BUF_COMPARATOR);
        if (pos < 0) {
            pos = -pos - 1;
        }
        buffersBySize.add(pos, buf);
        currentPoolSize += buf.length;
        // Trimming runs after the add, but the new buffer is last in insertionOrder and no longer
        // than sizeLimit, so it always survives.
        trimToSize();
    }

    /**
     * Remove buffers from the pool until it is under its size limit.
     * 
     * 从缓冲区中删除旧的buffer，直到缓冲池大小小于缓冲池大小要求
     * 删除操作同时从两个列表中删除buffer
     */
    private synchronized void trimToSize() {
        while (currentPoolSize > sizeLimit) {
            // The oldest buffers are evicted first. With a limit of 1000 holding 600 (older) and
            // 300, returning 400 gives 1300, and evicting the 600 leaves 700.
            byte[] buf = insertionOrder.remove(0);
            // This removes by identity, so another array of equal length is left alone.
            buffersBySize.remove(buf);
            currentPoolSize -= buf.length;
        }
    }
}
