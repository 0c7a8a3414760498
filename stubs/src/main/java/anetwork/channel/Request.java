// Stand-in for anetwork's Request: one url fetch.
package anetwork.channel;

import java.net.URL;

public interface Request {

    URL getURL();

    void setMethod(String method);

    void setConnectTimeout(int timeout);

    void setReadTimeout(int timeout);

    void setRetryTime(int retryTime);

    void setFollowRedirects(boolean follow);

    void addHeader(String name, String value);
}
