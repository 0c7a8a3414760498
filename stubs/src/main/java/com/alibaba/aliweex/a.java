// Stand-in for the AliWeex engine start under the short name its callers use (com.alibaba.aliweex): see AliWXSDKEngine.
package com.alibaba.aliweex;

public class a extends AliWXSDKEngine {
}
