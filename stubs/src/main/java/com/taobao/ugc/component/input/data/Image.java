// Stand-in for the UGC module's published image (com.taobao.ugc.component.input.data, not in the tree): its url and size.
package com.taobao.ugc.component.input.data;

public class Image implements Data {
    public String url;
    public int width;
    public int height;
}
