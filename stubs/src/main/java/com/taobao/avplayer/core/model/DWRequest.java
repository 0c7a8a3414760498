// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): a request that the host's network adapter sends.
package com.taobao.avplayer.core.model;

import java.util.Map;

public class DWRequest {
    public String apiName;
    public String apiVersion;
    public Class<?> responseClass;
    public Map<String, String> paramMap;
    public Object requestContext;
    public int requestType;
    public boolean needLogin;
}
