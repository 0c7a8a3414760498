// Stand-in for the detail SDK's TradeNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TradeNode implements Serializable {
    public boolean isWaitForStart;
    public long startTime;
    public String buyText;
    public String cartText;
    public String degradeUrl;
    public boolean isBuyEnable = true;
    public boolean isCartEnable = true;
    public HintBanner hintBanner;
    public static class HintBanner implements Serializable {
        public String url;
        public String bgColor;
        public String buttonText;
        public String eventId;
        public String subText;
        public String text;
    }
}
