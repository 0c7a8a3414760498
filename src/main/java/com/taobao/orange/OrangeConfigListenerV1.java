/*
 * Update callback that also says whether the configs came from cache.
 */
package com.taobao.orange;

public interface OrangeConfigListenerV1 {
    void onConfigUpdate(String groupName, boolean isFromCache);
}
