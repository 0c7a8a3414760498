// Stand-in for the downloader SDK's Param: a request's business id, allowed network and storage folder.
package com.taobao.downloader.request;

public class Param {

    public String bizId;
    public int network;
    public String fileStorePath;
}
