// Stand-in for ZCache's resource record (com.taobao.zcachecorewrapper.model): where a cached resource lies.
package com.taobao.zcachecorewrapper.model;

public class ResourceInfo {
    public String filePath;
    public String appName;
}
