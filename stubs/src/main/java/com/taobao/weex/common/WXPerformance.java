// Stand-in for the Weex SDK's page performance record (com.taobao.weex.common): the fields its analytics adapter reads.
package com.taobao.weex.common;

public class WXPerformance {
    public String bizType;
    public String templateUrl;
    public String pageName;
    public String JSLibVersion;
    public String WXSDKVersion;
    public double JSTemplateSize;
    public double JSLibSize;
    public double communicateTime;
    public double screenRenderTime;
    public double totalTime;
    public double localReadTime;
    public double JSLibInitTime;
    public double networkTime;
    public double templateLoadTime;
    public String errCode;
    public String errMsg;
}
