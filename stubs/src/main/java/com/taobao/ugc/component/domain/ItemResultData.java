// Stand-in for the UGC module's item list answer (com.taobao.ugc.component.domain, not in the tree): the held
// kit.domain.Item beans.
package com.taobao.ugc.component.domain;

import com.taobao.ugc.kit.domain.Item;

import java.io.Serializable;
import java.util.List;

public class ItemResultData implements Serializable {
    public List<Item> result;
}
