// Stand-in for the security SDK's (securityjni) DataContext: which app key (index) and extra data a security call is for.
package com.taobao.securityjni.tools;

public class DataContext {
    public int index;
    public byte[] extData;

    public DataContext() {
    }

    public DataContext(int index, byte[] extData) {
        this.index = index;
        this.extData = extData;
    }
}
