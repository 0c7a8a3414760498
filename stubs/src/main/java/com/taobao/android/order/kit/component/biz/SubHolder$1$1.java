// Stand-in for the order kit's event-report parameters of a holder's click (an anonymous map not in the tree): the keys that tell the report which native cell sent it.
package com.taobao.android.order.kit.component.biz;

import java.util.HashMap;

public class SubHolder$1$1 extends HashMap<String, String> {

    public SubHolder$1$1(GoodsClickListener listener) {
        put("cellType", "sub");
    }
}
