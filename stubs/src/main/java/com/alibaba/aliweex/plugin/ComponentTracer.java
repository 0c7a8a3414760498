// Stand-in for AliWeex's click tracer (com.alibaba.aliweex.plugin): reports a clicked component's path under the
// page's root to analytics. No analytics service here: it reports nothing.
package com.alibaba.aliweex.plugin;

import com.taobao.weex.ui.component.WXComponent;

public class ComponentTracer {
    public ComponentTracer(WXComponent root) {
    }

    public void doTrace(WXComponent clicked) {
    }
}
