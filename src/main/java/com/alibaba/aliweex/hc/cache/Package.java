/*
 * Describes the resources a page depends on and derives MD5-based cache keys for them. Info holds
 * one resource, and its key is filled in lazily from path by the static getMD5CacheKey. PageGroup
 * gathers Infos under a group name, with integer index lists and remote and combo details
 * alongside.
 */
package com.alibaba.aliweex.hc.cache;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;

public class Package {

    public String pageName;

    public static class Info implements Serializable {

        public String name;

        public String relpath;

        public String path;

        public String key;

        public String version;

        public String code;

        public byte[] bytes;

        public String from;

        public long requestTime;

        /**
         * Shallow copy: the new Info shares the same bytes array as org, so changing its contents
         * affects both.
         */
        public static Info cloneInstance(Info org) {
            Info info = new Info();
            info.name = org.name;
            info.relpath = org.relpath;
            info.path = org.path;
            info.key = org.key;
            info.version = org.version;
            info.code = org.code;
            info.bytes = org.bytes;
            info.from = org.from;
            info.requestTime = org.requestTime;

            return info;
        }

        /**
         * use MD5 as cache key.
         */
        public String getMD5CacheKey() {
            // The key is computed only while it is still empty, so a later change to path does not
            // refresh it; if both are empty, the empty or null key is returned.
            if (TextUtils.isEmpty(key) && !TextUtils.isEmpty(path)) {
                key = Package.getMD5CacheKey(path);
            }
            return key;
        }
    }


    /**
     * Returns 32 lowercase hex characters of the MD5 of str's bytes in the platform default
     * charset. If MD5 is unavailable, it falls back to the decimal hashCode string. A null str
     * throws.
     */
    public static String getMD5CacheKey(String str) {
        String ret = null;

        try {
            MessageDigest MD5 = MessageDigest.getInstance("MD5");
            MD5.update(str.getBytes());
            byte[] KeyBytes = MD5.digest();
            if (KeyBytes != null) {
                StringBuilder sbBuilder = new StringBuilder();
                for (byte keyByte : KeyBytes) {
                    // Masking turns a signed byte into 0..255: byte -1 gives 255, which becomes
                    // "ff", and byte 10 gives "a", which is padded to "0a".
                    int value = (keyByte) & 0xff;

                    String keyStr = Integer.toHexString(value);
                    while (keyStr.length() < 2) {
                        keyStr = "0" + keyStr;
                    }
                    sbBuilder.append(keyStr);
                }
                ret = sbBuilder.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            ret = String.valueOf(str.hashCode());
        }
        return ret;
    }

    public static class PageGroup {
        public String group;
        public Vector<Info> depInfos = new Vector<>();
        public Vector<Integer> cachedInfoIndex = new Vector<>();
        public RemoteInfo remoteInfo = new RemoteInfo();
        public ComboInfo comboInfo = new ComboInfo();
    }

    public static class RemoteInfo {
        public Vector<Integer> remoteInfoIndex = new Vector<>();
        public String comboJsData;
        public String depComboUrl;
    }

    public static class ComboInfo {
        public String comboMd5;
        public ByteArrayOutputStream baos;
        public byte[] bytes;
        public String[] comboUrls;
    }
}
