// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the answer to a DWRequest: its data as JSON text.
package com.taobao.avplayer.core.model;

public class DWResponse {
    public String errorCode;
    public String errorMsg;
    public String data;
}
