// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): a play error as reported to the stability adapter.
package com.taobao.avplayer.core.model;

public class DWError {
    public String errorCode;
    public String erroMsg;
    public String args;
}
