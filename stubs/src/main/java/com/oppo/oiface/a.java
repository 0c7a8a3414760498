// Stand-in for OPPO's oiface (game booster) system service client: a device service that only OPPO phones have.
// This device has none: it reports no status and no version, and grants no hardware resource.
package com.oppo.oiface;

public class a {
    private static final a INSTANCE = new a();

    public static a getInstance() {
        return INSTANCE;
    }

    public void systemStatus(CallBack callBack) {
    }

    public void updateGameInfo(String info) {
    }

    public boolean applyHardwareResource(String request) {
        return false;
    }

    public String getOifaceversion() {
        return null;
    }
}
