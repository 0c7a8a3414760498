// Stand-in for anetwork's Response: status, headers and body of one url fetch.
package anetwork.channel;

import java.util.List;
import java.util.Map;

public interface Response {

    int getStatusCode();

    String getDesc();

    byte[] getBytedata();

    Map<String, List<String>> getConnHeadFields();
}
