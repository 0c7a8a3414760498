// Stand-in for the downloader SDK's download item under its short name (com.taobao.downloader.request.c): a url and
// the file name to store it under.
package com.taobao.downloader.request;

public class c {
    public String url;
    public String name;
}
