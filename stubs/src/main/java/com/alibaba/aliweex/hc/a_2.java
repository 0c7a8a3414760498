// Stand-in for the AliWeex HC module registry (com.alibaba.aliweex.hc): the Weex renderer is not built, so no page calls the adapter and it is not kept.
package com.alibaba.aliweex.hc;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 getInstance() {
        return INSTANCE;
    }

    public void init(IHCModuleAdapter moduleAdapter) {
    }
}
