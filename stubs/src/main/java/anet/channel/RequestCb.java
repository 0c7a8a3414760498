// Stand-in for anet's request callback (anet.channel.RequestCb, in no part).
package anet.channel;

import java.util.List;
import java.util.Map;

public interface RequestCb {

    void onDataReceive(byte[] buf, long off, boolean isLast);

    void onResponseCode(int code, Map<String, List<String>> headers);

    void onException(int code, String msg);
}
