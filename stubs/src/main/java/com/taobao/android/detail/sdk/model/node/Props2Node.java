// Stand-in for the detail SDK's Props2Node (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Props2Node implements Serializable {
    public ArrayList<ImportantProp> importantProps;
    public static class ImportantProp implements Serializable {
        public String name;
        public String value;
    }
}
