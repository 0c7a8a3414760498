// Stand-in for the security library's request body signer (com.taobao.securityjni, native, can't be had): no
// security data is made, so the body is empty.
package com.taobao.securityjni;

import android.content.ContextWrapper;

public class SecBody {

    public SecBody(ContextWrapper context) {
    }

    public String getSecBodyData(String time) {
        return "";
    }
}
