// Stand-in for the detail server's description module data (com.taobao.detail.domain.tuwen.module.BaseComponentData),
// a model that no part holds: the held module entries extend it; a module keeps its child modules by name and its rows.
package com.taobao.detail.domain.tuwen.module;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BaseComponentData implements Serializable {
    public Map<String, BaseComponentData> children;
    public List<BaseComponentData> dataList;
}
