// Stand-in for the detail SDK's VerticalNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VerticalNode implements Serializable {
    public PackTradeNode packTradeNode;
    public static class PackTradeNode implements Serializable {
        public String amountText;
        public int currentAmount;
        public int targetAmount;
        public long startTime;
        public long endTime;
    }
    public JhsNode jhsNode;
    public HotNode hotNode;
    public PresaleNode presaleNode;
    public SellOutNode sellOutNode;
    public SuperMarketNode superMarketNode;
    public IsvCustomNode isvCustomNode;
    public WwPromptNode mWwPromptNode;
    public AskAllNode askAllNode;
    public HkNode hkNode;
}
