// Stand-in for the Weex environment under another short name its callers use (com.taobao.weex): see WXEnvironment.
package com.taobao.weex;

public class b extends WXEnvironment {
}
