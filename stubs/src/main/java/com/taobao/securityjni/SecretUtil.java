// Stand-in for the security SDK's signer com.taobao.securityjni.SecretUtil: the app's secrets live in
// the security guard's native keystore, which can't be had, so it signs nothing (no top token).
package com.taobao.securityjni;

import android.content.ContextWrapper;

import com.taobao.securityjni.tools.DataContext;

public class SecretUtil {

    public SecretUtil(ContextWrapper context) {
    }

    public String getLoginTopToken(String nick, String time, DataContext ctx) {
        return null;
    }
}
