/*
 * Callback told the name of a group whose configs were updated.
 */
package com.taobao.orange;

public interface OrangeConfigListener {
    void onConfigUpdate(String groupName);
}
