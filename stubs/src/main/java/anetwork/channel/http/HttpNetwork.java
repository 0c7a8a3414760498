// Stand-in for anetwork's plain HTTP network (anetwork.channel.http): fetches as the degradable network does, from the
// server stand-in.
package anetwork.channel.http;

import android.content.Context;

import anetwork.channel.degrade.DegradableNetwork;

public class HttpNetwork extends DegradableNetwork {
    public HttpNetwork(Context context) {
        super(context);
    }
}
