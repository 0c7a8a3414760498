// Stand-in for the order SDK's API renaming protocol (not in the tree): an app may rename the order APIs it calls.
package com.taobao.order.protocol;

public interface ApiProtocol {
    String convertApiName(String api);

    String convertApiVersion(String api, String version);
}
