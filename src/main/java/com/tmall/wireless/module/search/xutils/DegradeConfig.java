/*
 * Holds two degrade flags in one shared instance; every checkDegrade call resets both to false and
 * re-reads them from the given parameter map.
 */
package com.tmall.wireless.module.search.xutils;

import java.util.Map;

public class DegradeConfig {
    private static DegradeConfig instance = new DegradeConfig();

    public boolean historyDegrade;
    public boolean placeHolderDegrade;

    private DegradeConfig() { };

    public static DegradeConfig getInstance() {
        return instance;
    }

    /**
     * Values go through String.valueOf and parseBoolean, so Boolean true or the text "true" in any
     * case sets a flag, while a missing key, a null map or any other value leaves it false. Each
     * flag has its own try block so a failure reading one does not skip the other.
     */
    public void checkDegrade(Map<String, Object> param) {
        historyDegrade = false;
        placeHolderDegrade = false;

        try {
            if(param != null) {
                Object object = param.get("history");
                if(object != null)
                    historyDegrade = Boolean.parseBoolean(String.valueOf(object));
            }
        } catch (Exception e) {
            // ignore
        }

        try {
            if(param != null) {
                Object object = param.get("placeHolder");
                if(object != null)
                    placeHolderDegrade = Boolean.parseBoolean(String.valueOf(object));
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
