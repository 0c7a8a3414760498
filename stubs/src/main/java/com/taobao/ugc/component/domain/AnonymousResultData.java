// Stand-in for the UGC module's identity list answer (com.taobao.ugc.component.domain, not in the tree).
package com.taobao.ugc.component.domain;

import java.io.Serializable;
import java.util.List;

public class AnonymousResultData implements Serializable {
    public List<Anonymous> result;
}
