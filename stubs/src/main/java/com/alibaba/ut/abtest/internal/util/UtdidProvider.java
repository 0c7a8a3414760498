// Stand-in for the UT A/B SDK's device id (com.alibaba.ut.abtest.internal.util.UtdidProvider): one random id for the
// life of the process (no device-id service runs here).
package com.alibaba.ut.abtest.internal.util;

import java.util.UUID;

public class UtdidProvider {
    private static final UtdidProvider INSTANCE = new UtdidProvider();
    private final String utdid = UUID.randomUUID().toString();

    public static UtdidProvider getInstance() {
        return INSTANCE;
    }

    public String getUtdid() {
        return utdid;
    }
}
