/*
 * Holds a module identifier, "default" unless changed, and a map of synced data.
 */
package com.tmall.wireless.module.search.component.support;

import java.util.Map;

public class ModuleData {

    public String moduleIndentifier;

    public Map<String, Object> syncData;

    public ModuleData() {
        moduleIndentifier = "default";
    }
}
