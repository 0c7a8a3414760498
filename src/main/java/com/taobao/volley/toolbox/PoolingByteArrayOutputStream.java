package com.taobao.volley.toolbox;

import com.taobao.verify.Verifier;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A variation of {@link java.io.ByteArrayOutputStream} that uses a pool of byte
 * arrays. When {@link #close} is called, the buffer is returned to the pool.
 */
public class PoolingByteArrayOutputStream extends ByteArrayOutputStream {
    private final ByteArrayPool pool;

    /**
     * Constructs a new <code>PoolingByteArrayOutputStream</code> with a default
     * size of 256 bytes. If more than 256 bytes are needed to be written, then
     * the internal buffer is expanded.
     * 
     * @param pool the byte array pool to obtain the buffer from
     */
    public PoolingByteArrayOutputStream(ByteArrayPool pool) {
        this(pool, 256);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public PoolingByteArrayOutputStream(ByteArrayPool pool, int initialLength) {
        this.pool = pool;
        new StringBuilder("@@@ array PoolingByteArrayOutputStream ").append(this.hashCode()).append("init len:").append(initialLength);
        // The buffer is at least 256 bytes, and the pool may hand back a longer one.
        buf = pool.getBuf(Math.max(initialLength, 256));
    }

    @Override
    public void close() throws IOException {
        // After close, buf is null, so any later write fails in ensureCapacity.
        pool.returnBuf(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        // If close already ran, buf is null and returnBuf ignores it, so the array is never
        // returned twice.
        pool.returnBuf(buf);
    }

    /**
     * Ensures there is enough space in the buffer for the given number of
     * additional bytes.
     * 输出流扩容
     */
    private void ensureCapacity(int additional) {
        if (count + additional > buf.length) {
        	// 从buffer缓冲池中申请一个大小至少为2*(count + additional)的新buffer
        	// 并把原buffer数据拷贝到新buffer中，返还原buffer，更新buffer
            byte[] newbuf = pool.getBuf((count + additional) * 2);
            System.arraycopy(buf, 0, newbuf, 0, count);
            new StringBuilder("@@@ array copy for stream").append(this.hashCode()).append("in expand len:").append(newbuf.length);
            // The old array goes back to the pool only after its bytes are copied, and this stream
            // must not touch it again.
            pool.returnBuf(buf);
            buf = newbuf;
        }
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        // Growing here first means super.write never reallocates outside the pool.
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }
}
