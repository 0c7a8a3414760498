// Stand-in for tmall netbus's server environments (com.tmall.wireless.netbus.base): a name, in any case, picks one;
// another name picks none.
package com.tmall.wireless.netbus.base;

public enum TMNetEnvironment {
    TEST, STAGE, MOCK, PRODUCT;

    public static TMNetEnvironment parseEnv(String name) {
        for (TMNetEnvironment env : values()) {
            if (env.name().equalsIgnoreCase(name)) {
                return env;
            }
        }
        return null;
    }
}
