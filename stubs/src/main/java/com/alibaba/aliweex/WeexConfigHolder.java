// Stand-in for AliWeex's config holder under the other name its callers use (com.alibaba.aliweex): see AliWeex (the
// config adapter that the app's start hands it).
package com.alibaba.aliweex;

public class WeexConfigHolder extends AliWeex {
}
