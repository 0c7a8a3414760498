// Stand-in for AliWeex's runtime under the other name its callers use (com.alibaba.aliweex): see AliWeex (the config
// adapter that the app's start hands it).
package com.alibaba.aliweex;

public class AliWeexRuntime extends AliWeex {
}
