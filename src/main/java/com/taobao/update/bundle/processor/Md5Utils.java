/*
 * Computes a file's MD5 digest and renders it as an uppercase hexadecimal string. getFileMD5String
 * maps the whole file read-only into memory, feeds it to MessageDigest, and passes the 16-byte
 * digest to byteArrayToHex.
 */
package com.taobao.update.bundle.processor;

import com.taobao.verify.Verifier;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {

    public Md5Utils() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * A failure to open the file is thrown to the caller as IOException. A failure while mapping
     * or hashing is only printed and yields the empty string, so callers must treat "" as a failed
     * result.
     */
    public static String getFileMD5String(File file) throws IOException {

        String ret = "";

        FileInputStream fis = new FileInputStream(file);
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            MappedByteBuffer byteBuffer = fis.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            md.update(byteBuffer);
            byte[] bytes = md.digest();

            ret = byteArrayToHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 字节转换为16进制字符串
     */
    public static String byteArrayToHex(byte[] bytes) {
        final char[] hexChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        final char[] chars = new char[bytes.length * 2];
        int j = 0;
        // Each byte yields two characters, high nibble first: 0x3C gives "3C", and -1 becomes 255
        // after masking and gives "FF".
        for (int i = 0; i < bytes.length; i++) {
            // 将字节转换为0-255的int
            int aByte = bytes[i] & 0xFF;
            // ">>>"表示逻辑右移
            chars[j++] = hexChars[aByte >>> 4];
            chars[j++] = hexChars[aByte & 0xf];
        }
        return new String(chars);
    }
}
