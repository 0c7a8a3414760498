// Stand-in for the detail SDK's ConsumerRightsNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConsumerRightsNode implements Serializable {
    public ArrayList<RightsNode.RightItem> rights;
    public String passValue;
    public String url;
    public String type;
    public JSONObject root;
}
