// Stand-in for the publish service's crop ratio (com.taobao.interact.publish.service, not in the tree).
package com.taobao.interact.publish.service;

public class AspectRatio {
    public final int x;
    public final int y;

    public AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
