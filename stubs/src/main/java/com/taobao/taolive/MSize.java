// Stand-in for the TaoLive SDK's size pair (com.taobao.taolive; the SDK's native core is not here).
package com.taobao.taolive;

public class MSize {
    public int width;
    public int height;

    public MSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
