/*
 * Adds optional encryption and MD5 checking between the storage's raw streams and the serializers.
 * Reading decides whether to decrypt from the item's encrypted flag, while writing decides whether
 * to encrypt from bit 0 of the caller's option, so the two must agree for data to read back.
 * Subclasses supply the cipher streams and compute MD5 values.
 */
package com.taobao.alivfssdk.storage;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class AVFSSecurityStorage<T extends AVFSCacheItem> extends AVFSSerializeStorage<T> {

    protected AVFSSecurityStorage() {
    }

    @NonNull
    protected final InputStream decryptStreamIfNeeded(@NonNull T item,
            InputStream inputSream) throws Exception {
        return item.isEncrypted() ? getDecryptInputStream(item, inputSream) : inputSream;
    }

    public abstract InputStream getDecryptInputStream(@NonNull T item,
            InputStream inputSream) throws Exception;

    @NonNull
    protected final OutputStream encryptStreamIfNeeded(@NonNull T item,
            OutputStream outputStream,
            int option) throws Exception {
        return needEncrypt(option) ? getEncrytOutputStream(item, outputStream)
                : outputStream;
    }

    public abstract OutputStream getEncrytOutputStream(@NonNull T item,
            OutputStream outputStream) throws Exception;

    protected final boolean isMD5Valid(@NonNull T item) {
        boolean isValid = false;

        if (item != null) {
            String md5 = item.getMD5();
            // An item with no recorded MD5 passes; one with a recorded MD5 passes only if the
            // current value is non-empty and equal, so a null or empty current value always fails.
            if (md5 == null || TextUtils.isEmpty(md5)) {
                isValid = true;
            } else {
                String currentMd5 = getCurrentMD5(item);
                isValid = (!TextUtils.isEmpty(currentMd5) && currentMd5.equals(md5));
            }
        }

        return isValid;
    }

    protected abstract void setCurrentMD5(@NonNull T item);

    protected abstract String getCurrentMD5(@NonNull T item);

    // bit 0 of the option requests encryption
    public static boolean needEncrypt(int option) {
        // For example option 3 gives 3 & 1 = 1 and encrypts, while option 2 gives 0 and does not.
        return ((option & 1) == 1);
    }

    // bit 1 of the option requests an MD5 signature
    protected static boolean needSetMD5(int option) {
        // Options 2 and 3 give option & 2 = 2 and request an MD5; options 0 and 1 do not.
        return ((option & 2) == 2);
    }
}
