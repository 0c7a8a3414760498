// Stand-in for the image url strategy's log switch (com.taobao.tao.image), under the short name its callers use: it logs nothing.
package com.taobao.tao.image;

public class b {
    public static void setMinLogLevel(int level) {
    }
}
