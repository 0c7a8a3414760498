// Stand-in for anetwork's DegradableNetwork: fetches a url's bytes from the in-process server (localserver), 404 when it holds none.
package anetwork.channel.degrade;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import anetwork.channel.Network;
import anetwork.channel.NetworkCallBack;
import anetwork.channel.NetworkEvent;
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

    /** Fetches on a background thread and reports the code, the body and the end to whichever listeners the callback is. */
    public void asyncSend(final Request request, final Object context, Handler handler, final NetworkCallBack callback) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Response response = syncSend(request, context);
                if (callback instanceof NetworkCallBack.ResponseCodeListener) {
                    ((NetworkCallBack.ResponseCodeListener) callback).onResponseCode(response.getStatusCode(), response.getConnHeadFields(), context);
                }
                if (callback instanceof NetworkCallBack.ProgressListener && response.getBytedata() != null) {
                    ((NetworkCallBack.ProgressListener) callback).onDataReceived(new NetworkEvent.ProgressEvent(response.getBytedata()), context);
                }
                if (callback instanceof NetworkCallBack.FinishListener) {
                    ((NetworkCallBack.FinishListener) callback).onFinished(new NetworkEvent.FinishEvent(response.getStatusCode()), context);
                }
            }
        });
    }
}
