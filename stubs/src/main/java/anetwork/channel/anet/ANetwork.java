// Stand-in for anetwork's SPDY network (anetwork.channel.anet): no SPDY here, so it fetches as the degradable network
// does, from the server stand-in.
package anetwork.channel.anet;

import android.content.Context;

import anetwork.channel.degrade.DegradableNetwork;

public class ANetwork extends DegradableNetwork {
    public ANetwork(Context context) {
        super(context);
    }
}
