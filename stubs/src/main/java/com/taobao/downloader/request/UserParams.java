// Stand-in for the downloader's request settings (com.taobao.downloader.request.UserParams, not in any part): the
// request's business, network and foreground flag.
package com.taobao.downloader.request;

public class UserParams {
    public String bizId;
    public int network;
    public boolean foreground;
}
