// Stand-in for anetwork's interceptor registry (anetwork.channel.interceptor): keeps the interceptors that are added.
// The network stand-in (HttpNetwork) sends its requests without an interceptor chain, so none is asked.
package anetwork.channel.interceptor;

import java.util.concurrent.CopyOnWriteArrayList;

public class InterceptorManager {
    private static final CopyOnWriteArrayList<Interceptor> INTERCEPTORS = new CopyOnWriteArrayList<>();

    public static void addInterceptor(Interceptor interceptor) {
        if (interceptor != null && !INTERCEPTORS.contains(interceptor)) {
            INTERCEPTORS.add(interceptor);
        }
    }
}
