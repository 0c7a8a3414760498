// Stand-in for the remote switch config client (com.taobao.wswitch.business.ConfigContainer): no config server, so
// every key answers its default; a group's broadcast action is named after the group.
package com.taobao.wswitch.business;

import java.util.HashSet;
import java.util.Set;

public class ConfigContainer {

    private static final ConfigContainer instance = new ConfigContainer();

    private final Set<String> groups = new HashSet<String>();

    public static ConfigContainer getInstance() {
        return instance;
    }

    public synchronized void addIntentActionNameMapping(String[] groupNames) {
        if (groupNames != null) {
            for (String g : groupNames) {
                groups.add(g);
            }
        }
    }

    /** The broadcast action that tells of a change of the group's config. */
    public String getIntentActionName(String groupName) {
        return "com.taobao.wswitch.config." + groupName;
    }

    public String getConfig(String groupName, String key, String defaultValue) {
        return defaultValue;
    }
}
