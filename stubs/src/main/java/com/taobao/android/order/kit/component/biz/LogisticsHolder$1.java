// Stand-in for the order kit's event-report parameters of a holder's click (an anonymous map not in the tree): the keys that tell the report which native cell sent it.
package com.taobao.android.order.kit.component.biz;

import java.util.HashMap;

public class LogisticsHolder$1 extends HashMap<String, String> {

    public LogisticsHolder$1(LogisticsHolder holder) {
        put("cellType", "logistics");
    }
}
