// Stand-in for the downloader's change of a request (com.taobao.downloader.request.ModifyParam, not in any part): each
// field that is set replaces the request's own.
package com.taobao.downloader.request;

public class ModifyParam {
    public Integer status;
    public Boolean foreground;
    public Integer network;
    public Integer callbackCondition;
}
