// Stand-in for the downloader SDK's Param: a request's business id, allowed network, storage folder, whether a kept file may serve it,
// whether it is in the foreground and when its listener is called back.
package com.taobao.downloader.request;

public class Param {

    public String bizId;
    public int network;
    public String fileStorePath;
    public boolean useCache;
    public boolean foreground;
    public int callbackCondition;
}
