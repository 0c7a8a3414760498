/*
 * Starts the security library's global init, and retries it on later calls until one call
 * completes without an exception.
 */
package com.ali.user.mobile.db;

import android.content.Context;
import android.content.ContextWrapper;

import com.taobao.securityjni.GlobalInit;
import com.taobao.verify.Verifier;

public class DataEncryptorUtils {

    /**
     * volatile so that other threads see the flag once it is cleared.
     */
    private volatile static boolean isFirst = true;

    public DataEncryptorUtils() {
        // Never runs; only keeps a reference to Verifier in this class
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static void init(Context context) {
        if (isFirst) {
            try {
                // getDir with mode 0 creates plugins_lib as a private app directory if it does not
                // exist.
                GlobalInit.GlobalSecurityInitAsyncSo(new ContextWrapper(context), context.getDir("plugins_lib", 0).getAbsolutePath());
                isFirst = false;
            } catch (Exception e) {
                e.printStackTrace();
                isFirst = true;
            }
        }
    }

}
