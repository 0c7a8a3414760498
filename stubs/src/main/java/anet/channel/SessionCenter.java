// Stand-in for anet's SessionCenter: the connection pool to the gateway, which the in-process gateway doesn't need.
package anet.channel;

import android.content.Context;

import anet.channel.entity.ENV;

public class SessionCenter {

    private static final SessionCenter instance = new SessionCenter();

    public static void init(Context context, String appKey, ENV env) {
    }

    public static SessionCenter getInstance() {
        return instance;
    }

    public void enterForeground() {
    }

    public void enterBackground() {
    }
}
