// Stand-in for the remote config SDK's namespace config com.taobao.orange.model.ConfigDO: its keys and values.
package com.taobao.orange.model;

import java.io.Serializable;
import java.util.Map;

public class ConfigDO implements Serializable {
    public String name;
    public String version;
    public Map<String, String> content;

    public boolean isValid() {
        return name != null && name.length() > 0 && content != null;
    }

    @Override
    public String toString() {
        return name + "@" + version + " " + content;
    }
}
