// Stand-in for the remote config client's newer listener (com.taobao.orange.OConfigListener): a namespace's configs changed.
package com.taobao.orange;

import java.util.Map;

public interface OConfigListener {
    void onConfigUpdate(String namespace, Map<String, String> configs);
}
