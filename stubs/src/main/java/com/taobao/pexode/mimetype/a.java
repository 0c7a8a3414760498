// Stand-in for Pexode's image mime types (com.taobao.pexode.mimetype), under the short name its callers use.
package com.taobao.pexode.mimetype;

public class a {
    public static final a WEBP = new a();
    public static final a WEBP_A = new a();
}
