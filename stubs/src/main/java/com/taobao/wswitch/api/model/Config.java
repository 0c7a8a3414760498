// Stand-in for the switch config's group content (com.taobao.wswitch.api.model): its keys and values.
package com.taobao.wswitch.api.model;

import java.util.Map;

public class Config {
    public Map<String, String> content;
}
