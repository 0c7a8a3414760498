// Stand-in for the remote config SDK's index entry com.taobao.orange.model.NameSpaceDO: a namespace, its version and load level.
package com.taobao.orange.model;

import java.io.Serializable;

public class NameSpaceDO implements Serializable {
    public String name;
    public String version;
    public String loadLevel;

    @Override
    public String toString() {
        return name + "@" + version + "(" + loadLevel + ")";
    }
}
