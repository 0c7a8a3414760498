// Stand-in for the security SDK's (securityjni) library-check interface, which the held SESecurityImpl implements.
package com.taobao.securityjni.intelface;

import android.content.ContextWrapper;

public interface ISESecurity {
    boolean SOCredibleCheck(ContextWrapper contextWrapper);

    void SOInitCheck();
}
