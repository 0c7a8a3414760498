// Stand-in for anetwork's request interceptor (anetwork.channel.interceptor): sees a request on its way out and hands
// it, or a changed one, on down the chain.
package anetwork.channel.interceptor;

import java.util.concurrent.Future;

public interface Interceptor {
    Future intercept(Chain chain);

    interface Chain {
        anet.channel.request.b request();

        Callback callback();

        Future proceed(anet.channel.request.b request, Callback callback);
    }
}
