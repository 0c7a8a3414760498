// Stand-in for the remote config SDK's index com.taobao.orange.model.IndexDO: the index versions and its namespaces.
package com.taobao.orange.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IndexDO implements Serializable {
    public String appIndexVersion;
    public String versionIndexVersion;
    public String cdn;
    public List<NameSpaceDO> mergedNamespaces = new ArrayList<>();

    public boolean isValid() {
        return appIndexVersion != null && appIndexVersion.length() > 0 && mergedNamespaces != null;
    }

    @Override
    public String toString() {
        return "index " + appIndexVersion + "/" + versionIndexVersion + " " + mergedNamespaces;
    }
}
