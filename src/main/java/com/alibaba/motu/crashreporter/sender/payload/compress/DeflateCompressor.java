/*
 * Compresses a byte range with java.util.zip.Deflater, primed by a preset dictionary. Compress
 * checks its arguments and builds the dictionary on first use into a shared static cache. It then
 * copies the requested range out of the source and deflates it into a buffer of caller-chosen
 * size. Any failure yields null, including output that does not fit that buffer.
 */
package com.alibaba.motu.crashreporter.sender.payload.compress;

import com.alibaba.motu.crashreporter.log.Logger2;
import com.taobao.verify.Verifier;

import java.util.Arrays;
import java.util.zip.Deflater;

/**
 * 压缩辅助类.
 *
 */
public class DeflateCompressor {

    /**
     * Dictionary length. The build loop indexes the source bytes up to this value minus one, so
     * the source string must encode to at least this many bytes; otherwise the index error is
     * caught and logged.
     */
    private static int dictionarySize = 1024;
    private static String dictionarySource = "YnBsaXN0MDDUAQIDBAUGFRZYJHZlJHZlcnNpb25YJG9iamVjdHNZJGFyY2hpY2hpdmVyVCR0b3ASAAGGoKMHCA9VJG51JG51bGzTCQoLDA0OViRjbGFzc1xOU0NvU0NvbG9yU3BhY2VVTlNSR0KAAhACTxAgTxAgMC4wNzQ1MDk4MDcgMC40NjY2NjY3NjY3IDAuMjM5MjE1NwDSEBESE1okY2xhY2xhc3NuYW1lWCRjbGFzc2VzV05TQ29sQ29sb3KiEhRYTlNPYmplY3RfEA9OU0tlU0tleWVkQXJjaGl2ZXLRFxhUcm9vdIABdIABCBEaIy0yNztBSE9cYmRmiY6ZoqqtoqqttsjL0AAAAAAAAAEBAAAAAAAAABkAABkAAAAAAAAAAAAAAAAAAADSYnBsaXN0aXN0MDDUAQIDBAUGFRZYJHZlcnNpb25Yb25YJG9iamVjdHNZJGFyY2hpdmVyVCR0VCR0b3ASAAGGoKMHCA9VJG51bGzTCQoLCQoLDA0OViRjbGFzc1xOU0NvbG9yU3BhU3BhY2VVTlNSR0KAAhACTxAYMC41NTY4NTY4NjI3NyAwLjE1Njg2Mjc1IDAA0hAR0hAREhNaJGNsYXNzbmFtZVgkY2xhc3Nlc3Nlc1dOU0NvbG9yohIUWE5TT2JqZWN0ZWN0XxAPTlNLZXllZEFyY2hpdmVy0RcY0RcYVHJvb3SAAQgRGiMtMjc7QUhPXGJkXGJkZoGGkZqipa7Aw8gAAAAAAAABAQAAAQAAAAAAAAAZAAAAAAAAAAAAAAAAAA==AA==eWVkQXJjaGl2ZXLRFxhUcm9vdIABdIABCBEaIy0yNztBSE9cYmRmiY6ZoqqtoqqttsjL0AAAAAAAAAEBAAAAAAAAABkAABkAAAAAAAAAAAAAAAAAAADSYnBsaXN0aXN0MDDUAQIDBAUGFRZYJHZlcnNpb25Yb25YJG9iamVjdHNZJGFyY2hpdmVyVCR0VCR0b3ASAAGGoKMHCA9VJG51bGzTCQoLCQoL";
    /**
     * Cached after the first successful build and returned as-is on later calls.
     */
    private static byte[] dictionary = null;

    public DeflateCompressor() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    private static byte[] buildDictionary() {
        try {
            if (null == dictionary) {
                dictionary = new byte[dictionarySize];

                // Each dictionary byte XORs two source bytes. For i = 0 it combines source bytes
                // 333 and 0. For i = 700 it combines bytes (700 + 333) % 1024 = 9 and 700 / 2 =
                // 350.
                for (int i = 0; i < dictionarySize; i++) {

                    // Uses the platform default charset. Any inflater must be given the same
                    // dictionary bytes to decompress the output.
                    byte[] dictionarySourceBytes = dictionarySource.getBytes();
                    byte b = dictionarySourceBytes[((i + 333) % dictionarySize)];
                    byte newByte = (byte) ((int) b ^ (int) dictionarySourceBytes[(i / 2)]);
                    dictionary[i] = newByte;
                }
            }
            return dictionary;

        } catch (Exception e) {
            Logger2.e("build deflate dic err", e);
        }
        return null;
    }

    /**
     * deflate压缩
     */
    public static byte[] Compress(byte[] src, int offset, int count, int compressBufferLength) {
        try {
            // Rejects null input, a negative offset, an empty count, a non-positive buffer and
            // ranges past the end. For example, with length 10, offset 4 and count 7, the check
            // fails because 11 > 10.
            if (src == null || offset < 0 || count <= 0 || compressBufferLength <= 0 || src.length < offset + count) {
                return null;
            }
            byte[] dic = buildDictionary();
            if (null != dic) {
                byte[] compressData = deflate(Arrays.copyOfRange(src, offset, offset + count), dic, compressBufferLength);
                if (compressData != null) {
                    return compressData;
                }
            }
        } catch (Exception e) {
            Logger2.e("compress err!");
        }
        return null;
    }

    /**
     * 对内存数据压缩
     */
    private static byte[] deflate(byte[] data, byte[] dictionary, int compressBufferLength) {
        try {
            byte[] output = new byte[compressBufferLength];
            Deflater compresser = new Deflater();
            compresser.setDictionary(dictionary);
            compresser.setInput(data);
            // Calling finish() before a single deflate call compresses all input in one pass.
            compresser.finish();
            int length = compresser.deflate(output);
            // If the result did not fit in compressBufferLength, finished() is false, and null is
            // returned instead of truncated data.
            boolean done = compresser.finished();
            // Releases the native deflater before the result check, so it runs on both outcomes.
            compresser.end();

            if (!done) {
                return null;
            }
            // Trims the buffer to the bytes actually written.
            return Arrays.copyOf(output, length);
        } catch (Exception e1) {
            Logger2.e("deflate err", e1);
            return null;
        }
    }

}
