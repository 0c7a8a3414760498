// Stand-in for the native block cache's image entry (com.taobao.nbcache): an image's bytes under its key and catalog
// index, stored with the caller's user data (an int length of the user data, the user data, then the image).
package com.taobao.nbcache;

import java.nio.ByteBuffer;

public class ImageCache {
    public String blockName;
    public String key;
    public int index;
    public byte[] value;
    public byte[] userData;
    public boolean isOverWrite = true;
    public int compressMode;

    public byte[] joinValueUserData() {
        byte[] user = userData == null ? new byte[0] : userData;
        return ByteBuffer.allocate(4 + user.length + value.length).putInt(user.length).put(user).put(value).array();
    }

    public void parseValueUserData(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        userData = new byte[buffer.getInt()];
        buffer.get(userData);
        value = new byte[buffer.remaining()];
        buffer.get(value);
    }
}
