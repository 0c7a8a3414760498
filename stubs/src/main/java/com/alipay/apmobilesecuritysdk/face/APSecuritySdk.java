// Stand-in for the device security SDK (a device-fingerprint service that can't be had): it keeps the ids it is
// started with; the token server is not reachable, so no token comes back from it.
package com.alipay.apmobilesecuritysdk.face;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class APSecuritySdk {

    public interface InitResultListener {
        void onResult(String apdid);
    }

    private static APSecuritySdk instance;
    private final Map<String, String> initContent = new HashMap<String, String>();

    public static synchronized APSecuritySdk getInstance(Context context) {
        if (instance == null) {
            instance = new APSecuritySdk();
        }
        return instance;
    }

    public synchronized void initToken(int env, Map<String, String> content, InitResultListener listener) {
        initContent.clear();
        if (content != null) {
            initContent.putAll(content);
        }
    }
}
