/*
 * Names of config entries passed to getConfigByName.
 */
package com.tmall.wireless.common.navigator.configcenter;

public interface ITMConfigConstants {

    /**性能相关配置*/
    public static final String NAME_PERFORMENCE = "performanceConfig";
    
}
