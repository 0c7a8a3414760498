// Stand-in for the old Ju SDK's obfuscated base of its TOP requests (in no part): a request names its
// TOP method and version.
package com.taobao.jusdk.c;

public abstract class b {

    public abstract String getMethod();

    public abstract String getV();
}
