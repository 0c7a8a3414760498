// Stand-in for the native block cache's block settings (com.taobao.nbcache): size in MB and the block's switches.
package com.taobao.nbcache;

public class ConfigObject {
    public int blockSize;
    public boolean isCompress = true;
    public boolean isEncrypt = true;
    public boolean isRemovable = true;
}
