// Stand-in for the self-update SDK's MainUpdateData (com.taobao.update.apk): the server's "main" update, a new apk.
package com.taobao.update.apk;

public class MainUpdateData {
    public String version;
    public String info;
    public String downloadUrl;
    public String md5;
    public long size;
    public int remindCount;
    /** 2: the update is forced (offered whatever its remind count). */
    public int remindStrategy;
}
