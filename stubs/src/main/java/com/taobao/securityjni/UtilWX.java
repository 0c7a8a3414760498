// Stand-in for the security SDK's data cipher com.taobao.securityjni.UtilWX: its native library can't be loaded here,
// so it hands on to the SDK's own no-native implementation (001's held impl.JImplUtilWX, which refuses with StubException).
package com.taobao.securityjni;

import android.content.ContextWrapper;

import com.taobao.securityjni.impl.JImplUtilWX;
import com.taobao.securityjni.tools.DataContext;

public class UtilWX {

    private final JImplUtilWX impl = new JImplUtilWX();

    public UtilWX(ContextWrapper context) {
    }

    public String Put(String data, DataContext context) {
        return impl.Put(data, context);
    }

    public String Get(String data, DataContext context) {
        return impl.Get(data, context);
    }

    public String Put(String data) {
        return impl.Put(data, null);
    }

    public String Get(String data) {
        return impl.Get(data, null);
    }
}
