// Stand-in for anetwork's DegradableNetwork: fetches a url's bytes from the in-process server (localserver), 404 when it holds none.
package anetwork.channel.degrade;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import anetwork.channel.Network;
import anetwork.channel.Request;
import anetwork.channel.Response;
import localserver.LocalServer;

public class DegradableNetwork implements Network {

    public DegradableNetwork(Context context) {
    }

    @Override
    public Response syncSend(Request request, Object context) {
        final byte[] body = request.getURL() == null ? null : LocalServer.get().fetch(request.getURL().toString());
        return new Response() {
            @Override
            public int getStatusCode() {
                return body == null ? 404 : 200;
            }

            @Override
            public String getDesc() {
                return body == null ? "Not Found" : "OK";
            }

            @Override
            public byte[] getBytedata() {
                return body;
            }

            @Override
            public Map<String, List<String>> getConnHeadFields() {
                return Collections.emptyMap();
            }
        };
    }
}
