package com.taobao.weapp.data.network;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the WeApp SDK's WeAppRequest (not in the first commit): one API call of a page. */
public class WeAppRequest {
    public String apiName;
    public String apiVersion;
    public String apiAlias;
    public int requestType;
    public Object requestContext;
    public boolean needLogin;
    public boolean needCache;
    public Class<?> responseClass;
    public Map<String, Serializable> paramMap = new HashMap<String, Serializable>();
}
