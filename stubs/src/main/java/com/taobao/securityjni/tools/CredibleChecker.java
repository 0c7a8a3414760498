// Stand-in for the security SDK's (securityjni) library check: no native security library is loaded here, so none is found credible.
package com.taobao.securityjni.tools;

import android.content.ContextWrapper;

public class CredibleChecker {
    public static boolean isCredible(ContextWrapper contextWrapper) {
        return false;
    }
}
