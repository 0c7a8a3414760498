// Stand-in for the detail SDK's ServiceNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServiceNode implements Serializable {
    public static class ServiceItem implements Serializable {
        public static class SubServiceItem implements Serializable {
            public String id;
        }
    }
    public static class ServicePrice implements Serializable {
        public String serviceId;
        public ArrayList<SubServicePrice> subServicePrices;
        public static class SubServicePrice implements Serializable {
            public String uniqueId;
        }
    }
}
