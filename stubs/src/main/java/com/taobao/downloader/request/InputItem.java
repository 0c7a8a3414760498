// Stand-in for the downloader's input item (com.taobao.downloader.request.InputItem, not in any part): one file of a
// request.
package com.taobao.downloader.request;

public class InputItem {
    public String url;
    public String name;
}
