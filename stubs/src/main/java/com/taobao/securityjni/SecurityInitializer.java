// Stand-in for the security SDK's (securityjni) initializer: there is no native security library to load.
package com.taobao.securityjni;

public class SecurityInitializer {
    public static void init() {
    }
}
