// Stand-in for the UT A/B SDK's push service (com.alibaba.ut.abtest.push, in no part): the push channel that the
// Push method binds; no push service runs here, so there is nothing bound to release.
package com.alibaba.ut.abtest.push;

public class PushService {
    public void unbindService() {
    }
}
