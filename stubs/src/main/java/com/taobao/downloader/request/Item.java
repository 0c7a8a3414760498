// Stand-in for the downloader SDK's request item (com.taobao.downloader.request): one file's url, file name, expected
// size (0: unknown) and md5 (empty: not checked).
package com.taobao.downloader.request;

public class Item {
    public String url;
    public String name;
    public long size;
    public String md5;
}
