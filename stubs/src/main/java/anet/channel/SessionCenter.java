// Stand-in for anet's SessionCenter: the connection pool to the gateway, which the in-process gateway doesn't need; it hands the app key on to SDKConfig.
package anet.channel;

import android.content.Context;

import anet.channel.entity.ENV;
import mtopsdk.mtop.global.SDKConfig;

public class SessionCenter {

    private static final SessionCenter instance = new SessionCenter();

    public static void init(Context context, String appKey, ENV env) {
        SDKConfig.getInstance().setGlobalAppKey(appKey);
    }

    public static SessionCenter getInstance() {
        return instance;
    }

    public void enterForeground() {
    }

    public void enterBackground() {
    }

    /** A heartbeat: no connection is held open, so there is nothing to ping. */
    public void onPing() {
    }
}
