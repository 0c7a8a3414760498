// Stand-in for the detail SDK's HkNode (outside code that nobody holds): the cross-border item's node of the detail
// answer (its tax notes); its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import android.util.Pair;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HkNode implements Serializable {
    public List<Map<String, List<Pair<String, String>>>> taxDesc;
    public String taxDescTittle;
    public String sizingChartUrl;
}
