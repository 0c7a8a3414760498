/*
 * Static helpers that encrypt and decrypt strings with the UtilWX security library. They build a
 * new UtilWX on each call and let its exceptions reach the caller. encrypt and decrypt pass a
 * DataContext carrying the app key bytes, while the dynamic pair uses the Put and Get overloads
 * without one. Every path runs DataEncryptorUtils.init before the library call.
 */
package com.ali.user.mobile.db;

import android.content.ContextWrapper;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.taobao.securityjni.UtilWX;
import com.taobao.securityjni.tools.DataContext;
import com.taobao.verify.Verifier;

public class DataEncryptor {

    public DataEncryptor() {
        // Never runs; only keeps a reference to Verifier in this class
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static String encrypt(ContextWrapper contextWrapper,
                                 String s) throws Exception {
        UtilWX util = new UtilWX(contextWrapper);
        // Java evaluates getDataContext only after new UtilWX(...) has run, so here the one-time
        // init happens after the UtilWX is built but before Put is called.
        return util.Put(s, getDataContext(contextWrapper));
    }

    public static String decrypt(ContextWrapper contextWrapper,
                                 String s) throws Exception {
        UtilWX util = new UtilWX(contextWrapper);
        return util.Get(s, getDataContext(contextWrapper));
    }

    public static String dynamicEncrypt(ContextWrapper contextWrapper, String s) throws Exception {
        DataEncryptorUtils.init(contextWrapper);
        UtilWX util = new UtilWX(contextWrapper);
        return util.Put(s);
    }

    public static String dynamicDecrypt(ContextWrapper contextWrapper, String s) throws Exception {
        DataEncryptorUtils.init(contextWrapper);
        UtilWX util = new UtilWX(contextWrapper);
        return util.Get(s);
    }

    private static DataContext getDataContext(ContextWrapper contextWrapper) {
        DataEncryptorUtils.init(contextWrapper);
        DataContext dataContext = new DataContext();
        // getBytes uses the platform default charset; a null app key throws NullPointerException,
        // which reaches the callers of encrypt and decrypt.
        dataContext.extData = DataProviderFactory.getDataProvider().getAppkey().getBytes();
        return dataContext;
    }
}
