// Stand-in for the self-update SDK's adapter com.taobao.update.adapter.a_2: runs its work at once on the calling
// thread, reads the SDK's settings from the remote config's update group, and reports nothing (no analytics).
package com.taobao.update.adapter;

import com.taobao.orange.OrangeConfig;
import com.taobao.update.datasource.UpdateConstants;

public class a_2 {

    public void executeThread(Runnable runnable) {
        runnable.run();
    }

    public String getConfig(String key, String defaultValue) {
        return OrangeConfig.getInstance().getConfig(UpdateConstants.UPDATE_CONFIG_GROUP, key, defaultValue);
    }

    public void commitSuccess(String module, String point, String arg) {
    }
}
