/*
 * Compresses and decompresses whole byte arrays in memory with GZIP. Both methods return null for
 * null input or after an IOException, which is only printed, so callers must treat null as
 * failure.
 */
package com.tmall.wireless.common.security.processor;

import com.tmall.wireless.common.security.ITMDataProcessor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 使用gzip进行数据的压缩解压处理
 */
public class GzipDataProcessor implements ITMDataProcessor {

    @Override
    public byte[] encode(byte[] data) {
        if (data != null) {
            ByteArrayOutputStream out = null;
            GZIPOutputStream gzip = null;
            try {
                out = new ByteArrayOutputStream();
                gzip = new GZIPOutputStream(out);
                gzip.write(data);
                // Closing writes the GZIP trailer; calling toByteArray before this would give an
                // incomplete stream.
                gzip.close();
                // 已关闭，finally中不再关闭
                gzip = null;
                // The return value is taken before finally runs, and closing a
                // ByteArrayOutputStream does not discard its buffer.
                return out.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (gzip != null) {
                    try {
                        gzip.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Reached for null input or after an IOException.
        return null;
    }

    @Override
    public byte[] decode(byte[] data) {
        if (data != null) {
            GZIPInputStream gzip = null;
            ByteArrayOutputStream out = null;
            try {
                ByteArrayInputStream in = new ByteArrayInputStream(data);
                // The constructor reads the GZIP header, so input that is not GZIP throws here and
                // decode returns null.
                gzip = new GZIPInputStream(in);
                out = new ByteArrayOutputStream();

                // Copies in 2 KB chunks; 5000 decompressed bytes are copied as 2048, 2048 and 904.
                byte[] buffer = new byte[2 * 1024];
                int count;
                while ((count = gzip.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                out.flush();
                byte[] bytes = out.toByteArray();
                // Both streams are closed again in finally; a second close does nothing on these
                // stream types.
                gzip.close();
                out.close();
                return bytes;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (gzip != null) {
                    try {
                        gzip.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }
}
