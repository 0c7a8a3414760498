// Stand-in for akita's mtop request type (com.alibaba.akita.taobao, the older version's UI library): an API's name,
// version and time, its parameters being the request's own entries.
package com.alibaba.akita.taobao;

public interface MTopRequest {
    String getApi();

    String getV();

    long getT();
}
