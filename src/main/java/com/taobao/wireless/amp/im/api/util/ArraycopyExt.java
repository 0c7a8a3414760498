/*
 * Wraps System.arraycopy with a read position that each copy advances by the number of bytes
 * copied, so consecutive copies read consecutive slices of the same source.
 */
package com.taobao.wireless.amp.im.api.util;

public class ArraycopyExt {

    private int offset = 0;

    public ArraycopyExt() {

    }

    public ArraycopyExt(int offset) {
        this.offset = offset;
    }

    public void copy(Object src, Object dest, int destPos, int length) {
        System.arraycopy(src, offset, dest, destPos, length);
        offset += length;

    }

    public int getOffset() {
        return offset;
    }

}
