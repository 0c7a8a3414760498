// Stand-in for the AliWeex container setup under the short names its callers use (com.alibaba.aliweex): see AliWeex.
package com.alibaba.aliweex;

public class c extends AliWeex {
    public static class a {
        public static class a_2 extends AliWeex.Config.Builder {
        }
    }
}
