// Stand-in for the Weex environment under the short name its callers use (com.taobao.weex): see WXEnvironment.
package com.taobao.weex;

public class d_2 extends WXEnvironment {
}
