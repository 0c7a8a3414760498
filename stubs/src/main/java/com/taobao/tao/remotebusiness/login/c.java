// Stand-in for the mtop client's sign-in helper (com.taobao.tao.remotebusiness.login.c, a one-letter name): whether the
// sign-in session holds, as the sign-in stand-in says.
package com.taobao.tao.remotebusiness.login;

import com.taobao.login4android.api.Login;

public final class c {
    private c() {
    }

    public static boolean isSessionValid() {
        return Login.checkSessionValid();
    }
}
