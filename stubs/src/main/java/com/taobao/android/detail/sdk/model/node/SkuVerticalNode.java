// Stand-in for the detail SDK's SkuVerticalNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkuVerticalNode implements Serializable {
    public ArrayList<ContractNode> contractNode;
}
