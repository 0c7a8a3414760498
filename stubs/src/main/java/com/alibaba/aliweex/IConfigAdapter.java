// Stand-in for the AliWeex remote-config adapter type (com.alibaba.aliweex).
package com.alibaba.aliweex;

import java.util.Map;

public interface IConfigAdapter {
    String getConfig(String namespace, String key, String defaultValue);

    Map<String, String> getConfigs(String namespace);
}
